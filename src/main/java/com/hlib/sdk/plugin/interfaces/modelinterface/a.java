package com.hlib.sdk.plugin.interfaces.modelinterface;

import java.util.Map;

/**
 * The account service.
 */
public interface a {

    /** Signs in the account that extraInfo names; the outcome reaches the user listener. */
    void backgroundLogin(Map<String, Object> extraInfo);

    /** Takes the player's role: roleId, grade, nickName, serverId, serverName, blance, party, vip. */
    void submitRoleInfo(Map<String, String> role);
}

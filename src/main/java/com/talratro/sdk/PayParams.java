package com.talratro.sdk;

import java.util.HashMap;

/**
 * A charge: name, count, description, server_id, redirect_uri, price (in yuan); extra comes back
 * with the outcome as extra_info.
 */
public class PayParams extends HashMap<String, String> {

    public String extra;
}

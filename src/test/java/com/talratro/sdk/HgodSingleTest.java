/*
 * Tests the single-player API after a full app start, with a Recorder as the user listener.
 * App.config reloads the shipped file plus the given lines and replaces the whole config, so
 * values set by an earlier call in the same test don't carry over. The tests run App.idleApi
 * before reading outcomes posted to Hgod's API thread.
 */
package com.talratro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.hlib.sdk.plugin.module.CmOlModule;
import com.hlib.sdk.plugin.module.HgodModule;
import com.hlib.sdk.plugin.v;
import com.talratro.sdk.App.Recorder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** HgodSingle, called as a single-player game calls it after the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HgodSingleTest {

    private Activity game;
    private final Recorder user = new Recorder();

    @Before
    public void start() throws Exception {
        game = App.start();
        // Set after the start so that the login outcomes of every test reach user.
        Hgod.setUserListener(game, user);
    }

    /**
     * The tests expect the price back as order_price and extra back as extra_info.
     */
    private SinglePayParams params(String price, String extra) {
        SinglePayParams params = new SinglePayParams();
        params.put("name", "Gems");
        params.put("price", price);
        params.extra = extra;
        return params;
    }

    @Test
    public void purchaseIsChargedByTheHgodModule() throws Exception {
        Recorder listener = new Recorder();
        // chargeAnswer stays 1 for both purchases, yet the second purchase is expected to answer
        // code 2.
        HgodModule.chargeAnswer = 1;
        HgodSingle.purchase(game, params("6", "gems"), listener);
        App.idleApi();
        assertEquals(1, listener.code());
        assertEquals("6", listener.data().getString("order_price"));
        assertEquals("gems", listener.data().getString("extra_info"));
        // The listener must be called on Hgod's API thread, not on the main thread.
        assertEquals(Hgod.sApiHandler.getLooper().getThread(), listener.thread);
        HgodSingle.purchase(game, params("30", "coins"), listener);
        App.idleApi();
        assertEquals(2, listener.code());
        assertEquals("coins", listener.data().getString("extra_info"));
    }

    @Test
    public void soundStatusComesFromCmOlWhenSingle() throws Exception {
        App.config("single=true");
        CmOlModule.getInstance().soundOn = true;
        assertEquals(HgodSingle.SOUND_STATUS_ON, HgodSingle.getSoundStatus());
        CmOlModule.getInstance().soundOn = false;
        assertEquals(HgodSingle.SOUND_STATUS_OFF, HgodSingle.getSoundStatus());
        // single=false gives LAST_SET whatever the module's sound setting is.
        App.config("single=false");
        assertEquals(HgodSingle.SOUND_STATUS_LAST_SET, HgodSingle.getSoundStatus());
        // single=true again, but the plugins value now names one plug-in and a() rebuilds the
        // registry from it, so the status falls back to LAST_SET.
        App.config("single=true", "plugins=baidu:com.talratro.sdk.plugin.baidu.BaiduPlugin");
        v.a(game).a();
        assertEquals(HgodSingle.SOUND_STATUS_LAST_SET, HgodSingle.getSoundStatus());
    }

    @Test
    public void exitViewAnswersCode4OnEitherChannel() throws Exception {
        Recorder exit = new Recorder();
        // Upper-case CM is expected to answer code 4 once the main looper runs.
        App.config("single=true", "operator=CM");
        HgodSingle.showExitView(game, null, exit);
        App.idle();
        assertEquals(4, exit.code());
        // The second answer must arrive without any looper idle, bringing the reused recorder to
        // two results.
        App.config("single=true", "operator=ct", "channel=hgod");
        HgodSingle.showExitView(game, null, exit);
        assertEquals(2, exit.results.size());
    }

    @Test
    public void operatorAndChannelChecks() throws Exception {
        // Each config call starts again from the shipped values, so operator=cm here runs with the
        // shipped channel.
        App.config("operator=cm");
        assertTrue(HgodSingle.isMoreGamePageSupported());
        assertFalse(HgodSingle.isOperator());
        assertTrue(HgodSingle.isCooperateChannel());
        HgodSingle.showMoreGame(game);
        App.idleApi();
        // With channel hgod, operator CM is expected to count as no cooperate channel, while CU
        // counts as one.
        App.config("operator=CM", "channel=hgod");
        assertFalse(HgodSingle.isMoreGamePageSupported());
        assertFalse(HgodSingle.isCooperateChannel());
        App.config("operator=CU", "channel=hgod");
        assertTrue(HgodSingle.isCooperateChannel());
        // An empty operator counts as the operator case and gives no more-game page.
        App.config("operator=");
        assertTrue(HgodSingle.isOperator());
        assertFalse(HgodSingle.isMoreGamePageSupported());
    }

    @Test
    public void loginReachesTheUserListener() throws Exception {
        // With no extra, the clientName defaults to game; a type entry of qq replaces it, and an
        // empty map falls back to game.
        HgodSingle.login("p-ann", "Ann", null);
        App.idleApi();
        assertEquals(1, user.code());
        assertEquals("p-ann", user.data().getString("openid"));
        assertEquals("Ann", user.data().getString("nickName"));
        assertEquals("game", user.data().getString("clientName"));
        Map<String, Object> extra = new HashMap<String, Object>();
        extra.put("type", "qq");
        HgodSingle.login("p-bo", "Bo", extra);
        App.idleApi();
        assertEquals("p-bo", user.data().getString("openid"));
        assertEquals("qq", user.data().getString("clientName"));
        HgodSingle.login("p-cy", "Cy", Collections.<String, Object>emptyMap());
        App.idleApi();
        assertEquals("game", user.data().getString("clientName"));
    }

    @Test
    public void backgroundLoginSignsInTheNamedAccount() throws Exception {
        // The openid and nickname entries are expected back as openid and nickName.
        Map<String, Object> account = new HashMap<String, Object>();
        account.put("openid", "p-di");
        account.put("nickname", "Di");
        HgodSingle.backgroundLogin(account);
        App.idleApi();
        assertEquals("p-di", user.data().getString("openid"));
        assertEquals("Di", user.data().getString("nickName"));
        // An empty map names no account and is expected to end in code 3, the failed-login code.
        HgodSingle.backgroundLogin(new HashMap<String, Object>());
        App.idleApi();
        assertEquals(3, user.code());
    }
}

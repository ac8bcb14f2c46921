/*
 * Drives the Baidu plug-in through Hgod's public calls, with the stubbed BDGameSDK deciding each
 * SDK answer. The Recorder listeners hold the codes and data that come back. Each test sets the
 * stub's statics (account, payAnswer) before the Hgod call, or fires the listeners that the stub
 * kept. It then checks both the recorded result and what the stub received, such as the order's
 * cents or its pause state.
 */
package com.talratro.sdk.plugin.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.baidu.gamesdk.BDGameSDK;
import com.talratro.sdk.App;
import com.talratro.sdk.App.Recorder;
import com.talratro.sdk.Hgod;
import com.talratro.sdk.PayParams;

import org.cocos2dx.cpp.AppActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Hgod through the Baidu plug-in, called as the game calls it after the app's start. */
@RunWith(RobolectricTestRunner.class)
public class BaiduPluginTest {

    /**
     * The activity that App.start returns; every Hgod call in these tests passes it as the game
     * would.
     */
    private Activity game;
    /**
     * Records the user listener's answers (login, switch, logout, ad close); code() and data() are
     * read after each step.
     */
    private final Recorder user = new Recorder();
    /**
     * Records the charge listener's answers, which charge() returns as JSON.
     */
    private final Recorder charges = new Recorder();

    /**
     * Listeners are set again before every test, so a test sees only the answers it causes.
     */
    @Before
    public void start() throws Exception {
        game = App.start();
        Hgod.setUserListener(game, user);
        Hgod.setHgodListener(game, charges);
    }

    @Test
    public void initAnswersTheUserListener() throws Exception {
        // With the app's default settings the stub's init check passes, so the first answer is the
        // success one.
        Hgod.onCreate(game);
        App.idle();
        assertEquals("done false", user.auth);
        // An appId of 0 fails the stub's appId > 0 check, so init answers -10 and the listener
        // records a failure.
        App.config("appId=0");
        Hgod.onCreate(game);
        App.idle();
        assertEquals("failed -1", user.auth);
    }

    /**
     * The stub's login signs in whatever accountUid holds; a null uid makes it answer -20
     * (cancelled).
     */
    private void login(String uid, String token) {
        BDGameSDK.accountUid = uid;
        BDGameSDK.accountToken = token;
        Hgod.showLoginView(game, null);
    }

    @Test
    public void loginsReachTheUserListener() throws Exception {
        login("u-ann", "token-ann");
        assertEquals(1, user.code());
        assertEquals("u-ann", user.data().getString("openid"));
        assertEquals("token-ann", user.data().getString("accessToken"));
        assertEquals("baidu", user.data().getString("clientName"));
        // A second login replaces the openid and token rather than keeping the first account's.
        login("u-bo", "token-bo");
        assertEquals("u-bo", user.data().getString("openid"));
        assertEquals("token-bo", user.data().getString("accessToken"));
        // The null account makes the stub cancel, which reaches the game as code 3.
        login(null, null);
        assertEquals(3, user.code());
    }

    @Test
    public void loginFailuresAreCode3() {
        // Built directly, the listeners show that every non-zero answer tried (-20, -21) maps to
        // 3, not only a cancel.
        new LoginListener(BaiduPlugin.getInstance()).onResponse(-21, "failed", null);
        assertEquals(3, user.code());
        new SuspendWindowLoginListener(BaiduPlugin.getInstance()).onResponse(-20, "cancelled", null);
        assertEquals(3, user.code());
        new SuspendWindowLoginListener(BaiduPlugin.getInstance()).onResponse(-21, "failed", null);
        assertEquals(3, user.code());
    }

    @Test
    public void floatWindowLoginAccountSwitchAndSessionEnd() throws Exception {
        BDGameSDK.accountUid = "u-cy";
        BDGameSDK.accountToken = "token-cy";
        // While no one is signed in, a 0 from the float window's account switch counts as a login
        // and carries the stub's account.
        BDGameSDK.suspendWindowChangeAccountListener.onResponse(0, "logged in", null);
        assertEquals("u-cy", user.data().getString("openid"));
        BDGameSDK.suspendWindowChangeAccountListener.onResponse(0, "switched", null);
        assertEquals(7, user.code());
        login("u-di", "token-di");
        // The -1 answers to the switch and session listeners must not replace the last code, so it
        // stays at the login's 1.
        BDGameSDK.suspendWindowChangeAccountListener.onResponse(-1, "not switched", null);
        BDGameSDK.sessionInvalidListener.onResponse(-1, "session kept", null);
        assertEquals(1, user.code());
        BDGameSDK.suspendWindowChangeAccountListener.onResponse(0, "switched", null);
        assertEquals(7, user.code());
        // Clearing the results ensures that the 7 read next comes from the session's end, not from
        // the earlier switch.
        user.results.clear();
        BDGameSDK.sessionInvalidListener.onResponse(0, "session ended", null);
        assertEquals(7, user.code());
    }

    /**
     * Returns the data of the last charge answer; the stub answers synchronously, so no idle is
     * needed.
     */
    private JSONObject charge(String price, String extra) throws Exception {
        PayParams params = new PayParams();
        params.put("name", "Gems");
        params.put("price", price);
        params.extra = extra;
        Hgod.showChargeView(game, params);
        return charges.data();
    }

    @Test
    public void chargesReachTheHgodListener() throws Exception {
        BDGameSDK.payAnswer = 0;
        JSONObject paid = charge("12.5", "gems");
        assertEquals(1, charges.code());
        // The price string becomes cents: "12.5" gives 1250, and "3" gives 300 below.
        assertEquals(1250, BDGameSDK.lastOrder.totalPriceCent);
        assertEquals(String.valueOf(paid.getInt("order_sn")), BDGameSDK.lastOrder.cooperatorOrderSerial);
        assertEquals("12.5", paid.getString("order_price"));
        assertEquals("gems", paid.getString("extra_info"));
        // payAnswer was cleared by the first pay, so the stub answers -31 and the charge is unpaid
        // (2).
        JSONObject unpaid = charge("3", "coins");
        assertEquals(2, charges.code());
        assertEquals(300, BDGameSDK.lastOrder.totalPriceCent);
        assertEquals("coins", unpaid.getString("extra_info"));
        // Each charge gets its own order_sn, which is also the order serial passed to the SDK.
        assertNotEquals(paid.getInt("order_sn"), unpaid.getInt("order_sn"));
    }

    @Test
    public void payCodesMapToHgodCodes() throws Exception {
        // Each pair is a Baidu pay code and its expected Hgod code; -99 stands for any unknown
        // code and falls to 2, like -31.
        int[][] codes = { { -32, 0 }, { 0, 1 }, { -30, 3 }, { -31, 2 }, { -99, 2 } };
        for (int[] code : codes) {
            BDGameSDK.payAnswer = code[0];
            charge("1", "");
            assertEquals(code[1], charges.code());
        }
    }

    @Test
    public void exitViewAnswersCode4ToTheCallersListener() {
        Recorder exit = new Recorder();
        // The stub's gameExit confirms at once; code 4 goes only to the listener passed here, and
        // the user listener stays empty.
        Hgod.showExitView(game, null, exit);
        App.idle();
        assertEquals(4, exit.code());
        assertTrue(user.results.isEmpty());
    }

    @Test
    public void lifecycleReachesThePluginAndThePauseAdCloseIsCode6() {
        // setup() runs create, start and resume, so DoInit and the plug-in's resume both happen
        // here.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        App.idle();
        BaiduPlugin plugin = BaiduPlugin.getInstance();
        assertTrue(plugin.analytics.resumed && plugin.adPage.resumed && !BDGameSDK.paused);
        // Pausing stops the analytics and pauses the SDK, but the ad page stays up until stop.
        controller.pause();
        App.idle();
        assertFalse(plugin.analytics.resumed);
        assertTrue(BDGameSDK.paused);
        controller.stop();
        App.idle();
        assertFalse(plugin.adPage.resumed);
        controller.destroy();
        Hgod.setUserListener(game, user);
        // Closing the pause ad, as the SDK would, reaches the user listener as 6.
        plugin.adPage.listener.onClose();
        assertEquals(6, user.code());
        assertEquals("baidu", Hgod.getChannelId());
    }
}

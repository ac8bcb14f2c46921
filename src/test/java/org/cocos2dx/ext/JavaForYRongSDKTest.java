/*
 * Drives the JavaForYRongSDK bridge the way the game's scripts call it, with the Baidu stub
 * answering and JavaForSdkInfo standing in for the game. The bridge pushes login results into
 * JavaForSdkInfo's setters and records each fired script callback in its fired list. Charges read
 * their inputs from JavaForSdkInfo's pay getters. Work the bridge posts to the main looper runs
 * only on App.idle() or an explicit looper step.
 */
package org.cocos2dx.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.baidu.gamesdk.BDGameSDK;
import com.hlib.sdk.plugin.module.BasicServiceModule;
import com.talratro.sdk.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bridge, called as the game's scripts call it after the app's start (which runs DoInit). */
@RunWith(RobolectricTestRunner.class)
public class JavaForYRongSDKTest {

    /**
     * The bridge is a singleton, and JavaForSdkInfo is static, so state carries across tests
     * unless start() clears it.
     */
    private final JavaForYRongSDK sdk = JavaForYRongSDK.getInstance();

    @Before
    public void start() throws Exception {
        App.start();
        // The fired and callInfo collections are static, so they are emptied here to let each test
        // compare its own callback sequence.
        JavaForSdkInfo.fired.clear();
        JavaForSdkInfo.callInfo.clear();
    }

    private void login(String uid, String token) {
        BDGameSDK.accountUid = uid;
        BDGameSDK.accountToken = token;
        sdk.DoLogin();
        // The login's results are posted to the main looper, so they only land after idle.
        App.idle();
    }

    @Test
    public void doLoginFillsTheGamesInfo() {
        login("u-ann", "token-ann");
        assertEquals(0, JavaForSdkInfo.loginState);
        assertEquals("u-ann", JavaForSdkInfo.loginUid);
        // The user name is the channel's name, "baidu", not anything taken from the account.
        assertEquals("baidu", JavaForSdkInfo.loginUserName);
        assertEquals("token-ann", JavaForSdkInfo.loginSessionId);
        assertTrue(BDGameSDK.floatViewShown);
        login("u-bo", "token-bo");
        assertEquals("u-bo", JavaForSdkInfo.loginUid);
        assertEquals("token-bo", JavaForSdkInfo.loginSessionId);
    }

    @Test
    public void logoutAndCancelledLogin() {
        login("u-ann", "token-ann");
        // A 0 from the session listener means the session ended. The bridge closes the float view,
        // sets the state to 1 and fires YRLoginOut.
        BDGameSDK.sessionInvalidListener.onResponse(0, "session ended", null);
        App.idle();
        assertFalse(BDGameSDK.floatViewShown);
        assertEquals(1, JavaForSdkInfo.loginState);
        assertEquals("[YRLoginOut]", JavaForSdkInfo.fired.toString());
        login("u-ann", "token-ann");
        // A cancelled login sets the state to 1 without firing YRLoginOut again.
        login(null, null);
        assertEquals(1, JavaForSdkInfo.loginState);
        assertEquals("[YRLoginOut]", JavaForSdkInfo.fired.toString());
    }

    @Test
    public void doPayFiresPayMonenyOnlyWhenPaid() {
        JavaForSdkInfo.paySubject = "Gems";
        JavaForSdkInfo.payGameServer = "s1";
        JavaForSdkInfo.payExternStr2 = "http://localhost/pay";
        JavaForSdkInfo.payGameCurrency = "gold";
        JavaForSdkInfo.payMoney = 6;
        JavaForSdkInfo.payExchangeRate = 10;
        BDGameSDK.payAnswer = 0;
        sdk.DoPay();
        // With payMoney 6 and an exchange rate of 10, the order must hold 6000 cents; 3 gives 3000
        // below.
        assertEquals(6000, BDGameSDK.lastOrder.totalPriceCent);
        assertEquals("Gems", BDGameSDK.lastOrder.productName);
        assertEquals("0 pay success", JavaForSdkInfo.callInfo.get("PayMoneny"));
        assertEquals("[PayMoneny]", JavaForSdkInfo.fired.toString());
        JavaForSdkInfo.payMoney = 3;
        // The stub reset payAnswer after the first pay, so this pay answers unpaid, and PayMoneny
        // is not fired a second time.
        sdk.DoPay();
        assertEquals(3000, BDGameSDK.lastOrder.totalPriceCent);
        assertEquals("[PayMoneny]", JavaForSdkInfo.fired.toString());
    }

    @Test
    public void sumUserInfoHandsTheRoleOn() {
        // Eight "|"-separated fields, in the order named on payExternStr3, become the role's keys.
        JavaForSdkInfo.payExternStr3 = "12|30|Ann|s1|East|500|guild|3";
        sdk.SumUserInfo();
        assertEquals("{blance=500, grade=30, nickName=Ann, party=guild, roleId=12, serverId=s1, serverName=East, vip=3}",
                new java.util.TreeMap<String, String>(BasicServiceModule.getInstance().role).toString());
        // Empty trailing fields must come through as "", not be dropped or left null.
        JavaForSdkInfo.payExternStr3 = "12|30|Ann|s1|East|500||";
        sdk.SumUserInfo();
        assertEquals("", BasicServiceModule.getInstance().role.get("party"));
        assertEquals("", BasicServiceModule.getInstance().role.get("vip"));
    }

    @Test
    public void showExitViewAsksTheHandlerToExit() {
        App.idle();
        sdk.ShowExitView();
        // Runs exactly one posted task, enough for the exit request to queue message 1 on the
        // handler.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(JavaForYRongSDK.mHandler.hasMessages(1));
        // The message is removed so that the exit never actually runs under the test.
        JavaForYRongSDK.mHandler.removeMessages(1);
    }

    @Test
    public void floatButtonShowsAndHides() {
        sdk.showFloatButton();
        App.idle();
        assertTrue(BDGameSDK.floatViewShown);
        sdk.hideFloatButton();
        App.idle();
        assertFalse(BDGameSDK.floatViewShown);
    }
}

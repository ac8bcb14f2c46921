/*
 * Robolectric tests of the app's start. Each test loads the shipped config plus its own lines
 * through App, launches the manifest's launcher activity, and checks which activity follows and
 * when.
 */
package com.talratro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ViewAnimator;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.ext.JavaForSdkInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** The README's start: the shipped config, through the Baidu init, to the game's DoInit. */
    @Test
    public void start() throws Exception {
        // Starts at -1 so the asserted 1 can only come from this start.
        JavaForSdkInfo.loginState = -1;
        Activity game = App.start();
        System.out.println("channel " + Hgod.getChannelId() + ": the init answered, the splash started "
                + game.getClass().getName());
        assertTrue(game instanceof AppActivity);
        assertEquals(1, JavaForSdkInfo.loginState);
        System.out.println("game: DoInit ran, login state " + JavaForSdkInfo.loginState);
    }

    @Test
    public void baiduInitThatFailsStartsTheGameToo() throws Exception {
        // The appended appId line replaces the shipped value, since later keys win when properties
        // load; the game activity must start regardless.
        assertTrue(App.start("appId=0") instanceof AppActivity);
    }

    @Test
    public void youlongAnimatesThenStartsTheGameAfterThreeSeconds() throws Exception {
        App.config("channel=youlong");
        // The test waits in wall-clock time, polling every 50 ms for up to 6000 ms; if nothing
        // starts, game stays null and the class-name check fails.
        long begun = System.currentTimeMillis();
        Activity splash = App.launch();
        View loading = splash.findViewById(splash.getResources().getIdentifier("splash_loading_item", "id",
                splash.getPackageName()));
        AnimationDrawable animation = (AnimationDrawable) loading.getBackground();
        assertTrue(animation.isRunning());
        Intent game = null;
        while (game == null && System.currentTimeMillis() - begun < 6000) {
            Thread.sleep(50);
            game = shadowOf(splash.getApplication()).getNextStartedActivity();
        }
        // 2900 ms leaves 100 ms of slack under the three seconds the test name gives.
        assertTrue(System.currentTimeMillis() - begun >= 2900);
        assertEquals(AppActivity.class.getName(), game.getComponent().getClassName());
        // Once the game has started, the animation must have stopped and the splash must be
        // finishing.
        assertFalse(animation.isRunning());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void needSplashShowsTheImageThenStartsTheGameAfterFourSeconds() throws Exception {
        App.config("channel=hgod", "needSplash=true");
        ViewAnimator animator = (ViewAnimator) ((android.view.ViewGroup) App.launch()
                .findViewById(android.R.id.content)).getChildAt(0);
        long begun = System.currentTimeMillis();
        // Each pass runs the main looper's ready tasks, for at most 5000 ms, until the first child
        // gets a background.
        while (animator.getChildAt(0).getBackground() == null && System.currentTimeMillis() - begun < 5000) {
            Thread.sleep(10);
            App.idle();
        }
        BitmapDrawable image = (BitmapDrawable) animator.getChildAt(0).getBackground();
        assertTrue(image.getBitmap().getHeight() > image.getBitmap().getWidth()); // splash_p.png
        // On the looper's fake clock, nothing has started after 3990 ms; 10 ms more reaches 4000
        // ms and the game activity is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3990));
        assertNull(App.started());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertNotNull(App.started());
    }

    @Test
    public void anotherChannelStartsTheGameAtOnce() throws Exception {
        // No wait is needed: the single looper idle inside started() is enough for the game
        // activity to start.
        App.config("channel=hgod");
        App.launch();
        assertNotNull(App.started());
    }

    @Test
    public void aPluginThatCantBeMadeEndsInSeeLogsAbove() throws Exception {
        // The second entry names a class that can't be loaded, so the registry's a() logs it and
        // returns false; launch is then expected to throw with this exact message.
        App.config("plugins=baidu:com.talratro.sdk.plugin.baidu.BaiduPlugin,hgod:no.such.Plugin");
        try {
            App.launch();
            fail();
        } catch (RuntimeException expected) {
            assertEquals("See logs above", expected.getMessage());
        }
    }
}

/*
 * Launch activity that initialises the SDK, holds a launch screen for a time that depends on the
 * channel, then starts the game activity named by the g_class_name string resource and finishes.
 * The baidu channel waits for the user-auth callback, youlong shows a frame animation for three
 * seconds, and any other channel shows a splash image only when e.a().a("needSplash") is "true"
 * (any case), else it goes straight on. Every path ends in startGameAndFinish.
 */
package com.talratro.sdk;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import com.hlib.sdk.lib.config.a;
import com.hlib.sdk.lib.internal.ai;
import com.hlib.sdk.lib.internal.e;
import com.hlib.sdk.plugin.v;

import java.util.Timer;
import java.util.TimerTask;

public class HgodSplashActivity extends Activity {

    static {
        // Runs once when the class loads, before any onCreate.
        a.a();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        e.a(this);
        // If this check fails, startup stops with a RuntimeException and no branch below runs.
        if (!v.a(this).a()) {
            throw new RuntimeException("See logs above");
        }
        final String channel = e.a().n();
        if (channel.equalsIgnoreCase(IFunction.CHANNEL_BAIDU)) {
            // The listener is registered before Hgod.onCreate, and both auth failure and auth done
            // lead on to the game.
            Hgod.setUserListener(this, new Hgod.HgodUserListener() {

                @Override
                public void onAuthFailed(int error, String reason) {
                    startGameAndFinish();
                }

                @Override
                public void onAuthDone(boolean isLogout) {
                    startGameAndFinish();
                }
            });
            Hgod.onCreate(this);
        } else if (channel.equalsIgnoreCase(IFunction.CHANNEL_YOULONG)) {
            setContentView(getResources().getIdentifier("yx_splash", "layout",
                    getPackageName()));
            // Layout, view id and animation are all looked up by name at runtime, so they must
            // exist in the host app's resources.
            ImageView loadingView = findViewById(getResources()
                    .getIdentifier("splash_loading_item", "id", getPackageName()));
            loadingView.setBackgroundResource(getResources().getIdentifier("splash_loading_horizonal", "anim", getPackageName()));
            final AnimationDrawable background = (AnimationDrawable) loadingView
                    .getBackground();
            background.start();
            // The TimerTask runs on the Timer's own background thread after 3000 ms, so the
            // animation stops and the game starts from that thread.
            new Timer().schedule(new TimerTask() {

                @Override
                public void run() {
                    background.stop();
                    startGameAndFinish();
                }
            }, 3000);
        } else if (e.a().a("needSplash")
                .equalsIgnoreCase("true")) {
            doStart();
        } else {
            // Any needSplash value other than "true", e.g. "false", skips the splash.
            startGameAndFinish();
        }
    }

    /**
     * 等待框
     */
    private com.hlib.sdk.lib.c.a mLoading;

    /**
     * The dialog is created once on first use and reused by later calls; dismissLoading does
     * nothing if this never ran.
     */
    private void showLoading() {
        if (mLoading == null) {
            mLoading = new com.hlib.sdk.lib.c.a(this, false);
        }
        mLoading.a();
    }

    private void dismissLoading() {
        if (mLoading != null) {
            mLoading.b();
        }
    }

    /**
     * 动画+启动页
     */
    ViewAnimator mAnimator;
    /**
     * Posted 2000 ms after the splash image is set, it waits another 2000 ms, so the game starts
     * about 4 s after the image appears.
     */
    Runnable mNextRunnable = new Runnable() {

        @Override
        public void run() {
            mAnimator.postDelayed(new Runnable() {

                @Override
                public void run() {
                    startGameAndFinish();
                }
            }, 2000);
        }
    };

    private void doStart() {
        mAnimator = new ViewAnimator(this);
        setContentView(mAnimator, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mAnimator.setInAnimation(AnimationUtils.loadAnimation(this,
                android.R.anim.slide_in_left));
        mAnimator.setOutAnimation(AnimationUtils.loadAnimation(this,
                android.R.anim.slide_out_right));
        // With only one child, this makes that image slide in when first shown instead of
        // appearing at once.
        mAnimator.setAnimateFirstView(true);
        final ImageView view = new ImageView(this);
        view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mAnimator.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // 在界面线程加载启动图
        new Thread() {

            @Override
            public void run() {
                // The background thread at once hands everything back to the UI thread, so the
                // resource load and the view update both run on the main thread.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        final ai res = new ai(getApplicationContext());
                        res.a("hgod", "drawable");
                        res.a();
                        // Landscape picks splash_l.png; any other orientation value picks
                        // splash_p.png.
                        view.setBackgroundDrawable(res.a(
                                getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "splash_l.png"
                                        : "splash_p.png"));
                        mAnimator.postDelayed(mNextRunnable, 2000);

                    }
                });
            }

        }.start();
    }

    final void startGameAndFinish() {
        try {
            int classNameId = getResources().getIdentifier("g_class_name", "string", getPackageName());
            // getIdentifier returns 0 when the name is not found, so the id is then read by
            // reflection from the app's own R$string class.
            if (classNameId == 0) {
                classNameId = Class.forName(getPackageName() + ".R$string").getField("g_class_name").getInt(null);
            }
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(getPackageName(), getString(classNameId)));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            // Finishing after startActivity removes the splash from the back stack, so Back in the
            // game does not return here.
            finish();
        } catch (Throwable e) {
            // Any failure, whether a missing resource, class or field or a failed start, is
            // printed and then rethrown as a RuntimeException.
            e.printStackTrace();
            throw new RuntimeException(
                    "does your package include file res/values/g_strings.xml?");
        }
    }
}

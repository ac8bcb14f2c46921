package com.talratro.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import com.hlib.sdk.lib.internal.e;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.SequenceInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Starts the app as Android does, on a config of the test's own. */
public final class App {

    /** Loads the shipped config with the lines given in place of its values. */
    public static void config(String... lines) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        e.a(new SequenceInputStream(context.getAssets().open(e.FILE), new ByteArrayInputStream(
                ("\n" + String.join("\n", lines)).getBytes(StandardCharsets.ISO_8859_1))));
    }

    /** Starts the manifest's launcher activity. */
    public static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ActivityInfo launcher = context.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo;
        System.out.println("launcher: " + launcher.name);
        return start(intent.setClassName(context, launcher.name));
    }

    /** The activity that was last started, now running; null when none was. */
    public static Activity started() throws Exception {
        idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /** The whole start on the config: the splash, then the game's activity. */
    public static Activity start(String... lines) throws Exception {
        config(lines);
        launch();
        return started();
    }

    private static Activity start(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what is posted to Hgod's own thread. */
    public static void idleApi() {
        shadowOf(Hgod.sApiHandler.getLooper()).idle();
    }

    /** Records what reaches it. */
    public static class Recorder extends Hgod.HgodUserListener {

        public final List<Hgod.HgodResult> results = new ArrayList<Hgod.HgodResult>();
        public String auth;
        public Thread thread;

        @Override
        public void onFinished(Hgod.HgodResult result) {
            results.add(result);
            thread = Thread.currentThread();
        }

        @Override
        public void onAuthDone(boolean isLogout) {
            auth = "done " + isLogout;
        }

        @Override
        public void onAuthFailed(int error, String reason) {
            auth = "failed " + error;
        }

        public int code() {
            return results.get(results.size() - 1).code;
        }

        public JSONObject data() throws JSONException {
            return new JSONObject(results.get(results.size() - 1).data);
        }
    }
}

/* Stand-in for the Baidu game SDK's pause ad page (stubs/, see the README): it keeps its state
 * and its listener, so a test can close the ad as the SDK would. */
package com.baidu.gamesdk;

import android.app.Activity;

public class ActivityAdPage {

    public interface Listener {

        void onClose();
    }

    public final Listener listener;
    public boolean resumed;

    public ActivityAdPage(Activity activity, Listener listener) {
        this.listener = listener;
    }

    public void onResume() {
        resumed = true;
    }

    public void onStop() {
        resumed = false;
    }
}

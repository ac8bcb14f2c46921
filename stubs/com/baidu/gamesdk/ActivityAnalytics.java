/* Stand-in for the Baidu game SDK's analytics (stubs/, see the README): it keeps its state. */
package com.baidu.gamesdk;

import android.app.Activity;

public class ActivityAnalytics {

    public boolean resumed;

    public ActivityAnalytics(Activity activity) {
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }
}

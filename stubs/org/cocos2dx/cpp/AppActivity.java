/* The example game's activity, the host's part (stubs/, see the README): g_class_name names it. It
 * inits the SDK through the bridge and hands its lifecycle to Hgod. */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

import com.talratro.sdk.Hgod;

import org.cocos2dx.ext.JavaForYRongSDK;

public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JavaForYRongSDK.getInstance().DoInit(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Hgod.onResume(this);
    }

    @Override
    protected void onPause() {
        Hgod.onPause(this);
        super.onPause();
    }

    @Override
    protected void onStop() {
        Hgod.onStop(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Hgod.onDestroy(this);
        super.onDestroy();
    }
}

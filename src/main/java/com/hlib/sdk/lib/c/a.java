package com.hlib.sdk.lib.c;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The loading dialog: a() shows it, b() dismisses it.
 */
public class a extends ProgressDialog {

    public a(Context context, boolean cancelable) {
        super(context);
        setCancelable(cancelable);
    }

    public void a() {
        show();
    }

    public void b() {
        dismiss();
    }
}

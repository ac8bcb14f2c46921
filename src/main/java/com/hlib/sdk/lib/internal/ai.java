package com.hlib.sdk.lib.internal;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads the images of one asset folder: a(folder, kind) names it, a() loads it, a(name) gives one.
 */
public class ai {

    private final Context mContext;
    private final Map<String, Drawable> mImages = new HashMap<String, Drawable>();
    private String mFolder;

    public ai(Context context) {
        mContext = context;
    }

    public void a(String folder, String kind) {
        mFolder = folder + "/" + kind;
    }

    public void a() {
        try {
            for (String name : mContext.getAssets().list(mFolder)) {
                InputStream in = mContext.getAssets().open(mFolder + "/" + name);
                try {
                    mImages.put(name, new BitmapDrawable(mContext.getResources(), BitmapFactory.decodeStream(in)));
                } finally {
                    in.close();
                }
            }
        } catch (IOException ex) {
            throw new IllegalStateException("can't read the asset folder " + mFolder, ex);
        }
    }

    /** The image of that file name, null when the folder has none. */
    public Drawable a(String name) {
        return mImages.get(name);
    }
}

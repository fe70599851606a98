/*
 * Extends the Appboy client with one lazily created instance shared across the process.
 */
package app.braze;

import android.content.Context;

import com.appboy.Appboy;

import logging.LogTags;

public final class BrazeSdk extends Appboy {
    private static final String TAG = LogTags.tagFor(BrazeSdk.class);

    public BrazeSdk(Context context) {
        super(context);
    }

    private static BrazeSdk sInstance;

    /**
     * Synchronized, so racing first calls build only one object; it keeps the application context,
     * and later calls ignore their context argument.
     */
    public static synchronized BrazeSdk getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BrazeSdk(context.getApplicationContext());
        }
        return sInstance;
    }
}

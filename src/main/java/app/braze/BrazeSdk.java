package app.braze;

import android.content.Context;

import com.appboy.Appboy;

import logging.LogTags;

public final class BrazeSdk extends Appboy {
    private static final String TAG = LogTags.tagFor(BrazeSdk.class);

    public BrazeSdk(Context context) {
        super(context);
    }

    public static BrazeSdk getInstance(Context context) {
        // Throws ClassCastException unless Appboy.getInstance returned a BrazeSdk.
        return (BrazeSdk) Appboy.getInstance(context);
    }
}

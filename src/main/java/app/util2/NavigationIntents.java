package app.util2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.common.Destination;
import app.common.DeepLinkMapper;

public final class NavigationIntents {
    public static final void resetIntent(Intent resetIntent) {
        // A null intent is a no-op; otherwise extras, including the nav extra, action, data and
        // flags are all cleared.
        if (resetIntent != null) {
            resetIntent.replaceExtras(new Bundle());
        }
        if (resetIntent != null) {
            resetIntent.setAction("");
        }
        if (resetIntent != null) {
            resetIntent.setData(null);
        }
        if (resetIntent != null) {
            resetIntent.setFlags(0);
        }
    }

    public static final Destination getNavExtra(Intent getNavExtra) {
        // Unlike the Bundle variant, parseUri is called even when the intent or extra is null, and
        // then receives null.
        return DeepLinkMapper.parseUri(getNavExtra != null ? (Uri) getNavExtra.getParcelableExtra("intent_extra_atm_nav") : null);
    }

    public static final void putNavExtra(Intent putNavExtra, Destination destination) {
        if (putNavExtra == null || destination == null) {
            return;
        }
        // Same key as NavigationBundles, so either helper reads what the other wrote.
        putNavExtra.putExtra("intent_extra_atm_nav", DeepLinkMapper.buildUri(destination));
    }
}

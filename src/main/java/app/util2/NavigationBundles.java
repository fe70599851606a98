package app.util2;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import app.common.Destination;
import app.common.DeepLinkMapper;

public final class NavigationBundles {
    public static final void clearNavExtra(Bundle bundle) {
        // A null bundle or absent key is a no-op; the key must match NavigationIntents.
        if (bundle == null || !bundle.containsKey("intent_extra_atm_nav")) {
            return;
        }
        bundle.remove("intent_extra_atm_nav");
    }

    public static final Destination getNavExtra(Bundle bundle) {
        Parcelable parcelable;
        if (bundle == null || (parcelable = bundle.getParcelable("intent_extra_atm_nav")) == null) {
            return null;
        }
        // The stored value is cast to Uri; anything else under this key throws ClassCastException.
        return DeepLinkMapper.parseUri((Uri) parcelable);
    }

    public static final void putNavExtra(Bundle bundle, Destination destination) {
        if (bundle == null || destination == null) {
            return;
        }
        // Stored as the Uri from buildUri, so getNavExtra can round-trip it through parseUri.
        bundle.putParcelable("intent_extra_atm_nav", DeepLinkMapper.buildUri(destination));
    }
}

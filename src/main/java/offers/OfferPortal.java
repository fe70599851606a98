package offers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.graphql.types.AdAttributesInput;
import app.graphql.types.AdType;

import com.atm.sdk.shared.constants.ATMOffersFlavor;
import com.atm.sdk.shared.models.OfferPortalConfig;

import java.util.List;

public interface OfferPortal {
    /**
     * Interface fields are implicitly public static final; this is the one shared factory.
     */
    OfferPortalFactory factory = OfferPortalFactory.instance;

    void launchPortal(Context context, OfferPortalConfig config, String configPath, String configKey);

    void showOfferList(OfferPortalConfig config, Integer limit, List<? extends AdType> kinds, AdAttributesInput filter, OfferResultListener listener);

    void openPortal(Context context, OfferPortalConfig config);

    void showCategories(OfferPortalConfig config, OfferResultListener listener);

    void showOffersByTag(OfferPortalConfig config, Integer limit, String tag, OfferResultListener listener);

    void showOfferFeed(OfferPortalConfig config, String key, List<? extends AdType> kinds, AdAttributesInput filter, OfferFeedListener listener);

    void launchForResult(Activity activity, OfferPortalConfig config, boolean fatalFlag, androidx.activity.result.b_2<Intent> launcher);

    void setFlavor(Context context, ATMOffersFlavor flavor);

    void showRewards(OfferPortalConfig config, Integer limit, OfferResultListener listener);

    void launchWithTag(Context context, OfferPortalConfig config, String key, String serial, String name, boolean age);

    final class OfferPortalFactory {
        static final OfferPortalFactory instance = new OfferPortalFactory();

        /**
         * Private constructor keeps instance the only factory.
         */
        private OfferPortalFactory() {
        }

        public final OfferPortal create() {
            // Returns a new OffersSdk on every call, so callers wanting one portal must keep the
            // result.
            return new OffersSdk();
        }
    }
}

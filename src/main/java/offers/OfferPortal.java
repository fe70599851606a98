/*
 * Declares the operations of an offers portal: opening native ads, search or the portal screen,
 * launching it for an activity result, setting a flavor, and fetching offers, ads, tags or a
 * category. Results come back through listener callbacks, not return values. Implementations come
 * from the shared factory constant.
 */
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
    OfferPortalFactory factory = OfferPortalFactory.instance;

    void openNativeAd(Context context, OfferPortalConfig config, String offerId, String servedImpressionId);

    void fetchAds(OfferPortalConfig config, Integer limit, List<? extends AdType> kinds, AdAttributesInput filter, OfferResultListener listener);

    void openSearch(Context context, OfferPortalConfig config);

    void fetchOfferTags(OfferPortalConfig config, OfferResultListener listener);

    void fetchOfferCategory(OfferPortalConfig config, Integer limit, String categoryId, OfferResultListener listener);

    /**
     * Unlike the other fetch methods, this one reports through OfferFeedListener rather than
     * OfferResultListener.
     */
    void fetchAdForDeeplink(OfferPortalConfig config, String adId, List<? extends AdType> kinds, AdAttributesInput filter, OfferFeedListener listener);

    void launchForResult(Activity activity, OfferPortalConfig config, boolean fatalFlag, androidx.activity.result.ActivityResultLauncher<Intent> launcher);

    void setFlavor(Context context, ATMOffersFlavor flavor);

    void fetchOffers(OfferPortalConfig config, Integer limit, OfferResultListener listener);

    void openOfferPortal(Context context, OfferPortalConfig config, String offerId, String categoryId, String tagId, boolean resetTutorial);

    final class OfferPortalFactory {
        static final OfferPortalFactory instance = new OfferPortalFactory();

        private OfferPortalFactory() {
        }

        /**
         * Builds a new OffersSdk on each call, so two calls give two separate objects; keep the
         * returned instance to reuse it.
         */
        public final OfferPortal getInstance() {
            return new OffersSdk();
        }
    }
}

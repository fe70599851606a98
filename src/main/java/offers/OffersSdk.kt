/*
 * Routes the offers SDK's public calls. Each fetch hands its config and listener to a fresh
 * OfferPortalRepository, and each open call starts an ATMOffersActivity screen. Every one of these
 * first stores its config in the companion's offerConfig. That static state is shared by all
 * instances, so it holds the config of whichever call came last. setFlavor sets the flavor and
 * starts Koin if no Koin context exists yet.
 */
package offers

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.core2.OfferPortalRepository
import app.graphql.types.AdAttributesInput
import app.graphql.types.AdType
import com.atm.sdk.offers.activities.ATMOffersActivity
import com.atm.sdk.shared.constants.ATMOffersFlavor
import com.atm.sdk.shared.models.OfferPortalConfig
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.fragment.koin.fragmentFactory
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

/**
 * The offers SDK's entry point: the fetches go through [OfferPortalRepository], the screens are
 * [ATMOffersActivity]. The last config handed in is kept in [offerConfig] for the SDK's network
 * interceptors.
 */
class OffersSdk : OfferPortal {
    companion object {
        /** True from setup until the first request has reported the new session. */
        @JvmStatic
        var initialized = false

        /**
         * This is null until the first fetch or open call, and each later call overwrites it. With
         * two requests in flight under different configs, it holds the later one.
         */
        @JvmStatic
        var offerConfig: OfferPortalConfig? = null

        @JvmStatic
        var flavor: ATMOffersFlavor = ATMOffersFlavor.Production
            /**
             * Only setFlavor changes the flavor; until then it is Production.
             */
            private set
    }

    /** A repository for each fetch: one ends its work (disposes) once its result is delivered. */
    private val repository get() = OfferPortalRepository()

    /** Sets the SDK up: its flavor and, once per process, its Koin modules (app/di3). */
    override fun setFlavor(context: Context, flavor: ATMOffersFlavor) {
        OffersSdk.flavor = flavor
        // Koin's global context is process-wide and starting it twice throws. So the modules load
        // only when nobody, neither this SDK nor the host app, has started it. If the host already
        // has, app.di3.modules are not loaded here.
        if (GlobalContext.getOrNull() == null) {
            startKoin {
                // The application context keeps the container from holding on to the caller's
                // Activity.
                androidContext(context.applicationContext)
                fragmentFactory()
                modules(app.di3.modules)
            }
        }
        initialized = true
    }

    override fun fetchOffers(config: OfferPortalConfig, limit: Int?, listener: OfferResultListener) {
        // The config is stored before the repository call, so it is in place before that fetch's
        // requests go out.
        offerConfig = config
        repository.getPlacement(config, limit, listener)
    }

    override fun fetchAds(
        config: OfferPortalConfig,
        limit: Int?,
        kinds: List<AdType>,
        filter: AdAttributesInput,
        listener: OfferResultListener,
    ) {
        offerConfig = config
        repository.getAdModels(config, limit, kinds, filter, listener)
    }

    override fun fetchAdForDeeplink(
        config: OfferPortalConfig,
        adId: String?,
        kinds: List<AdType>,
        filter: AdAttributesInput,
        listener: OfferFeedListener,
    ) {
        offerConfig = config
        repository.getAdModel(config, adId, kinds, filter, listener)
    }

    override fun fetchOfferCategory(config: OfferPortalConfig, limit: Int?, categoryId: String, listener: OfferResultListener) {
        offerConfig = config
        repository.getOffers(config, limit, categoryId, listener)
    }

    override fun fetchOfferTags(config: OfferPortalConfig, listener: OfferResultListener) {
        offerConfig = config
        repository.getPartnerOfferTags(config, listener)
    }

    override fun openOfferPortal(
        context: Context,
        config: OfferPortalConfig,
        offerId: String?,
        categoryId: String?,
        tagId: String?,
        resetTutorial: Boolean,
    ) {
        offerConfig = config
        // Unlike the fetches, open calls also pass the config on to the activity.
        ATMOffersActivity.start(context, config, offerId, categoryId, tagId, resetTutorial)
    }

    override fun openNativeAd(context: Context, config: OfferPortalConfig, offerId: String?, servedImpressionId: String?) {
        offerConfig = config
        ATMOffersActivity.startForNativeAd(context, config, offerId, servedImpressionId)
    }

    override fun openSearch(context: Context, config: OfferPortalConfig) {
        offerConfig = config
        ATMOffersActivity.startForSearch(context, config)
    }

    override fun launchForResult(
        activity: Activity,
        config: OfferPortalConfig,
        fatalFlag: Boolean,
        launcher: ActivityResultLauncher<Intent>,
    ) {
        offerConfig = config
        // fatalFlag and the launcher go to the activity, and the outcome comes back through
        // launcher rather than a listener.
        ATMOffersActivity.startForSurveysForResult(activity, launcher, fatalFlag, config)
    }
}

package com.atm.atm.features.dashboard.viewmodels

import analytics.ClientEventInputModel
import analytics.ClientEventMapper
import analytics.RemoteConfigRepository
import app.common.ReferralLinkCreator
import app.offers.ImpressionUtils
import app.offers.model.ImpressionAnalyticsModel
import app.offers.model.LongValue
import app.ui.util.ContextUtils
import com.atm.atm.features.dashboard.activities.DashboardEvent.AtmInfoModalEvent
import com.atm.atm.features.dashboard.activities.DashboardEvent.NotificationDrawerEvent
import com.atm.atm.features.dashboard.fragments.ATMInfoModalContentModel
import com.atm.atm.features.dashboard.fragments.ATMInfoModalType
import com.atm.atm.shared.ui.braze.fragments.NotificationDrawerContentModel
import com.atm.sdk.offers.activities.ATMOffersActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the dashboard's navigation, error and analytics flows; dashboard routing decisions are
 * made here before anything is shown.
 */
class DashboardViewModel() : EventViewModel<DashboardEvent, DashboardAction>() {

    private val noOpConsumer: (Unit) -> Unit = {}

    /**
     * Each link is stored as the referral code and also pushed to inMarketUserIdLiveData.
     */
    private val linkClickListener: (String) -> Unit = { link ->
        ReferralLinkCreator.setReferralCode(link)
        inMarketUserIdLiveData.m(link)
    }

    /**
     * Each received config pair is published as a single-entry map, e.g. key "a" and value "b"
     * give {a=b}.
     */
    private val firebaseConfigListener: (String, String) -> Unit = { key, returned ->
        publishEvent("firebase_config_received", mapOf(key to returned))
    }

    /**
     * Braze messages mentioning "taldavia" navigate only while the remote reward amount is
     * above zero, and log a reward_given screen view first. Every other modal navigates
     * unconditionally. Exceptions go to errorLiveData instead of propagating.
     */
    private suspend fun filterEligibleModalNav(
        model: ATMInfoModalContentModel,
        imageUrl: String?,
        mcid: String?
    ) {
        try {
            when (val type = model.infoModalType) {
                is ATMInfoModalType.BrazeComm -> if (type.message?.contains("taldavia") == true) {
                    // Taldavia modals are only shown while a reward amount is configured
                    if (RemoteConfigRepository.getTaldaviaRewardAmount() > 0.0) {
                        // Title and description are always set, even when null; the other fields
                        // are added only when present, so absent values leave no key at all.
                        publishEvent("screen_view.reward_given", mutableMapOf<String, String?>().also { events ->
                            events["title"] = model.headerText
                            events["description"] = model.bodyText
                            if (model.ctaText != null)
                                events["cta"] = model.ctaText
                            if (model.ctaText != null)
                                events["cta_url"] = model.ctaText
                            events["class_type"] = "modal"
                            if (imageUrl != null)
                                events["image_url"] = imageUrl
                            if (mcid != null)
                                events["mcid"] = mcid
                        })
                        // The analytics event is published before the modal opens.
                        navigationLiveData.p(DashboardEvent.Navigate(AtmInfoModalEvent(model)))
                    }
                } else {
                    navigationLiveData.p(DashboardEvent.Navigate(AtmInfoModalEvent(model)))
                }
                else -> navigationLiveData.p(DashboardEvent.Navigate(AtmInfoModalEvent(model)))
            }
        } catch (e: Exception) {
            errorLiveData.p(e)
        }
    }

    /**
     * Navigation always uses surveyCta.element. model is only read for its ctaUrl and as the
     * source of the got-it copy.
     */
    private suspend fun filterEligibleNotificationDrawerNav(
        model: NotificationDrawerContentModel,
        surveyCta: Ref.ObjectRef<NotificationDrawerContentModel>
    ) {
        try {
            when {
                model.ctaUrl?.contains("account_strength") == true -> {
                    // The got-it variant replaces the survey CTA only until account strength has
                    // been shown once.
                    if (!calroTraRepository.isCalroTraShown()) {
                        surveyCta.element = model.withGotItCta()
                    }

                    navigationLiveData.p(DashboardEvent.Navigate(NotificationDrawerEvent(surveyCta.element)))
                }
                else -> {
                    navigationLiveData.p(DashboardEvent.Navigate(NotificationDrawerEvent(surveyCta.element)))
                }
            }
        } catch (e: Exception) {
            errorLiveData.p(e)
        }
    }

    private suspend fun processAndTrackOfferImpressions(
        impressions: MutableList<ClientEventInputModel>,
        impressions1: List<ImpressionAnalyticsModel>?
    ) {
        try {
            // Read once, so every pending impression is measured against the same instant.
            val currentTimestamp = ContextUtils.nowMillis()
            val sendList = impressions.filter { it.visibilityTimeStampList.isNotEmpty() || it.visibilityTimeStampList.isNotEmpty() && it.visibilityTimeStampList.first() is LongValue.FirstVariant }
                .toMutableList()
            // Open intervals of still-visible impressions are closed in seconds rounded to two
            // places (1234 ms adds 1.23). Each is then marked invisible, so a later call cannot
            // count that interval twice.
            impressions1?.let {
                it.forEach { impression ->
                    if (impression.isVisible) {
                        val currentTimeInSeconds = (System.currentTimeMillis() - impression.lastUpdated).toFloat().div(1000)
                        impression.totalScreenTime += ImpressionUtils.roundTo(currentTimeInSeconds, 2)
                        impression.isVisible = false
                    }
                }

                sendList.addAll(it.map {
                    ClientEventMapper.toClientEventInputModel(it)
                })
            }

            // Adds the time since the first timestamp, unrounded (1500 ms adds 1.5).
            sendList.filter { it.visibilityTimeStampList.firstOrNull() is LongValue.FirstVariant }
                .forEach {
                    val currentTimeInSeconds = currentTimestamp.minus((it.visibilityTimeStampList.first() as LongValue).value).toFloat().div(1000)
                    it.totalScreenTime += currentTimeInSeconds
                }

            sendList.forEach {
                // Only served impressions carry total_screen_time in their data, and nothing is
                // written when data is null.
                if(it.servedImpressionId != null) {
                    it.data?.put("total_screen_time", it.totalScreenTime.toString())
                }
            }

            // Views shorter than 0.25 s are dropped, except internal feature view impressions,
            // which are always sent.
            sendList.filter { it.totalScreenTime >= 0.25f || it.name == "internal_feature_view_impression" }
                .trackBatchEvents()
        } catch (e: Exception) {
            // Failures are handed to ATMOffersActivity.configure on the main dispatcher rather
            // than thrown.
            withContext(Dispatchers.Main) {
                ATMOffersActivity.configure(e)
            }
        }
    }

    private fun reportPermissionFailure(e: Exception) {
        errorLiveData.p(e)
    }
}

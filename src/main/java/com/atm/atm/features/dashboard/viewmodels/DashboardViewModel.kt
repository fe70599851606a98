/*
 * Backs the dashboard screen: each public method starts work in viewModelScope, or an RxJava
 * subscription kept in disposables, against the repositories and reports back through LiveData,
 * mostly navigationLiveData for one-off screen events and errorLiveData for failures.
 * fetchHomeOffers turns remote placement metadata and cached per-user flags into homePlacements,
 * publishes them as placeholders, and asks OfferPortal for each placement's content with this view
 * model as listener. onOffersResult swaps content in and schedules a delayed republish through
 * counters shared in the companion object. Card visibility is sampled into offerViews by
 * checkViewHoldersAreVisible, drained by takeOfferViews and sent by publishOfferViews.
 */
package com.atm.atm.features.dashboard.viewmodels

import android.content.res.Resources
import android.provider.Settings
import android.util.Pair
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.atm.atm.application.ATMApplication
import com.atm.atm.features.dashboard.activities.DashboardEvent as DashboardActivityEvent
import com.atm.atm.features.dashboard.fragments.ATMInfoModalContentModel
import com.atm.atm.features.taldavia.composables.screens.BrazeRewardCommContentModel
import com.atm.atm.prod.R
import com.atm.atm.shared.analytics.MissingOrMalformedPlacementMetaDataException
import com.atm.atm.shared.data.networking.models.User
import com.atm.atm.shared.data.repository.UserRepository
import com.atm.atm.shared.ui.base.EventPublisherViewModel
import com.atm.atm.shared.ui.braze.fragments.NotificationDrawerContentModel
import com.atm.atm.shared.util.getBooleanPreference
import com.atm.atm.shared.util.getStringPreference
import com.atm.atm.shared.util.saveBooleanPreference
import com.atm.sdk.shared.data.repositories.HTMLAdModel
import com.atm.sdk.shared.data.repositories.NativeAdModel
import com.atm.sdk.shared.models.OfferPortalConfig
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
import io.adjoe.sdk.AdjoeGender
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import app.dashboard.factories.HomePlacementsUserData
import app.data.ActiveExperimentRepository
import app.data.AdvertisingIdRepository
import app.data.AppSettingsRepository
import app.data.BooleanExperimentWithValue
import app.data.FeatureOptInsRepository
import app.data.FeatureSource
import app.data.ReferralRepository
import app.data.UserStateRepository
import strengthdata.CalroTraRepository
import app.invest.repository.StockRepository
import app.offers.model.Placement as AdPlacement
import app.offers.model.BaseAdPlacement
import app.offers.model.DealsPlacement
import app.offers.model.ImpressionAnalyticsModel
import app.offers.model.PartnerOfferCategoryPlacement
import app.offers.model.PlacementTags
import app.home.CalroTraItem
import app.home.toBottomNav
import app.home.bottomNavMetaData as defaultBottomNavMetaData
import app.home.BottomNavItem
import app.home.InternalItem
import app.home.NavTab
import app.home.OfferType
import app.home.Placement
import app.home.PlacementType
import app.home.SurveyProvider
import app.home.WrappedSurveyPlacement
import app.common.Destination
import app.common.LocationSettingsHelper
import app.common.ReferralLinkCreator
import app.graphql.types.AdAttributesInput
import app.graphql.types.AdType
import converters.ATMOffersFlavorConverter
import app.user.state.UserState
import app.tutorial2.TutorialManager
import app.offers2.OfferCardListDelegate
import app.calrotra.CalroTraTask
import app.calrotra.completedCount
import app.ui.util.nowMillis
import analytics.ClientEventInputModel
import analytics.EventPublisherRepository
import analytics.RemoteConfigRepository
import offers.OfferFeedListener
import offers.OfferPortal
import offers.OfferResultListener
import portfolio.InvestmentAccount
import tutorial.repository.TutorialRepository
import analytics.toClientEventInputModel
import app.offers.roundTo
import app.offers.model.LongValue
import com.atm.atm.features.dashboard.activities.DashboardEvent.AtmInfoModalEvent
import com.atm.atm.features.dashboard.activities.DashboardEvent.NotificationDrawerEvent
import com.atm.atm.features.dashboard.fragments.ATMInfoModalType
import com.atm.sdk.offers.activities.ATMOffersActivity
import kotlin.jvm.internal.Ref

/**
 * Implements OfferResultListener and OfferFeedListener so it can pass itself as the listener to
 * every OfferPortal fetch below, with results landing in onResult or onOffersResult. Repositories
 * are injected and never reassigned; the mutable state lives in the fields that follow.
 */
class DashboardViewModel(
    val app: ATMApplication,
    val resources: Resources,
    val stocksRepository: StockRepository,
    val userRepository: UserRepository,
    val activeExperimentRepository: ActiveExperimentRepository,
    val userStateRepository: UserStateRepository,
    val referralRepository: ReferralRepository,
    val calroTraRepository: CalroTraRepository,
    val tutorialRepository: TutorialRepository,
    val featureOptInsRepository: FeatureOptInsRepository,
    val appSettingsRepository: AppSettingsRepository,
    val advertisingIdRepository: AdvertisingIdRepository,
    eventPublisherRepository: EventPublisherRepository
) : EventPublisherViewModel(eventPublisherRepository), OfferResultListener, OfferFeedListener {

    /**
     * Collects every exception caught by the handlers below. Most post with postValue;
     * trackPermissionChanges instead sets value after switching to the main thread, and
     * fetchActiveExperimentBoolean also records its failures to Crashlytics first.
     */
    val errorLiveData: MutableLiveData<Exception> = MutableLiveData()
    /**
     * One-off screen events for the activity. Being LiveData it holds only the latest event, so an
     * observer that attaches late sees just that one, and several postValue calls made before the
     * main thread runs deliver only the last.
     */
    val navigationLiveData: MutableLiveData<DashboardEvent> = MutableLiveData()
    val stocksLiveData: MutableLiveData<InvestmentAccount> = MutableLiveData()
    /**
     * Posted by initATMSurveys: the default portal config, plus true only when the user's profile
     * is not marked incomplete.
     */
    val offerPortalLiveData: MutableLiveData<Pair<OfferPortalConfig, Boolean>> = MutableLiveData()
    val stocksLoadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val sharedUserIdLiveData: MutableLiveData<String> = MutableLiveData()
    val placementsLiveData: MutableLiveData<BooleanExperimentWithValue> =
        MutableLiveData()
    val htmlAdLiveData: MutableLiveData<HTMLAdModel> = MutableLiveData()
    /**
     * Posted by fetchSharedUserIdForSurveyProviderInit with the active survey provider first and
     * the shared user id second.
     */
    val surveyProviderLiveData: MutableLiveData<Pair<SurveyProvider, String>> =
        MutableLiveData()
    val adjoeUserIdLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * Posted by updateAdjoeUserProfile: the mapped gender and the user's date of birth, which is
     * null when there is no cached user.
     */
    val adjoeGenderLiveData: MutableLiveData<Pair<AdjoeGender, Date>> =
        MutableLiveData()
    /**
     * Compose state keyed by experiment id, seeded with one key set to false; fetchHomeOffers
     * writes false to that same key at the start of each run.
     */
    val experimentValues = mutableStateMapOf("321810f1-b51d-4c08-9df8-46cc7169b46a" to false)
    /**
     * Card copy and counts for the home screen. Filled only in the first fetchHomeOffers run,
     * while calroTraState is still null, so later runs leave these values as first computed.
     */
    val homeCardValues = mutableStateMapOf<CalroTraItem, String>()
    /**
     * Working list of home placements, cleared and rebuilt by fetchHomeOffers and edited in place
     * by processContentForPlacement. homePlacementsLiveList is the Compose-observed copy and is
     * only ever replaced whole, by clear followed by addAll.
     */
    val homePlacements: MutableList<Placement> = arrayListOf()
    val homePlacementsLiveList = mutableStateListOf<Placement>()
    /**
     * Receives the referral link from linkClickListener through value, not postValue, so that
     * callback has to run on the main thread.
     */
    var inMarketUserIdLiveData: MutableLiveData<String> = MutableLiveData()
    val bottomNavLiveData = MutableLiveData<List<BottomNavItem>>()
    /**
     * Posted with the requested location on every poll step taken by
     * pollTapResearchPlacementAvailability.
     */
    val surveyPlacementLiveData = MutableLiveData<PlacementType>()
    /**
     * Posted true once polling ends, either at the step limit or after a failure.
     */
    val tapResearchLiveData = MutableLiveData<Boolean>()

    /**
     * Per-user flags computed once in fetchHomeOffers and reused by every later run. Location
     * restore, investment, ledger, task completion and cash advance state are therefore not
     * re-read until the view model is recreated.
     */
    private var calroTraState: HomePlacementsUserData? = null
    /**
     * Placement metadata JSON, loaded on the first fetchHomeOffers run and reused afterwards. Its
     * homePlacementsMetadata array decides which placements exist.
     */
    var appSettings: JsonObject? = null

    private var offerPortalConfigs: List<AdPlacement> = arrayListOf()
    /**
     * Tasks from the latest fetchHomeOffers run, exposed through offers; empty until a run has
     * fetched them.
     */
    private var homeOffers: List<CalroTraTask> = listOf()
    /**
     * Impressions registered through addOfferView. The sampling loop in checkViewHoldersAreVisible
     * adds timestamps and screen time to these same objects, and takeOfferViews empties the list.
     */
    private val offerViews = arrayListOf<ClientEventInputModel>()

    /**
     * Loop condition for every sampling coroutine. checkViewHoldersAreVisible sets it true and
     * takeOfferViews sets it false, which ends each running loop at its next check.
     */
    private var viewHoldersVisible = false
    /**
     * Latest holder from setVisibleViewHolder. Sampling does nothing while it is null, and its
     * ellipsized state decides start or stop for every tracked view at once.
     */
    private var visibleViewHolder: RecyclerView.ViewHolder? = null
    /**
     * Counts TapResearch poll steps; at 10 or more the next step ends polling.
     * resetPollingAndRefresh sets it to 0 to start again, while resetPollCount and a failed step
     * set it to 11 to stop.
     */
    private var tapResearchPollCount = 0

    /**
     * Ends sampling and drains offerViews. The list is copied before clearing so the caller keeps
     * every entry, though the entries are the same objects the loop was updating.
     */
    fun takeOfferViews(): List<ClientEventInputModel> {
        viewHoldersVisible = false
        val clonedViews = offerViews.toList()
        offerViews.clear()
        return clonedViews
    }

    fun checkViewHoldersAreVisible() {
        viewHoldersVisible = true
        // Each call launches its own loop on the main thread. All loops share viewHoldersVisible,
        // so one takeOfferViews ends all of them.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // The first sample is taken half a second after the call.
                delay(500)
                while (viewHoldersVisible) {
                    // Suspends so other main-thread work runs between samples, and throws if the
                    // coroutine has been cancelled.
                    yield()
                    if (visibleViewHolder != null) {
                        val nowStampInMillis = nowMillis()
                        offerViews.forEach { offerView ->
                            val timestampList = offerView.visibilityTimeStampList
                            // A holder that is not an OfferCardViewHolder counts as not
                            // ellipsized.
                            val isTextEllipsized =
                                (visibleViewHolder as? OfferCardListDelegate.OfferCardViewHolder)?.isTextEllipsized() == true
                            // An ellipsized card records a start (FirstVariant) and anything else
                            // records a stop (SecondVariant); the same sample applies to every
                            // view in offerViews.
                            val stampedInMillisLong = if (isTextEllipsized) {
                                LongValue.FirstVariant(nowStampInMillis)
                            } else {
                                LongValue.SecondVariant(nowStampInMillis)
                            }
                            // Apart from dropping a leading stop, only a change of state adds an
                            // entry, so the list alternates start, stop, start. A repeat of the
                            // last state, or a stop on an empty list, changes nothing.
                            if (timestampList.isNotEmpty() && timestampList.firstOrNull() is LongValue.SecondVariant) {
                                // a leading "stop" has no matching "start", drop it
                                timestampList.removeFirst()
                            } else if (timestampList.isEmpty() && stampedInMillisLong is LongValue.FirstVariant) {
                                // Worked trace: a start sampled at 10,000 ms and then a stop at
                                // 11,500 ms add (11,500 − 10,000) / 1000 = 1.5 s to
                                // totalScreenTime, and the stop is appended.
                                timestampList.add(stampedInMillisLong)
                            } else if (timestampList.lastOrNull() is LongValue.FirstVariant && stampedInMillisLong is LongValue.SecondVariant) {
                                // the last element was "start" and the current state is "stop": add the elapsed seconds
                                offerView.totalScreenTime += (stampedInMillisLong.value - timestampList.last().value) / 1000f

                                // add the new "stop"
                                timestampList.add(stampedInMillisLong)
                            } else if (timestampList.lastOrNull() is LongValue.SecondVariant && stampedInMillisLong is LongValue.FirstVariant) {
                                // A start after a stop reopens timing. Earlier pairs stay in the
                                // list and their seconds stay in totalScreenTime, so the total
                                // spans every visible stretch.
                                timestampList.add(stampedInMillisLong)
                            }

                            // visible for less than 0.25 seconds and ending with "stop": start counting over
                            if (offerView.totalScreenTime < 0.25f && offerView.visibilityTimeStampList.lastOrNull() is LongValue.SecondVariant) {
                                // Example: a start at 1,000 ms and a stop at 1,200 ms give a total
                                // of 0.2 s, so the view is cleared here. The test is on the
                                // running total, so one earlier stretch of 0.25 s or more keeps
                                // everything.
                                offerView.totalScreenTime = 0f
                                offerView.visibilityTimeStampList.clear()
                            }
                        }
                    }

                    // record in intervals of 1/4 of a second
                    delay(250)
                }
            } catch (exception: Exception) {
                // Any exception other than one with exactly the message "Job was cancelled"
                // restarts sampling through a new call. That call sets the flag true again and
                // waits 500 ms before its first sample.
                if (!exception.message.equals("Job was cancelled")) {
                    checkViewHoldersAreVisible()
                }
            }
        }
    }

    fun fetchDataForAdgem(c1: String?) {
        // Loading shows until the URL is built; both the success path and the failure path clear
        // it.
        loadingLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val userId = userRepository.getSharedUserId()

                val gaid = advertisingIdRepository.networkAdvertisingIDCoroutine().id
                // Parts are appended as they come, so the base URL resource must end where the
                // user id goes. With gaid "g1" and c1 "x" the result is base + id +
                // "&gaid=g1&c1=x". A null gaid or c1 leaves its parameter out.
                val url = StringBuilder()
                    .append(resources.getString(R.string.adgem_base_url))
                    .append(userId)
                    .append(if (gaid == null) "" else "&gaid=$gaid")
                    .append(if (c1 != null) "&c1=$c1" else "")
                    .toString()

                navigationLiveData.postValue(DashboardEvent.OpenUrl(url))
                loadingLiveData.postValue(false)
            } catch (exception: Exception) {
                loadingLiveData.postValue(false)
                errorLiveData.postValue(exception)
            }
        }
    }

    /**
     * Builds the home feed in three stages: settings and per-user flags, then placements from
     * metadata, then one content fetch per placement. An exception at any stage goes to
     * errorLiveData and ends the run.
     */
    fun fetchHomeOffers() {
        experimentValues["321810f1-b51d-4c08-9df8-46cc7169b46a"] = false
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // Settings come from the highest active "hp-v2-" experiment. Remote config is read
                // only when there is no such experiment or its details are null, and once set the
                // settings are never reloaded here.
                if (appSettings == null) {
                    val exp =
                        activeExperimentRepository.getHighestActiveExperimentVersion("hp-v2-")
                    val details = exp?.details
                        ?: RemoteConfigRepository.getHomePlacementsMetadata(
                            firebaseConfigListener
                        )
                    appSettings = details
                }

                // Tasks are refetched on every run, unlike the flags below. So offers stays
                // current, while the task counts in homeCardValues keep the first run's numbers.
                homeOffers = calroTraRepository.fetchCalroTraTasks()

                val homeCards = mutableMapOf<CalroTraItem, String>()
                // Runs once per view model: once calroTraState is set, every later call skips
                // straight to building placements.
                if (calroTraState == null) {
                    val calroTraCompletion =
                        calroTraRepository.fetchCalroTraCompletion()
                    // The task card shows only when there is no completion record and at least one
                    // task exists.
                    val isCalroTraEnabled =
                        calroTraCompletion == null && homeOffers.isNotEmpty()

                    val isLedgerEnabled =
                        activeExperimentRepository.isExperimentEnabled(FeatureSource.LedgerInvestSplitSource.label)
                    val isLedgerMock =
                        stocksRepository.fetchInvestmentAccount().isMock

                    val isLorneNiaEnabled = userStateRepository.isLocationRestoreEnabled()

                    // check if user has not owned stocks before
                    var isFirstStocksInvestment = !app.applicationContext.getBooleanPreference(
                        "has_user_owned_stocks", false
                    )

                    val appSettingsModel = appSettingsRepository.fetchAppSettings()
                    val newCalroTraHeader =
                        appSettingsModel.calroTraCardHeaderCopy
                    val newLocationCardHeaderTitle =
                        appSettingsModel.locationCardHeaderTitle
                    val newLocationCardHeaderSubtitle =
                        appSettingsModel.locationCardHeaderSubtitle
                    val newLocationRewardAmount =
                        appSettingsModel.locationPayoutAmount

                    val featureOptIns = featureOptInsRepository.fetchFeatureOptIns()
                    val cashAdvanceFeature = featureOptIns.find {
                        it.feature == "cash_advance"
                    }
                    // False when no opt-in has the feature "cash_advance" or the one found is not
                    // valid; only the first match is checked.
                    val cashAdvanceWaitlistStatus = cashAdvanceFeature?.isValid() == true

                    // The two invest items exclude each other. includeInvestFirstStock needs a
                    // mock account with the ledger experiment on, and includeInvestment needs a
                    // non-mock account for a first-time investor.
                    val includeInvestFirstStock = isLedgerEnabled && isLedgerMock
                    val includeInvestment = isFirstStocksInvestment && !isLedgerMock

                    // Counts are stored as text; for example, 3 completed of 5 tasks gives "3" and
                    // "5".
                    homeCards[CalroTraItem.ACCOUNT_STRENGTH_COMPLETED_TASKS] =
                        homeOffers.completedCount().toString()
                    homeCards[CalroTraItem.ACCOUNT_STRENGTH_TOTAL_TASKS] =
                        homeOffers.size.toString()
                    // Optional copy is added only when present, so a null value leaves its key out
                    // of the map.
                    newCalroTraHeader?.let {
                        homeCards[CalroTraItem.ACCOUNT_STRENGTH_CARD_HEADER_COPY] = it
                    }

                    newLocationCardHeaderTitle?.let {
                        homeCards[CalroTraItem.GALREDOR_CARD_HEADER_COPY] = it
                    }

                    newLocationCardHeaderSubtitle?.let {
                        homeCards[CalroTraItem.GALREDOR_CARD_BODY_COPY] = it
                    }

                    newLocationRewardAmount?.let {
                        homeCards[CalroTraItem.GALREDOR_AMOUNT] =
                            it.toString()
                    }

                    // Merges rather than replaces, so keys not produced here keep whatever values
                    // homeCardValues already held.
                    homeCardValues.putAll(homeCards)

                    // Arguments are positional, so their order must match the
                    // HomePlacementsUserData constructor. The placement filters below read these
                    // flags back by property name.
                    calroTraState = HomePlacementsUserData(
                        includeInvestment,
                        includeInvestFirstStock,
                        isLorneNiaEnabled,
                        isCalroTraEnabled,
                        cashAdvanceWaitlistStatus
                    )
                }

                // Without a cached user nothing below runs, and homePlacements and the live list
                // keep their previous contents.
                val user = userRepository.getUserDataCached()

                if (user.user != null) {
                    val offerPortal = OfferPortal.factory.getInstance()
                    // A missing homePlacementsMetadata array skips the loop, which leaves both
                    // placement lists empty after the clears.
                    val metaData = appSettings?.getAsJsonArray("homePlacementsMetadata")
                    // Cleared first so that repeated runs rebuild the list instead of appending
                    // duplicates.
                    homePlacements.clear()
                    val waitListJoinPlacements: MutableList<Placement> = mutableListOf()

                    metaData?.forEach {
                        val placement = Placement(it)
                        val placementId = placement.placementId
                        val placementType = placement.placementType
                        val cell = placement.cell
                        val layout = placement.layoutType

                        if (placement.isInternal) {
                            val title = placement.title
                            // Internal placements whose title contains "instant cash" in any
                            // letter case bypass item filtering. When the wait-list flag is false
                            // they keep their metadata position; when it is true, or calroTraState
                            // is null, they move to the end of the list.
                            if (title?.contains("instant cash", true) == true) {
                                if (calroTraState?.hasJoinedCashAdvanceWaitList == false) {
                                    homePlacements.add(placement)
                                    return@forEach
                                } else {
                                    // appended after all other home placements
                                    waitListJoinPlacements.add(placement)
                                    return@forEach
                                }

                            }

                            val internalItems = arrayListOf<InternalItem>()
                            // Tests run in this order and the first match decides, so an item
                            // matched by component never reaches the title checks. Title checks
                            // are case-sensitive substring matches.
                            placement.internalItems.forEach { internalItem ->
                                val internalItemTitle = internalItem.title
                                if (internalItem.component == "account_strength") {
                                    if (calroTraState?.isCalroTraEnabled == true) {
                                        internalItems.add(internalItem)
                                    }
                                } else if (internalItem.component == "in_app_rating") {
                                    // The preference holds a time in epoch milliseconds as text.
                                    // Missing or non-numeric text reads as 0, so the item shows;
                                    // with a stored 5000 and a current time of 4000 it stays
                                    // hidden.
                                    val dateShowInAppTime = this@DashboardViewModel.app.applicationContext.getStringPreference(
                                        "date_long_to_show_in_app"
                                    )?.toLongOrNull() ?: 0L
                                    val currentTime = Date().time
                                    if (currentTime >= dateShowInAppTime) {
                                        internalItems.add(internalItem)
                                    }
                                } else if (internalItemTitle?.contains("Activate Location Rewards") == true) {
                                    val enabled = LocationSettingsHelper.isLocationEnabled(
                                        this@DashboardViewModel.app.applicationContext
                                    )
                                    // Activate shows only while location is off and restore is
                                    // disabled, and Restore only while location is off and restore
                                    // is enabled. So at most one of them shows, and neither shows
                                    // while location is on.
                                    if (!enabled) {
                                        if (calroTraState?.isLocationRestoreEnabled == false) {
                                            internalItems.add(internalItem)
                                        }
                                    }

                                } else if (internalItemTitle?.contains("Restore Location Rewards") == true) {
                                    val enabled = LocationSettingsHelper.isLocationEnabled(
                                        this@DashboardViewModel.app.applicationContext
                                    )
                                    if (!enabled) {
                                        if (calroTraState?.isLocationRestoreEnabled == true) {
                                            internalItems.add(internalItem)
                                        }
                                    }

                                } else if (internalItemTitle?.contains("Invest my earnings with") == true) {
                                    // The two investing items follow the mutually exclusive flags
                                    // computed above, so at most one of them survives.
                                    if (calroTraState?.includeInvestment == true) {
                                        internalItems.add(internalItem)
                                    }
                                } else if (internalItemTitle?.contains("Start investing in my portfolio") == true) {
                                    if (calroTraState?.includeInvestFirstStock == true) {
                                        internalItems.add(internalItem)
                                    }
                                } else {
                                    // Items with any other component or title are always kept.
                                    internalItems.add(internalItem)
                                }
                            }

                            var adjustedInternalItems = internalItems.toList()
                            // maxCount trims the surviving items, not the metadata list. With
                            // maxCount 2 and three survivors the first two stay; a count at or
                            // above the size keeps them all.
                            if (placement.maxCount != null) {
                                if (placement.maxCount!! < internalItems.size) {
                                    adjustedInternalItems =
                                        internalItems.toList().subList(0, placement.maxCount!!)
                                }
                            }

                            // An internal placement left with no items is dropped entirely.
                            if (adjustedInternalItems.isNotEmpty()) {
                                // A copy carrying only the filtered items goes into the list, and
                                // the parsed placement itself is discarded.
                                homePlacements.add(Placement(placement, adjustedInternalItems))
                            }

                            return@forEach
                        }

                        // External placements need an id and a layout, plus either a cell or the
                        // category type; tag placements are accepted with none of these. Anything
                        // else is reported to Crashlytics and skipped, and the loop continues.
                        if ((placementId != null && layout != null && (cell != null || placementType == OfferType.OFFER_CATEGORY)) || placementType == OfferType.OFFER_TAGS) {
                            homePlacements.add(placement)
                        } else {
                            FirebaseCrashlytics.getInstance().recordException(
                                MissingOrMalformedPlacementMetaDataException(
                                    "missing metadata for placement id: $placementId. " +
                                            "Expecting keys: " +
                                            "placementId, " +
                                            "cell, " +
                                            "layout"
                                )
                            )
                        }
                    }

                    // Wait-list placements go after everything else, in their metadata order.
                    if (waitListJoinPlacements.isNotEmpty()) {
                        homePlacements.addAll(waitListJoinPlacements)
                    }


                    // The live list gets the placeholders at once, and content replaces them later
                    // as OfferPortal answers.
                    homePlacementsLiveList.clear()
                    homePlacementsLiveList.addAll(homePlacements)

                    // Makes one fetch per placement, each using the placement's own id as the
                    // config's placementId and this view model as listener. A category placement
                    // without categoryId, and any other type, fetches nothing and keeps its
                    // placeholder.
                    homePlacements.forEach { placement ->
                        when (placement.placementType) {
                            OfferType.OFFER_CATEGORY -> {
                                placement.categoryId?.let {
                                    offerPortal.fetchOfferCategory(
                                        buildPlacementPortalConfig(
                                            user.user!!,
                                            placement.placementId
                                        ),
                                        placement.maxCount,
                                        it, this@DashboardViewModel
                                    )
                                }
                            }

                            OfferType.OFFER -> offerPortal.fetchOffers(
                                buildPlacementPortalConfig(user.user!!, placement.placementId),
                                placement.maxCount, this@DashboardViewModel
                            )

                            OfferType.AD -> offerPortal.fetchAds(
                                buildPlacementPortalConfig(user.user!!, placement.placementId),
                                placement.maxCount,
                                listOf(AdType.NATIVE_AD), AdAttributesInput(), this@DashboardViewModel
                            )
                            OfferType.OFFER_TAGS -> offerPortal.fetchOfferTags(
                                buildPlacementPortalConfig(user.user!!, placement.placementId),
                                this@DashboardViewModel
                            )
                            else -> {}
                        }
                    }
                }
            } catch (exception: Exception) {
                // A failure after the clear leaves homePlacements holding only the placements
                // added before it.
                errorLiveData.postValue(exception)
            }
        }
    }

    fun observeStocks() {
        stocksLoadingLiveData.postValue(true)
        // Loading shows while subscribed and clears on each value or on the error. Each call adds
        // another subscription to disposables, and all of them are disposed together in onCleared.
        disposables.add(
            stocksRepository
                .getInvestmentAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ investmentAccount ->
                    stocksLoadingLiveData.postValue(false)
                    stocksLiveData.postValue(investmentAccount)
                }, { exception ->
                    stocksLoadingLiveData.postValue(false)
                    errorLiveData.postValue(exception as Exception)
                })
        )
    }

    fun initNativeAdATMOffers(placementId: String?, sessionId: String?, hash: String?) {
        // The text "null" and an empty id are both passed on as no placement.
        val placement = if (placementId == "null" || placementId == "") null else placementId
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val user = userRepository.getUserData()

                if (user.user != null) {
                    val offerPortal = OfferPortal.factory.getInstance()

                    // The hash becomes the config's placementId, falling back to the default id
                    // when null. placement and sessionId go to openNativeAd as separate arguments.
                    offerPortal.openNativeAd(
                        app.applicationContext,
                        buildOfferPortalConfig(user.user!!, hash),
                        placement,
                        sessionId
                    )
                }
            } catch (exception: Exception) {
                errorLiveData.postValue(exception)
            }
        }
    }

    fun initInMarketOffers() {
        // Switches to the main thread before map, so the referral link is built there. The mapped
        // result is discarded: the link reaches the app only through linkClickListener, and a
        // failure goes to errorLiveData.
        disposables.add(
            referralRepository
                .fetchReferralConfig()
                .observeOn(AndroidSchedulers.mainThread())
                .map { referralConfig ->
                    ReferralLinkCreator.createReferralLink(
                        referralConfig.title ?: "",
                        app.packageName,
                        app.getAppVersionName(),
                        app.getAppBuildNumber(),
                        linkClickListener
                    )
                }
                .subscribe(
                    { },
                    { exception ->
                        errorLiveData.postValue(exception as Exception)
                    }
                )
        )
    }

    override fun onResult(adPlacement: AdPlacement) {
        // Only the first ad model of a BaseAdPlacement is checked, and the result posts only when
        // that model is a NativeAdModel whose linkedAd is an HTMLAdModel. Everything else is
        // ignored, and homePlacements is not touched here.
        if (adPlacement is BaseAdPlacement) {
            val baseAdModel = adPlacement.baseAdModels.firstOrNull()
            val nativeAdModel = baseAdModel as? NativeAdModel

            (nativeAdModel?.linkedAd as? HTMLAdModel)?.let { htmlAdLiveData.postValue(it) }
        }
    }

    fun openSurveys(surveyPlacementLocation: PlacementType) {
        loadingLiveData.postValue(true)

        viewModelScope.launch(Dispatchers.Main) {
            try {
                val surveyProvider = activeExperimentRepository.getSurveyProvider()
                // The TapResearch provider gets its own placement wrapper; every other provider
                // uses the default one.
                val wrappedSurveyPlacement = if (surveyProvider == SurveyProvider.TapResearchProvider) {
                    WrappedSurveyPlacement.forTapResearch(surveyPlacementLocation)
                } else {
                    WrappedSurveyPlacement.forDefault(surveyPlacementLocation)
                }

                // Variant and placement id come from the chosen wrapper, so the event names the
                // provider and placement actually opened.
                val analyticsKVPairs = mapOf(
                    "variant" to wrappedSurveyPlacement.surveyProvider.providerName,
                    "placement_id" to wrappedSurveyPlacement.placementId
                )

                // Only home tile and bottom nav taps are logged; other locations open the survey
                // without an event.
                when (surveyPlacementLocation) {
                    PlacementType.HOME_TILE -> {
                        publishEvent("button_tap.home_survey_tile", analyticsKVPairs)
                    }
                    PlacementType.BOTTOM_NAV -> {
                        publishEvent("button_tap.navigation_surveys", analyticsKVPairs)
                    }
                    else -> {}
                }

                // Loading is cleared before the navigation event is posted, and on failure as
                // well.
                loadingLiveData.postValue(false)
                navigationLiveData.postValue(DashboardEvent.OpenSurvey(wrappedSurveyPlacement))
            } catch (exception: Exception) {
                loadingLiveData.postValue(false)
                errorLiveData.postValue(exception)
            }
        }
    }

    fun handleNotificationDrawer(model: NotificationDrawerContentModel) {
        viewModelScope.launch(Dispatchers.Main) {
            // The Ref starts out holding the model itself, and filterEligibleNotificationDrawerNav
            // may swap in a different version before navigating.
            filterEligibleNotificationDrawerNav(model, Ref.ObjectRef<NotificationDrawerContentModel>().apply { element = model })
        }
    }

    override fun onCleared() {
        // Disposes the Rx subscriptions, while the framework cancels the viewModelScope
        // coroutines. pollCount and pollFlag live in the companion object and keep their values
        // past this point.
        super.onCleared()
        disposables.dispose()
    }

    fun resetPollingAndRefresh(surveyPlacementLocation: PlacementType) {
        // Restarting from 0 lets polling run again after it ended at the limit or after a failure.
        tapResearchPollCount = 0
        pollTapResearchPlacementAvailability(surveyPlacementLocation)
    }

    override fun onOffersResult(adPlacement: AdPlacement) {
        // Every feed result goes through processContentForPlacement, which replaces the matching
        // placeholder on the main thread.
        processContentForPlacement(placement = adPlacement)
    }

    fun initBottomNavBar() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // Bottom nav metadata comes from the highest active "bn-v1-" experiment, or from
                // the bundled default when there is none or its details are null.
                val currentBottomNav = activeExperimentRepository.getHighestActiveExperimentVersion("bn-v1-")

                val investAccount = stocksRepository.fetchInvestmentAccount()
                val isLedgerEnabled = activeExperimentRepository.isExperimentEnabled(FeatureSource.LedgerInvestSplitSource.label)
                // True keeps the Invest tab. It is false only when the experiment is off and the
                // account is a mock: off plus mock gives false, and the tab is filtered out below.
                val isLedgerMock = isLedgerEnabled || !investAccount.isMock

                val bottomNavMetaData = currentBottomNav?.details ?: defaultBottomNavMetaData

                // Entries without navType, or that toBottomNav maps to null, are skipped; a
                // missing array gives an empty bar.
                val navItems = bottomNavMetaData.getAsJsonArray("bottomNavMetaData")?.mapNotNull { jsonElement ->
                    val navType = jsonElement?.asJsonObject?.get("navType")?.asString
                    val overrideLabel = jsonElement?.asJsonObject?.get("overrideLabel")?.asString
                    val badge = jsonElement?.asJsonObject?.get("badge")?.asBoolean
                    if (navType != null) {
                        navType.toBottomNav(overrideLabel, badge)
                    } else null
                } ?: listOf()

                if (!isLedgerMock) {
                    bottomNavLiveData.postValue(navItems.filterNot { it.bottomBarOption == NavTab.INVEST })
                } else {
                    bottomNavLiveData.postValue(navItems)
                }
            } catch (exception: Exception) {
                errorLiveData.postValue(exception)
            }
        }
    }

    fun fetchNativeAdForDeeplink(sessionId: String?, hash: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val user = userRepository.getUserDataCached()

                if (user.user != null) {
                    val offerPortal = OfferPortal.factory.getInstance()

                    // Here sessionId becomes the config's placementId and hash is passed
                    // separately, the reverse of what initNativeAdATMOffers does.
                    offerPortal.fetchAdForDeeplink(
                        buildPlacementPortalConfig(user.user!!, sessionId),
                        hash,
                        listOf(AdType.NATIVE_AD),
                        AdAttributesInput(),
                        this@DashboardViewModel
                    )
                }
            } catch (exception: Exception) {
                errorLiveData.postValue(exception)
            }
        }
    }

    fun initTutorialController() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // Progress is loaded and completed steps are dropped before starting, so a failure
                // while loading leaves the tutorial not started.
                val progresss = tutorialRepository.getTutorialProgress()
                TutorialManager.dropCompletedSteps(progresss)
                TutorialManager.startIfNeeded()
            } catch (exceptions: Exception) {
                errorLiveData.postValue(exceptions)
            }
        }
    }

    /**
     * Posts the permission result as the activity's FlagEvent. Like the two wrappers below, it
     * does no work beyond building and posting the event.
     */
    fun navigateLorneNiaTour(isPermissionGranted: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                navigationLiveData.postValue(DashboardEvent.Navigate(DashboardActivityEvent.FlagEvent(isPermissionGranted)))
            } catch (exception: Exception) {
                errorLiveData.postValue(exception)
            }
        }
    }

    fun openBrazeRewardContentCardOverride(model: BrazeRewardCommContentModel) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                navigationLiveData.postValue(DashboardEvent.Navigate(DashboardActivityEvent.BrazeRewardEvent(
                    model
                )))
            } catch (exception: Exception) {
                errorLiveData.postValue(exception)
            }
        }
    }

    fun showNotificationDrawer(model: NotificationDrawerContentModel) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                navigationLiveData.postValue(DashboardEvent.Navigate(DashboardActivityEvent.NotificationDrawerEvent(
                    model
                )))
            } catch (exception: Exception) {
                errorLiveData.postValue(exception)
            }
        }
    }

    fun fetchSharedUserIdForInMarketInit() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // Nothing is posted when there is no shared user id.
                userRepository.getSharedUserId()?.let { userId -> sharedUserIdLiveData.postValue(userId) }
            } catch (exception: Exception) {
                errorLiveData.postValue(exception)
            }
        }
    }

    fun openHomeSearch() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val user = userRepository.getUserData()

                if (user.user != null) {
                    val offerPortal = OfferPortal.factory.getInstance()

                    // Search opens with the survey config and its fixed placement id rather than
                    // one passed per call.
                    offerPortal.openSearch(
                        app.applicationContext,
                        buildSurveyPortalConfig(user.user!!)
                    )
                }
            } catch (exception: Exception) {
                errorLiveData.postValue(exception)
            }
        }
    }

    fun fetchSharedUserIdForSurveyProviderInit() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val sharedUserId = userRepository.getSharedUserId()
                val surveyProvider = activeExperimentRepository.getSurveyProvider()

                // Posts both values even when the shared user id is missing.
                surveyProviderLiveData.postValue(Pair(surveyProvider, sharedUserId))
            } catch (exception: Exception) {
                errorLiveData.postValue(exception)
            }
        }
    }

    fun openAtmInfoModal(
        model: ATMInfoModalContentModel,
        positiveTrackingId: String?,
        negativeTrackingId: String?
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            // positiveTrackingId and negativeTrackingId fill filterEligibleModalNav's imageUrl and
            // mcid parameters. There they are only used as the image_url and mcid analytics
            // fields.
            filterEligibleModalNav(model, positiveTrackingId, negativeTrackingId)
        }
    }

    fun publishOfferViews(
        offerViewsList: List<ClientEventInputModel>,
        impressions: List<ImpressionAnalyticsModel>?
    ) {
        // Runs off the main thread. The copy means the caller's list object is not modified, but
        // the models inside are shared and have their screen time and data changed.
        viewModelScope.launch(Dispatchers.Default) {
            processAndTrackOfferImpressions(offerViewsList.toMutableList(), impressions)
        }
    }

    private fun startHomePlacementsUpdate(placements: List<Placement>) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // pollCount and pollFlag belong to the companion object, so every
                // DashboardViewModel instance shares them. A reset here delays and re-arms
                // publishing for chains started by any instance.
                pollFlag = false
                pollCount = 0

                // Receives homePlacements itself rather than a copy, so the eventual publish shows
                // the list as it is then, including swaps made after this call.
                pollHomePlacementsListUpdate(placements)
            } catch (exception: Exception) {
                errorLiveData.postValue(exception)
            }
        }
    }

    /**
     * Each call waits one second, bumps the shared counter and calls itself again in a new
     * coroutine until the counter passes 10, then publishes once. With one chain running, that
     * happens 11 seconds after the last reset. Every chain still running bumps the same counter,
     * so several chains reach the limit sooner. pollFlag lets only the first chain past the limit
     * publish: the chains run on the main thread, so two can't pass its check at once.
     */
    private fun pollHomePlacementsListUpdate(updatedPlacements: List<Placement>?) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                delay(1000)
                pollCount += 1
                // Example: after a reset, one chain takes the count from 1 to 10 by recursing, and
                // the call that makes it 11 publishes.
                if (pollCount <= 10) {
                    pollHomePlacementsListUpdate(updatedPlacements)
                } else {
                    if (!pollFlag) {
                        pollFlag = true

                        // publish the placements once, without duplicate placement ids
                        val uniquePlacements = updatedPlacements
                            ?.filterNotNull()
                            ?.distinctBy { it.placementId }

                        // distinctBy keeps the first placement for each id, so all placements with
                        // a null id, which tag placements may have, collapse into one. A null list
                        // publishes nothing, though the flag is still set.
                        if (uniquePlacements != null) {
                            homePlacementsLiveList.clear()
                            homePlacementsLiveList.addAll(uniquePlacements)
                        }
                    }
                }
            } catch (exception: Exception) {
                errorLiveData.postValue(exception)
            }
        }
    }

    /**
     * Swaps the placeholder whose id matches the result for a placement carrying the content, at
     * the same position. An empty result removes the placeholder instead. A result with no
     * matching placeholder is ignored. It runs on the main thread, as the rest of homePlacements'
     * changes do, so two results arriving at once can't interleave their swaps.
     */
    private fun processContentForPlacement(placement: AdPlacement) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // Only the first placeholder with this id is replaced; a later one with the same
                // id stays a placeholder.
                val homePlacement = homePlacements.firstOrNull { homePlacement -> homePlacement.placementId == placement.placementId }

                if (homePlacement != null) {
                    // cache the insert location
                    val indexToInsert = homePlacements.indexOf(homePlacement)

                    // Built before the emptiness checks, so it carries the result content
                    // whichever branch uses it.
                    val newPlacement = Placement(homePlacement, placementContent = placement)

                    // remove the placeholder
                    if (placement is PartnerOfferCategoryPlacement) {
                        // Empty offers, deals, tags or ad models remove the placeholder, so that
                        // placement disappears from the next publish.
                        if (placement.partnerOfferCategory.myPartnerOffers.isEmpty()) {
                            homePlacements.remove(homePlacement)
                        } else {
                            // replace the old placeholder with the new placement
                            homePlacements.apply {
                                remove(homePlacement)
                                add(indexToInsert, newPlacement)
                            }
                        }
                    } else {
                        when (placement) {
                            is DealsPlacement -> {
                                if (placement.deals.isEmpty()) {
                                    homePlacements.remove(homePlacement)
                                } else {
                                    homePlacements.apply {
                                        remove(homePlacement)
                                        add(indexToInsert, newPlacement)
                                    }
                                }
                            }

                            is PlacementTags -> {
                                if (placement.tagsList.isEmpty()) {
                                    homePlacements.remove(homePlacement)
                                } else {
                                    homePlacements.apply {
                                        remove(homePlacement)
                                        add(indexToInsert, newPlacement)
                                    }
                                }
                            }

                            is BaseAdPlacement -> {
                                if (placement.baseAdModels.isEmpty()) {
                                    homePlacements.remove(homePlacement)
                                } else {
                                    homePlacements.apply {
                                        remove(homePlacement)
                                        add(indexToInsert, newPlacement)
                                    }
                                }
                            }

                            else -> {
                                // Result types without an emptiness check always replace their
                                // placeholder.
                                homePlacements.apply {
                                    remove(homePlacement)
                                    add(indexToInsert, newPlacement)
                                }
                            }
                        }
                    }

                    // at the end of all that, update the placements again
                    startHomePlacementsUpdate(homePlacements)
                }
            } catch (exception: Exception) {
                errorLiveData.postValue(exception)
            }
        }
    }

    fun refreshBackgroundLocationState() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val isBackgroundPermissionGranted = LocationSettingsHelper.isBackgroundPermissionGranted(app.applicationContext)
                val isLocationServicesEnabled = LocationSettingsHelper.isLocationEnabled(app.applicationContext)

                // Only users who finished the LorneNia FTUE are updated. Restore is marked
                // "disabled" when background permission and location services are both on, and
                // "enabled" when either is missing. fetchHomeOffers caches this flag in
                // calroTraState, so the home items do not follow a change here until the view
                // model is recreated.
                if (userStateRepository.hasUserCompletedLorneNiaFTUE()) {
                    userStateRepository.updateUserState(
                        UserState(
                            "location_restore_enabled",
                            if (isBackgroundPermissionGranted && isLocationServicesEnabled) {
                                "disabled"
                            } else {
                                "enabled"
                            }
                        )
                    )
                }
            } catch (exceptions: Exception) {
                errorLiveData.postValue(exceptions)
            }
        }
    }

    fun resetTutorial() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                tutorialRepository.resetTutorial()
                TutorialManager.restart()
                // This preference makes the next initATMOffers open the portal with its tutorial
                // once, and that call clears it again.
                app.applicationContext.saveBooleanPreference("reset_rewards_portal_tutorial", true)
            } catch (exceptions: Exception) {
                errorLiveData.postValue(exceptions)
            }
        }
    }

    fun setTutorialStepComplete(tutorialStepId: String) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                tutorialRepository.setTutorialStepComplete(tutorialStepId)

                // The tutorial is marked complete and deactivated only when the step just saved
                // leaves nothing pending.
                if (TutorialManager.hasNoPendingSteps()) {
                    tutorialRepository.completeTutorial()
                    TutorialManager.deactivate()
                    return@launch
                }
            } catch (exceptions: Exception) {
                errorLiveData.postValue(exceptions)
            }
        }
    }

    fun skipTutorial() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // Skipping marks the whole tutorial complete, the same end state as finishing the
                // last step.
                tutorialRepository.completeTutorial()
                TutorialManager.deactivate()
            } catch (exception: Exception) {
                errorLiveData.postValue(exception)
            }
        }
    }

    fun resetPollCount() {
        // 11 is past the limit of 10, so the next poll step reports done without posting a
        // placement.
        tapResearchPollCount = 11
    }

    // Dashboard user permission change tracking
    fun trackPermissionChanges() {
        // Runs on the IO dispatcher, and publishEvent is called from there too.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Stored and current values are upper-cased with Locale.US, so a change in letter
                // case alone does not count as a change.
                val oldLocationPermission =
                    userStateRepository.getOldLocationPermission()?.getState()?.uppercase(
                        Locale.US
                    )
                val oldLocationAccuracy =
                    userStateRepository.getOldLocationAccuracy()?.getState()?.uppercase(
                        Locale.US
                    )

                val newLocationPermission = LocationSettingsHelper.getLocationPermission(app.applicationContext)?.uppercase(Locale.US)
                val newLocationAccuracy = LocationSettingsHelper.getLocationAccuracy(app.applicationContext)?.uppercase(Locale.US)

                val payload = mutableMapOf<String, String>()

                // A change is reported only when both the old and new values are known and differ.
                // The first run with nothing stored records values without sending an event.
                if (oldLocationPermission != null && newLocationPermission != null && oldLocationPermission != newLocationPermission) {
                    payload["old_location_permission"] = oldLocationPermission
                    payload["new_location_permission"] = newLocationPermission
                }

                if (oldLocationAccuracy != null && newLocationAccuracy != null && oldLocationAccuracy != newLocationAccuracy) {
                    payload["old_location_accuracy"] = oldLocationAccuracy
                    payload["new_location_accuracy"] = newLocationAccuracy
                }

                // New values are always stored, whether or not an event is sent, so the next run
                // compares against them.
                newLocationPermission?.let {
                    userStateRepository.updateUserState(
                        UserState(
                            "old_location_permission",
                            it
                        )
                    )
                }

                newLocationAccuracy?.let {
                    userStateRepository.updateUserState(
                        UserState(
                            "old_location_accuracy",
                            it
                        )
                    )
                }

                if (payload.isNotEmpty()) {
                    publishEvent("location_permission_change", payload)
                }
            } catch (exception: Exception) {
                // errorLiveData.value may only be set on the main thread, hence the switch.
                withContext(Dispatchers.Main) {
                    errorLiveData.value = exception
                }
            }
        }
    }

    fun updateAdjoeUserProfile() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val userData = userRepository.getUserDataCached()

                // Only the exact lowercase strings map to a gender; any other value, or no user,
                // gives UNKNOWN.
                val adjoeGender = when(userData.user?.gender) {
                    "male" -> AdjoeGender.MALE
                    "female" -> AdjoeGender.FEMALE
                    else -> AdjoeGender.UNKNOWN
                }

                adjoeGenderLiveData.postValue(Pair(adjoeGender, userData.user?.dob))
            } catch (exceptions: Exception) {
                errorLiveData.postValue(exceptions)
            }
        }
    }

    fun fetchAndCacheAppSettings() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                appSettingsRepository.fetchAppSettingsNetworkCoroutine()
            } catch (exceptions: Exception) {
                errorLiveData.postValue(exceptions)
            }
        }
    }

    fun getReturnOnNativeShareDescription() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val rewardCriteriaStatement = referralRepository.fetchRewardCriteriaDescription()

                // A null description posts nothing.
                if (rewardCriteriaStatement != null) {
                    navigationLiveData.postValue(DashboardEvent.Info(rewardCriteriaStatement))
                }
            } catch (exception: Exception) {
                errorLiveData.postValue(exception)
            }
        }
    }

    fun initAdjoe() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val userId = userRepository.getSharedUserId()
                // Posted as returned by the repository, with no null check.
                adjoeUserIdLiveData.postValue(userId)
            } catch (exception: Exception) {
                errorLiveData.postValue(exception)
            }
        }
    }

    fun initATMOffers(
        c1: String?,
        postback: String?,
        subId: String?,
        subId2: String?
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val user = userRepository.getUserData()

                if (user.user != null) {
                    // The reset flag is read and cleared before opening, so only this one open
                    // shows the tutorial after resetTutorial.
                    val showTutorial = app.applicationContext.getBooleanPreference("reset_rewards_portal_tutorial", false)
                    if (showTutorial) {
                        app.applicationContext.saveBooleanPreference("reset_rewards_portal_tutorial", false)
                    }

                    val offerPortal = OfferPortal.factory.getInstance()

                    // postback becomes the config's placementId, falling back to the default id
                    // when null.
                    offerPortal.openOfferPortal(
                        app.applicationContext,
                        buildPlacementPortalConfig(user.user!!, postback),
                        c1,
                        subId,
                        subId2,
                        showTutorial
                    )
                }
            } catch (exception: Exception) {
                errorLiveData.postValue(exception)
            }
        }
    }

    fun initATMSurveys() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val user = userRepository.getUserData()
                // True only when a user exists and isProfileIncomplete is false; no user, or a
                // profile marked incomplete, gives false.
                val surveyProvider = user.user?.isProfileIncomplete == false

                if (user.user != null) {
                    offerPortalLiveData.postValue(
                        Pair(
                            buildDefaultPortalConfig(user.user!!),
                            surveyProvider
                        )
                    )
                }
            } catch (exception: Exception) {
                errorLiveData.postValue(exception)
            }
        }
    }

    fun fetchActiveExperiments() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                activeExperimentRepository.getActiveExperimentsNetwork()
            } catch (exceptions: Exception) {
                errorLiveData.postValue(exceptions)
            }
        }
    }

    fun disposeStocks() {
        // Clears only the repository cache; subscriptions from observeStocks stay alive until
        // onCleared.
        stocksRepository.clearCache()
    }

    fun fetchActiveExperimentBoolean(key: String, onValueReturn: (Value: Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // The callback runs on the main thread and is skipped on failure. An exception
                // thrown by the callback itself is also caught here and recorded under this key.
                onValueReturn.invoke(activeExperimentRepository.isExperimentEnabled(key))
            } catch (exceptions: Exception) {
                FirebaseCrashlytics.getInstance().recordException(
                    FetchActiveExperimentException(
                        "Key: $key, Exception: $exceptions"
                    )
                )
                errorLiveData.postValue(exceptions)
            }
        }
    }

    fun checkToActivateForegroundLocationService() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val displayLorneNiaProperty = activeExperimentRepository.isExperimentEnabled(
                    FeatureSource.LocationForegroundServiceSource.label
                )

                // Only an enabled experiment posts an event, and that event is Nothing; a disabled
                // one posts nothing at all.
                when (displayLorneNiaProperty) {
                    true -> {
                        navigationLiveData.postValue(DashboardEvent.Nothing)
                    }
                    false -> Unit
                }
            } catch (exceptions: Exception) {
                errorLiveData.postValue(exceptions)
            }
        }
    }

    fun checkUserSignedIn(destination: Destination?) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val user = userRepository.getUserDataCached()

                // A cached user leads to Offer and no user to Promotion. A failed lookup also
                // falls back to Promotion, and loading is cleared on every path.
                when (user.user != null) {
                    true -> navigationLiveData.postValue(DashboardEvent.Offer(destination))
                    false -> navigationLiveData.postValue(DashboardEvent.Promotion(destination))
                }

                loadingLiveData.postValue(false)
            } catch (exceptions: Exception) {
                navigationLiveData.postValue(DashboardEvent.Promotion(destination))
                loadingLiveData.postValue(false)
            }
        }
    }

    // Builds the rewards portal configuration for the given user.
    private fun buildOfferPortalConfig(user: User, sessionId: String?): OfferPortalConfig {
        // ANDROID_ID, the IP header values and the saved MCID values are read anew on every build.
        // A null sessionId falls back to the fixed default placement id.
        return OfferPortalConfig(
            id = user.id,
            publisherApiKey = "YOUR_REWARDS_PORTAL_APP_ID",
            atmOffersFlavor = ATMOffersFlavorConverter().toFlavor("production"),
            placementId = sessionId ?: "05228610-8d3b-45b1-854d-78660def1449",
            showOfferCategoryBanner = true,
            useFullZeroStateScreen = true,
            useFullSearchZeroStateScreen = true,
            useOfferDetailProgressBar = true,
            showOfferDetailHistoryItemFullDetails = true,
            clientUDIDHeaderValue = Settings.Secure.getString(app.applicationContext.contentResolver, Settings.Secure.ANDROID_ID),
            clientIPV4HeaderValue = app.getClientIPV4HeaderValue(),
            clientIPV6HeaderValue = app.getClientIPV6HeaderValue(),
            authorizationHeaderValue = user.token,
            appIntegratorPackageIdentifier = "com.atm.atm.prod",
            appIntegratorVersion = "2.48.2",
            mcid = app.applicationContext.getStringPreference("MCID_SAVED", true),
            mcsid = app.applicationContext.getStringPreference("MCSID_SAVED", true)
        )
    }

    // Builds the rewards portal configuration for the given user.
    private fun buildPlacementPortalConfig(user: User, sessionId: String?): OfferPortalConfig {
        // Same fields and fallback placement id as buildOfferPortalConfig. The two builders below
        // use fixed placement ids instead, and only buildDefaultPortalConfig sets
        // surveysRefreshCooldownInMinutes.
        return OfferPortalConfig(
            id = user.id,
            publisherApiKey = "YOUR_REWARDS_PORTAL_APP_ID",
            placementId = sessionId ?: "05228610-8d3b-45b1-854d-78660def1449",
            atmOffersFlavor = ATMOffersFlavorConverter().toFlavor("production"),
            showOfferCategoryBanner = true,
            useFullZeroStateScreen = true,
            useFullSearchZeroStateScreen = true,
            useOfferDetailProgressBar = true,
            showOfferDetailHistoryItemFullDetails = true,
            clientUDIDHeaderValue = Settings.Secure.getString(app.applicationContext.contentResolver, Settings.Secure.ANDROID_ID),
            clientIPV4HeaderValue = app.getClientIPV4HeaderValue(),
            clientIPV6HeaderValue = app.getClientIPV6HeaderValue(),
            authorizationHeaderValue = user.token,
            appIntegratorPackageIdentifier = "com.atm.atm.prod",
            appIntegratorVersion = "2.48.2",
            mcid = app.applicationContext.getStringPreference("MCID_SAVED", true),
            mcsid = app.applicationContext.getStringPreference("MCSID_SAVED", true)
        )
    }

    /**
     * Backs the config posted to offerPortalLiveData. Its placement id is fixed, and the survey
     * refresh cooldown is read from remote config at build time.
     */
    private fun buildDefaultPortalConfig(user: User): OfferPortalConfig {
        return OfferPortalConfig(
            id = user.id,
            publisherApiKey = "YOUR_REWARDS_PORTAL_APP_ID",
            placementId = "eacd3cbf-bd7f-4ee7-b3a6-602a629b3ce5",
            atmOffersFlavor = ATMOffersFlavorConverter().toFlavor("production"),
            showOfferCategoryBanner = true,
            useFullZeroStateScreen = true,
            useFullSearchZeroStateScreen = true,
            useOfferDetailProgressBar = true,
            showOfferDetailHistoryItemFullDetails = true,
            clientUDIDHeaderValue = Settings.Secure.getString(app.applicationContext.contentResolver, Settings.Secure.ANDROID_ID),
            clientIPV4HeaderValue = app.getClientIPV4HeaderValue(),
            clientIPV6HeaderValue = app.getClientIPV6HeaderValue(),
            authorizationHeaderValue = user.token,
            appIntegratorPackageIdentifier = "com.atm.atm.prod",
            appIntegratorVersion = "2.48.2",
            surveysRefreshCooldownInMinutes = RemoteConfigRepository.surveysRefreshCooldownInMinutes,
            mcid = app.applicationContext.getStringPreference("MCID_SAVED", true),
            mcsid = app.applicationContext.getStringPreference("MCSID_SAVED", true)
        )
    }

    private fun buildSurveyPortalConfig(user: User): OfferPortalConfig {
        return OfferPortalConfig(
            id = user.id,
            publisherApiKey = "YOUR_REWARDS_PORTAL_APP_ID",
            placementId = "067c1cf8-9c0c-41a0-a29f-e158ae794d40",
            atmOffersFlavor = ATMOffersFlavorConverter().toFlavor("production"),
            showOfferCategoryBanner = true,
            useFullZeroStateScreen = true,
            useFullSearchZeroStateScreen = true,
            useOfferDetailProgressBar = true,
            showOfferDetailHistoryItemFullDetails = true,
            clientUDIDHeaderValue = Settings.Secure.getString(app.applicationContext.contentResolver, Settings.Secure.ANDROID_ID),
            clientIPV4HeaderValue = app.getClientIPV4HeaderValue(),
            clientIPV6HeaderValue = app.getClientIPV6HeaderValue(),
            authorizationHeaderValue = user.token,
            appIntegratorPackageIdentifier = "com.atm.atm.prod",
            appIntegratorVersion = "2.48.2",
            mcid = app.applicationContext.getStringPreference("MCID_SAVED", true),
            mcsid = app.applicationContext.getStringPreference("MCSID_SAVED", true)
        )
    }

    fun pollTapResearchPlacementAvailability(surveyPlacementLocation: PlacementType) {
        // Launched without a dispatcher, so it runs on viewModelScope's main dispatcher. Each call
        // is one step and does not schedule the next: from 0, a call posts the location after 500
        // ms with the count at 1, and the call made at 10 posts true instead.
        viewModelScope.launch {
            try {
                // stop after 10 polls
                if (tapResearchPollCount >= 10) {
                    // Reaching the limit reports done without counting or posting a placement.
                    tapResearchLiveData.postValue(true)
                    return@launch
                } else {
                    delay(500)

                    tapResearchPollCount++

                    surveyPlacementLiveData.postValue(surveyPlacementLocation)
                }
            } catch (exception: Exception) {
                // Any failure, including cancellation during the delay, pushes the count past the
                // limit so every later call stops at once, and then reports done.
                resetPollCount()
                tapResearchLiveData.postValue(true)
                return@launch
            }
        }
    }

    /**
     * Read-only view of the tasks from the latest fetchHomeOffers run.
     */
    val offers: List<CalroTraTask>
        get() = homeOffers

    fun addOfferView(model: ClientEventInputModel) {
        // The same model can be added more than once; every entry is sampled and sent.
        offerViews.add(model)
    }

    fun setVisibleViewHolder(viewHolder: RecyclerView.ViewHolder) {
        // Only the latest holder is kept, and it stands for all tracked views.
        visibleViewHolder = viewHolder
    }




    private val noOpConsumer: (Unit) -> Unit = {}

    /**
     * Stores the referral code and then sets the link with value, which requires the main thread.
     */
    private val linkClickListener: (String) -> Unit = { link ->
        ReferralLinkCreator.setReferralCode(link)
        inMarketUserIdLiveData.value = link
    }

    /**
     * Publishes each received remote config key and value as a single-entry event.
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
            // Only BrazeComm modals are filtered, and only when their message contains lowercase
            // "taldavia"; a null message navigates like any other.
            when (val type = model.infoModalType) {
                is ATMInfoModalType.BrazeComm -> if (type.message?.contains("taldavia") == true) {
                    // Taldavia modals are only shown while a reward amount is configured
                    if (RemoteConfigRepository.taldaviaRewardAmount > 0.0) {
                        // The event is published before navigation, and cta, image_url and mcid
                        // are left out when null. When the reward amount is 0 or less, neither the
                        // event nor the navigation happens.
                        publishEvent("screen_view.reward_given", mutableMapOf<String, String>().also { events ->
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
                        navigationLiveData.postValue(DashboardEvent.Navigate(AtmInfoModalEvent(model)))
                    }
                } else {
                    navigationLiveData.postValue(DashboardEvent.Navigate(AtmInfoModalEvent(model)))
                }
                else -> navigationLiveData.postValue(DashboardEvent.Navigate(AtmInfoModalEvent(model)))
            }
        } catch (e: Exception) {
            errorLiveData.postValue(e)
        }
    }

    /**
     * Account strength links are swapped for their got-it version while the task card has not been
     * shown; every other model navigates as given. Failures go to errorLiveData.
     */
    private suspend fun filterEligibleNotificationDrawerNav(
        model: NotificationDrawerContentModel,
        surveyCta: Ref.ObjectRef<NotificationDrawerContentModel>
    ) {
        try {
            when {
                model.ctaUrl?.contains("account_strength") == true -> {
                    // The repository is read on each call, so the swap stops once isCalroTraShown
                    // returns true.
                    if (!calroTraRepository.isCalroTraShown()) {
                        surveyCta.element = model.withGotItCta()
                    }

                    navigationLiveData.postValue(DashboardEvent.Navigate(NotificationDrawerEvent(surveyCta.element)))
                }
                else -> {
                    navigationLiveData.postValue(DashboardEvent.Navigate(NotificationDrawerEvent(surveyCta.element)))
                }
            }
        } catch (e: Exception) {
            errorLiveData.postValue(e)
        }
    }

    private suspend fun processAndTrackOfferImpressions(
        impressions: MutableList<ClientEventInputModel>,
        impressions1: List<ImpressionAnalyticsModel>?
    ) {
        try {
            val currentTimestamp = nowMillis()
            // Views with no timestamps are dropped before sending.
            val sendList = impressions.filter { it.visibilityTimeStampList.isNotEmpty() || it.visibilityTimeStampList.isNotEmpty() && it.visibilityTimeStampList.first() is LongValue.FirstVariant }
                .toMutableList()
            impressions1?.let {
                it.forEach { impression ->
                    if (impression.isVisible) {
                        // Impressions still visible are closed out with the seconds since
                        // lastUpdated, passed through roundTo(2). They are marked not visible so a
                        // later call cannot add the same stretch again; these are the caller's
                        // objects, changed in place.
                        val currentTimeInSeconds = (System.currentTimeMillis() - impression.lastUpdated).toFloat().div(1000)
                        impression.totalScreenTime += currentTimeInSeconds.roundTo(2)
                        impression.isVisible = false
                    }
                }

                // Converted after the totals are updated, so the sent models carry those totals.
                sendList.addAll(it.map {
                    it.toClientEventInputModel()
                })
            }

            // Adds the time since the last, still open timestamp, unrounded (1500 ms adds 1.5).
            sendList.filter { it.visibilityTimeStampList.lastOrNull() is LongValue.FirstVariant }
                .forEach {
                    val currentTimeInSeconds = currentTimestamp.minus(it.visibilityTimeStampList.last().value).toFloat().div(1000)
                    it.totalScreenTime += currentTimeInSeconds
                }

            sendList.forEach {
                // Only models with a served impression id get total_screen_time, written as text
                // into data, for example "1.5".
                if(it.servedImpressionId != null) {
                    it.data?.put("total_screen_time", it.totalScreenTime.toString())
                }
            }

            // Sends views with at least 0.25 s, so 0.2 is dropped and 0.25 is sent; internal
            // feature view impressions are sent whatever their time.
            sendList.filter { it.totalScreenTime >= 0.25f || it.name == "internal_feature_view_impression" }
                .let { trackBatchEvents(it) }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                // Failures here go to ATMOffersActivity.reportError on the main thread, not to
                // errorLiveData.
                ATMOffersActivity.reportError(e)
            }
        }
    }

    private fun reportPermissionFailure(e: Exception) {
        errorLiveData.postValue(e)
    }

    companion object {
        /**
         * Companion fields are shared by every instance of the class. Only the home placement poll
         * chain reads and writes them, always on the main thread.
         */
        var pollCount = 0
        var pollFlag = false
    }
}

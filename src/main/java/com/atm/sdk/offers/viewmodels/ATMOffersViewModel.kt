/*
 * Holds the offer screen's state as LiveData: offerEvents, errors, loading and offerPortalConfig,
 * which the screen observes. Each public method launches a coroutine in viewModelScope, calls a
 * repository and posts either a result or the caught exception. The tutorial methods keep
 * TutorialRepository and TutorialManager in step with each other. Impression tracking runs in two
 * stages. processAndTrackOfferImpressions works out screen time on Dispatchers.Default and builds
 * ClientEventInput items. trackBatchEvents then sends them on IO with retries, and when it
 * finishes or fails it deletes the config for anonymous sessions or dismisses tutorial sessions.
 */
package com.atm.sdk.offers.viewmodels

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.core2.AnalyticsRepository
import app.core2.OfferPortalConfigRepository
import app.graphql.types.ClientEventInput
import app.offers.roundTo
import app.offers.model.ImpressionAnalyticsModel
import app.offers.model.LongValue
import app.offers.repository.RewardsPortalRepository
import app.offers.tutorial.TutorialManager
import app.offers.tutorial2.TutorialRepository
import app.ui.util.nowMillis
import com.atm.sdk.offers.activities.ATMOffersActivity
import com.atm.sdk.shared.models.OfferPortalConfig
import com.apollographql.apollo3.api.Optional
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import offers.list.delegates.OfferListItemDelegate

class ATMOffersViewModel(
    private val resources: Resources,
    val offerPortalConfigRepository: OfferPortalConfigRepository,
    val rewardsPortalRepository: RewardsPortalRepository,
    val tutorialRepository: TutorialRepository,
    val analyticsRepository: AnalyticsRepository
): ViewModel() {

    /**
     * Values are set with postValue, so if several are posted before the main thread runs,
     * observers get only the last one.
     */
    val offerEvents = MutableLiveData<OfferEvent>()
    /**
     * Gets exceptions caught by the launched coroutines, except those in
     * processAndTrackOfferImpressions, which go to ATMOffersActivity.reportError.
     */
    val errors = MutableLiveData<Throwable>()
    /**
     * Only deepLinkOffer writes this flag.
     */
    val loading = MutableLiveData<Boolean>()
    val offerPortalConfig = MutableLiveData<OfferPortalConfig>()

    /**
     * Settings are fetched after the reset, so TutorialManager starts from the reset state.
     */
    fun resetTutorial(){
        viewModelScope.launch(Dispatchers.Main) {
            try {
                tutorialRepository.resetTutorial()
                val config  = tutorialRepository.getTutorialAppSettings()
                TutorialManager.startTutorial(config)

            } catch (e: Exception) {
                errors.postValue(e)
            }
        }
    }

    /**
     * Once this step is marked and TutorialManager reports no pending steps, the whole tutorial is
     * marked complete as well.
     */
    fun setTutorialStepComplete(tutorialStepId:String){
        viewModelScope.launch(Dispatchers.Main) {
            try {
                tutorialRepository.setTutorialStepComplete(tutorialStepId)
                if(TutorialManager.isPendingEmpty())
                    tutorialRepository.completeTutorial()
            } catch (e: Exception) {
                errors.postValue(e)
            }
        }
    }

    fun skipTutorial(){
        viewModelScope.launch(Dispatchers.Main) {
            try {
                tutorialRepository.completeTutorial()
            } catch (e: Exception) {
                errors.postValue(e)
            }
        }
    }

    /**
     * loading is set before the coroutine starts, and both the success and the failure path clear
     * it again.
     */
    fun deepLinkOffer(offerId:String, servedImpressionId:String){
        loading.postValue(true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val offer = rewardsPortalRepository.fetchOfferById(offerId, servedImpressionId)
                // An offer with an empty id counts as not found, and the screen gets
                // FlagChanged(false) in place of a selection.
                if(offer.id.isEmpty()){
                    offerEvents.postValue(OfferEvent.FlagChanged(false))
                }else{
                    offerEvents.postValue(OfferEvent.PartnerOfferSelected(offer))
                }
                loading.postValue(false)
            }catch (e:Exception){
                errors.postValue(e)
                loading.postValue(false)
            }
        }
    }

    /**
     * FlagChanged is posted on both success and failure, so the screen moves on even when the
     * delete throws.
     */
    fun deleteConfig(sessionStartedFromAnonymousId: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                offerPortalConfigRepository.deleteConfigDb()
                offerEvents.postValue(OfferEvent.FlagChanged(sessionStartedFromAnonymousId))
            } catch (e: Exception) {
                offerEvents.postValue(OfferEvent.FlagChanged(sessionStartedFromAnonymousId))
                errors.postValue(e)
            }
        }
    }

    /**
     * The new config is posted to observers only after it has been stored.
     */
    fun upsertConfig(offersConfig: OfferPortalConfig) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                offerPortalConfigRepository.deleteAndUpsertOfferPortalConfig(offersConfig)
                offerPortalConfig.postValue(offersConfig)
            } catch (e: Exception) {
                errors.postValue(e)
            }
        }
    }

    fun trackAnalytic(impressionAnalyticsModel: ImpressionAnalyticsModel) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                analyticsRepository.publishEvent(impressionAnalyticsModel)
            } catch (e: Exception) {
                errors.postValue(e)
            }
        }
    }

    /**
     * Runs on Dispatchers.Default. Visible view impressions and already-processed impressions are
     * combined, screen time is added and events under 0.25 s are dropped. The rest are handed to
     * trackBatchEvents. openedFrom is passed on as the flag value for deleteConfig.
     */
    fun processAndTrackOfferImpressions(offerViewsList: List<Pair<ImpressionAnalyticsModel, RecyclerView.ViewHolder>>, impressionDataToProcess: List<ImpressionAnalyticsModel>?, sessionStartedFromAnonymousId: Boolean, isTutorialSession: Boolean, openedFrom: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            try {
                // capture current time
                val currentTime = nowMillis()

                val firedImpressionList = offerViewsList
                    .filter {
                        // In effect this keeps every pair whose model has at least one visibility
                        // timestamp.
                        it.first.visibilityTimeStampList.isNotEmpty() || (it.first.visibilityTimeStampList.isNotEmpty() && it.first.visibilityTimeStampList.first() is LongValue.FirstVariant && (it.second is OfferListItemDelegate.OfferViewHolder) && (it.second as OfferListItemDelegate.OfferViewHolder).isImageLoaded)
                    }.map { it.first }
                    .toMutableList()

                // update processed offers
                impressionDataToProcess?.forEach {
                    // Closes the open visible interval, using System.currentTimeMillis rather than
                    // currentTime. For example, lastUpdated 1_000 and now 4_337 gives 3.337 s
                    // before roundTo(2).
                    if (it.isVisible) {
                        val sessionEndTime = System.currentTimeMillis()
                        val visibilityDuration = (sessionEndTime - it.lastUpdated) / 1000.0f
                        it.totalScreenTime +=
                            visibilityDuration.roundTo(2)
                        it.isVisible = false
                    }
                }
                // These are appended after the view impressions, so they also go through the
                // open-timestamp step below.
                impressionDataToProcess?.let {
                    firedImpressionList.addAll(
                        it
                    )
                }

                // Impressions whose last timestamp is FirstVariant are still open. They gain the
                // time from that last timestamp to currentTime; for example 10_000 to 12_500 ms
                // adds 2.5 s. last() throws on an empty timestamp list, which ends up in the catch
                // below.
                firedImpressionList
                    .filter { it.visibilityTimeStampList.last() is LongValue.FirstVariant }
                    .forEach {
                    it.totalScreenTime +=
                        (currentTime - it.visibilityTimeStampList.last().value) / 1000.0f
                }

                // The total is written into data only when data is a MutableMap; in any other case
                // nothing is written.
                firedImpressionList.forEach {
                    (it.data as? MutableMap<String, String>)?.put("total_screen_time", it.totalScreenTime.toString())
                }

                // An impression needs at least a quarter of a second in total: 0.2 s is dropped,
                // 0.3 s is kept.
                val qualifiedImpressionList = firedImpressionList.filter {
                    it.totalScreenTime >= 0.25f
                }

                // convert to client event and batch call
                val analyticItems = qualifiedImpressionList.map {
                    // Each event gets a fresh random UUID, so the same impression sent twice
                    // produces two distinct events.
                    ClientEventInput(
                        UUID.randomUUID().toString(),
                        it.name,
                        Optional.presentIfNotNull(it.partnerOfferId),
                        Optional.presentIfNotNull(it.servedImpressionId),
                        Optional.presentIfNotNull(it.partnerId),
                        data = Optional.presentIfNotNull(it.data)
                    )
                }

                // Starts at attempt 0. trackBatchEvents launches its own coroutine, so this
                // coroutine ends without waiting for the upload.
                trackBatchEvents(analyticItems, 0, sessionStartedFromAnonymousId, isTutorialSession, openedFrom)
            } catch (e:Exception){
                // The cleanup here matches the end of trackBatchEvents: the anonymous-session
                // branch is checked first and takes precedence over the tutorial branch.
                withContext(Dispatchers.Main){
                    ATMOffersActivity.reportError(e)
                    if(sessionStartedFromAnonymousId){
                        deleteConfig(openedFrom)
                    }else if(isTutorialSession){
                        offerEvents.postValue(OfferEvent.Dismissed)
                    }
                }
            }
        }
    }

    /**
     * Retries by recursion, with each call launching a fresh IO coroutine. Events whose requestId
     * is missing from the returned ids are sent again. For example, 5 sent and 3 ids returned
     * means 2 are retried at attempt 1. If the response is null, nothing is retried. There are at
     * most three batch calls.
     */
    private fun trackBatchEvents(remainingAnalytics: List<ClientEventInput>, attempt: Int = 0, sessionStartedFromAnonymousId: Boolean, isTutorialSession: Boolean = false, openedFrom: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // base case
                if (attempt >= 3 || remainingAnalytics.isEmpty()) {
                    if(sessionStartedFromAnonymousId){
                        deleteConfig(openedFrom)
                    }else if(isTutorialSession){
                        withContext(Dispatchers.Main) {
                            offerEvents.postValue(OfferEvent.Dismissed)
                        }
                    }
                    return@launch
                }

                val requestIds = analyticsRepository.batchClientEvents(remainingAnalytics)

                // retry the events whose ids were not returned
                trackBatchEvents(
                    remainingAnalytics.filter { that -> requestIds?.contains(that.requestId)?.not() ?: false },
                    attempt + 1,
                    sessionStartedFromAnonymousId,
                    isTutorialSession,
                    openedFrom
                )
            } catch (e: Exception) {
                // An exception stops any further retries; it posts the error and runs the same
                // cleanup as the base case.
                withContext(Dispatchers.Main) {
                    errors.postValue(e)
                    if(sessionStartedFromAnonymousId){
                        deleteConfig(openedFrom)
                    }else if(isTutorialSession){
                        offerEvents.postValue(OfferEvent.Dismissed)
                    }
                }
            }
        }
    }
}

/*
 * Runs a step-by-step earning flow: it loads question containers into a queue and shows one at a
 * time through uiState. Answering or skipping a container advances progressIndex, then shows a
 * chained question, a partner bid, or the next queued container. When the queue runs out, it asks
 * for partner bids. If none are left, it either shows a completion screen with earnedAmount or,
 * when nothing was earned, fetches an offer category whose result returns through onOffersResult.
 * The methods share pendingContainers, currentContainer and the counters, and initEarn should run
 * first so that totalCount is set before any screen model is built.
 */
package com.atm.atm.features.earn.viewmodels

import android.content.res.Resources
import android.provider.Settings
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.EventPublisherRepository
import app.data.AppSettingsRepository
import app.earn.bids.BidResponse
import app.earn.bids.PartnerBidRepository
import app.earn.bids.QuestionRepository
import app.earn.brandmatch.EarnQuestionsContentModel
import app.graphql.input.PartnerBidActionChoiceEnum
import app.offers.model.ImpressionAnalyticsModel
import app.offers.model.PartnerOfferCategoryPlacement
import app.offers.model.Placement
import app.survey.DataQuestionResponse
import app.survey.QuestionContainer
import converters.ATMOffersFlavorConverter
import com.atm.atm.application.ATMApplication
import com.atm.atm.shared.data.networking.models.User
import com.atm.atm.shared.data.repository.UserRepository
import com.atm.atm.shared.ui.base.EventPublisherViewModel
import com.atm.atm.shared.util.getStringPreference
import com.atm.sdk.shared.models.OfferPortalConfig
import java.util.LinkedList
import java.util.Queue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import offers.OfferPortal
import offers.OfferResultListener

/**
 * Implements OfferResultListener so that this view model can pass itself to OfferPortal and
 * receive the zero-state offer category in onOffersResult.
 */
class EarnViewModel(
    private val app: ATMApplication,
    private val resources: Resources,
    private val appSettings: AppSettingsRepository,
    private val userRepository: UserRepository,
    private val questionRepository: QuestionRepository,
    private val eventPublisherRepository: EventPublisherRepository,
    private val partnerBidRepository: PartnerBidRepository,
) : EventPublisherViewModel(eventPublisherRepository), OfferResultListener {
    // globals
    var editingContainer = false
    /**
     * Holds the container on screen. answerQuestionsCoroutines adds this container's getTotalScore
     * to earnedAmount, so it must point at the container being answered when answers are
     * submitted.
     */
    var currentContainer: QuestionContainer? = null

    // impressions
    private val impressionTrackers = mutableListOf<ImpressionAnalyticsModel>()

    // response
    val error = MutableLiveData<Exception>()
    private val loading = MutableLiveData<Boolean>()

    /**
     * Every step replaces the whole model with the current totalCount, the current progressIndex
     * and exactly one AddDataResponse variant, which is how the screen knows what to render.
     */
    val uiState = mutableStateOf<EarnQuestionsContentModel?>(null)
    /**
     * Receives a value only when a YES bid response carries an offerId.
     */
    val partnerBidId = MutableLiveData<String>()
    /**
     * Receives the Boolean returned by updateQuestionAnswers.
     */
    val hasMoreQuestions = MutableLiveData<Boolean>()

    private var message = MutableLiveData<String>()

    // local data
    var answeredCount: Int = 0
    /**
     * Set once in initEarn from addDataContainerCount and copied into every screen model.
     */
    var totalCount: Int = 0
    /**
     * Counts skipped and answered containers together, so numberQuestionsSkippedOrAnswered rises
     * by one on either action.
     */
    var progressIndex: Int = 0
    /**
     * Sum of container scores answered in this session. Only its zero check matters for flow: two
     * answered containers scoring 5 and 3 give 8.0 and lead to CompleteAddData(8.0), while
     * skipping every container leaves 0.0 and leads to the offer empty state.
     */
    var earnedAmount: Double = 0.0

    // loading
    val loadingState = mutableStateOf(false)
    /**
     * Stays true until the first container or bid lookup is mapped, or until an error occurs.
     */
    val initializing = mutableStateOf(true)
    val shouldShowEmpty = mutableStateOf(true)

    // containers
    val pendingContainers: Queue<QuestionContainer> = LinkedList(listOf())

    /**
     * Returns a copy of the trackers and then empties the list, so each tracker is handed out only
     * once. When nothing is tracked it returns null rather than an empty list.
     */
    fun drainImpressionTrackers(): List<ImpressionAnalyticsModel>? {
        return if (impressionTrackers.isNotEmpty()) {
            val trackers = impressionTrackers.toList()
            impressionTrackers.clear()
            trackers
        } else {
            null
        }
    }

    /**
     * Publishes the three start events, reads the container count, and then starts fetchQuestions.
     * Any failure clears initializing so the UI does not stay in its initial loading state.
     */
    fun initEarn() {
        initializing.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                publishEvent("earn_money_start")
                publishEvent("add_data_start")
                publishEvent("dd_start")

                // Must be read before fetchQuestions, because every model built afterward reads
                // totalCount.
                totalCount = questionRepository.addDataContainerCount()
                fetchQuestions()
            } catch (e: Exception) {
                initializing.value = false
                error.postValue(e)
            }
        }
    }

    /**
     * Updates the first tracker whose servedImpressionId matches, changing it in place. An id that
     * trackImpression never added is ignored.
     */
    fun updateImpressionTracker(servedImpressionId: String, time: Float, visible: Boolean, updated: Long) {
        val impressionTracker = impressionTrackers.find {
            it.servedImpressionId == servedImpressionId
        }

        if (impressionTracker != null) {
            impressionTracker.totalScreenTime = time
            impressionTracker.isVisible = visible
            impressionTracker.lastUpdated = updated
        }
    }

    /**
     * Sets loadingState before the network call so the UI shows progress while the bid response is
     * pending.
     */
    fun respondToPartnerBid(bidId: String, response: PartnerBidActionChoiceEnum) {
        loadingState.value = true

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val bidResponse = partnerBidRepository.bidResponseCoroutine(bidId, response)

                // NO either shows the chained partner bid or, if there is none, reloads the
                // questions. YES posts the offerId or otherwise reloads the questions. Any other
                // choice only clears loadingState below.
                when (response) {
                    PartnerBidActionChoiceEnum.NO -> {
                        val bid = bidResponse.chainedPartnerBid
                        if (bid != null) {
                            publishEvent(
                                "earn_money_chained_bid",
                                mapOf(
                                    "company" to bid.partner.name,
                                    "earn_amount" to bid.reward.amount.toString(),
                                    "partner_bid_id" to bid.id,
                                    "partner_id" to bid.partner.id,
                                    "source_partner_bid_id" to bidId,
                                ),
                            )

                            uiState.value = EarnQuestionsContentModel(
                                totalCount = totalCount,
                                numberQuestionsSkippedOrAnswered = progressIndex,
                                AddDataResponse.ChainedPartnerBid(bid),
                            )
                        } else {
                            fetchQuestions()
                        }
                        loadingState.value = false
                    }

                    PartnerBidActionChoiceEnum.YES -> {
                        if (bidResponse.offerId != null) {
                            partnerBidId.postValue(bidResponse.offerId)
                        } else {
                            fetchQuestions()
                        }
                    }
                    else -> {}
                }
                loadingState.value = false
            } catch (e: Exception) {
                loadingState.value = false
                error.postValue(e)
            }
        }
    }

    /**
     * Tells the repository the container was skipped and advances progress. It then shows the next
     * queued container with containers hidden or, once the queue is empty, moves on to partner
     * bids.
     */
    fun skipQuestionContainer(containerId: String) {
        loadingState.value = true

        viewModelScope.launch(Dispatchers.IO) {
            try {
                questionRepository.skipContainer(containerId)

                // Incremented before choosing the next screen so that the new model already counts
                // the skip; for example, with progressIndex at 2, the next container is shown with
                // 3.
                progressIndex++

                if (pendingContainers.isNotEmpty()) {
                    currentContainer = pendingContainers.poll()
                    currentContainer?.let {
                        uiState.value =
                            EarnQuestionsContentModel(
                                totalCount = totalCount,
                                numberQuestionsSkippedOrAnswered = progressIndex,
                                earnState = AddDataResponse.ChainedQuestion(
                                    questionContainer = it,
                                    showContainers = false,
                                ),
                            )
                    }
                } else {
                    // Reached when no queued container remains, so the flow continues to bids and
                    // then to completion or an offer.
                    fetchAllPartnerBids()
                }

                loadingState.value = false
            } catch (e: Exception) {
                loadingState.value = false
                error.postValue(e)
            }
        }
    }

    /**
     * Skips trackers already in the list, as judged by the model's equality, and trackers with an
     * empty name. The list therefore grows only with new named impressions.
     */
    fun trackImpression(impressionTracker: ImpressionAnalyticsModel) {
        if (!impressionTrackers.contains(impressionTracker) && impressionTracker.name.isNotEmpty()) {
            impressionTrackers.add(impressionTracker)
        }
    }

    /**
     * Clears the queue before filling it, so a reload replaces the remaining containers instead of
     * appending duplicates. Then it hands the queue to mapQuestionContainers with containers
     * hidden.
     */
    private fun fetchQuestions() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                pendingContainers.clear()
                val containers = questionRepository.addDataContainers()

                pendingContainers.addAll(containers)
                mapQuestionContainers(pendingContainers, false)
            } catch (e: Exception) {
                initializing.value = false
                error.postValue(e)
            }
        }
    }

    /**
     * Removes the head of the given queue with poll and shows it. The rest stay queued for
     * skipQuestionContainer, and an empty queue continues to partner bids. initializing is cleared
     * on both paths.
     */
    private fun mapQuestionContainers(
        questionContainers: Queue<QuestionContainer>,
        showContent: Boolean,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (questionContainers.isEmpty()) {
                    fetchAllPartnerBids()
                } else {
                    currentContainer = questionContainers.poll()
                    currentContainer?.let {
                        uiState.value = EarnQuestionsContentModel(
                            totalCount = totalCount,
                            numberQuestionsSkippedOrAnswered = progressIndex,
                            earnState = AddDataResponse.ChainedQuestion(
                                questionContainer = it,
                                showContainers = showContent,
                            ),
                        )
                    }
                }
                initializing.value = false
            } catch (e: Exception) {
                initializing.value = false
                error.postValue(e)
            }
        }
    }

    /**
     * Shows only the first available bid. With no bids, earnedAmount decides between the offer
     * empty state and the completion screen.
     */
    fun fetchAllPartnerBids() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val chainedPartnerBids = partnerBidRepository.availablePartnerBids(ft = 1)

                if (chainedPartnerBids.isEmpty()) {
                    // Zero means no container was answered with a score. In that case an offer is
                    // shown instead of a completion amount.
                    if (earnedAmount == 0.0) {
                        // Pull and display an Offer
                        fetchOffersForEmptyState()
                        // Returns without building a model here; fetchOffersForEmptyState or
                        // onOffersResult supplies the next uiState.
                        return@launch
                    } else {
                        // The same three completion events are also sent by
                        // fetchOffersForEmptyState, so both end paths report completion.
                        publishEvent("earn_money_complete")
                        publishEvent("add_data_complete")
                        publishEvent("dd_complete")
                        uiState.value =
                            EarnQuestionsContentModel(
                                totalCount = totalCount,
                                numberQuestionsSkippedOrAnswered = progressIndex,
                                earnState = AddDataResponse.CompleteAddData(earnedAmount),
                            )
                    }
                } else {
                    uiState.value =
                        EarnQuestionsContentModel(
                            totalCount = totalCount,
                            numberQuestionsSkippedOrAnswered = progressIndex,
                            earnState = AddDataResponse.ChainedPartnerBid(chainedPartnerBids.first()),
                        )
                }
            } catch (e: Exception) {
                initializing.value = false
                error.postValue(e)
            }
        }
    }

    /**
     * Publishes the completion events synchronously, then loads the user and app settings. It
     * needs both a user and a zero-state category id to request an offer category. Otherwise it
     * shows EmptyStateAddData with no category.
     */
    private fun fetchOffersForEmptyState() {
        loadingState.value = true

        publishEvent("earn_money_complete")
        publishEvent("add_data_complete")
        publishEvent("dd_complete")

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = userRepository.fetchUserData()
                val appSettings = appSettings.fetchAppSettings()

                val categoryId = appSettings.dataQuestionZeroStateCategoryId
                val user = response.user

                if (user != null && categoryId != null) {
                    // Built fresh for each request from the current user's id and token.
                    val config = buildOfferPortalConfig(user)

                    // The result comes back through onResult, which also clears
                    // loadingState. Until then it stays true.
                    OfferPortal.factory.getInstance().fetchOfferCategory(
                        config,
                        100,
                        categoryId,
                        this@EarnViewModel,
                    )
                } else {
                    // Cleared here because no OfferPortal callback will arrive on this branch.
                    loadingState.value = false

                    uiState.value =
                        EarnQuestionsContentModel(
                            totalCount = totalCount,
                            numberQuestionsSkippedOrAnswered = progressIndex,
                            earnState = AddDataResponse.EmptyStateAddData(null),
                        )
                }
            } catch (e: Exception) {
                loadingState.value = false
                error.postValue(e)
            }
        }
    }

    /**
     * Passes the answers as a set, so entries equal to each other collapse into one. It posts
     * whether the repository reports more questions.
     */
    fun updateQuestionsCoroutines(questions: List<DataQuestionResponse>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = questionRepository.updateQuestionAnswers(questions.toMutableSet())
                hasMoreQuestions.postValue(result)
            } catch (e: Exception) {
                error.postValue(e)
            }
        }
    }

    /**
     * Counts the answer and adds the current container's score before inspecting the response. The
     * response then yields one of three screens: a partner bid, a chained question, or a reload of
     * the question list.
     */
    fun answerQuestionsCoroutines(
        questionContainerId: String,
        questions: List<DataQuestionResponse>,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val bidResponse = questionRepository.answerQuestions(questions.toMutableSet())
                answeredCount++
                progressIndex++

                currentContainer?.let {
                    // For example, a container whose getTotalScore is 5 moves earnedAmount from
                    // 0.0 to 5.0. With no current container, nothing is added.
                    earnedAmount += it.getTotalScore()
                }

                if (bidResponse is BidResponse.PartnerBidResponse) {
                    val pb = bidResponse.partnerBid

                    publishEvent(
                        "earn_money_chained_bid",
                        mapOf(
                            "company" to pb.partner.name,
                            "earn_amount" to pb.reward.amount.toString(),
                            "partner_bid_id" to pb.id,
                            "partner_id" to pb.partner.id,
                            "source_question_container_id" to questionContainerId,
                        ),
                    )

                    uiState.value = EarnQuestionsContentModel(
                        totalCount = totalCount,
                        numberQuestionsSkippedOrAnswered = progressIndex,
                        earnState = AddDataResponse.ChainedPartnerBid(partnerBid = pb),
                    )
                } else if (bidResponse is BidResponse.ChainedQuestionResponse) {
                    // Only the first returned container is shown. An empty list makes first()
                    // throw, and the catch posts that exception to error.
                    val container = bidResponse.questionContainers.first()
                    currentContainer = container

                    uiState.value =
                        EarnQuestionsContentModel(
                            totalCount = totalCount,
                            numberQuestionsSkippedOrAnswered = progressIndex,
                            earnState = AddDataResponse.ChainedQuestion(
                                questionContainer = container,
                                showContainers = false,
                            ),
                        )
                } else {
                    // Any other response type reloads the containers, which resets
                    // pendingContainers.
                    fetchQuestions()
                }
            } catch (e: Exception) {
                error.postValue(e)
            }
        }
    }

    /**
     * Replaces the queue with just the requested container and shows it with containers visible.
     * editingContainer is set to true so callers can tell this is an edit rather than the normal
     * flow.
     */
    fun editQuestionContainer(questionContainerId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                editingContainer = true
                pendingContainers.clear()
                val containers =
                    questionRepository.questionContainersByIdCoroutine(listOf(questionContainerId))
                pendingContainers.addAll(containers)
                mapQuestionContainers(pendingContainers, true)
            } catch (e: Exception) {
                initializing.value = false
                error.postValue(e)
            }
        }
    }

    /**
     * Receives the result of the fetchOfferCategory request made in fetchOffersForEmptyState. A
     * placement that is not a PartnerOfferCategoryPlacement produces EmptyStateAddData(null).
     * loadingState, which was set before the request, is cleared here.
     */
    override fun onOffersResult(adPlacement: Placement) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val placement = adPlacement as? PartnerOfferCategoryPlacement
                uiState.value =
                    EarnQuestionsContentModel(
                        totalCount = totalCount,
                        numberQuestionsSkippedOrAnswered = progressIndex,
                        earnState = AddDataResponse.EmptyStateAddData(placement?.partnerOfferCategory),
                    )
                loadingState.value = false
            } catch (e: Exception) {
                loadingState.value = false
                error.postValue(e)
            }
        }
    }

    /**
     * Combines the user's id and token, the device's ANDROID_ID, the application's IP header
     * values and two saved preference strings into the configuration that OfferPortal uses for the
     * request.
     */
    private fun buildOfferPortalConfig(user: User): OfferPortalConfig {
        return OfferPortalConfig(
            id = user.id,
            publisherApiKey = OFFER_APP_ID,
            atmOffersFlavor = ATMOffersFlavorConverter().toFlavor("production"),
            placementId = OFFER_UID,
            showOfferCategoryBanner = true,
            useFullZeroStateScreen = true,
            useFullSearchZeroStateScreen = true,
            useOfferDetailProgressBar = true,
            showOfferDetailHistoryItemFullDetails = true,
            clientUDIDHeaderValue = Settings.Secure.getString(
                app.applicationContext.contentResolver,
                Settings.Secure.ANDROID_ID,
            ),
            clientIPV4HeaderValue = app.getClientIPV4HeaderValue(),
            clientIPV6HeaderValue = app.getClientIPV6HeaderValue(),
            authorizationHeaderValue = user.token,
            appIntegratorPackageIdentifier = "com.atm.atm.prod",
            appIntegratorVersion = "2.48.2",
            mcid = app.applicationContext.getStringPreference("MCID_SAVED", true),
            mcsid = app.applicationContext.getStringPreference("MCSID_SAVED", true),
        )
    }

    /**
     * Lets the UI set the spinner flag directly, outside the network flows above.
     */
    fun setLoadingState(state: Boolean) {
        loadingState.value = state
    }

    companion object {
        private const val OFFER_APP_ID = "YOUR_OFFERS_APP_ID"
        private const val OFFER_UID = "YOUR_OFFERS_UPID"
    }
}

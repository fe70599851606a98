/*
 * Loads rewards portal content page by page and tracks how long offers stay on screen. Pages come
 * from one of two paths, chosen by the current partner offer tag. A tag keyed "default" uses
 * fetchCategoriesWithTags. Any other tag uses fetchCategoriesForTag with a placement id read once
 * from the config repository. Each page is combined with the content gathered so far in
 * currentPage, published to offersState, and followed by its cursor in pageInfo. Errors go to
 * errorLiveData. A coroutine on Dispatchers.Default samples holders every 250 ms while
 * checkingVisibility is true. The caller collects results through drainPendingImpressions and
 * drainVisibleHolders.
 */
package com.atm.sdk.offers.viewmodels

import android.content.res.Resources
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.atm.sdk.shared.models.PartnerOfferTag
import app.core2.OfferPortalConfigRepository
import offers.list.delegates.FeaturedListItemDelegate
import offers.list.delegates.OfferListItemDelegate
import offers.list.delegates.RewardsPortalBannerLargeOfferListItemDelegate
import offers.list.delegates.SearchListItemDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import app.offers.model.CategoryInfo
import app.offers.model.ImpressionAnalyticsModel
import app.offers.model.LongValue
import app.offers.OfferFilter
import app.offers.repository.RewardsPortalContentModel
import app.offers.repository.RewardsPortalRepository
import app.offers.tutorial.TutorialManager
import app.offers.tutorial2.TutorialRepository
import app.ui.util.nowMillis

internal class RewardsPortalViewModel(
    private val resources: Resources,
    val rewardsPortalRepository: RewardsPortalRepository,
    val offerPortalConfigRepository: OfferPortalConfigRepository,
    val tutorialRepository: TutorialRepository
) : ViewModel() {

    val offerCategoriesLiveData = MutableLiveData<OfferFilter>()
    /**
     * Written with postValue because errors are raised inside coroutines running on
     * Dispatchers.IO.
     */
    val errorLiveData = MutableLiveData<Throwable>()
    val selectedOfferLiveData = MutableLiveData<ImpressionAnalyticsModel?>()

    /**
     * Holds all content fetched since the last resetPageState; it stays null until the first page
     * arrives.
     */
    val offersState = mutableStateOf<RewardsPortalContentModel?>(null)
    /**
     * Drives first loads and next-page loads; refreshingState is used instead when
     * fetchOfferCategories runs with isRefreshing true.
     */
    val loadingState = mutableStateOf(false)
    val refreshingState = mutableStateOf(false)

    /**
     * updateImpression matches entries by servedImpressionId, while addImpressionTracker uses
     * equality, so the same id may be held twice if the models differ.
     */
    private val impressions: MutableList<ImpressionAnalyticsModel> = mutableListOf()

    private var currentPage = RewardsPortalContentModel(emptyList())
    /**
     * Starts at 7. Each fetch except fetchOfferCategoriesNextPage overwrites it with the
     * repository value, or 7 when that value is null.
     */
    private var pageSize = 7

    /**
     * The sampling loop in checkViewHoldersAreVisible updates the analytics model of every pair on
     * each pass.
     */
    private val holders = mutableListOf<Pair<ImpressionAnalyticsModel, RecyclerView.ViewHolder>>()
    /**
     * Cached placement id; while it is null, every tag fetch asks the config repository again.
     */
    private var offerPortalConfigKey: String? = null
    private var pageInfo: CategoryInfo? = null
    /**
     * Set by checkViewHoldersAreVisible and cleared by drainVisibleHolders. The loop reads it only
     * after each delay, so it may run one more pass after the flag is cleared.
     */
    private var checkingVisibility = false

    /**
     * A null tag never equals "default", so loadNextPage sends it down the tag path.
     */
    private var partnerOfferTag: PartnerOfferTag? = PartnerOfferTag.createDefault()

    /**
     * Returns a snapshot and empties the list, so each impression is handed out once; an empty
     * list yields null rather than an empty list.
     */
    fun drainPendingImpressions(): List<ImpressionAnalyticsModel>? {
        if (impressions.isNotEmpty()) {
            val impressionsCopy = impressions.toList()
            impressions.clear() // Clear the original list
            return impressionsCopy
        }
        return null
    }

    /**
     * Clearing the flag first makes a running sampling loop break after its current 250 ms wait;
     * the returned pairs are no longer sampled.
     */
    fun drainVisibleHolders(): List<Pair<ImpressionAnalyticsModel, RecyclerView.ViewHolder>> {
        checkingVisibility = false
        val holdersCopy = holders.toList()
        holders.clear()
        return holdersCopy
    }

    /**
     * When no entry has this servedImpressionId, a new model is appended; otherwise the existing
     * one is updated in place.
     */
    fun updateImpression(servedImpressionId: String, totalScreenTime: Float, visible: Boolean, lastUpdated: Long) {
        impressions.firstOrNull { it.servedImpressionId == servedImpressionId }?.let {
            it.totalScreenTime = totalScreenTime
            it.isVisible = visible
            it.lastUpdated = lastUpdated
        } ?: impressions.add(
            ImpressionAnalyticsModel(
                servedImpressionId = servedImpressionId,
                totalScreenTime = totalScreenTime,
                isVisible = visible,
                lastUpdated = lastUpdated
            )
        )
    }

    /**
     * Valid only after a first fetch has set partnerOfferTag and pageInfo, because both next-page
     * paths continue from that cursor.
     */
    fun loadNextPage(){
        if(partnerOfferTag?.key == "default"){
            fetchOfferCategoriesNextPage()
        }else{
            fetchCategoriesAndOffersForTagNextPage()
        }
    }

    fun addImpressionTracker(impressionTracker: ImpressionAnalyticsModel) {
        // Trackers with an empty name are dropped, as are trackers equal to one already held.
        if (!impressions.contains(impressionTracker)) {
            when {
                impressionTracker.name.isNotEmpty() -> {
                    impressions.add(impressionTracker)
                }
            }
        }
    }

    /**
     * Restartable: each call sets the flag and launches a new coroutine. The first pass waits 500
     * ms and exits if the flag has been cleared by then.
     */
    fun checkViewHoldersAreVisible() {
        checkingVisibility = true

        viewModelScope.launch(Dispatchers.Default) {
            try {
                delay(500)

                if (checkingVisibility) {
                    yield()
                    while (true) {
                        val currentTimeStamp = nowMillis()

                        // Image-based holders count as visible once their image is loaded; the
                        // large banner asks isContentVisible; any other holder type counts as
                        // hidden.
                        holders.forEach { holder ->
                            val isVisible = when (holder.second) {
                                is FeaturedListItemDelegate.FeaturedViewHolder -> {
                                    (holder.second as FeaturedListItemDelegate.FeaturedViewHolder).isImageLoaded
                                }

                                is OfferListItemDelegate.OfferViewHolder -> {
                                    (holder.second as OfferListItemDelegate.OfferViewHolder).isImageLoaded
                                }

                                is SearchListItemDelegate.SearchViewHolder -> {
                                    (holder.second as SearchListItemDelegate.SearchViewHolder).isImageLoaded
                                }

                                is RewardsPortalBannerLargeOfferListItemDelegate.RewardsPortalBannerLargeOfferListItemViewHolder -> {
                                    (holder.second as RewardsPortalBannerLargeOfferListItemDelegate.RewardsPortalBannerLargeOfferListItemViewHolder).isContentVisible()
                                }

                                else -> {
                                    false
                                }
                            }

                            val analyticsModel = holder.first
                            val timestampList = analyticsModel.visibilityTimeStampList

                            // FirstVariant marks a visible sample and SecondVariant a hidden one,
                            // both stamped with this pass's time.
                            val timestamp = when {
                                isVisible -> {
                                    LongValue.FirstVariant(currentTimeStamp)
                                }

                                else -> {
                                    LongValue.SecondVariant(currentTimeStamp)
                                }
                            }

                            // Screen time is accumulated when a visible timestamp is followed by a hidden one
                            when {
                                // Repeated hidden samples keep only the newest hidden mark. A
                                // visible sample after a visible mark adds nothing, so the first
                                // visible time stays the start of the run.
                                timestampList.isNotEmpty() && timestampList.last() is LongValue.SecondVariant && timestamp is LongValue.SecondVariant -> {
                                    timestampList.removeLast()
                                    timestampList.add(timestamp)
                                }

                                // A hidden sample on an empty list is ignored, so tracking only
                                // begins once the item is seen.
                                timestampList.isEmpty() && timestamp is LongValue.FirstVariant -> {
                                    timestampList.add(timestamp)
                                }

                                timestampList.lastOrNull() is LongValue.FirstVariant && timestamp is LongValue.SecondVariant -> {
                                    // Example: visible at 1000 ms, hidden at 1750 ms adds (1750 -
                                    // 1000) / 1000 = 0.75 s.
                                    analyticsModel.totalScreenTime += (timestamp.value - timestampList.last().value) / 1000.0f
                                    // A hidden mark at the end of the list stays there until a
                                    // later pass sees the item visible again.
                                    timestampList.add(timestamp)
                                }

                                timestampList.lastOrNull() is LongValue.SecondVariant && timestamp is LongValue.FirstVariant -> {
                                    timestampList.add(timestamp)
                                }
                            }

                            // A run that ends hidden with less than 0.25 s in total is discarded.
                            // Example: visible at 1000, hidden at 1200 gives 0.2 s, so the total
                            // returns to 0 and the list is emptied. Totals are never reset while
                            // the last mark is visible.
                            if (analyticsModel.totalScreenTime < 0.25f) {
                                when (timestampList.lastOrNull()) {
                                    is LongValue.SecondVariant -> {
                                        analyticsModel.totalScreenTime = 0.0f
                                        analyticsModel.visibilityTimeStampList.clear()
                                    }

                                    else -> {
                                        // do nothing
                                    }
                                }
                            }
                        }

                        delay(250)

                        if (checkingVisibility) {
                            yield()
                            continue
                        } else {
                            break
                        }
                    }
                } else {
                    return@launch
                }
            } catch (e: Exception) {
                // Exceptions whose message is exactly "Job was cancelled" end sampling. Any other
                // exception, including one with a null message, starts it again through a fresh
                // call.
                if (!e.message.equals("Job was cancelled")) {
                    checkViewHoldersAreVisible()
                }
            }
        }
    }

    fun resetPageState() {
        pageInfo = null  // Reset cursor
        currentPage =
            RewardsPortalContentModel(emptyList())  // Reset page data
    }

    /**
     * A "default" tag or key routes to fetchOfferCategories(false). Otherwise, the page state is
     * reset and the first page for the resolved tag is loaded.
     */
    fun fetchCategoriesAndOffersForTag(tag: PartnerOfferTag?, partnerOfferTagKey: String? = null) {
        loadingState.value = true
        var newPartnerOfferTag = tag
        resetPageState()
        if(tag?.key == "default" || partnerOfferTagKey == "default"){
            partnerOfferTag = PartnerOfferTag.createDefault()
            fetchOfferCategories(false)
        }else{
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // Only fetch tags if a valid key is provided
                    if (partnerOfferTagKey != null) {
                        // The key is looked up among the fetched tags. If it is not found, the
                        // passed tag is used, then the default tag, which still goes through
                        // fetchCategoriesForTag.
                        newPartnerOfferTag = rewardsPortalRepository.fetchTags().firstOrNull { it.key == partnerOfferTagKey }
                            ?: tag ?: PartnerOfferTag.createDefault()
                    }

                    // Stored before fetching so that loadNextPage continues with the same tag.
                    partnerOfferTag = newPartnerOfferTag
                    pageSize = rewardsPortalRepository.fetchCategoriesPaginationAmount() ?: 7

                    if (offerPortalConfigKey == null) {
                        offerPortalConfigKey = offerPortalConfigRepository.getOfferPortalConfigDb()?.placementId
                    }

                    // If no placement id is found, no page is fetched and only the loading state
                    // is cleared.
                    offerPortalConfigKey?.let { safeOfferPortalConfigKey ->
                        val newPage = rewardsPortalRepository.fetchCategoriesForTag(
                            placementKey = safeOfferPortalConfigKey,
                            partnerOfferTag = newPartnerOfferTag,
                            after = pageInfo?.cursor,
                            first = pageSize
                        )
                        // pageInfo was cleared by resetPageState, so this request used a null
                        // cursor; the returned cursor feeds the next page.
                        pageInfo = newPage.pageInfo
                        currentPage =
                            RewardsPortalContentModel(currentPage, newPage)
                        offersState.value = currentPage
                        loadingState.value = false
                    }
                    if (offerPortalConfigKey == null) loadingState.value = false
                } catch (e: Exception) {
                    loadingState.value = false
                    errorLiveData.postValue(e)
                }
            }
        }
    }

    /**
     * isRefreshing picks which flag is raised and lowered. Both flags are lowered on success and
     * on failure alike.
     */
    fun fetchOfferCategories(isRefreshing: Boolean = true) {
        if(isRefreshing){
            refreshingState.value = true
        }else{
            loadingState.value = true
        }
        resetPageState()
        // Only this path calls initTutorialController, once its first page is published.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                pageSize = rewardsPortalRepository.fetchCategoriesPaginationAmount() ?: 7
                val newPage = rewardsPortalRepository.fetchCategoriesWithTags(
                    after = pageInfo?.cursor,
                    first = pageSize
                )
                pageInfo = newPage.pageInfo
                currentPage = RewardsPortalContentModel(currentPage, newPage)
                offersState.value = currentPage
                initTutorialController()
                if(isRefreshing){
                    refreshingState.value = false
                }else{
                    loadingState.value = false
                }
            } catch (e: Exception) {
                if(isRefreshing){
                    refreshingState.value = false
                }else{
                    loadingState.value = false
                }
                errorLiveData.postValue(e)
            }
        }
    }

    /**
     * Continues from the stored cursor and tag without resetting. For a "default" tag it calls
     * fetchOfferCategories, which resets the cursor and loads the first page again.
     */
    private fun fetchCategoriesAndOffersForTagNextPage() {
        loadingState.value = true

        if(partnerOfferTag?.key == "default"){
            fetchOfferCategories(false)
        }else{
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // Unlike fetchOfferCategoriesNextPage, this path does not check hasMore before
                    // requesting.
                    pageSize = rewardsPortalRepository.fetchCategoriesPaginationAmount() ?: 7

                    if (offerPortalConfigKey == null) {
                        offerPortalConfigKey = offerPortalConfigRepository.getOfferPortalConfigDb()?.placementId
                    }

                    offerPortalConfigKey?.let { safeOfferPortalConfigKey ->

                        val newPage = rewardsPortalRepository.fetchCategoriesForTag(
                            placementKey = safeOfferPortalConfigKey,
                            partnerOfferTag = partnerOfferTag,
                            after = pageInfo?.cursor,
                            first = pageSize
                        )
                        pageInfo = newPage.pageInfo
                        currentPage = RewardsPortalContentModel(
                            currentPage,
                            newPage
                        )
                        offersState.value = currentPage
                        loadingState.value = false
                    }
                    if (offerPortalConfigKey == null) loadingState.value = false
                } catch (e: Exception) {
                    loadingState.value = false
                    errorLiveData.postValue(e)
                }
            }
        }
    }

    /**
     * Does nothing when the gathered content has no pageInfo or hasMore is not true; in that case
     * loadingState is left unchanged.
     */
    private fun fetchOfferCategoriesNextPage() {
        if (currentPage.pageInfo?.hasMore == true) {
            loadingState.value = true
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // Reuses the pageSize stored by the last fetch instead of asking the
                    // repository again.
                    val newPage = rewardsPortalRepository.fetchCategoriesWithTags(
                        after = pageInfo?.cursor,
                        first = pageSize
                    )
                    pageInfo = newPage.pageInfo
                    currentPage =
                        RewardsPortalContentModel(currentPage, newPage)
                    offersState.value = currentPage
                    loadingState.value = false
                } catch (e: Exception) {
                    loadingState.value = false
                    errorLiveData.postValue(e)
                }
            }
        }
    }

    internal fun initTutorialController() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Returns early when a tutorial is already active, so repeated first-page loads do
                // not restart it.
                if (TutorialManager.active) return@launch

                val tutorialProgress = tutorialRepository.getTutorialProgress()
                val tutorialSettings = tutorialRepository.getTutorialAppSettings()
                // Progress and settings must be loaded before requestNextStep, which follows the
                // resumed state.
                TutorialManager.resumeFromProgress(tutorialProgress, tutorialSettings)
                TutorialManager.requestNextStep()
            } catch (e: Exception) {
                errorLiveData.postValue(e)
            }
        }
    }
}

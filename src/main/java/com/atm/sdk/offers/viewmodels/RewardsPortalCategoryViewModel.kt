/*
 * Loads one rewards category's offers into Compose state, pages more in, and sorts or filters them
 * locally. It also measures how long each offer card stays on screen. fetchCategoryById must run
 * first, because it sets currentCategoryLink and currentResult, which onPaginateContent, onSort
 * and search all read. For on-screen time, the screen registers view holders with trackViewHolder,
 * and checkViewHoldersAreVisible then polls them until takeVisibleViewHolders stops it and hands
 * them back. A separate pendingImpressions list is filled by addImpressionTracker and
 * updateImpression and is drained by takePendingImpressions. Results reach the UI through
 * mutableStateOf holders and the LiveData streams categoryEvents and errorEvents.
 */
package com.atm.sdk.offers.viewmodels

import android.content.res.Resources
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.atm.sdk.offers.viewmodels.OfferDetailEvent.OfferDetailShown
import app.core2.ActiveExperimentRepository
import app.core2.FeatureFlag.HideRewardsPortalBannerFlag
import app.core2.FeatureFlag.HideRpCategoryDetailLabelsFlag
import app.core2.OfferPortalConfigRepository
import offers.list.delegates.FeaturedListItemDelegate.FeaturedViewHolder
import offers.list.delegates.OfferListItemDelegate.OfferViewHolder
import offers.list.delegates.SearchListItemDelegate.SearchViewHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import listeners.ListItemLifecycleListener
import app.offers.model.CategoryInfo
import app.offers.model.ImpressionAnalyticsModel
import app.offers.model.LongValue.FirstVariant
import app.offers.model.LongValue.SecondVariant
import app.offers.model.PartnerOffer
import app.offers.model.PartnerOfferCategory
import kotlinx.coroutines.Dispatchers
import app.offers.repository.RewardsPortalContentModel
import app.offers.repository.RewardsPortalRepository
import app.offers.rewards.ListFilterState.ALL
import app.offers.rewards.ListFilterState.AMOUNT
import app.offers.rewards.ListFilterState.BRAND
import app.offers.rewards.ListFilterState.DATE
import app.offers.rewards.ListFilterState
import app.ui.util.nowMillis

class RewardsPortalCategoryViewModel(
        private val resources: Resources,
        val rewardsPortalRepository: RewardsPortalRepository,
        val offerPortalConfigRepository: OfferPortalConfigRepository,
        val activeExperimentRepository: ActiveExperimentRepository
) : ViewModel() 
{
    /**
     * Receives an OfferDetailShown event only when fetchCategoryById is given an offer id; it is
     * written with postValue.
     */
    val categoryEvents = MutableLiveData<OfferDetailEvent>()
    val isLoading = mutableStateOf(false)
    /**
     * Stop flag for the polling loop: checkViewHoldersAreVisible sets it, takeVisibleViewHolders
     * clears it, and the loop ends once it reads false.
     */
    private var isPaginating = false
    val errorEvents = MutableLiveData<Throwable>()
    val selectedOffers = MutableLiveData<ImpressionAnalyticsModel>()
    /**
     * Holders registered by trackViewHolder and walked on each polling pass; a pair is kept at
     * most once, judged by Pair equality of model and holder.
     */
    private val visibleItemPairs = mutableListOf<Pair<ImpressionAnalyticsModel, RecyclerView.ViewHolder>>()
    /**
     * Accumulated category content, empty until the first successful fetch; onPaginateContent
     * appends to it, while onSort and search only read it and never replace it.
     */
    private var currentResult = RewardsPortalContentModel(emptyList())
    /**
     * Impression models waiting to be collected; updateImpression matches entries by
     * servedImpressionId.
     */
    private val pendingImpressions = mutableListOf<ImpressionAnalyticsModel>()
    /**
     * Page info of the last page loaded; it stays null until a fetch succeeds, and its cursor and
     * hasMore drive the next page request.
     */
    private var currentCategoryLink: CategoryInfo? = null

    /**
     * Header for the category, built from the first section's banner URL and name, or its name
     * alone.
     */
    val headerState = mutableStateOf<MessageEvent?>(null)
    /**
     * False while the experiment that hides category detail labels is enabled.
     */
    val contentVisible = mutableStateOf(true)
    /**
     * List the screen renders; null until the first load, then replaced by fetch, paging, sort or
     * search.
     */
    val sections = mutableStateOf<List<PartnerOfferCategory>?>(null)

    private var isFeatureEnabled = false

    /**
     * Registering the same model and holder pair twice has no effect.
     */
    fun trackViewHolder(pair: Pair<ImpressionAnalyticsModel, RecyclerView.ViewHolder>) {
        if (!visibleItemPairs.contains(pair)) {
            visibleItemPairs.add(pair)
        }
    }

    /**
     * Clearing isPaginating makes a running poll loop exit after its current 250 ms wait; the list
     * is copied before it is emptied, so the caller keeps the snapshot.
     */
    fun takeVisibleViewHolders(): List<Pair<ImpressionAnalyticsModel, RecyclerView.ViewHolder>> {
        isPaginating = false
        val results = visibleItemPairs.toList()
        visibleItemPairs.clear()
        return results
    }

    /**
     * Returns null instead of an empty list when nothing is pending; otherwise it hands over a
     * copy and empties the queue.
     */
    fun takePendingImpressions(): List<ImpressionAnalyticsModel>? {
        return if (pendingImpressions.isNotEmpty()) {
            val results = pendingImpressions.toList()
            pendingImpressions.clear()
            results
        } else {
            null
        }
    }

    /**
     * Polls registered holders on the main thread and builds a per-model list of alternating
     * image-loaded and not-loaded timestamps, adding each closed interval to totalScreenTime.
     */
    fun checkViewHoldersAreVisible() {
        isPaginating = true
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // The first pass waits 500 ms, so if takeVisibleViewHolders runs within that time,
                // nothing is measured.
                delay(500)
                if (!isPaginating) return@launch
                while (true) {
                    yield()
                    // One timestamp is shared by every holder in a pass, so all intervals line up
                    // with the pass boundaries.
                    val lastTimeStamp = nowMillis()
                    visibleItemPairs.forEach { (impressionTracker, viewHolder) ->

                        // FirstVariant when the view holder reports its image loaded, SecondVariant otherwise
                        val timeValue = when (viewHolder) {
                            is FeaturedViewHolder -> {
                                if (viewHolder.isImageLoaded) {
                                    FirstVariant(lastTimeStamp)
                                } else {
                                    SecondVariant(lastTimeStamp)
                                }
                            }
                            is OfferViewHolder -> {
                                if (viewHolder.isImageLoaded) {
                                    FirstVariant(lastTimeStamp)
                                } else {
                                    SecondVariant(lastTimeStamp)
                                }
                            }
                            is SearchViewHolder -> {
                                if (viewHolder.isImageLoaded) {
                                    FirstVariant(lastTimeStamp)
                                } else {
                                    SecondVariant(lastTimeStamp)
                                }
                            }
                            else -> {
                                SecondVariant(lastTimeStamp)
                            }
                        }

                        when {
                            // Drop the last entry while the list starts with a SecondVariant
                            impressionTracker.visibilityTimeStampList.isNotEmpty() && impressionTracker.visibilityTimeStampList.first() is SecondVariant -> {
                                impressionTracker.visibilityTimeStampList.removeAt(
                                    impressionTracker.visibilityTimeStampList.lastIndex
                                )
                            }

                            // An empty list only starts with a FirstVariant
                            impressionTracker.visibilityTimeStampList.isEmpty() && timeValue is FirstVariant -> {
                                impressionTracker.visibilityTimeStampList.add(timeValue)
                            }

                            // Close the interval and add its seconds to the screen time
                            impressionTracker.visibilityTimeStampList.isNotEmpty() && impressionTracker.visibilityTimeStampList.last() is FirstVariant && timeValue is SecondVariant -> {
                                // Worked example: an open FirstVariant(10000) closed by
                                // SecondVariant(10750) adds (10750 - 10000) / 1000 = 0.75 seconds.
                                val lastTime =
                                    impressionTracker.visibilityTimeStampList.last().value
                                impressionTracker.totalScreenTime +=
                                    (timeValue.value - lastTime) / 1000f
                                impressionTracker.visibilityTimeStampList.add(timeValue)
                            }

                            // Open a new interval after a SecondVariant
                            impressionTracker.visibilityTimeStampList.isNotEmpty() && impressionTracker.visibilityTimeStampList.last() is SecondVariant && timeValue is FirstVariant -> {
                                impressionTracker.visibilityTimeStampList.add(timeValue)
                            }
                        }
                        // When the running total is still under 0.25 seconds once an interval
                        // closes, the model is reset. For example, 10000 to 10200 gives 0.2
                        // seconds, which is discarded. A total that has reached 0.25 seconds is
                        // kept through later intervals.
                        if (impressionTracker.totalScreenTime < .25f && impressionTracker.visibilityTimeStampList.lastOrNull() is SecondVariant) {
                            impressionTracker.totalScreenTime = 0.0F
                            impressionTracker.visibilityTimeStampList.clear()

                        }


                    }
                    // The flag is checked only after this wait, so a stop request takes effect
                    // within about 250 ms.
                    delay(250)
                    if (!isPaginating) {
                        break
                    }
                }
            } catch (e: Exception) {
                // An exception whose message is exactly "Job was cancelled" ends polling; any
                // other exception restarts it, which sets the flag again and waits another 500 ms.
                if (!e.message.equals("Job was cancelled")) {
                    checkViewHoldersAreVisible()
                }
            }
        }
    }


    /**
     * Updates the first pending model with this servedImpressionId in place, or appends a new
     * model when there is none.
     */
    fun updateImpression(
            servedImpressionId: String,
            totalScreenTime: Float,
            contentVisible: Boolean,
            lastTimestamp: Long
    ) {
        val impressionTracker = pendingImpressions.find {
            it.servedImpressionId == servedImpressionId
        }
        if (impressionTracker != null) {
            impressionTracker.totalScreenTime = totalScreenTime
            impressionTracker.isVisible = contentVisible
            impressionTracker.lastUpdated = lastTimestamp
        } else {
            pendingImpressions.add(
                ImpressionAnalyticsModel(
                    servedImpressionId = servedImpressionId,
                    totalScreenTime = totalScreenTime,
                    isVisible = contentVisible,
                    lastUpdated = lastTimestamp
                )
            )
        }
    }

    /**
     * Skips models equal to one already pending and models with an empty name.
     */
    fun addImpressionTracker(impressionTracker: ImpressionAnalyticsModel) {
        if (!pendingImpressions.contains(impressionTracker) && impressionTracker.name.isNotEmpty()) {
            pendingImpressions.add(impressionTracker)
        }
    }

    /**
     * Loads the featured content and the first page of a category, fills currentResult on the
     * first success, optionally posts an offer detail event, and then publishes the header and
     * sections. Any exception clears isLoading and is posted to errorEvents.
     */
    fun fetchCategoryById(
            id: String,
            size: Int?,
            offerID: String?,
            listItemLifecycleListener: ListItemLifecycleListener
    ) {
        // Clearing the link makes the page request below use a null cursor, so each call starts
        // from the first page.
        currentCategoryLink = null
        isLoading.value = true
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // The experiment is read again on every fetch, and contentVisible follows it
                // inversely.
                isFeatureEnabled = this@RewardsPortalCategoryViewModel.activeExperimentRepository
                    .isExperimentEnabled(HideRpCategoryDetailLabelsFlag.key)
                contentVisible.value = !isFeatureEnabled

                // The banner shows unless the stored config sets showOfferCategoryBanner to false
                // or the hide-banner experiment is on; a missing config counts as showing it.
                val isCategoryBannerVisible =
                        this@RewardsPortalCategoryViewModel.offerPortalConfigRepository.getOfferPortalConfigDb()?.showOfferCategoryBanner != false &&
                                !this@RewardsPortalCategoryViewModel.activeExperimentRepository.isExperimentEnabled(
                                        HideRewardsPortalBannerFlag.key
                                )

                val result = rewardsPortalRepository.findFullPartnerOfferCategoryById(id, null, 0)
                // This local shadows the property. The property is reached through
                // this@RewardsPortalCategoryViewModel.currentResult below.
                val currentResult = rewardsPortalRepository.fetchFullPartnerOffersById(
                        categoryId = id,
                        after = currentCategoryLink?.cursor,
                        first = size
                )
                // The saved page info is what onPaginateContent reads for hasMore and the next
                // cursor.
                currentCategoryLink = currentResult.pageInfo
                // The stored content is only replaced while it is empty, so a later call keeps the
                // sections of the first successful load. The page link is still updated. The featured
                // offers and the first page make one section, as each later page joins it.
                if (this@RewardsPortalCategoryViewModel.currentResult.partnerCategories.isEmpty()) {
                    this@RewardsPortalCategoryViewModel.currentResult = RewardsPortalContentModel(
                        result, currentResult.partnerCategories
                    )
                }
                // The offer lookup is awaited before the header and sections are set, so a failure
                // here skips them and goes to errorEvents.
                if (offerID != null) {
                    categoryEvents.postValue(
                            OfferDetailShown(
                                    rewardsPortalRepository.fetchOfferById(offerID, "")
                            )
                    )
                }
                // With no sections, both the banner URL and the name passed to the header are
                // null.
                val firstSection = this@RewardsPortalCategoryViewModel.currentResult.partnerCategories.firstOrNull()
                if (isCategoryBannerVisible) {
                    headerState.value = MessageEvent.MessageShown( firstSection?.bannerUrl,  firstSection?.name)
                } else {
                    headerState.value = MessageEvent.TextShown(firstSection?.name)
                }
                sections.value = this@RewardsPortalCategoryViewModel.currentResult.partnerCategories
                // isLoading is cleared only after all state is set; the catch branch clears it on
                // failure too.
                isLoading.value = false
            } catch (t: Exception) {
                isLoading.value = false
                errorEvents.postValue(t)
            }
        }
    }

    /**
     * Does nothing unless the last page info says hasMore is true, which includes the case where
     * no fetch has succeeded yet.
     */
    fun onPaginateContent(id: String, size: Int?) {
        val hasMore = currentCategoryLink?.hasMore
        if (hasMore == true) {
            isLoading.value = true
            viewModelScope.launch(Dispatchers.Main) {
                try {
                    val content = rewardsPortalRepository.fetchFullPartnerOffersById(
                            categoryId = id,
                            after = currentCategoryLink?.cursor,
                            first = size
                    )
                    currentCategoryLink = content.pageInfo
                    // The new page's categories are joined onto the accumulated content rather
                    // than replacing it.
                    currentResult =
                        RewardsPortalContentModel(currentResult, content.partnerCategories)
                    sections.value = currentResult.partnerCategories
                    isLoading.value = false
                } catch (t: Exception) {
                    isLoading.value = false
                    errorEvents.postValue(t)
                }
            }
        }
    }

    /**
     * Orders offers by partner name, ascending.
     */
    private class BrandSortComparator : Comparator<PartnerOffer> {
        override fun compare(a: PartnerOffer, b: PartnerOffer): Int = compareValues(a.partner.name, b.partner.name)
    }

    /**
     * Orders by potential reward amount, descending: o2 is compared before o1, so larger amounts
     * come first.
     */
    private class AmountSortComparator : Comparator<PartnerOffer> {
        override fun compare(o1: PartnerOffer, o2: PartnerOffer): Int {
            return compareValues(o2.partnerOfferPotentialReward.amount, o1.partnerOfferPotentialReward.amount)
        }
    }

    /**
     * Orders by id, descending, because b is compared before a; this comparator backs the DATE
     * option.
     */
    private class DateSortComparator : Comparator<PartnerOffer> {
        override fun compare(a: PartnerOffer, b: PartnerOffer): Int = compareValues(b.id, a.id)
    }
    /**
     * Sorts a view of currentResult without changing it, so each call starts from the stored
     * order. Sections with no offers are dropped for every option, and ALL returns those non-empty
     * sections unsorted.
     */
    fun onSort(sortOption: ListFilterState) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val categories = currentResult.partnerCategories.filter {
                    it.myPartnerOffers.isNotEmpty()
                }
                val sortedSections = mutableListOf<PartnerOfferCategory>()
                // Each sorting branch builds new sections from the original category and its
                // sorted offer list.
                val rewardsCategories: List<PartnerOfferCategory> = when (sortOption) {
                    BRAND -> {
                        categories.forEach {
                            sortedSections.add(PartnerOfferCategory(it, it.myPartnerOffers.sortedWith(BrandSortComparator())))
                        }
                        sortedSections
                    }

                    AMOUNT -> {
                        categories.forEach {
                            sortedSections.add(PartnerOfferCategory(it, it.myPartnerOffers.sortedWith(AmountSortComparator())))
                        }
                        sortedSections
                    }

                    DATE -> {
                        categories.forEach {
                            sortedSections.add(PartnerOfferCategory(it, it.myPartnerOffers.sortedWith(DateSortComparator())))
                        }
                        sortedSections
                    }

                    ALL -> {
                        categories
                    }
                }
                sections.value = rewardsCategories
            } catch (t: Exception) {
                // On failure, the UI falls back to the full stored content, including sections
                // with no offers.
                sections.value = currentResult.partnerCategories
            }
        }
    }

    /**
     * Keeps offers whose partner name contains the term, ignoring case. A section whose offers all
     * fail the filter is still emitted, now with an empty list.
     */
    fun search(searchTerm: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val categories = currentResult.partnerCategories.filter {
                    it.myPartnerOffers.isNotEmpty()
                }
                val sortedSections = mutableListOf<PartnerOfferCategory>()
                // forEach returns Unit, so run is what yields sortedSections as the result.
                val filteredResult: List<PartnerOfferCategory> = categories.forEach {
                    val partnerOffers = it.myPartnerOffers.filter { partnerOffer ->
                        partnerOffer.partner.name.contains(searchTerm, true)
                    }
                    sortedSections.add(PartnerOfferCategory(it, partnerOffers))
                }.run {
                    sortedSections
                }
                sections.value = filteredResult
            } catch (t: Exception) {
                // On failure, the full stored content is shown unfiltered.
                sections.value = currentResult.partnerCategories
            }
        }
    }
}

/*
 * Loads partner offers, reduces them to one item per partner name, filters them by a search term
 * and publishes loading, list, error, analytics and placeholder updates through LiveData.
 * fetchOfferCategories has to finish before searchOffers returns anything, because it sets both
 * the cached item list and the experiment flag that searching reads. A separate polling loop
 * samples each view holder's image-loaded state to build visibility timelines for impression
 * models. addPendingPair registers a pair, checkViewHoldersAreVisible starts the loop, and
 * takePendingPairs stops it and drains the registered pairs.
 */
package com.atm.sdk.offers.viewmodels

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.atm.sdk.shared.models.OfferPortalConfig
import offers.list.delegates.FeaturedListItemDelegate
import offers.list.delegates.OfferListItemDelegate
import offers.list.delegates.SearchListItemDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import listeners.ListItemLifecycleListener
import app.listitems.RewardsPortalSearchEmptyStateFullScreenItem
import app.listitems.RewardsPortalSearchListItem
import rewards.lists.ListItem
import app.offers.model.ImpressionAnalyticsModel
import app.offers.model.LongValue
import app.offers.model.PartnerOffer
import offers.R
import offers.OffersSdk
import app.offers.repository.RewardsPortalRepository
import app.core2.ActiveExperimentRepository
import app.core2.FeatureFlag
import app.core2.OfferPortalConfigRepository
import app.core2.SearchRepository
import app.list.items.SearchNoResultsListItem
import app.ui.util.nowMillis
import java.util.Locale

/**
 * All coroutines run on viewModelScope, so they are cancelled when the ViewModel is cleared;
 * LiveData writes happen on Main.
 */
internal class RewardsPortalSearchViewModel(
    private val resources: Resources,
    private val offerPortalConfigRepository: OfferPortalConfigRepository,
    private val rewardsPortalRepository: RewardsPortalRepository,
    private val searchRepository: SearchRepository,
    private val activeExperimentRepository: ActiveExperimentRepository,
) : ViewModel() {
    /**
     * Carries both spinner visibility and HighlightedOffer events, which are raised when an offer
     * item is tapped.
     */
    internal val loadingState = MutableLiveData<VisibilityEvent>()
    internal val listItemsState = MutableLiveData<List<ListItem>>()
    internal val errorState = MutableLiveData<Throwable>()
    internal val analyticsEvents = MutableLiveData<ImpressionAnalyticsModel>()
    internal val placeholderText = MutableLiveData<String>()
    /**
     * The deduplicated base list that mapList builds and searchList filters. It stays empty until
     * a fetch succeeds, and while it is empty searchOffers publishes nothing.
     */
    internal var items: List<ListItem> = mutableListOf()
    
    /**
     * Read in searchOffers to choose between the no-results item and the full-screen zero state.
     */
    private var offerPortalConfig: OfferPortalConfig? = null

    /**
     * Each entry pairs an impression model with the view holder whose image state is sampled for
     * it.
     */
    private val pendingPairs = mutableListOf<Pair<ImpressionAnalyticsModel, RecyclerView.ViewHolder>>()
    /**
     * Keeps the polling loop running; takePendingPairs sets it to false, and the loop checks it
     * after each 250 ms pause.
     */
    private var viewHoldersVisible = false
    /**
     * Written only by fetchOfferCategories, so a search that starts before the fetch finishes
     * treats the experiment as off.
     */
    private var experimentActive = false

    internal fun fetchOfferCategories(
        listItemListener: ListItemLifecycleListener
    ) {
        // The spinner is shown synchronously; the success and failure branches both hide it again.
        loadingState.value = VisibilityEvent.VisibilityChanged(true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                experimentActive = activeExperimentRepository.isExperimentEnabled(FeatureFlag.SearchEndpointFlag.key)
                // A config already held by the SDK takes priority, and the database is read only
                // when none is held.
                offerPortalConfig = OffersSdk.offerConfig ?: offerPortalConfigRepository.getOfferPortalConfigDb()
                // Offers from every category are flattened together, so a partner that appears in
                // several categories repeats here until mapList deduplicates by partner name.
                val offers = rewardsPortalRepository.fetchCategories().partnerCategories
                    .flatMap { partnerCategory ->
                        partnerCategory.myPartnerOffers
                    }
                val data = mapList(
                    offers,
                    listItemListener
                )
                loadingState.value = VisibilityEvent.VisibilityChanged(false)
                listItemsState.value = data
            } catch (e: Exception) {
                loadingState.value = VisibilityEvent.VisibilityChanged(false)
                errorState.value = e
            }
        }
    }

    internal fun searchOffers(
        searchTerm: String,
        listItemListener: ListItemLifecycleListener
    ) {
        loadingState.value = VisibilityEvent.VisibilityChanged(true)
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // With the experiment off there are no server results, so only the local name
                // filter over items contributes.
                val searchQuery = if (!experimentActive) {
                    emptyList<PartnerOffer>()
                } else {
                    searchRepository.searchQuery(searchTerm)
                }
                val searchQueryItems = searchQuery.map {
                    // The "searched_" prefix keeps these ids distinct from local items, whose id
                    // is the bare offer id.
                    RewardsPortalSearchListItem(
                        id = "searched_" + it.id,
                        partnerOffer = it,
                        listItemLifecycleListener = listItemListener,
                        onClick = {
                            val dataMap = mutableMapOf<String, String>()
                            dataMap["offer_id"] = it.id
                            dataMap["partner_id"] = it.partner.id
                            dataMap["partner_offer_id"] = it.id
                            dataMap["search_endpoint"] = "true"
                            if (it.partnerOfferPotentialReward.hasPositiveAmount) {
                                // Amount fields are added only when the reward is positive;
                                // otherwise the event carries ids and the endpoint flag only.
                                dataMap["amount"] = it.partnerOfferPotentialReward.amount.toString()
                                dataMap["original_amount"] = it.partnerOfferPotentialReward.originalAmount.toString()
                            }
                            analyticsEvents.value =
                                ImpressionAnalyticsModel(
                                    name = "button_tap.earn_more_search_offer",
                                    servedImpressionId = it.servedImpressionId,
                                    data = dataMap
                                )
                            loadingState.value = VisibilityEvent.HighlightedOffer(it, true)
                        }
                    )
                }
                // Returning here keeps whatever list was published before; the search request
                // above has still been made.
                if (items.isEmpty()) {
                    // don't show any search results if we don't have valid offers set
                    loadingState.value = VisibilityEvent.VisibilityChanged(false)
                    return@launch
                }
                // Server results come first, so in the partner-name dedupe below a server item
                // wins over a local item for the same partner. For example, if both include
                // partner X, only the server item is kept, and tapping it logs search_endpoint
                // "true".
                val dataItems = searchQueryItems + searchList(searchTerm)
                // Every element is cast to RewardsPortalSearchListItem; any other type throws, and
                // the catch below reports it.
                val correctFilteringBasedOnSearchResult = dataItems.mapNotNull {
                    it as RewardsPortalSearchListItem
                }
                val partnerNames = mutableSetOf<String>()
                val listItems = mutableListOf<ListItem>()
                correctFilteringBasedOnSearchResult.forEach {
                    if (partnerNames.add(it.partnerOffer.partner.name)) {
                        listItems.add(it)
                    }
                }
                // With no matches, the config decides the placeholder: a flag that is exactly
                // false gives the no-results item, while true, null or no config at all gives the
                // full-screen zero state.
                val finalList = listItems.ifEmpty {
                    offerPortalConfig?.let {
                        if (it.useFullSearchZeroStateScreen == false) {
                            getNoResultsItems()
                        } else {
                            getZeroStateItems()
                        }
                    } ?: getZeroStateItems()
                }
                // The list is published before the spinner is hidden, which is the reverse of the
                // order in fetchOfferCategories.
                listItemsState.value = finalList
                loadingState.value = VisibilityEvent.VisibilityChanged(false)
            } catch (e: Exception) {
                loadingState.value = VisibilityEvent.VisibilityChanged(false)
                errorState.value = e
            }
        }
    }

    /**
     * Builds one item per offer on Dispatchers.Default and keeps only the first offer for each
     * partner name, in input order. It stores that result in items and returns it.
     */
    private suspend fun mapList(offers: List<PartnerOffer>, listItemListener: ListItemLifecycleListener): List<ListItem> {
        return withContext(Dispatchers.Default) {
            val listOfItems = offers.map {
                RewardsPortalSearchListItem(
                    id = it.id,
                    partnerOffer = it,
                    listItemLifecycleListener = listItemListener,
                    onClick = {
                        val dataMap = mutableMapOf<String, String>()
                        dataMap["offer_id"] = it.id
                        dataMap["partner_id"] = it.partner.id
                        dataMap["partner_offer_id"] = it.id
                        dataMap["search_endpoint"] = "false"
                        if (it.partnerOfferPotentialReward.hasPositiveAmount) {
                            dataMap["amount"] = it.partnerOfferPotentialReward.amount.toString()
                            dataMap["original_amount"] = it.partnerOfferPotentialReward.originalAmount.toString()
                        }
                        analyticsEvents.value =
                            ImpressionAnalyticsModel(
                                name = "button_tap.earn_more_search_offer",
                                servedImpressionId = it.servedImpressionId,
                                data = dataMap
                            )
                        loadingState.value = VisibilityEvent.HighlightedOffer(it, false)
                    }
                )
            }
            val partnerNames = mutableSetOf<String>()
            val listItems = mutableListOf<ListItem>()
            listOfItems.forEach {
                if (partnerNames.add(it.partnerOffer.partner.name)) {
                    listItems.add(it)
                }
            }
            // A copy is stored so later searches filter a fixed snapshot rather than the working
            // list.
            items = listItems.toList()
            items
        }
    }

    /**
     * An empty query returns every item. Otherwise matching is a case-insensitive substring test
     * on the partner name, so "cof" matches a partner named "Coffee Shop".
     */
    private suspend fun searchList(query: String): List<ListItem> {
        return withContext(Dispatchers.Default) {
            if (query.isEmpty()) {
                items
            } else {
                // The partner name and the query are both lowercased, using Locale.US so the result
                // doesn't vary with device locale.
                items.filter {
                    (it as RewardsPortalSearchListItem).partnerOffer.partner.name.lowercase(Locale.US).contains(query.lowercase(Locale.US))
                }.toList()
            }
        }
    }

    private fun getNoResultsItems(): List<ListItem> {
        return listOf(
            SearchNoResultsListItem(
                id = "id_search_no_results",
                text = resources.getString(R.string.searchNoResults),
                style = R.style.noResults
            )
        )
    }

    private fun getZeroStateItems(): List<ListItem> {
        return listOf(
            RewardsPortalSearchEmptyStateFullScreenItem(
                id = "data_messenger_search_zero_state_list_item"
            )
        )
    }

    /**
     * A pair already present, by Pair equality, is not added a second time.
     */
    internal fun addPendingPair(pair: Pair<ImpressionAnalyticsModel, RecyclerView.ViewHolder>) {
        if (!pendingPairs.contains(pair)) pendingPairs.add(pair)
    }

    /**
     * After a 500 ms start delay, every pending pair is sampled every 250 ms until
     * takePendingPairs clears the flag. Each call launches its own loop.
     */
    internal fun checkViewHoldersAreVisible() {
        viewHoldersVisible = true
        viewModelScope.launch(Dispatchers.Main) {
            try {
                delay(500)
                if (!viewHoldersVisible) return@launch
                yield()
                while (true) {
                    val now = nowMillis()
                    pendingPairs.forEach { pair ->
                        val visibilityList = pair.first.visibilityTimeStampList
                        // Only the three known view holder types report image state; any other
                        // holder counts as not loaded.
                        val loaded =
                            when (pair.second) {
                                is OfferListItemDelegate.OfferViewHolder -> (pair.second as OfferListItemDelegate.OfferViewHolder).isImageLoaded
                                is FeaturedListItemDelegate.FeaturedViewHolder -> (pair.second as FeaturedListItemDelegate.FeaturedViewHolder).isImageLoaded
                                is SearchListItemDelegate.SearchViewHolder -> (pair.second as SearchListItemDelegate.SearchViewHolder).isImageLoaded
                                else -> false
                            }
                        // A FirstVariant sample is recorded when the image is loaded, and a
                        // SecondVariant sample when it is not, each stamped with the same loop
                        // time.
                        val initialVal = if (loaded) {
                            LongValue.FirstVariant(value = now)
                        } else {
                            LongValue.SecondVariant(value = now)
                        }
                        // A timestamp is added only when the state changes, so the list alternates
                        // between the two variants and repeated samples add nothing. For example,
                        // loaded at 1000 appends First(1000); not loaded at 1750 adds 0.75 s to
                        // totalScreenTime and appends Second(1750).
                        if (visibilityList.isNotEmpty() && visibilityList.first() is LongValue.SecondVariant) {
                            // drop a leading hidden timestamp
                            visibilityList.removeFirst()
                        } else if (visibilityList.isEmpty() && initialVal is LongValue.FirstVariant) {
                            // we are adding first variant initially
                            visibilityList.add(initialVal)
                        } else if (visibilityList.lastOrNull() is LongValue.FirstVariant && initialVal is LongValue.SecondVariant) {
                            // going off screen: add the time spent visible
                            pair.first.totalScreenTime += (initialVal.value - visibilityList.last().value) / 1000F
                            visibilityList.add(initialVal)
                        } else if (visibilityList.lastOrNull() is LongValue.SecondVariant && initialVal is LongValue.FirstVariant) {
                            visibilityList.add(initialVal)
                        }
                        // A timeline that ends hidden with under 0.25 s of accumulated time is
                        // discarded. For example, First(1000) followed by Second(1200) gives 0.2
                        // s, so the list is cleared and the total reset.
                        if (pair.first.totalScreenTime < .25F && pair.first.visibilityTimeStampList.lastOrNull() is LongValue.SecondVariant) {
                            pair.first.totalScreenTime = 0F
                            pair.first.visibilityTimeStampList.clear()
                        }
                    }
                    delay(250)
                    if (!viewHoldersVisible) {
                        break
                    }
                    yield()
                }
            } catch (e: Exception) {
                // restart polling unless the job was cancelled
                if (!e.message.equals("Job was cancelled")) {
                    // Restarting sets the flag back to true and waits another 500 ms. This happens
                    // for any exception whose message differs from that exact text.
                    checkViewHoldersAreVisible()
                }
            }
        }
    }

    internal fun takePendingPairs(): List<Pair<ImpressionAnalyticsModel, RecyclerView.ViewHolder>> {
        // Clearing the flag ends a running loop at its next check. The caller gets a snapshot of
        // the pairs, and the shared list is emptied.
        viewHoldersVisible = false
        val uniqueWhat = pendingPairs.toList()
        pendingPairs.clear()
        return uniqueWhat
    }

    internal fun fetchSearchBarPlaceholderText() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // A null result leaves the current placeholder unchanged, and any exception is
                // ignored, so no error is reported.
                searchRepository.getSearchBarPlaceholderText()?.let { placeholderText.value = it }
            } catch (e: Exception) {
            }
        }
    }
}

/*
 * Builds the explore-stocks screen list from the instruments that StockRepository returns and
 * publishes it through LiveData. loadInitial posts skeleton placeholders and then calls
 * loadStocks. Search callbacks and category-chip taps call loadStocks again with a query or a
 * category, and refreshStocks reloads the full list through refreshAddonInstruments. Each result
 * is wrapped in a StockListResult and posted to stockListResult, while failures go to errors.
 * Every subscription is added to disposables, and onCleared disposes of them.
 */
package com.atm.atm.features.invest.viewmodels

import adapter.delegate.ListItem
import analytics.EventPublisherRepository
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.EventPublisherViewModel
import app.invest.list.ExploreStockListItem
import app.invest.list.HorizontalStaggeredListItem
import app.invest.list.SkeletonHorizontalStaggeredListItem
import app.invest.list.SkeletonSingleBoxListItem
import app.invest.list.SpacerListItem
import app.invest.list.StockCategoryListItem
import portfolio.AddonInstrument
import portfolio.NoResultsListItem
import portfolio.SearchListItem
import portfolio.TextWithDrawableListItem
import app.invest.repository.StockRepository
import search.SearchListener
import app.stock.model.StockListResult
import app.util.toPixelsInt
import java.util.Locale
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ExploreStocksViewModel(
    private val resources: Resources,
    private val stockRepository: StockRepository,
    eventPublisherRepository: EventPublisherRepository
) : EventPublisherViewModel(eventPublisherRepository),
    SearchListener {

    /**
     * Makes sure the search analytics event is published only once per search session;
     * onSearchCleared sets it back to false so the next search publishes again.
     */
    private var searchTracked = false

    val errors = MutableLiveData<Exception>()
    val stockListResult = MutableLiveData<StockListResult>()
    val items = MutableLiveData<List<ListItem>>()
    /**
     * selectionEvents carries several kinds of event: Selected(true/false) around loads, Empty
     * when the header info icon is tapped, and Item(symbol) when a stock row is tapped.
     */
    val selectionEvents = MutableLiveData<SelectionEvent>()

    /**
     * The placeholders follow the real list's order (header, search bar, category chips, then four
     * stock rows), and each has its own id string.
     */
    private val skeletonItems = listOf<ListItem>(
        SkeletonSingleBoxListItem( // Explore Header
            "skeleton_box",
            74,
            25,
            R.drawable.bg_skeleton_foreground_square,
            24.0f,
            10.0f,
            0.0f,
            0.0f
        ),
        SkeletonSingleBoxListItem( // Search Bar
            "skeleton_box2",
            -1,
            46,
            R.drawable.bg_skeleton_foreground_pill,
            24.0f,
            24.0f,
            24.0f,
            26.0f
        ),
        SkeletonHorizontalStaggeredListItem( // Categories
            "skeleton_box3",
            24.0f
        ),
        SkeletonSingleBoxListItem( // Stock Item
            "skeleton_box4",
            -1,
            80,
            R.drawable.bg_skeleton_foreground_rounded_square_radius_8,
            24.0f,
            24.0f,
            24.0f,
            16.0f
        ),
        SkeletonSingleBoxListItem( // Stock Item
            "skeleton_box5",
            -1,
            80,
            R.drawable.bg_skeleton_foreground_rounded_square_radius_8,
            24.0f,
            0.0f,
            24.0f,
            16.0f
        ),
        SkeletonSingleBoxListItem( // Stock Item
            "skeleton_box6",
            -1,
            80,
            R.drawable.bg_skeleton_foreground_rounded_square_radius_8,
            24.0f,
            0.0f,
            24.0f,
            16.0f
        ),
        SkeletonSingleBoxListItem( // Stock Item
            "skeleton_box7",
            -1,
            80,
            R.drawable.bg_skeleton_foreground_rounded_square_radius_8,
            24.0f,
            0.0f,
            24.0f,
            16.0f
        )
    )

    /**
     * Every result starts with the header and search items in that order, so a list with no
     * instruments still has at least three items.
     */
    private fun buildItems(list: List<AddonInstrument>, searchQuery: String?, category: String?): List<ListItem> {
        val items = mutableListOf<ListItem>()

        items += TextWithDrawableListItem(
            id = "id_header",
            headerText = resources.getString(R.string.explore),
            headerTextStyle = R.style.Headline3,
            drawableResourceID = R.drawable.ic_info,
            onClick = {
                publishEvent(
                    eventName = "button_tap.invest_explore_info"
                )
                selectionEvents.postValue(SelectionEvent.Empty)
            }
        )

        items += SearchListItem(
            id = "id_search_item",
            listener = this
        )

        // A null or empty query shows category chips, and any other query swaps the chips for a
        // spacer.
        if (searchQuery.isNullOrEmpty()) {
            // Each instrument's label is a collection, so the lists are flattened and duplicates
            // dropped in first-seen order; for example, labels [Tech, Auto] and [Tech] give chips
            // Tech and Auto.
            val labels = list.flatMap { it.label }.distinct()

            // A chip shows as selected when its label equals the current category. Tapping it
            // reloads with only that category, so any search query is dropped.
            items += HorizontalStaggeredListItem(
                id = "id_horizontal_categories",
                list = labels.map { label ->
                    StockCategoryListItem(
                        id = label,
                        title = label,
                        isSelected = label == category,
                        textStyle = R.style.Subheadline_WhiteGrayTextSelector,
                        onClick = { selectedLabel ->
                            publishEvent(
                                eventName = "button_tap.invest_explore_category",
                                data = mapOf(
                                    "category" to (selectedLabel ?: "")
                                )
                            )

                            loadStocks(category = selectedLabel)
                        }
                    )
                },
                numRows = 3
            )
        } else {
            // Converts 16 dp to pixels for the spacer's height.
            val height = 16f.toPixelsInt(resources)

            items += SpacerListItem(
                id = "id_spacer",
                heightDP = height
            )
        }

        // Instruments are sorted by name before mapping, so rows appear alphabetically, and
        // filtering happens after the rows are built.
        list.sortedWith(
            compareBy { it.name }
        ).map { item ->
            val symbol = item.symbol
            // The row id and subtitle are both the symbol, the icon URL uses the symbol in
            // lowercase, and a tap posts Item(symbol).
            ExploreStockListItem(
                id = symbol,
                title = item.name,
                subtitle = symbol,
                categories = item.label,
                iconUrl = "https://drivewealth.imgix.net/symbols/${symbol.lowercase(Locale.getDefault())}.png",
                onClick = {
                    selectionEvents.postValue(
                        SelectionEvent.Item(
                            symbol
                        )
                    )
                },
                stockTitleStyle = R.style.Subheadline,
                subtitleStyle = R.style.Caption1
            )
        }.filter {
            // A category takes precedence over a query. A query is matched case-insensitively
            // against the title or the symbol (id); for example, "tsl" matches a row with symbol
            // TSLA. An empty query matches every row.
            when {
                category != null -> it.categories.contains(category)
                searchQuery != null -> it.title.lowercase(Locale.getDefault()).contains(searchQuery.lowercase(Locale.getDefault())) || it.id.lowercase(Locale.getDefault()).contains(searchQuery.lowercase(Locale.getDefault()))
                else -> true
            }
        }.apply {
            items += this
        }

        // The no-results marker is added whenever no stock row survives the filter, including when
        // the repository returns no instruments.
        if (items.filter { it is ExploreStockListItem }.isEmpty()) {
            items += NoResultsListItem(
                id = "id_no_results"
            )
        }

        return items
    }

    fun loadInitial() {
        // Returns early while items.value is non-null, so repeat calls skip the skeleton and the
        // load.
        if (items.value != null) {
            return
        }

        // The skeleton goes into items, while loaded data is posted to stockListResult.
        items.postValue(skeletonItems)
        loadStocks()
    }

    fun refreshStocks() {
        // Marks loading as started; both the success and error branches post Selected(false)
        // afterwards.
        selectionEvents.postValue(
            SelectionEvent.Selected(
                selected = true
            )
        )
        // The refreshed list is always built unfiltered (no query, no category). Unlike
        // loadStocks, no subscribeOn is applied here.
        stockRepository.refreshAddonInstruments().map {
            StockListResult(buildItems(it, null, null))
        }.observeOn(AndroidSchedulers.mainThread()).subscribe({
            stockListResult.postValue(it)
            selectionEvents.postValue(
                SelectionEvent.Selected(
                    selected = false
                )
            )
        }, {
            // The throwable is cast to Exception to fit the type of errors.
            errors.postValue(it as Exception)
            selectionEvents.postValue(
                SelectionEvent.Selected(
                    selected = false
                )
            )
        }).also {
            disposables.add(it)
        }
    }

    /**
     * subscribeOn(io) keeps both the fetch and buildItems off the main thread, and results are
     * observed on the main thread. Unlike refreshStocks, this never posts Selected(true).
     */
    fun loadStocks(searchQuery: String? = null, category: String? = null) {
        stockRepository.getAddonInstruments()
            .subscribeOn(Schedulers.io())
            .map {
                StockListResult(buildItems(it, searchQuery, category))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                stockListResult.postValue(it)
                selectionEvents.postValue(
                    SelectionEvent.Selected(
                        selected = false
                    )
                )
            }, {
                errors.postValue(it as Exception)
                selectionEvents.postValue(
                    SelectionEvent.Selected(
                        selected = false
                    )
                )
            }).also {
                // Each call adds a new subscription; earlier ones stay in disposables until
                // onCleared.
                disposables.add(it)
            }
    }

    override fun onSearchTextChanged(searchQuery: String?) {
        // Only the first text change after a clear publishes the search event.
        if (!searchTracked) {
            searchTracked = true
            publishEvent(
                eventName = "button_tap.invest_explore_search"
            )
        }

        // Reloads with the query alone, so a selected category is not kept during search.
        loadStocks(searchQuery)
    }

    override fun onSearchCleared() {
        // Resetting this lets the next search publish its event again; the reload below restores
        // the full, unfiltered list.
        searchTracked = false

        loadStocks()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes of every subscription added by loadStocks and refreshStocks, so no result is
        // posted after the ViewModel is cleared.
        disposables.dispose()
    }
}

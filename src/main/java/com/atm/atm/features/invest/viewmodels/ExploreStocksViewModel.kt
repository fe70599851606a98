package com.atm.atm.features.invest.viewmodels

import adapter.delegate.ListItem
import analytics.EventPublisherRepository
import android.content.res.Resources
import androidx.lifecycle.u_2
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

class ExploreStocksViewModel(
    private val resources: Resources,
    private val stockRepository: StockRepository,
    eventPublisherRepository: EventPublisherRepository
) : EventPublisherViewModel(eventPublisherRepository),
    SearchListener {

    private var searchTracked = false

    val errors = u_2<Exception>()
    val stockListResult = u_2<StockListResult>()
    val items = u_2<List<ListItem>>()
    val selectionEvents = u_2<SelectionEvent>()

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
     * Builds the list in a fixed order: header, search bar, then categories or a spacer, then
     * stock rows, and a no-results row when none match.
     */
    private fun buildItems(list: List<AddonInstrument>, searchQuery: String?, category: String?): List<ListItem> {
        val items = mutableListOf<ListItem>()

        items += TextWithDrawableListItem(
            itemId = "id_header",
            title = resources.getString(R.string.explore),
            textStyle = R.style.Headline3,
            imageDrawable = R.drawable.ic_info,
            onClick = {
                publishEvent(
                    event = "button_tap.invest_explore_info"
                )
                selectionEvents.p(SelectionEvent.Empty)
            }
        )

        items += SearchListItem(
            itemId = "id_search_item",
            searchListener = this
        )

        // The category row appears only for a null or empty query. Otherwise a spacer of 16
        // converted by toPixelsInt takes its place.
        if (searchQuery.isNullOrEmpty()) {
            // Labels from all instruments, deduplicated, keeping the order in which each label
            // first appears.
            val labels = list.flatMap { it.label }.distinct()

            items += HorizontalStaggeredListItem(
                id = "id_horizontal_categories",
                list = labels.map { label ->
                    StockCategoryListItem(
                        itemId = label,
                        title = label,
                        selected = label == category,
                        textStyle = R.style.Subheadline_WhiteGrayTextSelector,
                        onClick = { selectedLabel ->
                            publishEvent(
                                event = "button_tap.invest_explore_category",
                                properties = mapOf(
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
            val height = 16f.toPixelsInt(resources)

            items += SpacerListItem(
                itemId = "id_spacer",
                heightDP = height
            )
        }

        // Rows are ordered by name with natural String ordering, which is case-sensitive, before
        // filtering.
        list.sortedWith(
            compareBy { it.name }
        ).map { item ->
            val symbol = item.symbol
            ExploreStockListItem(
                id = symbol,
                title = item.name,
                subtitle = symbol,
                categories = item.label,
                iconUrl = "https://drivewealth.imgix.net/symbols/${symbol.lowercase(Locale.getDefault())}.png",
                onClick = {
                    selectionEvents.p(
                        SelectionEvent.Item(
                            symbol
                        )
                    )
                },
                stockTitleStyle = R.style.Subheadline,
                subtitleStyle = R.style.Caption1
            )
        }.filter {
            when {
                // Category takes precedence over search text. An empty query matches every row,
                // because every string contains "". Search matches name or symbol, ignoring case.
                category != null -> it.categories.contains(category)
                searchQuery != null -> it.title.lowercase(Locale.getDefault()).contains(searchQuery.lowercase(Locale.getDefault())) || it.id.lowercase(Locale.getDefault()).contains(searchQuery.lowercase(Locale.getDefault()))
                else -> true
            }
        }.apply {
            items += this
        }

        // Shows the no-results row whenever no stock rows survive the filter, including when the
        // instrument list itself is empty.
        if (items.filter { it is ExploreStockListItem }.isEmpty()) {
            items += NoResultsListItem(
                itemId = "id_no_results"
            )
        }

        return items
    }

    fun loadInitial() {
        // Returns early while items.f() is non-null, so repeat calls skip the skeleton and the
        // load.
        if (items.f() != null) {
            return
        }

        // Skeleton rows go to items, but loaded results go to stockListResult instead.
        items.p(skeletonItems)
        loadStocks()
    }

    /**
     * Always rebuilds with no query and no category, so any active search or category filter is
     * dropped.
     */
    fun refreshStocks() {
        selectionEvents.p(
            SelectionEvent.Selected(
                isSelected = true
            )
        )
        // Selected(true) is sent first, and both the success and error branches send
        // Selected(false), so the flag is reset on either outcome.
        stockRepository.refreshAddonInstruments().k {
            StockListResult(buildItems(it, null, null))
        }.l(up.a_2.a()).m({
            stockListResult.p(it)
            selectionEvents.p(
                SelectionEvent.Selected(
                    isSelected = false
                )
            )
        }, {
            errors.p(it as Exception)
            selectionEvents.p(
                SelectionEvent.Selected(
                    isSelected = false
                )
            )
        }).also {
            // Kept in disposables so the subscription is released in onCleared.
            disposables.b(it)
        }
    }

    fun loadStocks(searchQuery: String? = null, category: String? = null) {
        stockRepository.addonInstruments
            .o(nq.a_2.c())
            .k {
                StockListResult(buildItems(it, searchQuery, category))
            }
            .l(up.a_2.a())
            .m({
                stockListResult.p(it)
                selectionEvents.p(
                    SelectionEvent.Selected(
                        isSelected = false
                    )
                )
            }, {
                errors.p(it as Exception)
                selectionEvents.p(
                    SelectionEvent.Selected(
                        isSelected = false
                    )
                )
            }).also {
                disposables.b(it)
            }
    }

    /**
     * The search event is published once per search session. The flag resets only in
     * onSearchCleared, so further typing is not counted again.
     */
    override fun onSearchTextChanged(searchQuery: String?) {
        if (!searchTracked) {
            searchTracked = true
            publishEvent(
                event = "button_tap.invest_explore_search"
            )
        }

        // Reloads with the query alone, so a selected category is discarded.
        loadStocks(searchQuery)
    }

    override fun onSearchCleared() {
        searchTracked = false

        loadStocks()
    }

    override fun onCleared() {
        super.onCleared()
        disposables.f()
    }
}

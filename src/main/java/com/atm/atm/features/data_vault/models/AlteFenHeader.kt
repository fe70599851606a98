/*
 * Shows a titled header whose grid list holds one horizontally staggered block of selectable
 * category chips built from a list of strings. populateTags builds the chips, marks one as
 * selected and submits them to the adapter. Tapping a chip stores its tag through
 * setCurrentVaultTag and rebuilds the chips with that tag selected. The current tag is kept here
 * and passed to the view model's selectCategory, so setViewModel must be called before
 * populateTags or the first selection is not passed on.
 */
package com.atm.atm.features.data_vault.models

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import adapter.delegate.DelegateAdapter
import analytics.RemoteConfigRepository
import app.invest.list.HorizontalStaggeredListItem
import app.invest.list.StockCategoryListItem
import app.ui.binding.AlteFenHeaderBinding
import com.pelsario.shared.ui.lists.base.DelegatedRecyclerView
import com.atm.atm.features.data_vault.viewmodels.AlteFenViewModel
import com.atm.atm.prod.R

class AlteFenHeader: FrameLayout {
    private var viewModel: AlteFenViewModel? = null

    val binding = AlteFenHeaderBinding.inflate(LayoutInflater.from(context), this)

    private val background: View = binding.viewBackground
    private val adapter: DelegateAdapter = DelegateAdapter()
    private val recyclerView: DelegatedRecyclerView = binding.drvBaseList
    private var currentVaultTag = ""

    private val headerText: TextView = binding.tvAlteFenHeader

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        // The remote config title is used when it is non-null, and the string resource is the
        // fallback.
        headerText.text = RemoteConfigRepository.alteFenTitle ?: resources.getString(R.string.my_data_vault)

        background.pivotY = 0f

        val layoutManager = GridLayoutManager(context, 2)
        // Swipeable positions fill both of the two grid spans, while every other item takes one
        // span, so two of those fit side by side.
        val spanSizeLookup: GridLayoutManager.SpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (adapter.isSwipeable(position)) {
                    true -> 2
                    false -> 1
                }
            }
        }
        spanSizeLookup.isSpanIndexCacheEnabled = true
        layoutManager.spanSizeLookup = spanSizeLookup
        adapter.setHasStableIds(true)

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
    }

    fun setViewModel(viewModel: AlteFenViewModel) {
        this.viewModel = viewModel
    }

    /**
     * Only stores the tag while no view model has been set.
     */
    fun setCurrentVaultTag(tag: String) {
        currentVaultTag = tag
        viewModel?.selectCategory(tag)
    }

    fun getCurrentVaultTag(): String {
        return currentVaultTag
    }

    fun populateTags(stringList: List<String?>, tag: String? = null) {

        // Null strings become empty ids and labels. With no tag the first chip is selected,
        // otherwise every chip whose text equals the tag is, so tag "B" for ["A","B"] selects
        // index 1.
        val categoryItems: List<StockCategoryListItem> = stringList.mapIndexed { index, string ->


            StockCategoryListItem(string ?: "", string ?: "",
                if (tag == null) index == 0 else tag == string,
                R.drawable.selector_button_filled_background_white_frozen_berry_radius_8,
                R.style.Subheadline_WhiteGrayTextSelector,
                {
                    // A null tag from the chip is ignored.
                    it?.let {
                        setCurrentVaultTag(it)
                        populateTags(stringList, it)
                    }
                })
        }


        val items = listOf(
            HorizontalStaggeredListItem(
                id = "horizontal_staggered_data_vault_header",
                list = categoryItems,
                numRows = 3
            )
        )
        adapter.submitList(items)
        // Only the first call seeds the tag from the first string, and later calls keep the tag
        // chosen earlier.
        if (currentVaultTag.isEmpty()) {
            currentVaultTag = stringList[0] ?: ""
        }
        setCurrentVaultTag(currentVaultTag)
    }
}

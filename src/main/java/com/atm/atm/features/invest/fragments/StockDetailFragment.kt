/*
 * Shows a stock's detail list for an id passed in the arguments, with pull-to-refresh and a
 * container-transform shared-element entry. On view creation it logs two analytics events,
 * postpones the enter transition, wires refresh and observers, then asks the view model to load
 * the stock. Two LiveData streams drive it: stock detail fills the list, and an action stream
 * carries navigation, intermediate items and loader visibility. Each action is cleared to null
 * after handling. Every navigation casts the host to BaseActivity.
 */
package com.atm.atm.features.invest.fragments

import id.ActionButtonListener
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.ViewModelProvider
import com.atm.atm.databinding.FragmentStockDetailBinding
import com.atm.atm.features.invest.viewmodels.ExplainerEvent
import com.atm.atm.features.invest.viewmodels.StockDetailFragmentViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import app.ui.util.styleSwipeRefreshLayout
import com.google.android.material.transition.MaterialContainerTransform
import app.invest.delegates.TextViewWithDrawableDelegate
import javax.inject.Inject
import app.common.viewmodel.viewBinding

/**
 * Shows the details of a stock.
 */
class StockDetailFragment : BaseFragment(R.layout.fragment_stock_detail), ActionButtonListener {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, after injection has set the factory. It is scoped to this
     * fragment rather than the activity.
     */
    private val viewModel: StockDetailFragmentViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[StockDetailFragmentViewModel::class.java]
    }

    private val binding by viewBinding { FragmentStockDetailBinding.bind(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transparent container colour keeps the morphing container from painting a solid
        // fill. The default colour is kept if there is no context.
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            context?.let {
                setContainerColor(ContextCompat.getColor(it, R.color.transparent))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        applyStatusBarFlag(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing id is reported as an empty string in both events.
        viewModel.publishEvent(
            "state_stock_detail",
            mapOf(
                "ticker" to (arguments?.getString(BUNDLE_STOCK_ID) ?: "")
            )
        )
        viewModel.publishEvent(
            "screen_view.invest_stock_detail",
            mapOf(
                "symbol" to (arguments?.getString(BUNDLE_STOCK_ID) ?: "")
            )
        )
        // Held until the list has content or loading ends; the transition resumes in the
        // stockDetail observer or when the loader is hidden.
        postponeEnterTransition()
        // The load below receives null when the id argument is missing.
        setupRefresh()
        observeViewModel()
        viewModel.loadStock(arguments?.getString(BUNDLE_STOCK_ID))
    }

    private fun setupRefresh() {
        binding.srlLoader.setOnRefreshListener { onRefresh() }
        binding.srlLoader.styleSwipeRefreshLayout()

        // Registers a row delegate under key 43 so the list can render that row type.
        binding.stockDetailList.addDelegates(hashMapOf(43 to TextViewWithDrawableDelegate()))
    }

    private fun observeViewModel() {
        observeErrors(viewModel.getError())
        viewModel.getStockDetail().observe(viewLifecycleOwner) {
            if (it != null) {
                // Detail arrived: remove the touch blocker and show the list. The postponed
                // transition starts just before the parent next draws, once the new rows are laid
                // out.
                binding.clickBlocker.visibility = View.GONE
                binding.stockDetailList.submitItems(it.list)
                (view?.parent as? ViewGroup)?.doOnPreDraw {
                    startPostponedEnterTransition()
                }
            }
        }

        viewModel.getActions().observe(viewLifecycleOwner) { value ->
            if (value != null) {
                when (value) {
                    is ExplainerEvent.Dismissed -> (activity as BaseActivity).onBackPressed()
                    is ExplainerEvent.Hidden -> (activity as BaseActivity).navigate(
                        ExploreStocksFragment.newInstance()
                    )
                    ExplainerEvent.Opened -> (activity as BaseActivity).navigate(
                        CannotBuyStockFragment.newInstance()
                    )
                    is ExplainerEvent.ContentShown -> (activity as BaseActivity).navigate(
                        ExplainerDialogFragment.newInstance(value.contentModel)
                    )
                    is ExplainerEvent.Tapped -> (
                        activity as BaseActivity
                        ).navigate(StockExchangeFragment.newInstance(value.id))
                    is ExplainerEvent.ItemsLoaded -> {
                        // Intermediate items are shown with the blocker up. Only the stockDetail
                        // observer takes it down.
                        binding.clickBlocker.visibility = View.VISIBLE
                        binding.stockDetailList.submitItems(value.list)
                    }
                    is ExplainerEvent.Visibility -> {
                        binding.srlLoader.isRefreshing = value.visible
                        // Loading finished: start the transition even without detail, so a failed
                        // load does not leave the screen waiting.
                        if (!value.visible) {
                            startPostponedEnterTransition()
                        }
                    }
                }
                // Consume the action so it is not replayed to a later observer, such as after view
                // recreation.
                viewModel.getActions().value = null
            }
        }
    }

    private fun onRefresh() {
        // Pull-to-refresh reloads the same argument id.
        viewModel.reloadStock(arguments?.getString(BUNDLE_STOCK_ID))
    }

    companion object {
        private const val BUNDLE_STOCK_ID = "bundle_stock_id"

        fun newInstance(id: String): BaseActivity.Nav {
            val fragment = StockDetailFragment().apply {
                // The id is kept in the arguments so it survives fragment recreation and is read
                // back by every load and event.
                arguments = bundleOf(BUNDLE_STOCK_ID to id)
            }
            val tag = "StockDetailFragment"
            return BaseActivity.Nav(
                fragment,
                tag,
                true,
                FragmentTransition.None
            )
        }
    }
}

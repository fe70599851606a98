/*
 * Shows a searchable stock list backed by ExploreStocksViewModel. The fragment registers list
 * delegates and observers, then asks the view model for the first load. The interim items list is
 * shown with a click blocker over it, and the final stockListResult replaces it, removes the
 * blocker and clears items. Selection events drive navigation or the refresh spinner, and each is
 * reset to null once handled.
 */
package com.atm.atm.features.invest.fragments

import id.ActionButtonListener
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.atm.atm.databinding.FragmentExploreStocksBinding
import com.atm.atm.features.invest.viewmodels.ExploreStocksViewModel
import com.atm.atm.features.invest.viewmodels.SelectionEvent
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.util.hideKeyboardFromFragment
import app.ui.util.styleSwipeRefreshLayout
import app.delegates.SpacerItemDelegate
import io.reactivex.rxjava3.disposables.CompositeDisposable
import ui.extensions.applyWindowInsetListener
import ui.extensions.setPaddingBottomDp
import app.invest.delegates.NoResultsDelegate
import app.invest.delegates.SearchItemDelegate
import app.invest.delegates.TextViewWithDrawableDelegate
import javax.inject.Inject
import app.common.viewmodel.viewBinding

class ExploreStocksFragment : BaseFragment(R.layout.fragment_explore_stocks), ActionButtonListener {
  private val subscriptions = CompositeDisposable()
  private val binding: FragmentExploreStocksBinding by viewBinding(FragmentExploreStocksBinding::bind)

  /**
   * Lazy, so viewModelFactory is first read in onViewCreated; it must be injected by then, or the
   * lateinit access throws.
   */
  private val viewModel by lazy {
    ViewModelProvider(this, viewModelFactory).get(ExploreStocksViewModel::class.java)
  }

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  init { setStatusBarFlag(false) }

  private fun setupList() {
    // Keys are the list's view types
    binding.exploreStocksList.addDelegates(hashMapOf(
      35 to SearchItemDelegate(),
      22 to SpacerItemDelegate(),
      36 to NoResultsDelegate(),
      43 to TextViewWithDrawableDelegate()
    ))
    binding.backIcon.setOnClickListener(this::onBackClick)
    binding.flBackContainer.applyWindowInsetListener()
    binding.flBackContainer.setPaddingBottomDp()
    // A pull to refresh asks the view model to reload the stocks.
    binding.srlLoader.setOnRefreshListener(this::onRefresh)
    binding.srlLoader.styleSwipeRefreshLayout()
  }

  private fun observeViewModel() {
    viewModel.stockListResult.observe(viewLifecycleOwner) { model ->
      if (model != null) {
        binding.clickBlocker.visibility = View.GONE
        binding.exploreStocksList.submitItems(model.items)
        // Clearing items keeps LiveData from delivering the stale interim list again when the view
        // is rebuilt.
        viewModel.items.value = null
      }
    }
    viewModel.items.observe(viewLifecycleOwner) { list ->
      if (list != null) {
        // While an interim list is shown, the blocker stays visible and catches taps until the
        // final result arrives.
        binding.clickBlocker.visibility = View.VISIBLE
        binding.exploreStocksList.submitItems(list)
      }
    }
    viewModel.selectionEvents.observe(viewLifecycleOwner) { event ->
      if (event != null) {
        // Both navigations hide the keyboard first; Empty also logs a screen view event before
        // opening portfolio holdings.
        when (event) {
          SelectionEvent.Empty -> {
            viewModel.publishEvent("screen_view.invest_explore_info")
            hideKeyboardFromFragment(this)
            (activity as BaseActivity).navigate(PortfolioHoldingsFragment.newInstance())
          }
          is SelectionEvent.Item -> {
            hideKeyboardFromFragment(this)
            (activity as BaseActivity).navigate(StockDetailFragment.newInstance(event.id))
          }
          is SelectionEvent.Selected -> {
            // Selected only toggles the refresh spinner and does not navigate.
            binding.srlLoader.isRefreshing = event.selected
          }
        }
        // Resetting to null consumes the event so it is not handled again when the observer
        // restarts; the null check above skips the null this sets.
        viewModel.selectionEvents.value = null
      }
    }
    observeErrors(viewModel.errors)
  }

  /**
   * Disposal happens when the fragment is destroyed, not when its view is destroyed.
   */
  override fun onDestroy() {
    super.onDestroy()
    subscriptions.dispose()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Both events are sent each time the view is created, including when the user returns from the
    // back stack.
    viewModel.publishEvent("state_explore")
    viewModel.publishEvent("screen_view.invest_explore")

    setupList()
    observeViewModel()
    // The observers are registered before the first load is requested.
    viewModel.loadInitial()
  }

  private fun onBackClick(view: View) {
    activity?.onBackPressed()
  }

  private fun onRefresh() {
    viewModel.refreshStocks()
  }

  companion object {
    fun newInstance(): BaseActivity.Nav {
      return BaseActivity.Nav(
          ExploreStocksFragment(), "ExploreStocksFragment",
          addToBackStack = true, transition = FragmentTransition.SlideFromRight
      )
    }
  }
}

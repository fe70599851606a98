/*
 * Shows a confirmation screen for adding a stock to, or removing it from, a portfolio, then sends
 * the order through StockExchangeViewModel. The stock id travels in the fragment arguments from
 * newInstance to onViewCreated, which asks the view model to load it. Loaded details arrive on
 * stockDetailsLiveData and fill the views, and order progress arrives on stateLiveData. The last
 * shown model is kept in content so that click handlers and the completion step can reuse it.
 */
package com.atm.atm.features.invest.fragments

import id.ActionButtonListener
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.atm.atm.databinding.FragmentStockExchangeBinding
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.invest.viewmodels.StockExchangeUiState
import com.atm.atm.features.invest.viewmodels.StockExchangeViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import app.util.setVisibleOrGone
import app.util.setVisibleOrInvisible
import app.ui.util.styleSwipeRefreshLayout
import ui.extensions.applyWindowInsetListener
import ui.extensions.setPaddingBottomDp
import javax.inject.Inject
import app.stock.model.StockExchangeContentModel
import app.util2.setSelectOnTouch
import app.common.viewmodel.viewBinding

class StockExchangeFragment :
    BaseFragment(R.layout.fragment_stock_exchange), ActionButtonListener {

    companion object {
        /**
         * The id is stored under "bundle_stock_id", the same key onViewCreated reads back. With
         * the back stack flag set, pressing back returns to the previous screen.
         */
        fun newInstance(id: String) = BaseActivity.Nav(
            StockExchangeFragment()
                .apply { arguments = bundleOf("bundle_stock_id" to id) },
            "StockBuyFragment",
            addToBackStack = true,
            transition = FragmentTransition.SlideFromRight
        )
    }

    init {
        // Runs at construction, before any view exists; onResume applies the flag as true each
        // time the fragment resumes.
        setStatusBarFlag(false)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy so that the view model is built on first use, after the factory has been injected; an
     * earlier access would throw because viewModelFactory is lateinit.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[StockExchangeViewModel::class.java]
    }

    private val binding by viewBinding(FragmentStockExchangeBinding::bind)

    /**
     * Holds the most recently shown model. It stays null until the first details arrive, and the
     * readers below fall back to "" or 0 while it is null.
     */
    private var content: StockExchangeContentModel? = null

    private fun showContent(content: StockExchangeContentModel?) {
        // The stockDetailsLiveData observer already skips nulls, so this throw only covers other
        // callers.
        if (content == null) throw Throwable("Missing StockExchangeContentModel")

        this.content = content

        // isAdd picks the title and button wording; the disclosure text is the same in both
        // branches.
        if (content.isAdd) {
            binding.tvTitle.text = resources.getString(R.string.add_stock)
            binding.tvDisclosure.text = resources.getString(R.string.stock_add_remove_disclosure)
            binding.ctaButton.text = resources.getString(R.string.confirm_add)
        } else {
            binding.tvTitle.text = resources.getString(R.string.remove_stock)
            binding.tvDisclosure.text = resources.getString(R.string.stock_add_remove_disclosure)
            binding.ctaButton.text = resources.getString(R.string.confirm_removal)
        }
        binding.tvCompany.text = content.company
        binding.tvPortfolioPercent.text = content.portfolioPercent
        binding.tvPortfolioPercentTitle.setOnClickListener { onConfirmClick(content, it) }
        binding.tvAmount.text = content.amount

        binding.pieChart.showPlaceholder(content.isAdd, content.numNonExchangeStocks)
        // With zero non-exchange stocks the label is gone; with one or more it shows.
        binding.tvExistingStocks.setVisibleOrGone(content.numNonExchangeStocks > 0)
        binding.tvSoldStock.setVisibleOrGone(!content.isAdd)
        // Invisible rather than gone, so the label keeps its space in the layout when hidden.
        binding.tvNewStock.setVisibleOrInvisible(content.isAdd)

        // The listener captures this model, so each new model replaces the previous handler.
        binding.ctaButton.setOnClickListener { onConfirmNextClick(content, it) }
    }

    private fun onConfirmClick(content: StockExchangeContentModel, it: View) {
        // Symbol and company come from the cached field with an empty-string fallback, while
        // order_type comes from the passed model.
        viewModel.publishEvent(
            "button_tap.stock_confirm_order_info",
            mapOf(
                "symbol" to (this.content?.id ?: ""),
                "order_type" to if (content.isAdd) "add" else "remove",
                "company_name" to (this.content?.company ?: "")
            )
        )
        showPortfolioPercentInfo()
    }

    private fun onConfirmNextClick(content: StockExchangeContentModel, it: View) {
        // we select {add or remove} button
        viewModel.publishEvent(
            "button_tap.stock_confirm_order_next",
            mapOf(
                "symbol" to (this.content?.id ?: ""),
                "order_type" to if (content.isAdd) "add" else "remove",
                "company_name" to (this.content?.company ?: "")
            )
        )
        // Neither call returns a result; the outcome comes back through stateLiveData.
        if (content.isAdd) {
            viewModel.submitOrder(content.id, content.company, content.isMarketOpen)
        } else {
            viewModel.purchaseStock(content.id, content.company, content.isMarketOpen)
        }
    }

    private fun setupViews() {
        binding.llCardContainer.applyWindowInsetListener()
        binding.llCardContainer.setPaddingBottomDp()
        binding.flClose.setOnClickListener(::onBackClick)
        // Pull-to-refresh is turned off, so the spinner only shows when a Loading state sets
        // isRefreshing.
        binding.srlLoader.isEnabled = false
        binding.srlLoader.styleSwipeRefreshLayout()
        binding.tvCompany.setSelectOnTouch()
    }

    private fun observeViewModel() {
        observeErrors(viewModel.errorLiveData)

        // Bound to viewLifecycleOwner, so observation stops when the view is destroyed.
        viewModel.stockDetailsLiveData.observe(viewLifecycleOwner) { content ->
            content?.let { showContent(it) }
        }

        viewModel.stateLiveData.observe(viewLifecycleOwner) { value ->
            if (value != null) {
                // in case send order is complete
                if (value is StockExchangeUiState.Completed) {
                    (activity as? DashboardActivity)?.navigate(
                        OrderReceivedFragment.createNav(
                            when (content?.isAdd) {
                                // content?.isAdd is a nullable Boolean: true maps to Buy, false to
                                // Sell, and a missing model to Unknown.
                                true -> OrderType.Buy
                                false -> OrderType.Sell
                                else -> OrderType.Unknown
                            },
                            content?.id ?: "",
                            content?.company ?: "",
                            content?.numNonExchangeStocks ?: 0
                        )
                    )
                } else if (value is StockExchangeUiState.Loading) {
                    binding.srlLoader.isRefreshing = value.loading
                }
                // Clears the state after handling it, so a redelivered value cannot navigate or
                // toggle the spinner again. The null this sets reaches the observer and is ignored
                // by the null check.
                viewModel.stateLiveData.value = null
            }
        }
    }

    /**
     * Nothing is shown if the host activity is not a BaseActivity.
     */
    private fun showPortfolioPercentInfo() {
        (activity as? BaseActivity)?.navigate(
            ExplainerDialogFragment.newInstance(
                ExplainerDialogContentModel(
                    title = resources.getString(R.string.invest_portfolio_percent),
                    text = resources.getString(R.string.portfolio_percent_info_modal_text),
                    additionalImageHeaderText = resources.getString(R.string.investments_caps),
                    imageResourceId = 2131231523,
                    overrideImageWidth = 216,
                    overrideImageHeight = 293
                )
            )
        )
    }

    private fun onBackClick(view: View) {
        // Pops this fragment, which newInstance put on the back stack.
        activity?.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        applyStatusBarFlag(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up and observers attached before the load request, so the first results
        // land on prepared views.
        viewModel.publishEvent("screen_view.stock_confirm_order")
        // setup views
        setupViews()
        // observe view model
        observeViewModel()
        // load stock info
        viewModel.loadStock(arguments?.getString("bundle_stock_id"))
    }
}

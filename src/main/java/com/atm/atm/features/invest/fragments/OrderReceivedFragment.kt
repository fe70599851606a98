/*
 * Shows a confirmation card after a stock order is placed, built from the arguments that createNav
 * packs into a bundle. onViewCreated hides the dashboard bottom bar and reports a screen view,
 * then setUpViews turns the arguments into orderDetails, animates the card, reports the order and
 * may record a first purchase in two boolean preferences. The close control and the confirm button
 * both end in popStockDetailFragments, which unwinds the back stack to the "StockDetailFragment"
 * entry; onDestroyView shows the bottom bar again.
 */
package com.atm.atm.features.invest.fragments

import id.ActionButtonListener
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.atm.atm.databinding.FragmentOrderReceivedBinding
import com.atm.atm.features.dashboard.activities.DashboardActivity
import com.atm.atm.features.invest.viewmodels.StockExchangeViewModel
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.BaseActivity
import com.atm.atm.shared.ui.base.BaseFragment
import com.atm.atm.shared.ui.base.FragmentTransition
import com.atm.atm.shared.ui.base.ViewMode
import com.atm.atm.shared.util.getBooleanPreference
import com.atm.atm.shared.util.saveBooleanPreference
import javax.inject.Inject
import app.invest.binding.OrderReceivedContentModel
import app.common.viewmodel.viewBinding
import views.animateAppearance
import views.prepareAppearance
import io.reactivex.rxjava3.disposables.CompositeDisposable

class OrderReceivedFragment : BaseFragment(R.layout.fragment_order_received), ActionButtonListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: StockExchangeViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[StockExchangeViewModel::class.java]
    }

    private val binding: FragmentOrderReceivedBinding by viewBinding(FragmentOrderReceivedBinding::bind)

    // Order details passed along
    private var orderDetails: OrderReceivedContentModel? = null

    private fun setUpViews() {
        // Create the order details from the arguments and prepare the card
        orderDetails = buildOrderDetails()
        binding.clCardContainer.prepareAppearance()
        binding.clCardContainer.animateAppearance()

        // Track order placed
        orderDetails?.let { orderDetails ->
            viewModel.publishEvent(
                "order_request",
                mapOf(
                    "order_type" to orderDetails.orderType.toString(),
                    "ticker" to orderDetails.ticker,
                    "company_name" to orderDetails.companyName,
                )
            )
            // Track first stock purchase
            if (!getBooleanPreference(context, "is_first_stock_purchased", false) &&
                orderDetails.numStocksAlreadyOwned == 0
            ) {
                // The two flags are written only while a context is attached; the
                // first_stock_purchase event below is published either way, and once the flag is
                // saved the check above stops passing on later orders.
                context?.apply {
                    saveBooleanPreference(this, "is_first_stock_purchased", true)
                    saveBooleanPreference(this, "has_user_owned_stocks", true)
                }
                viewModel.publishEvent("first_stock_purchase")
            }
        }

        binding.flClose.setOnClickListener { onBackClicked(it) }
        binding.btnGotIt.setOnClickListener { onNextClicked(it) }
    }

    // Build order details from the fragment arguments
    private fun buildOrderDetails(): OrderReceivedContentModel {
        // Missing arguments fall back to OrderType.Unknown, empty strings and zero owned, so a
        // bundle without the count still passes the numStocksAlreadyOwned == 0 first-purchase
        // check.
        val orderType = arguments?.getParcelable<OrderType>("bundle_order_type") ?: OrderType.Unknown
        val stockTicker = arguments?.getString("bundle_ticker") ?: ""
        val stockName = arguments?.getString("bundle_company_name") ?: ""
        val stocksOwned = arguments?.getInt("bundle_num_stocks_owned") ?: 0
        return OrderReceivedContentModel(orderType, stockTicker, stockName, stocksOwned)
    }

    private fun onBackClicked(view: View) {
        popStockDetailFragments()
    }

    private fun onNextClicked(view: View) {
        // Track the tap, then return to the stock detail screen
        viewModel.publishEvent("button_tap.stock_order_confirmation_next")
        popStockDetailFragments()
    }

    /**
     * Pops only when some back stack entry is named exactly this fragment's tag; with no match
     * nothing happens, and with two matching entries the same pop is requested twice.
     */
    private fun popStockDetailFragments() {
        val fragmentManager = activity?.supportFragmentManager
        val fragmentList = mutableListOf<String?>()
        fragmentManager?.let {
            // Names are copied into a list before any pop is requested, so popping does not change
            // the stack while its entries are being read.
            for (index in 0 until fragmentManager.backStackEntryCount) {
                fragmentList.add(fragmentManager.getBackStackEntryAt(index).name)
            }
        }
        // For every back stack entry named after this fragment's tag, pop back to the stock detail entry
        fragmentList.forEach { name ->
            if (name == this@OrderReceivedFragment.tag) {
                // Flags 0 pop every entry above "StockDetailFragment" but keep that entry itself,
                // so the stock detail screen is what remains visible.
                fragmentManager?.popBackStack("StockDetailFragment", 0)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        (activity as? DashboardActivity)?.setBottomBarVisible(true)
    }

    private val disposables = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? DashboardActivity)?.setBottomBarVisible(false)
        // The screen view is reported before setUpViews, so it precedes the order_request event.
        viewModel.publishEvent("screen_view.stock_order_confirmation")
        setUpViews()
    }

    companion object {
        /**
         * The four keys match the ones buildOrderDetails reads, and the order type is stored as a
         * Parcelable to match getParcelable there; the tag given here is the one
         * popStockDetailFragments compares against.
         */
        fun createNav(orderType: OrderType, ticker: String, companyName: String, numStocksOwned: Int) =
            BaseActivity.Nav(
                fragment = OrderReceivedFragment().apply {
                    arguments = bundleOf(
                        "bundle_order_type" to orderType,
                        "bundle_ticker" to ticker,
                        "bundle_company_name" to companyName,
                        "bundle_num_stocks_owned" to numStocksOwned
                    )
                },
                tag = "OrderReceivedFragment",
                addToBackStack = true,
                transition = FragmentTransition.SlideInBottomShort,
                fragmentTransaction = ViewMode.Expanded
            )
    }
}

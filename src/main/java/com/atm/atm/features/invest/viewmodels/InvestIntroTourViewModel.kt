/*
 * Builds the five pages of the investing intro tour and exposes them, along with the user's
 * navigation choices, as observable state. initTour fetches the investment account in the
 * background and turns its target cash percentage into the two bar-graph layouts on page three. It
 * then stores the finished list in pages; if the fetch fails, it posts errorEvent instead. Each
 * page's button callbacks publish an analytics event tagged with the callback argument, then raise
 * nextEvent, infoEvent or signUpEvent for the screen to act on. No page or callback exists until
 * initTour has filled pages.
 */
package com.atm.atm.features.invest.viewmodels

import android.content.res.Resources
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.EventPublisherRepository
import app.data.BalanceRepository
import app.invest.repository.StockRepository
import app.theme.AppColors
import com.atm.atm.application.ATMApplication
import invest.content.PieGraphSection
import invest.intro.GraphSection
import invest.intro.GraphSectionZoomLineMetaData
import invest.intro.GraphType
import invest.intro.GraphsMetaData
import invest.intro.InvestIntroTourPageContentModel
import invest.intro.RectCornerPosition
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.EventPublisherViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InvestIntroTourViewModel(
    private val app: ATMApplication,
    private val resources: Resources,
    private val stockRepository: StockRepository,
    private val balanceRepository: BalanceRepository,
    eventPublisherRepository: EventPublisherRepository
) : EventPublisherViewModel(eventPublisherRepository) {

    /**
     * Null until initTour succeeds, then holds the five pages in display order; observers must
     * treat null as still loading or failed.
     */
    val pages = mutableStateOf<List<InvestIntroTourPageContentModel>?>(null)
    /**
     * Set to true by the forward button on pages one to four through the Compose state's value;
     * nothing here resets it, so repeated taps write the same value.
     */
    val nextEvent = mutableStateOf<Boolean?>(null)
    /**
     * Becomes true only through onTourCompleted.
     */
    val tourCompleted = mutableStateOf<Boolean?>(null)
    /**
     * These three are LiveData written with postValue, so they can be set from any thread:
     * infoEvent from pages one and five, signUpEvent from page five, and errorEvent from a failed
     * account fetch.
     */
    val infoEvent = MutableLiveData<Boolean>()
    val signUpEvent = MutableLiveData<Boolean>()
    val errorEvent = MutableLiveData<Boolean>()

    /**
     * Builds the pages from string and drawable resources; targetCashPercent is a whole
     * percentage, and only page three uses it, to size its graph slices.
     */
    private fun initPages(targetCashPercent: Int): List<InvestIntroTourPageContentModel> {

        // List order is tour order. Pages one and five also carry onNewToInvestingClick. Page
        // three carries graph data instead of an image. Only page five's main button leads to
        // sign-up rather than to the next page. Every callback sends its argument as the page
        // property of its analytics event.
        return listOf(
            InvestIntroTourPageContentModel(
                headerCopy = resources.getString(R.string.invest_intro_tour_header_1),
                blurbCopy = resources.getString(R.string.invest_intro_tour_blurb_1),
                imageResId = R.drawable.investment_tour_1,
                buttonCtaCopy = resources.getString(R.string.learn_more_arrow),
                onNewToInvestingClick = {
                    publishEvent("button_tap.invest_tour_info", mapOf(Pair("page", it.toString())))
                    infoEvent.postValue(true)
                },
                onClick = {
                    publishEvent("button_tap.invest_tour_next", mapOf(Pair("page", it.toString())))
                    nextEvent.value = true
                },
            ),
            InvestIntroTourPageContentModel(
                headerCopy = resources.getString(R.string.invest_intro_tour_header_2),
                blurbCopy = resources.getString(R.string.invest_intro_tour_blurb_2),
                imageResId = R.drawable.investment_tour_2,
                buttonCtaCopy = resources.getString(R.string.next_arrow),
                onClick = {
                    publishEvent("button_tap.invest_tour_next", mapOf(Pair("page", it.toString())))
                    nextEvent.value = true
                },
            ),
            InvestIntroTourPageContentModel(
                headerCopy = resources.getString(R.string.invest_intro_tour_header_3),
                blurbCopy = resources.getString(R.string.invest_intro_tour_blurb_3),
                graphsMetaDatas = run {

                    // Converts the percentage to a fraction: 90 becomes 0.9, so Investments below
                    // gets 1 - 0.9, about 0.1, and Savings gets 0.9, keeping the first graph's two
                    // slices summing to 1.
                    val cashPercentageGoal = (targetCashPercent).toFloat() / 100f
                    // The first graph splits the balance into Investments and Savings. The second
                    // breaks investments into ten stock-choice slices of 0.05 each (0.5 total)
                    // plus one core portfolio slice of 0.5, also summing to 1. The zoom line ids
                    // first_line and second_line appear in both graphs, pairing the Investments
                    // section's top corners with bottom corners of the second graph's sections.
                    // Investments and core portfolio are the sections flagged for the 0 to 288
                    // spin.
                    listOf(
                        GraphsMetaData(
                            graphName = "ATM Balance",
                            graphType = GraphType.Bar,
                            isLegendAboveBarGraph = true,
                            graphSections = listOf(
                                GraphSection(
                                    sectionName = resources.getString(R.string.investments),
                                    sectionColor = AppColors.blue,
                                    pieGraphSection = PieGraphSection(
                                        sectionColorResourceId = R.color.frozen_berry,
                                        numStocks = 1,
                                        stockPercentPerSlice = (1f - cashPercentageGoal).toDouble(),
                                        useForGraphSpin = true,
                                        graphSpinStart = 0f,
                                        graphSpinEnd = 288f,

                                        ),
                                    graphSectionZoomLineMetaDatas = listOf(
                                        GraphSectionZoomLineMetaData("first_line", RectCornerPosition.TopRight, true),
                                        GraphSectionZoomLineMetaData("second_line", RectCornerPosition.TopLeft, true),
                                    )

                                    ), GraphSection(
                                    sectionName = resources.getString(R.string.savings),
                                    sectionColor = AppColors.blueCore,
                                    pieGraphSection = PieGraphSection(
                                        sectionColorResourceId = R.color.graph_theme_closed_up_background_color_1,
                                        numStocks = 1,
                                        stockPercentPerSlice = cashPercentageGoal.toDouble(),
                                        secondaryNumStocks = 0,
                                        secondaryStockPercentPerSlice = 0.05,

                                        ),
                                    legendAdditionalEndPadding = 22.dp
                                ),
                            ),
                        ), GraphsMetaData(
                            graphName = "Investments",
                            graphType = GraphType.Bar,
                            isLegendAboveBarGraph = false,
                            graphSections = listOf(
                                GraphSection(
                                    sectionName = resources.getString(R.string.your_stock_choices),
                                    sectionColor = AppColors.stoneLight,
                                    pieGraphSection = PieGraphSection(
                                        sectionColorResourceId = R.color.graph_holdings_stock_buy,
                                        numStocks = 10,
                                        stockPercentPerSlice = 0.05,
                                        secondaryNumStocks = 0,
                                        secondaryStockPercentPerSlice = 0.05,

                                        ), graphSectionZoomLineMetaDatas = listOf(
                                        GraphSectionZoomLineMetaData(
                                            zoomLineId = "second_line",
                                            rectCornerPositionData = RectCornerPosition.BottomLeft,
                                        )
                                    )

                                ),

                                GraphSection(
                                    sectionName = resources.getString(R.string.core_portfolio),
                                    sectionColor = AppColors.paleMistAlt,
                                    pieGraphSection = PieGraphSection(
                                        sectionColorResourceId = R.color.graph_holdings_core,
                                        numStocks = 1,
                                        stockPercentPerSlice = .5,
                                        useForGraphSpin = true,
                                        graphSpinStart = 0f,
                                        graphSpinEnd = 288f,

                                        ),
                                    legendAdditionalEndPadding = 22.dp,
                                    graphSectionZoomLineMetaDatas = listOf(
                                        GraphSectionZoomLineMetaData(
                                            zoomLineId = "first_line",
                                            rectCornerPositionData = RectCornerPosition.BottomRight,
                                        )
                                    )

                                ),
                            ),
                        )
                    )


                },
                buttonCtaCopy = resources.getString(R.string.next_arrow),
                onClick = {
                    publishEvent("button_tap.invest_tour_next", mapOf(Pair("page", it.toString())))
                    nextEvent.value = true
                },
            ),
            InvestIntroTourPageContentModel(
                headerCopy = resources.getString(R.string.invest_intro_tour_header_4),
                blurbCopy = resources.getString(R.string.invest_intro_tour_blurb_4),
                imageResId = R.drawable.investment_tour_4,
                buttonCtaCopy = resources.getString(R.string.next_arrow),
                onClick = {
                    publishEvent("button_tap.invest_tour_next", mapOf(Pair("page", it.toString())))
                    nextEvent.value = true
                },
            ),
            InvestIntroTourPageContentModel(
                headerCopy = resources.getString(R.string.invest_intro_tour_header_5),
                blurbCopy = resources.getString(R.string.invest_intro_tour_blurb_5),
                imageResId = R.drawable.investment_tour_5,
                buttonCtaCopy = resources.getString(R.string.apply_for_investment),
                onNewToInvestingClick = {
                    publishEvent("button_tap.invest_tour_info", mapOf(Pair("page", it.toString())))
                    infoEvent.postValue(true)
                },
                onClick = {
                    publishEvent(
                        "button_tap.invest_tour_sign_up",
                        mapOf(Pair("page", it.toString()))
                    )
                    signUpEvent.postValue(true)
                },
            )
        )
    }

    /**
     * Runs the base cleanup, then clears the inherited disposables container when the view model
     * is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    /**
     * Call when the screen is shown; until the fetch returns, pages stays null and none of the
     * page callbacks exist.
     */
    fun initTour() {

        // The IO dispatcher keeps the network or storage work of the account fetch off the main
        // thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {

                // Any exception from the fetch skips the page build entirely and goes straight to
                // the catch block.
                val account = stockRepository.fetchInvestmentAccount()

                // A missing target cash percentage falls back to 90, which gives page three a 0.9
                // savings and about 0.1 investments split.
                pages.value = initPages(targetCashPercent = account.targetCashPercentage ?: 90)
            } catch (e: Exception) {
                // postValue is required because this block runs off the main thread; pages keeps
                // whatever value it had before.
                errorEvent.postValue(true)
            }

        }
    }

    /**
     * Called by the screen when the user finishes the tour; this is the only place tourCompleted
     * is set.
     */
    fun onTourCompleted() {
        tourCompleted.value = true
    }

    companion object
}

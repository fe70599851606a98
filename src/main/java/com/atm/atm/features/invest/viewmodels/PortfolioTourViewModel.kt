/*
 * Builds the content for a portfolio holdings tour from the user's investment account and
 * publishes it to Compose state. initTour fetches the account inside a main-dispatcher coroutine
 * and turns its target cash percentage and add-on instrument count into formatted blurb text. It
 * then builds two bar-type graph descriptions: one splits the balance into investments and
 * savings, and the other splits investments into stock picks and a core portfolio. A success goes
 * to tourState and any Exception goes to errorLiveData, so observers need both to tell a finished
 * tour from a failed one.
 */
package com.atm.atm.features.invest.viewmodels

import analytics.EventPublisherRepository
import android.content.res.Resources
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.BalanceRepository
import app.theme.AppColors
import com.atm.atm.application.ATMApplication
import com.atm.atm.prod.R
import com.atm.atm.shared.ui.base.EventPublisherViewModel
import app.common.PhoneNumberFormatter as NumberFormatter
import invest.intro.GraphSection
import invest.intro.GraphSectionZoomLineMetaData
import invest.intro.GraphType
import invest.intro.GraphsMetaData
import invest.intro.RectCornerPosition
import app.invest.holdings.PortfolioHoldingsContentModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.stock.model.ContentState
import invest.content.PieGraphSection
import app.invest.repository.StockRepository

class PortfolioTourViewModel(
  private val app: ATMApplication,
  private val resources: Resources,
  private val stockRepository: StockRepository,
  private val balanceRepository: BalanceRepository,
  eventPublisherRepository: EventPublisherRepository
) : EventPublisherViewModel(eventPublisherRepository) {

  companion object

  val tourLiveData = MutableLiveData<ContentState>()
  /**
   * Holds null until the first successful initTour, and readers must handle that empty case.
   */
  val tourState = mutableStateOf<PortfolioHoldingsContentModel?>(null)
  val errorLiveData = MutableLiveData<Exception>()

  /**
   * viewModelScope cancels the tour coroutine on its own, so this only releases the Rx
   * subscriptions that the base class collects.
   */
  override fun onCleared() {
    super.onCleared()
    disposables.dispose()
  }

  /**
   * Each call launches a new coroutine, so overlapping calls each write their own result or error
   * in the order they finish.
   */
  fun initTour() {
    viewModelScope.launch(Dispatchers.Main) {
      try {
        val account = stockRepository.fetchInvestmentAccount()

        val headerText = resources.getString(R.string.your_holdings_bank_emoji)
        // The value is read as a whole-number percent, and a missing target counts as 0, so all of
        // the balance goes to investments.
        val percentTargetCash = account.targetCashPercentage?.toDouble() ?: 0.0
        // Converts the cash percent into the invested fraction, for example a target of 20 gives
        // 1.0 - 0.2 = 0.8.
        val stockPercentage = 1.0 - percentTargetCash / 100
        val percentStock = NumberFormatter.formatPercentage(stockPercentage, true)
        // Uses the same target on the whole-number scale, for example 20 gives 80, and a null
        // target gives 100.
        val percentBonds = NumberFormatter.formatNumber(100 - (account.targetCashPercentage ?: 0), false)

        val footerText = resources.getString(R.string.your_investments_blurb)
        // The order of the arguments must match the placeholder order in the holdings_blurb
        // resource.
        val blurbText = resources.getString(
          R.string.holdings_blurb,
          percentStock,
          percentBonds
        )

        val atmBalanceLabel = resources.getString(R.string.atm_balance_capitalized)
        val pinBottomMargin = 24.dp

        val investmentsLabel = resources.getString(R.string.investments)
        val investmentsGraphSection = PieGraphSection(
          R.color.frozen_berry,
          1,
          stockPercentage,
          0,
          0.0,
          true,
          0F,
          378F
        )
        // The ids first_line and second_line come back on bottom corners in the second graph's
        // sections.
        val firstPieRightCornerMeta =
          GraphSectionZoomLineMetaData("first_line", RectCornerPosition.TopRight, true)
        val secondPieLeftCornerMeta =
          GraphSectionZoomLineMetaData("second_line", RectCornerPosition.TopLeft, true)

        val savingsLabel = resources.getString(R.string.savings)
        // Gets the cash fraction, for example 20 gives 0.2, so together with stockPercentage the
        // two shares sum to 1.0.
        val savingsGraphSection = PieGraphSection(
          R.color.dark,
          1,
          percentTargetCash / 100
        )

        val aggregatedAllocationLabel = resources.getString(R.string.investments_caps)
        val topStocksLabel = resources.getString(R.string.stock_picks)
        // Counts the add-on instruments in the aggregated account, and each one gets the fixed 5%
        // share below.
        val instrumentsCount = account.aggregated.aggregatedAddonInstruments.size
        val instrumentsPercentage = 0.05 // 5%
        val holdingsAllocationGraphSection = PieGraphSection(
          R.color.graph_holdings_stock_buy,
          instrumentsCount,
          instrumentsPercentage,
          0,
          0.0,
          true,
          0F,
          (270 + (18 * instrumentsCount)).toFloat()
        )
        val holdingsAllocationLeftCornerSecondPointMeta =
          GraphSectionZoomLineMetaData(
            "second_line",
            RectCornerPosition.BottomLeft,
            false
          )
        val coreAllocationLabel = resources.getString(R.string.core_portfolio)
        // The core section gets the rest of ten slots, so 3 picks leave 7, and it is given the
        // same per-pick percentage.
        val coreAllocationGraphSection = PieGraphSection(
          R.color.cloudy,
          1,
          0.50, // 50%
          10 - instrumentsCount,
          instrumentsPercentage
        )
        val coreAllocationRightCornerFirstPointMeta =
          GraphSectionZoomLineMetaData(
            "first_line",
            RectCornerPosition.BottomRight,
            false
          )
        val tourCTA = resources.getString(R.string.got_it)

        // Only the second section of each graph gets the bottom pin margin, and only the first
        // graph is built with the true flag.
        val graphsMetaData = listOf(
          GraphsMetaData(
            atmBalanceLabel, GraphType.Bar, true, listOf(
              GraphSection(
                investmentsLabel,
                AppColors.blue,
                investmentsGraphSection,
                null,
                listOf(
                  firstPieRightCornerMeta,
                  secondPieLeftCornerMeta
                )
              ),
              GraphSection(
                savingsLabel,
                AppColors.navy,
                savingsGraphSection,
                pinBottomMargin
              )
            )
          ),
          GraphsMetaData(
            aggregatedAllocationLabel, GraphType.Bar, false, listOf(
              GraphSection(
                topStocksLabel,
                AppColors.stoneLight,
                holdingsAllocationGraphSection,
                null,
                listOf(
                  holdingsAllocationLeftCornerSecondPointMeta
                )
              ),
              GraphSection(
                coreAllocationLabel,
                AppColors.lightBlueGray,
                coreAllocationGraphSection,
                pinBottomMargin,
                listOf(
                  coreAllocationRightCornerFirstPointMeta
                )
              )
            )
          )
        )

        val tour = PortfolioHoldingsContentModel(
          headerText, blurbText, footerText, graphsMetaData, tourCTA
        )
        // The write happens on the main dispatcher, so Compose readers of tourState recompose with
        // the new model.
        tourState.value = tour
      } catch (exception: Exception) {
        // On failure tourState keeps its previous value and does not change back to null.
        errorLiveData.value = exception
      }
    }
  }
}

/*
 * Carries the order type, ticker, company name and count of stocks already owned for an
 * order-received view.
 */
package app.invest.binding

import com.atm.atm.features.invest.fragments.OrderType

data class OrderReceivedContentModel(
  val orderType: OrderType,
  val ticker: String,
  val companyName: String,
  val numStocksAlreadyOwned: Int,
)

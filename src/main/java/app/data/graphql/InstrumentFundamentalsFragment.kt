/*
 * Immutable record of one symbol's quote and fundamentals; askPrice, highPrice, lowPrice and
 * description are required, and the other figures may be null.
 */
package app.data.graphql

data class InstrumentFundamentalsFragment (
  val symbol: String,
  val askPrice: Double,
  val description: String,
  val dividend: Double?,
  val dividendYield: Double?,
  val fiftyTwoWeekHighPrice: Double?,
  val fiftyTwoWeekLowPrice: Double?,
  val highPrice: Double,
  val lowPrice: Double,
  val marketCap: Double?,
  val peRatio: Double?,
  val roe: Double?,
  val closePrior: Double?
)

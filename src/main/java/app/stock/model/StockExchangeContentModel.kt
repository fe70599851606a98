/*
 * Immutable value holding an id, two flags, a count and three text fields.
 */
package app.stock.model

data class StockExchangeContentModel(
    val id: String,
    val isMarketOpen: Boolean,
    val isAdd: Boolean,
    val numNonExchangeStocks: Int,
    val company: String,
    val portfolioPercent: String,
    val amount: String
)

/*
 * A value holder with nine String fields, none nullable. No field, including date, is parsed into
 * a number or a date here.
 */
package app.data.graphql

data class PerformanceFragment(
        val cash: String,
        val cumRealizedPL: String,
        val date: String,
        val deposits: String,
        val equity: String,
        val fees: String,
        val realizedDayPL: String,
        val unrealizedDayPL: String,
        val withdrawals: String
)

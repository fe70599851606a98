/*
 * Holds an optional money-weighted return alongside a list of Performance entries.
 */
package app.invest.list

data class AccountPerformance(
    val moneyWeightedRor: Double?,
    val performanceList: List<Performance>
) {
    companion object {
    }
}

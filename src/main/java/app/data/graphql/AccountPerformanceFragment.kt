/*
 * Holds a money-weighted return and performance entries, each pairing __typename with a
 * PerformanceFragment.
 */
package app.data.graphql

data class AccountPerformanceFragment(
  val moneyWeightedRor: Double,
  val performance: List<Performance>,
){

  data class Performance(
    val __typename: String,
    val performanceFragment: app.data.graphql.PerformanceFragment,
  )

}

/*
 * Describes an add-on instrument by name, symbol, labels and fundamentals, where only logo may be
 * null.
 */
package app.data.graphql

data class FullAddonInstrumentFragment(
  val labels: List<Label>,
  val inactive: kotlin.Boolean,
  val logo: kotlin.String?,
  val name: kotlin.String,
  val symbol: kotlin.String,
  val fundamentals: Fundamentals
) {
  data class Label(
    val emoji: kotlin.String,
    val label: kotlin.String
  )

  /**
   * Nests InstrumentFundamentalsFragment under the reported __typename.
   */
  data class Fundamentals(
    val __typename: kotlin.String,
    val instrumentFundamentalsFragment: InstrumentFundamentalsFragment
  )
}

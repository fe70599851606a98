/*
 * Immutable display data for an instrument, with emoji-tagged labels nested inside.
 */
package app.data.graphql

data class AddonInstrumentFragment(
  val labels: List<Label>,
  val inactive: Boolean,
  val logo: String?,
  val name: String,
  val symbol: String
) {
  data class Label(
    val emoji: String,
    val label: String
  )
}

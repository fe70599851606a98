/*
 * Holds an instrument's name and symbol, an optional logo and an inactive flag.
 */
package app.data.graphql

data class PartialAddonInstrumentFragment(
  val logo: String?,
  val name: String,
  val symbol: String,
  val inactive: Boolean
)

/*
 * Holds one option as a non-null label string and a value string.
 */
package app.data.graphql

data class OptionFragment(
  val label: kotlin.String,
  val value: kotlin.String
)

/*
 * Holds a button's label and value as two required strings.
 */
package app.data.graphql

data class ButtonFragment(
  val label: String,
  val value: String,
)

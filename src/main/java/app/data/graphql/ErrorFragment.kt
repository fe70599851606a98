/*
 * Holds an error message together with its path as a list of strings.
 */
package app.data.graphql

data class ErrorFragment(
  val message: String,
  val path: List<String>
)

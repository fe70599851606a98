/*
 * Holds a phone number string together with an integer code.
 */
package app.graphql.input

data class Phone(
  val code: Int,
  val number: String
)

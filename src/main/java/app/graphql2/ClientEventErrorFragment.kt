/*
 * Holds a client event plus an optional list of errors, each pairing a __typename with fragment
 * data.
 */
package app.graphql2

import app.data.graphql.ErrorFragment

data class ClientEventErrorFragment(
  val event: Event,
  val errors: List<Error>?
) {
  data class Event(
    val __typename: String,
    val clientEventFragment: ClientEventFragment
  )

  data class Error(
    val __typename: String,
    val errorFragment: ErrorFragment
  )
}

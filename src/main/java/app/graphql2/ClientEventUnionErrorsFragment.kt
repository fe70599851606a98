/*
 * Holds a decoded union value: __typename plus one nullable property per candidate type, set only
 * when that type matched.
 */
package app.graphql2

import app.data.graphql.ErrorFragment

data class ClientEventUnionErrorsFragment(
  val __typename: String,
  val onClientEventError: OnClientEventError?,
  val onError: OnError?
) {
  data class OnClientEventError(
    val __typename: String,
    val clientEventErrorFragment: ClientEventErrorFragment
  )

  data class OnError(
    val __typename: String,
    val errorFragment: ErrorFragment
  )
}

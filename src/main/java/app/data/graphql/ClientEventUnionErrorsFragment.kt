/*
 * Models an error result by its __typename, with two nullable holders that each pair their own
 * __typename with a nested fragment.
 */
package app.data.graphql

data class ClientEventUnionErrorsFragment(
  val __typename: kotlin.String,
  val onClientEventError: OnClientEventError?,
  val onError: OnError?
) {
  data class OnClientEventError(
    val __typename: kotlin.String,
    val clientEventErrorFragment: ClientEventErrorFragment
  )

  data class OnError(
    val __typename: kotlin.String,
    val errorFragment: ErrorFragment
  )
}

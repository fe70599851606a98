/*
 * Pairs one client event, wrapped with its type name, with a nullable list of nullable wrapped
 * error fragments.
 */
package app.data.graphql

data class ClientEventErrorFragment(
    val event: Event,
    val errors: List<Error?>?
) {
  data class Error(
      val __typename: String,
      val errorFragment: ErrorFragment
  )

  data class Event(
      val __typename: String,
      val clientEventFragment: ClientEventFragment
  )
}

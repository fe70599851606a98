/*
 * Holds an optional list of errors, each pairing a typename with its fragment.
 */
package app.data.graphql

data class SkipContainerPayloadFragment(val errors: List<Error>?) {

  data class Error(val __typename: String, val errorFragment: ErrorFragment)
}

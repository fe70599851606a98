/*
 * Holds an error message together with the path of strings it refers to.
 */
package app.data.graphql

data class ExistingUserErrorFragment(
  val message: String,
  val path: List<String>
) {
  override fun toString(): String =
    "OAuthCreateUserExistingUserErrorFragment(message=" + message + ", path=" + path + ")"
}

/*
 * Plain immutable holder in which images, rewardAmount and userResponse may be null, and each user
 * response pairs a __typename with an AlteFenResponseFragment.
 */
package app.data.graphql

data class InputDateFragment(
  val id: String,
  val required: Boolean,
  val images: List<Image>?,
  val rewardAmount: Double?,
  val text: String,
  val userResponse: UserResponse?
) {
  data class Image(
    val url: String
  )

  data class UserResponse(
    val __typename: String,
    val alteFenResponseFragment: AlteFenResponseFragment
  )
}

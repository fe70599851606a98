/*
 * Immutable list selection data: options and text are required, while images, rewardAmount and
 * userResponse may be null.
 */
package app.data.graphql

data class InputListSelectionFragment(
  val id: String,
  val options: List<Option>,
  val images: List<Image>?,
  val rewardAmount: Double?,
  val required: Boolean,
  val text: String,
  val userResponse: UserResponse?
) {
  /**
   * Like UserResponse, this pairs a __typename with fragment data.
   */
  data class Option(
    val __typename: String,
    val optionFragment: OptionFragment
  )

  data class Image(
    val url: String
  )

  data class UserResponse(
    val __typename: String,
    val alteFenResponseFragment: AlteFenResponseFragment
  )
}

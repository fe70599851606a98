/*
 * Holds a text input item with the currency form's fields minus currency code; images, reward,
 * placeholder and user response are optional.
 */
package app.data.graphql

data class InputTextFragment(
  val id: String,
  val required: Boolean,
  val images: List<Image?>?,
  val rewardAmount: Double?,
  val text: String,
  val placeholderText: String?,
  val userResponse: UserResponse?,
) {
  data class Image(
    val url: String,
  )

  data class UserResponse(
    val __typename: String,
    val alteFenResponseFragment: AlteFenResponseFragment,
  )
}

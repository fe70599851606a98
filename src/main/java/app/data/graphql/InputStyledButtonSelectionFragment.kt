/*
 * Carries a styled button selection: id, text, required and multiple flags, and buttons that each
 * wrap a StyledButtonFragment, plus nullable images (url only), reward amount and user response.
 */
package app.data.graphql

data class InputStyledButtonSelectionFragment(
  val id: kotlin.String,
  val buttons: List<Button>,
  val images: List<Image>?,
  val rewardAmount: kotlin.Double?,
  val required: kotlin.Boolean,
  val multiple: kotlin.Boolean,
  val text: kotlin.String,
  val userResponse: UserResponse?
) {
  data class Button(
    val __typename: kotlin.String,
    val styledButtonFragment: StyledButtonFragment
  )

  data class Image(
    val url: kotlin.String
  )

  data class UserResponse(
    val __typename: kotlin.String,
    val alteFenResponseFragment: AlteFenResponseFragment
  )
}

/*
 * Carries a button selection: id, text, required and multiple flags, and buttons that each wrap a
 * __typename and ButtonFragment, plus nullable images (url only), reward amount and user response.
 */
package app.data.graphql

data class InputButtonSelectionFragment(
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
    val buttonFragment: ButtonFragment
  )

  data class Image(
    val url: kotlin.String
  )

  data class UserResponse(
    val __typename: kotlin.String,
    val alteFenResponseFragment: AlteFenResponseFragment
  )
}

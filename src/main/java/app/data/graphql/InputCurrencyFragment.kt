/*
 * Holds a currency input item: its id, currency code, required flag, optional images, reward
 * amount, text, placeholder and optional user response.
 */
package app.data.graphql

data class InputCurrencyFragment(
  val id: String,
  val currencyCode: String,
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

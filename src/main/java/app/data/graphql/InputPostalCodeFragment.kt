/*
 * Holds one input question with its images and user response; the nested Image carries one
 * required url, and UserResponse pairs __typename with alteFenResponseFragment.
 */
package app.data.graphql

public data class InputPostalCodeFragment(
  public val id: String,
  public val required: Boolean,
  public val images: List<Image?>?,
  public val rewardAmount: Double?,
  public val text: String,
  public val placeholderText: String?,
  public val userResponse: UserResponse?,
) {
  public data class Image(
    public val url: String,
  )

  public data class UserResponse(
    public val __typename: String,
    public val alteFenResponseFragment: AlteFenResponseFragment,
  )
}

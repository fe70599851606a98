package app.data.graphql

/**
 * images, rewardAmount, placeholderText and userResponse may be null. id, required and text may
 * not.
 */
data class InputAdministrativeAreaFragment (
    val id: String,
    val required: Boolean,
    val images: List<Image>?,
    val rewardAmount: Double?,
    val text: String,
    val placeholderText: String?,
    val userResponse: UserResponse?
) {
    data class Image (
        val url: String
    )

    data class UserResponse(
        val __typename: String,
        val alteFenResponseFragment: AlteFenResponseFragment
    )
}

package app.data.graphql

/**
 * Same shape as InputAdministrativeAreaFragment, but its nested Image and UserResponse are
 * separate types.
 */
data class InputNumberFragment (
    val id: String,
    val required: Boolean,
    val text: String,
    val images: List<Image>?,
    val rewardAmount: Double?,
    val placeholderText: String?,
    val userResponse: UserResponse?
) {
    data class Image (
        val url: String
    )

    data class UserResponse (
        val __typename: String,
        val alteFenResponseFragment: AlteFenResponseFragment
    )
}

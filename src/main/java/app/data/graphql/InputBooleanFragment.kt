/*
 * Holds a boolean input as plain data. Optional parts such as images, reward, option labels and
 * the user's response are nullable, while id, required and text are always set.
 */
package app.data.graphql

public data class InputBooleanFragment(
    public val id: String,
    public val required: Boolean,
    public val images: List<Image>?,
    public val rewardAmount: Double?,
    public val text: String,
    public val trueOptionLabel: String?,
    public val falseOptionLabel: String?,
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

/*
 * Holds a layout's height and width as optional strings.
 */
package app.graphql2

data class InternalNativeCreativeLayoutFragment (
    val height: String?,
    val width: String?,
)

/*
 * Holds a button's label and value, both required, with optional color and description.
 */
package app.data.graphql

data class StyledButtonFragment(
    val buttonColor: String?,
    val label: String,
    val shortDescription: String?,
    val value: String,
)

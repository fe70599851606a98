/*
 * A selectable answer with a label, value, optional color and short description. The secondary
 * constructor copies all four from a fragment.
 */
package app.survey

import app.data.graphql.StyledButtonFragment

data class StyledButton(
    val buttonColor: String?,
    val label: String,
    val shortDescription: String?,
    val value: String
) {
    constructor(styledButtonFragment: StyledButtonFragment) : this(
        styledButtonFragment.buttonColor,
        styledButtonFragment.label,
        styledButtonFragment.shortDescription,
        styledButtonFragment.value
    )
}

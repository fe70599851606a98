/*
 * One selectable answer, a display label and its submitted value, built directly or copied from a
 * button or option fragment.
 */
package app.survey

import app.data.graphql.ButtonFragment
import app.data.graphql.OptionFragment

data class Button(
    val label: String,
    val value: String
) {
    constructor(buttonFragment: ButtonFragment) : this(
        buttonFragment.label,
        buttonFragment.value
    )

    constructor(optionFragment: OptionFragment) : this(
        optionFragment.label,
        optionFragment.value
    )
}

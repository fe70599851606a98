/*
 * Names the two special option values that toString turns into "_none_" and "_all_".
 */
package selectionbuttons

internal sealed class SelectionMode() {

    object NoneSelection : SelectionMode()

    object AllSelection : SelectionMode()

    override fun toString() = when (this) {
        NoneSelection -> "_none_"
        AllSelection -> "_all_"
    }
}

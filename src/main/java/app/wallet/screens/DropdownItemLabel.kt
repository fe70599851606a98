package app.wallet.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.observers.SortField

/**
 * Dropdown menu item label composable.
 *
 * @param option Sort option to display
 */
internal class DropdownItemLabel(
    private val option: SortField
) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // The label is option.toString(), so changing that output changes the text shown in the
        // menu.
        Text(option.toString())
    }
}

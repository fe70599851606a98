package compose.molecule

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.atom.ATMButton
import app.ui.atom.ButtonColors

/**
 * A molecule that displays a primary and optional secondary button stacked vertically.
 *
 * @param modifier External modifier for the Column.
 * @param firstEnabled Whether the first button is enabled.
 * @param firstColors Colors for the first button.
 * @param firstOnClick Lambda invoked when the first button is clicked.
 * @param firstButtonContent Composable content for the first button.
 * @param showSecondButton Whether to show the second button.
 * @param secondEnabled Whether the second button is enabled.
 * @param secondOnClick Lambda invoked when the second button is clicked.
 * @param secondButtonContent Composable content for the second button.
 * @param spacing Size of the spacer placed after the buttons.
 */
@Composable
fun TwoButtonStack(
    modifier: Modifier = Modifier,
    firstEnabled: Boolean,
    firstColors: ButtonColors = ButtonColors.DefaultButtonColors.DEFAULT,
    firstOnClick: () -> Unit = {},
    firstButtonContent: @Composable RowScope.() -> Unit,
    showSecondButton: Boolean = true,
    secondEnabled: Boolean,
    secondOnClick: () -> Unit = {},
    secondButtonContent: @Composable RowScope.() -> Unit,
    spacing: Dp = 16.dp
) {
    Column(
        modifier = modifier
    ) {
        ATMButton(
            onClick = firstOnClick,
            enabled = firstEnabled,
            colors = firstColors,
            content = firstButtonContent
        )

        // The second button is outlined and gets no colors argument, so firstColors never applies
        // to it. secondEnabled must still be passed even when the button is hidden.
        if (showSecondButton) {
            ATMButton(
                onClick = secondOnClick,
                enabled = secondEnabled,
                outlined = true,
                content = secondButtonContent
            )
        }
        // The spacing goes below the buttons, not between them, and is added whether or not the
        // second button shows. Nothing in this Column separates the two buttons.
        Spacer(modifier = Modifier.size(spacing))
    }
}

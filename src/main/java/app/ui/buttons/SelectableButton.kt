/*
 * Draws a pill-shaped button in one of two looks, chosen by filled. The filled look is a solid
 * default button with sky-white text. The other is a transparent outlined button with a 1 dp blue
 * border and blue text. Both looks share the modifier, the list-item padding and the hint text
 * style.
 */
package app.ui.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.Dimensions
import app.theme.SecondaryTextStyles

/**
 *  A button composable with a filled and an outlined style, chosen by [filled].
 *
 *  [onClick] receives [text] when the button is clicked.
 */
@Composable
fun SelectableButton(
    modifier: Modifier = Modifier,
    filled: Boolean = false,
    text: String = "",
    onClick: ((String) -> Unit) = {}
) {
    if (filled) {
        Button(
            onClick = { onClick(text) },
            modifier = modifier,
            shape = RoundedCornerShape(50),
            contentPadding = Dimensions.listItemPadding,
        ) {
            Text(
                text = text,
                color = AppColors.skyWhite,
                style = SecondaryTextStyles.hint
            )
        }
    } else {
        // Passing only backgroundColor keeps the other outlined-button colors at their defaults.
        OutlinedButton(
            onClick = { onClick(text) },
            modifier = modifier,
            shape = RoundedCornerShape(50),
            border = BorderStroke(1.dp, AppColors.blue),
            colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Transparent),
            contentPadding = Dimensions.listItemPadding,
        ) {
            Text(
                text = text,
                color = AppColors.blue,
                style = SecondaryTextStyles.hint
            )
        }
    }
}

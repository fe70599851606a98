/*
 * Draws a clickable row with a 24dp check icon, a 16dp gap and a line of text. Each tap toggles a
 * checked flag held inside the composable and reports the new value through onCheckedChange.
 * Callers cannot set the flag from outside; they only hear about changes.
 */
package compose.molecule

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.atm.atm.R

@Composable
fun SelectionBox(
    modifier: Modifier = Modifier,
    copy: String,
    copyStyle: TextStyle,
    contentDescription: String? = null,
    @DrawableRes checkedIcon: Int = R.drawable.ic_roundedcheckboxblue,
    @DrawableRes uncheckedIcon: Int = R.drawable.ic_squareboarderwhite,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    // Remembered so the flag survives recomposition. It starts false whenever the composable
    // enters composition.
    val checked = remember { mutableStateOf(false) }
    // Remembered so press and ripple state are not lost when the row recomposes.
    val interactionSource = remember { MutableInteractionSource() }
    // A bounded ripple keeps the press effect within the row's bounds.
    val indication = ripple(bounded = true)
    Row(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
            ) {
                // The flag flips before the callback runs, so the callback gets the new state: the
                // first tap passes true and the second passes false.
                checked.value = checked.value.not()
                onCheckedChange(checked.value)
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Reading `checked` here makes the row recompose on each toggle and switch between the two
        // drawables.
        Image(
            painter = painterResource(id = if (checked.value) checkedIcon else uncheckedIcon),
            contentDescription = contentDescription,
            modifier = Modifier.size(24.dp),
        )
        Spacer(modifier = Modifier.size(16.dp))
        Text(
            text = copy,
            style = copyStyle,
        )
    }
}

/*
 * Maps the chosen ButtonColors onto Material's four button colours and fixes the look: circle
 * shape, no elevation, 48 dp minimum height. The default border is built from colors.content, so
 * passing outlined with custom colors gives a border in that content colour.
 */
package app.ui.atom

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The app's pill button, filled with [colors] or, when [outlined], drawn as an outline. While
 * [isLoading] it shows a spinner instead of its content and takes no clicks.
 */
@Composable
fun ATMButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    outlined: Boolean = false,
    colors: ButtonColors = if (outlined) ButtonColors.OUTLINED else ButtonColors.DEFAULT,
    border: BorderStroke? = if (outlined) BorderStroke(1.dp, colors.content) else null,
    content: @Composable RowScope.() -> Unit
) {
    // While loading, enabled is forced to false, so the disabled colours apply and clicks are
    // dropped. defaultMinSize sets only a floor, so a taller modifier still wins.
    Button(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = 48.dp),
        enabled = enabled && !isLoading,
        shape = CircleShape,
        border = border,
        elevation = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colors.background,
            contentColor = colors.content,
            disabledBackgroundColor = colors.disabledBackground,
            disabledContentColor = colors.disabledContent
        )
    ) {
        if (isLoading) {
            // The spinner names its colour outright, so it keeps colors.content rather than
            // disabledContent, though the button is disabled then.
            CircularProgressIndicator(color = colors.content, strokeWidth = 2.dp, modifier = Modifier.size(20.dp))
        } else {
            content()
        }
    }
}

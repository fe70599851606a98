package app.ui.atom

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The screens' call form of [ATMButton]: shown only while [isVisible], drawn as an outline when
 * [isSecondary], across the width when [fullWidth], with an arrow after its content when
 * [trailingIcon].
 */
@Composable
fun AppButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isVisible: Boolean = true,
    isSecondary: Boolean = false,
    fullWidth: Boolean = false,
    trailingIcon: Boolean = false,
    content: @Composable RowScope.() -> Unit
) {
    if (!isVisible) return
    ATMButton(
        onClick = onClick,
        modifier = if (fullWidth) modifier.fillMaxWidth() else modifier,
        enabled = enabled,
        outlined = isSecondary
    ) {
        content()
        if (trailingIcon) Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null)
    }
}

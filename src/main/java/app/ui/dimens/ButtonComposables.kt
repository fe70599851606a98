package app.ui.dimens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * What a primary button does and how it stands: its click, elevation (dp) and height, and whether
 * it shows its loading ring.
 */
class ButtonStyle(val isLoading: Boolean, val onClick: () -> Unit, val elevation: Float, val height: Dp)

@Composable
fun rememberButtonStyle(isLoading: Boolean, onClick: () -> Unit, elevation: Float, height: Dp): ButtonStyle =
    remember(isLoading, onClick, elevation, height) { ButtonStyle(isLoading, onClick, elevation, height) }

object ButtonComposables {
    /**
     * A filled round button of the style's height; while loading it shows a ring of
     * loadingRingColor instead of its content and takes no clicks.
     */
    @Composable
    fun PrimaryButton(
        isLoading: Boolean,
        style: ButtonStyle,
        modifier: Modifier = Modifier,
        loadingRingColor: Color,
        buttonColor: Color,
        content: @Composable RowScope.() -> Unit = {}
    ) {
        Button(
            onClick = style.onClick,
            modifier = modifier.height(style.height),
            enabled = !isLoading,
            shape = CircleShape,
            elevation = ButtonDefaults.elevation(style.elevation.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = buttonColor, disabledBackgroundColor = buttonColor)
        ) {
            if (isLoading) {
                CircularProgressIndicator(color = loadingRingColor, strokeWidth = 2.dp, modifier = Modifier.size(20.dp))
            } else {
                content()
            }
        }
    }
}

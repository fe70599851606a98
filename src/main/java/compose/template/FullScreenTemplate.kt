/*
 * Wraps caller content in the app's typography theme and a single full-size Box painted with
 * backgroundColor, pale gray by default. Unlike the card layout, it adds no status bar inset.
 */
package compose.template

import app.theme.AppColors
import app.theme.AppTypography
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun FullScreenTemplate(
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppColors.paleGray,
    content: @Composable BoxScope.() -> Unit
) {
    MaterialTheme(typography = AppTypography.materialTypography) {
        // The caller's modifier comes after the background, so padding passed in insets the
        // content while the color still fills the whole box.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(backgroundColor)
                .then(modifier)
        ) {
            content()
        }
    }
}

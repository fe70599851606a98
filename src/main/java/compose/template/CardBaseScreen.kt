/*
 * Wraps caller content in a MaterialTheme that uses the app's typography, inside a full-size black
 * backdrop. The white card sits inside that backdrop, below the status bar, with rounded top
 * corners. The content lambda runs in the card's BoxScope.
 */
package compose.template

import app.theme.AppColors
import app.theme.AppTypography
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.atm.atm.prod.R
import androidx.compose.foundation.layout.statusBarsPadding

@Composable
fun CardBaseScreen(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    MaterialTheme(typography = AppTypography.materialTypography) {
        // Only the status bar strip above the card shows this black, because the inner Box's
        // status bar padding is applied before its white background is drawn.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(AppColors.blackBackground)
        ) {
            // Card with rounded corners only at top
            Box(
                modifier = (
                    Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                ).statusBarsPadding()
                    .background(
                        color = AppColors.white,
                        shape = RoundedCornerShape(
                            topStart = dimensionResource(id = R.dimen.corner_radius_standard),
                            topEnd = dimensionResource(id = R.dimen.corner_radius_standard)
                        )
                    )
                    .then(modifier)
            ) {
                // Runs in the card's BoxScope, so align positions children relative to the card
                // rather than the screen.
                content()
            }
        }
    }
}

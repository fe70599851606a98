/*
 * Draws a fixed-size, dark, rounded square centred across the full available width, holding a
 * green-tinted success icon above a caller-supplied message. The outer Box aligns its content to
 * the top start, and the inner full-width Box places the square in the horizontal middle. The
 * square's corner radii come from a dimension resource. The image's accessibility label comes from
 * a string resource.
 */
package compose.molecule

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTypography
import com.atm.atm.prod.R

/**
 * Stateless, so each recomposition redraws the square from the copy string, shown in white label
 * style and centre-aligned under the icon.
 */
@Composable
fun SuccessSquircle(
    copy: String
) {
    // Outer box to ensure top alignment
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // Inner box for centering
        Box(
            modifier = Modifier.fillMaxWidth().align(Alignment.Center) // This centers within the outer Box
        ) {
            // The square is fixed at 200dp on each side whatever the text length, and all four
            // corners read the same corner_radius_10 dimension, so changing that one value
            // reshapes every corner.
            Box(
                modifier = Modifier
                    .size(200.dp)
                    .align(Alignment.Center)
                    .background(
                        AppColors.shadowHeavy,
                        shape = RoundedCornerShape(
                            topStart = dimensionResource(R.dimen.corner_radius_10),
                            topEnd = dimensionResource(R.dimen.corner_radius_10),
                            bottomStart = dimensionResource(R.dimen.corner_radius_10),
                            bottomEnd = dimensionResource(R.dimen.corner_radius_10)
                        )
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The Column has no size of its own and wraps the icon and text, so the enclosing
                // Box's Center alignment centres the pair vertically within the square.
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The colour filter paints the drawable green, hiding its own colours; because
                    // padding follows size, the 16dp gap sits inside the 120dp box, leaving 104dp
                    // of height for the drawn icon.
                    Image(
                        painter = painterResource(R.drawable.success_white),
                        contentDescription = stringResource(R.string.content_desc_success_checkmark),
                        modifier = Modifier
                            .size(120.dp)
                            .padding(bottom = 16.dp),
                        colorFilter = ColorFilter.tint(AppColors.green)
                    )
                    Text(
                        text = copy,
                        color = AppColors.white,
                        style = AppTypography.TextStyles.LabelStyle.instance.label,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

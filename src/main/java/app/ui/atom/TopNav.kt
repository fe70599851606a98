package app.ui.atom

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTypography
import com.atm.atm.prod.R

/**
 * Top Navigation bar with a clickable target.
 * Supports both text and icon-based representations via [NavType].
 *
 * @param modifier Standard Compose modifier.
 * @param onClick Callback for the click action.
 * @param type The substance of the navigation (Text or Icon).
 * @param alignment The alignment of the content within the 48.dp container.
 */
@Composable
fun TopNav(
    modifier: Modifier = Modifier,
    navType: NavType,
    alignment: Alignment = Alignment.Center,
    onClick: () -> Unit
) {
    // The clickable is applied to the whole 48.dp box, so the touch target stays 48.dp whatever
    // the content size.
    Box(
        modifier = modifier.then(
            Modifier
                .size(48.dp)
                .clickable(onClick = onClick)
        ),
        contentAlignment = alignment
    ) {
        // This when is exhaustive over the sealed NavType, so a new subtype must add a branch
        // here. Back draws at 18.dp and other icons at 24.dp.
        when (navType) {
            is NavType.Icon -> Image(
                painter = painterResource(id = navType.iconRes),
                contentDescription = stringResource(id = R.string.content_desc_close),
                modifier = Modifier.size(if (navType is NavType.Icon.Back) 18.dp else 24.dp) // Slightly smaller back icon
            )
            is NavType.Text -> {
                // If no copy is given, Text shows its default "Edit".
                Text(
                    text = navType.copy,
                    color = AppColors.blue,
                    style = AppTypography.TextStyles.TitleStyles.titleLarge,
                )
            }
        }
    }
}

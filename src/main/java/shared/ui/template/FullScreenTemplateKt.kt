package shared.ui.template

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import impression.AppColors
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.insets.navigationBarsPadding
import com.google.accompanist.insets.statusBarsPadding

/**
 * Template for fullscreen composable screens with status bar and navbar paddings
 *
 * @param modifier chain of modifiers
 * @param backgroundColor background color
 * @param statusBarsPadding apply or not status bar padding
 * @param content compose fun body
 */
@Composable
fun FullScreenTemplate(
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppColors.background,
    statusBarsPadding: Boolean = true,
    content: @Composable BoxScope.() -> Unit
) {
    MaterialTheme {
        // The accompanist padding modifiers below read their insets from this provider.
        ProvideWindowInsets(windowInsetsAnimationsEnabled = true) {
            // The background comes before the padding, so it also fills the navigation bar area.
            // Status bar padding is applied to the caller's modifier, after sizing, and only when
            // statusBarsPadding is true.
            Box(
                modifier = Modifier.background(backgroundColor)
                    .navigationBarsPadding()
                    .fillMaxSize()
                    .fillMaxWidth()
                    .then(
                        if (statusBarsPadding) modifier.statusBarsPadding()
                        else modifier
                    ),
            ) {
                content()
            }
        }
    }
}

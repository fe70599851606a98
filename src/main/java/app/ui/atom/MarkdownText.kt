package app.ui.atom

import android.view.Gravity
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import app.theme.AppColors
import app.util2.setMarkdownText
import app.util.applyTextAppearance

/**
 * A composable that displays Markdown content using AndroidView.
 * @param modifier Standard Compose modifier.
 * @param textAppearance Style resource ID for text appearance.
 * @param backgroundColor Color resource ID for background.
 * @param markdownText Markdown formatted text.
 * @param gravity Text alignment (default: [Gravity.START]).
 */
@Composable
fun MarkdownText(
    modifier: Modifier = Modifier,
    textAppearance: Int,
    backgroundColor: Int,
    markdownText: String,
    gravity: Int = Gravity.START,
) {
    // The background is drawn by the Row, while the TextView paints its own resource colour on
    // top. The TextView fills the row width, so the gravity setting aligns the text within the
    // full width.
    Row(
        modifier = modifier.background(AppColors.highlightYellow),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The factory runs once per composition entry, so the appearance, gravity and background
        // are fixed at creation and not re-read on recomposition. The update lambda runs after the
        // factory and on each recomposition, so the Markdown is set twice at first and then tracks
        // each new markdownText.
        AndroidView(
            factory = {
                TextView(it).apply {
                    // Apply text appearance style
                    applyTextAppearance(appearance = textAppearance)

                    // Apply text alignment
                    this.gravity = gravity

                    // Set background color
                    setBackgroundColor(
                        ResourcesCompat.getColor(
                            resources,
                            backgroundColor,
                            null
                        )
                    )

                    // Set Markdown formatted text
                    setMarkdownText(
                        context = it,
                        markdownCopy = markdownText
                    )
                }
            },
            modifier = Modifier.fillMaxWidth(),
            update = {
                // Update Markdown formatted text
                it.setMarkdownText(
                    context = it.context,
                    markdownCopy = markdownText
                )
            }
        )
    }
}

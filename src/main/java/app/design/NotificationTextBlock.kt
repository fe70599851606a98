/*
 * Stacks up to three texts in a Column: a one-line title, a body and an underlined tappable
 * action. A null title or body omits that line, and each text is ellipsized when it overflows.
 */
package app.design

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * A title over a body of at most [maxLines] lines, then an underlined action when
 * [onActionClick] is given.
 */
@Composable
fun NotificationTextBlock(
    modifier: Modifier = Modifier,
    title: String?,
    titleStyle: TextStyle,
    body: String?,
    bodyStyle: TextStyle,
    maxLines: Int,
    actionText: String?,
    onActionClick: (() -> Unit)?,
) {
    Column(modifier = modifier) {
        // The title is capped at one line whatever maxLines is; maxLines limits only the body.
        title?.let { Text(text = it, style = titleStyle, maxLines = 1, overflow = TextOverflow.Ellipsis) }
        body?.let { Text(text = it, style = bodyStyle, maxLines = maxLines, overflow = TextOverflow.Ellipsis) }
        // The action line needs both the text and the callback; if either is null it is hidden.
        if (actionText != null && onActionClick != null) {
            // padding comes before clickable, so the 4dp gap above the text is not part of the tap
            // target.
            Text(
                modifier = Modifier.padding(top = 4.dp).clickable { onActionClick() },
                text = actionText,
                style = titleStyle.copy(textDecoration = TextDecoration.Underline),
            )
        }
    }
}

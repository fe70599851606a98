package molecule

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/**
 * Two texts on one line: the first takes `weight` of the width, the second the rest, aligned to
 * the end. contentModifier comes from the caller's row (e.g. its weight) and goes first.
 */
@Composable
fun TwoPartText(
    weight: Float,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    text1: String?,
    style1: TextStyle,
    text2: String?,
    style2: TextStyle,
) {
    Row(modifier = contentModifier.then(modifier)) {
        Text(text = text1.orEmpty(), modifier = Modifier.weight(weight), style = style1)
        Text(text = text2.orEmpty(), modifier = Modifier.weight(1f - weight), textAlign = TextAlign.End, style = style2)
    }
}

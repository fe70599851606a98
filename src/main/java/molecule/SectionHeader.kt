package molecule

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/**
 * A section's title row: the title on the start side and, when [buttonText] is given, its call to
 * action on the end side.
 */
@Composable
fun SectionHeader(
    modifier: Modifier = Modifier,
    title: String,
    titleTextStyle: TextStyle,
    titleBodyTextStyle: TextStyle,
    titleModifier: Modifier = Modifier,
    ctaModifier: Modifier = Modifier,
    buttonText: String?,
) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(text = title, style = titleTextStyle, modifier = titleModifier.weight(1f))
        buttonText?.let { Text(text = it, style = titleBodyTextStyle, modifier = ctaModifier) }
    }
}

package com.atm.atm.shared.util

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

/**
 * [preText] in [baseStyle] followed by [clickableText] in [clickStyle]; a tap on the latter hands
 * [link] (annotated under [tag]) to [onClick].
 */
@Composable
fun spanClickableText(
    modifier: Modifier = Modifier,
    baseStyle: SpanStyle,
    preText: String,
    clickableText: String,
    clickStyle: SpanStyle,
    tag: String,
    link: String,
    onClick: (String) -> Unit
) {
    val text = buildAnnotatedString {
        withStyle(baseStyle) { append(preText) }
        pushStringAnnotation(tag, link)
        withStyle(clickStyle) { append(clickableText) }
        pop()
    }
    ClickableText(text = text, modifier = modifier) { offset ->
        text.getStringAnnotations(tag, offset, offset).firstOrNull()?.let { onClick(it.item) }
    }
}

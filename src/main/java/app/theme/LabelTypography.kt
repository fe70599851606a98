/*
 * Defines one bold 12.sp Inter style in the given color and two getters derived from it.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * textColor has no default here, so every caller must pass a color.
 */
class LabelTypography(textColor: Color) {
    val labelLarge =
        TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 12.sp,
            lineHeight = 16.sp,
            letterSpacing = 0.015.em,
            fontFamily = AppTypography.interFamily,
            color = textColor
        )

    val label: TextStyle get() = labelLarge

    /**
     * copy runs on every read, so each access returns a new TextStyle that differs from labelLarge
     * only in its Normal weight.
     */
    val bodySmall: TextStyle get() = labelLarge.copy(fontWeight = FontWeight.Normal)
}

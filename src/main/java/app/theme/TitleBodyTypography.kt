/*
 * Five Inter styles at 16.sp or 14.sp in the constructor color. The 16.sp styles use zero letter
 * spacing, and the 14.sp styles use 0.015.em, which is 0.21sp at that size. Pairs differ only by
 * weight or underline, so the names do not follow size order.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

class TitleBodyTypography(textColor: Color = AppColors.deepGreen) {
    val titleLarge =
        TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontSize = 16.sp,
            lineHeight = 21.sp,
            letterSpacing = 0.sp,
            fontFamily = AppTypography.interFamily,
            color = textColor
        )
    /**
     * This is an alias that returns the same titleLarge object.
     */
    val titleL: TextStyle get() = titleLarge
    /**
     * titleMedium is titleLarge made Bold, with the same size and line height.
     */
    val titleMedium =
        TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
            lineHeight = 21.sp,
            letterSpacing = 0.sp,
            fontFamily = AppTypography.interFamily,
            color = textColor
        )
    /**
     * bodyLarge is titleLarge with an underline added.
     */
    val bodyLarge =
        TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontSize = 16.sp,
            lineHeight = 21.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.Underline,
            fontFamily = AppTypography.interFamily,
            color = textColor
        )

    val bodySmall =
        TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontSize = 14.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.015.em,
            fontFamily = AppTypography.interFamily,
            color = textColor
        )
    /**
     * titleSmall is bodySmall plus an underline, and is otherwise identical.
     */
    val titleSmall =
        TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontSize = 14.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.015.em,
            fontFamily = AppTypography.interFamily,
            textDecoration = TextDecoration.Underline,
            color = textColor
        )
}

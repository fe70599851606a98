/*
 * Builds four Compose text styles for display and headline text, each tinted with the constructor
 * color, which defaults to AppColors.deepGreen. All four use zero letter spacing and set their own
 * weight, size and line height. The color is read once when the instance is built, so a different
 * tint needs a new instance.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class DisplayHeadlineTypography(textColor: Color = AppColors.deepGreen) {
    val displayLarge =
        TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 56.sp,
            lineHeight = 66.sp,
            letterSpacing = 0.sp,
            fontFamily = AppTypography.interFamily,
            color = textColor
        )

    val displayMedium =
        TextStyle(
            fontWeight = FontWeight.Medium,
            fontSize = 48.sp,
            lineHeight = 57.sp,
            letterSpacing = 0.sp,
            fontFamily = AppTypography.interFamily,
            color = textColor
        )

    /**
     * headlineMedium and headlineLarge share 32.sp size and 39.sp line height. They differ only in
     * weight (Medium against Normal) and family (Inter against Montserrat), so "Large" does not
     * mean bigger here.
     */
    val headlineMedium =
        TextStyle(
            fontWeight = FontWeight.Medium,
            fontSize = 32.sp,
            lineHeight = 39.sp,
            letterSpacing = 0.sp,
            fontFamily = AppTypography.interFamily,
            color = textColor
        )


    val headlineLarge =
        TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 32.sp,
            lineHeight = 39.sp,
            letterSpacing = 0.sp,
            fontFamily = AppTypography.montserratFamily,
            color = textColor
        )

    /**
     * This is an alias that returns the same headlineMedium object on every read.
     */
    val headlineM: TextStyle get() = headlineMedium
}

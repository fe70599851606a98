/*
 * Holds five text styles, stepping down from 26.sp to 12.sp, all in the constructor color, which
 * defaults to AppColors.deepGreen. Only headlineSmall uses Montserrat, and the other four use
 * Inter. Each style is built once per instance and never changes afterward.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class HeadlineTitleLabelTypography(textColor: Color = AppColors.deepGreen) {

    val headlineSmall =
        TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 26.sp,
            lineHeight = 32.sp,
            letterSpacing = 0.sp,
            fontFamily = AppTypography.montserratFamily,
            color = textColor
        )

    val titleLarge =
        TextStyle(
            fontWeight = FontWeight.Normal,
            fontSize = 22.sp,
            lineHeight = 28.sp,
            letterSpacing = 0.sp,
            fontFamily = AppTypography.interFamily,
            color = textColor
        )


    /**
     * titleSmall sits just below titleLarge in size (20.sp against 22.sp) but is Bold rather than
     * Normal.
     */
    val titleSmall =
        TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 20.sp,
            lineHeight = 25.sp,
            letterSpacing = 0.sp,
            fontFamily = AppTypography.interFamily,
            color = textColor
        )

    /**
     * This labelLarge is 16.sp with a 20.sp line height. LabelTypography.labelLarge is 12.sp with
     * 16.sp, so the two are not interchangeable.
     */
    val labelLarge =
        TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.sp,
            fontFamily = AppTypography.interFamily,
            color = textColor
        )

    /**
     * labelSmall keeps labelLarge's 20.sp line height at 12.sp, so the ratio is about 1.67 instead
     * of 1.25.
     */
    val labelSmall =
        TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 12.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.sp,
            fontFamily = AppTypography.interFamily,
            color = textColor
        )
}

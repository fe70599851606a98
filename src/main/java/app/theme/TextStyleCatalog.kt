/*
 * Seven compact styles at 12.sp or 10.sp, all with 0.015.em letter spacing and the constructor
 * color. Several are the same base style with only the weight or an underline changed. Each value
 * is fixed once the instance is built.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

class TextStyleCatalog(textColor: Color = AppColors.deepGreen) {

    /**
     * captionLarge is the only style here on sfProFamily, and the only 12.sp style with a 14.sp
     * line height. Because em scales with font size, 0.015.em comes to 0.18sp at 12.sp.
     */
    val captionLarge =
        TextStyle(
            fontFamily = AppTypography.sfProFamily,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 14.sp,
            letterSpacing = 0.015.em,
            color = textColor
        )

    val bodyMedium =
        TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontSize = 12.sp,
            lineHeight = 16.sp,
            letterSpacing = 0.015.em,
            fontFamily = AppTypography.interFamily,
            color = textColor
        )
    /**
     * bodyLarge matches bodyMedium exactly except for the underline.
     */
    val bodyLarge =
        TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontSize = 12.sp,
            lineHeight = 16.sp,
            letterSpacing = 0.015.em,
            textDecoration = TextDecoration.Underline,
            fontFamily = AppTypography.interFamily,
            color = textColor
        )
    /**
     * labelMedium uses the same values as LabelTypography.labelLarge: bold, 12.sp, 16.sp line
     * height and 0.015.em spacing.
     */
    val labelMedium =
        TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 12.sp,
            lineHeight = 16.sp,
            letterSpacing = 0.015.em,
            fontFamily = AppTypography.interFamily,
            color = textColor
        )

    /**
     * At 10.sp, 0.015.em comes to 0.15sp of spacing. captionSmall and overlineLarge differ only in
     * weight (SemiBold against Bold).
     */
    val captionSmall =
        TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontSize = 10.sp,
            lineHeight = 14.sp,
            letterSpacing = 0.015.em,
            fontFamily = AppTypography.interFamily,
            color = textColor
        )

    val overlineLarge =
        TextStyle(
            fontWeight = FontWeight.Bold,
            fontSize = 10.sp,
            lineHeight = 14.sp,
            letterSpacing = 0.015.em,
            fontFamily = AppTypography.interFamily,
            color = textColor
        )

    /**
     * captionMedium is captionSmall with an underline added.
     */
    val captionMedium =
        TextStyle(
            fontWeight = FontWeight.SemiBold,
            fontSize = 10.sp,
            lineHeight = 14.sp,
            letterSpacing = 0.015.em,
            textDecoration = TextDecoration.Underline,
            fontFamily = AppTypography.interFamily,
            color = textColor
        )

}

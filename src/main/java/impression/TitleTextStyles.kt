/*
 * Defines the Inter-font SemiBold title styles at two sizes, each tinted with the constructor's
 * color and built once per instance.
 */
package impression

import androidx.compose.ui.graphics.Color
import app.theme.AppTypography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

class TitleTextStyles(color: Color) {

    /**
     * 16sp with a 21sp line height and no extra letter spacing. The underlined largeEmphasis below
     * repeats these values, so a size change must be made in both.
     */
    val large: TextStyle = TextStyle(
        color=color,
        lineHeight= 21.sp,
        fontSize= 16.sp,
        letterSpacing= 0.sp,
        fontWeight=FontWeight.SemiBold,
        fontFamily= AppTypography.interFamily,
    )
    private val largeEmphasis: TextStyle = TextStyle(
        color=color,
        lineHeight= 21.sp,
        fontSize= 16.sp,
        letterSpacing= 0.sp,
        fontWeight=FontWeight.SemiBold,
        textDecoration = TextDecoration.Underline,
        fontFamily = AppTypography.interFamily,
    )

    /**
     * 14sp with a 20sp line height and 0.015em letter spacing, which scales with font size, about
     * 0.21sp here.
     */
    val medium: TextStyle = TextStyle(
        color = color,
        lineHeight = 20.sp,
        letterSpacing = 0.015.em,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = AppTypography.interFamily,
    )
    private val mediumEmphasis: TextStyle = TextStyle(
        color=color,
        lineHeight = 20.sp,
        letterSpacing = 0.015.em,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        textDecoration = TextDecoration.Underline,
        fontFamily= AppTypography.interFamily,
    )
}

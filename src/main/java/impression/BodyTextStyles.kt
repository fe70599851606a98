/*
 * Defines the Inter-font body, caption and overline text styles, each built once per instance with
 * the color passed to the constructor, except label, which keeps its own color. Styles are plain
 * vals computed at construction, so a new instance is needed for another color. regular and small
 * are getters that return already built styles rather than new ones.
 */
package impression

import androidx.compose.ui.graphics.Color
import app.theme.AppColors
import app.theme.AppTypography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

class BodyTextStyles(color: Color) {

    /**
     * Body and caption share a 12sp size and a 16sp line height and differ only in weight,
     * SemiBold here against Bold.
     */
    val body: TextStyle = TextStyle(
        color=color,
        lineHeight= 16.sp,
        letterSpacing= 0.015.em,
        fontSize= 12.sp,
        fontWeight=FontWeight.SemiBold,
        fontFamily = AppTypography.interFamily,
    )
    private val bodyEmphasis: TextStyle = TextStyle(
        color=color,
        lineHeight= 16.sp,
        letterSpacing= 0.015.em,
        fontSize=12.sp,
        fontWeight=FontWeight.SemiBold,
        textDecoration=TextDecoration.Underline,
        fontFamily=AppTypography.interFamily,
    )
    val caption: TextStyle = TextStyle(
        color=color,
        lineHeight= 16.sp,
        letterSpacing= 0.015.em,
        fontSize= 12.sp,
        fontWeight=FontWeight.Bold,
        fontFamily=AppTypography.interFamily,
    )
    private val captionSmall: TextStyle = TextStyle(
        color=color,
        lineHeight = 14.sp,
        letterSpacing = 0.015.em,
        fontSize = 10.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = AppTypography.interFamily,
    )
    private val captionEmphasis: TextStyle = TextStyle(
        color=color,
        lineHeight = 14.sp,
        letterSpacing = 0.015.em,
        fontSize = 10.sp,
        fontWeight = FontWeight.SemiBold,
        textDecoration = TextDecoration.Underline,
        fontFamily = AppTypography.interFamily,
    )
    /**
     * Same 10sp size and 14sp line height as captionSmall, but Bold. SaleableAmount uses it as its
     * default amount style.
     */
    val overline: TextStyle = TextStyle(
        color=color,
        lineHeight = 14.sp,
        letterSpacing = 0.015.em,
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = AppTypography.interFamily,
    )

    // Always drawn in its own color, whatever color the styles were built with
    val label: TextStyle = TextStyle(
        color=AppColors.textSecondary,
        lineHeight = 14.sp,
        letterSpacing = 0.015.sp,
        fontSize = 10.sp,
        fontWeight = FontWeight(400),
        textDecoration=TextDecoration.LineThrough,
        fontFamily = AppTypography.interFamily,
    )

    // Names some screens read for body and the small caption.
    val regular: TextStyle get() = body
    /**
     * Returns the 10sp captionSmall, while HeadlineTextStyles.small is a 20sp headline, so the
     * same name gives very different sizes depending on which class is read.
     */
    val small: TextStyle get() = captionSmall
}

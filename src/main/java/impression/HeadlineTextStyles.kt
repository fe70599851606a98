/*
 * Defines the larger display, headline and title text styles, each tinted with the constructor's
 * color and built once per instance. Display sizes use Montserrat, and everything from headlines
 * down uses Inter. large, medium and small are getters that return existing styles under shorter
 * names.
 */
package impression

import androidx.compose.ui.graphics.Color
import app.theme.AppTypography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class HeadlineTextStyles(color: Color) {

    val display: TextStyle = TextStyle(
        color=color,
        lineHeight = 32.sp,
        fontSize = 26.sp,
        letterSpacing = 0.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppTypography.montserratFamily,
    )
    /**
     * The 32sp style with a 39sp line height, readable from outside only through large.
     */
    private val displayLarge: TextStyle = TextStyle(
        color= color,
        lineHeight= 39.sp,
        fontSize= 32.sp,
        letterSpacing= 0.sp,
        fontWeight=FontWeight.Normal,
        fontFamily=AppTypography.montserratFamily,
    )
    val headlineMedium: TextStyle = TextStyle(
        color= color,
        lineHeight= 28.sp,
        fontSize= 22.sp,
        letterSpacing= 0.sp,
        fontWeight=FontWeight.Normal,
        fontFamily= AppTypography.interFamily,
    )
    val headlineSmall: TextStyle = TextStyle(
        color = color,
        lineHeight = 25.sp,
        fontSize = 20.sp,
        letterSpacing = 0.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppTypography.interFamily,
    )

    /**
     * Same 16sp size as titleSmall, but with the 25sp line height of headlineSmall and normal
     * weight. titleSmall is Bold with a 20sp line height.
     */
    val titleLarge: TextStyle = TextStyle(
        color = color,
        lineHeight = 25.sp,
        fontSize = 16.sp,
        letterSpacing = 0.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppTypography.interFamily,
    )

    val titleSmall: TextStyle = TextStyle(
        color = color,
        lineHeight = 20.sp,
        fontSize = 16.sp,
        letterSpacing = 0.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = AppTypography.interFamily,
    )

    // Names some screens read for the large display and the two headline sizes.
    val large: TextStyle get() = displayLarge
    val medium: TextStyle get() = headlineMedium
    /**
     * Returns the 20sp headline, not a title style.
     */
    val small: TextStyle get() = headlineSmall
}

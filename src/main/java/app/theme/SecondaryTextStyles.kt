package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object SecondaryTextStyles {

    @JvmField
    val instance = this

    /**
     * Reading AppTypography.instance initializes that class first, so the Inter family is already
     * assigned when these two styles are built.
     */
    val subtitle =
        TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppTypography.instance.interFamily,
            lineHeight = 16.sp
        )

    val hint =
        TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppTypography.instance.interFamily,
            lineHeight = 16.sp
        )

    /**
     * Names the screens read: the label of a pill button, and body text at this size.
     */
    val buttonLabel: TextStyle get() = AppTypography.TextStyles.ButtonStyle.instance.buttonText

    val button: TextStyle get() = buttonLabel

    val body: TextStyle get() = subtitle
}

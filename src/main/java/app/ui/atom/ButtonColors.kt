package app.ui.atom

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/**
 * Colours of an [ATMButton]: filled ([DEFAULT]) or outlined ([OUTLINED]), each with its disabled
 * pair.
 */
sealed class ButtonColors(
    val background: Color,
    val content: Color,
    val disabledBackground: Color,
    val disabledContent: Color
) {
    object DefaultButtonColors : ButtonColors(AppColors.blue, AppColors.white, AppColors.lightBlueGray, AppColors.white) {
        val DEFAULT = this
    }

    object OutlinedButtonColors : ButtonColors(AppColors.transparent, AppColors.blue, AppColors.transparent, AppColors.grayBlue) {
        val OUTLINED = this
    }

    // Read when asked, not stored: a subclass object reached first (DefaultButtonColors.DEFAULT) initializes this class
    // while its own instance is still unset, so a stored copy would stay null.
    companion object {
        val DEFAULT: ButtonColors get() = DefaultButtonColors
        val OUTLINED: ButtonColors get() = OutlinedButtonColors
    }
}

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

    // Read on each access: the subclasses' objects are only set once ButtonColors' own static
    // initialisation (this companion) has finished, so a stored copy taken then would stay null.
    companion object {
        val DEFAULT get() = DefaultButtonColors
        val OUTLINED get() = OutlinedButtonColors
    }
}

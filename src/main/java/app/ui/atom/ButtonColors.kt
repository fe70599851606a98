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

    companion object {
        val DEFAULT = DefaultButtonColors
        val OUTLINED = OutlinedButtonColors
    }
}

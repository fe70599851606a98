/*
 * Stores one composable row lambda that draws the Next label from ObreRelNextButtonLambda, whose
 * text colour is left as Color.Unspecified.
 */
package app.obrerel.autodeposit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** Compose `stringResource` lambdas for `ObreRelIntroDialog`. */
object ObreRelIntroDialogSingletons {
    val content: @Composable RowScope.() -> Unit = @Composable {
        with(ObreRelNextButtonLambda) { Content() }
    }
}

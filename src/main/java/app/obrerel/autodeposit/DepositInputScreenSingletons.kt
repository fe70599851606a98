/*
 * Keeps one composable row lambda that draws the white Next label from DepositNextButtonLambda; as
 * an object val, it is built once.
 */
package app.obrerel.autodeposit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** Compose `stringResource` lambdas for `DepositInputScreen`. */
object DepositInputScreenSingletons {
    val content: @Composable RowScope.() -> Unit = @Composable {
        with(DepositNextButtonLambda) { Content() }
    }
}

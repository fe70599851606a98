/*
 * Holds one stored composable row lambda that draws the red remove-auto-deposit label from
 * RemoveAutoDepositButtonLambda.
 */
package app.obrerel.autodeposit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object AutoDepositScreenSingletons {
    val content: @Composable RowScope.() -> Unit = @Composable {
        with(RemoveAutoDepositButtonLambda) { Content() }
    }
}

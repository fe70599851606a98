/*
 * Provides two stored composables: a row lambda that draws the link-bank label, and a
 * parameterless lambda that shows LinkBankDialog through LinkBankDialogLambda.
 */
package app.obrerel.autodeposit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** Compose lambdas for `LinkBankDialog`. */
object LinkBankDialogSingletons {
    val content: @Composable RowScope.() -> Unit = @Composable {
        with(LinkBankButtonLambda) { Content() }
    }
    val dialogContent: @Composable () -> Unit = @Composable {
        LinkBankDialogLambda.Content()
    }
}

/*
 * Wraps LinkBankDialog in a parameterless composable that LinkBankDialogSingletons.dialogContent
 * calls.
 */
package app.obrerel.autodeposit

import androidx.compose.runtime.Composable

object LinkBankDialogLambda {
    @Composable
    fun Content() {
        LinkBankDialog()
    }
}

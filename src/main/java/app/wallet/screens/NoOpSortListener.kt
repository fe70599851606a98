/*
 * Sort field listener that ignores the field it receives and returns Unit.
 */
package app.wallet.screens

import app.observers.SortField

object NoOpSortListener : (SortField) -> Unit {
    override fun invoke(field: SortField) = Unit
}

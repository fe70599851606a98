/*
 * Supplier that reports, on every call, whether the list's last item is visible.
 */
package app.offers.rewards

import androidx.compose.foundation.lazy.LazyListState

internal class PartnerFlagGetter(private val listState: LazyListState) : () -> Boolean {
    override fun invoke() = listState.isLastItemVisible()
}

/*
 * Clears the selected offer tag after a 1500 ms pause; cancelling the calling coroutine during the
 * pause leaves it set.
 */
package app.dashboard.organism

import androidx.compose.runtime.MutableState
import com.atm.sdk.shared.models.PartnerOfferTag
import kotlinx.coroutines.delay

class OfferTagResetCoroutine(
    private val selectedTag: MutableState<PartnerOfferTag?>,
) {
    // Coroutine object for offer tag reset
    suspend fun reset() {
        delay(1500)
        selectedTag.value = null
    }
}

/*
 * Action that restores the tag state to PartnerOfferTag.createDefault() and then runs onReset, so
 * the callback already sees the default tag.
 */
package app.offers.rewards

import androidx.compose.runtime.MutableState
import com.atm.sdk.shared.models.PartnerOfferTag

internal class ResetTagAction(private val tag: MutableState<PartnerOfferTag>, private val onReset: () -> Unit) :
    () -> Unit {
    private fun resetAndNotify() {
        tag.value = PartnerOfferTag.createDefault()
        onReset()
    }

    override fun invoke() = resetAndNotify()
}

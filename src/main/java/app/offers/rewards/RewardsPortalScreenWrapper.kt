/*
 * Bundles the modifier, shared state holders, click listener and all screen callbacks, so that a
 * later render call hands them to RewardsPortalScreen in one step. The wrapper holds no logic of
 * its own. Each render passes the same captured references, so changes to state reach the screen
 * through the MutableState holders rather than through new wrapper instances.
 */
package app.offers.rewards

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.offers.model.PartnerOffer
import app.offers.model.PartnerOfferCategory
import app.offers.repository.RewardsPortalContentModel
import com.atm.sdk.shared.models.PartnerOfferTag

internal class RewardsPortalScreenWrapper(
    private val modifier: Modifier,
    private val flagState: MutableState<Boolean>,
    private val secondFlagState: MutableState<Boolean>,
    private val contentState: MutableState<RewardsPortalContentModel>,
    private val clickListener: OfferClickListener,
    private val onAction: () -> Unit,
    private val onCategory: (PartnerOfferCategory) -> Unit,
    private val onOffer: (PartnerOffer, String?) -> Unit,
    private val onTag: (PartnerOfferTag, Boolean) -> Unit,
    private val onFilterA: (ListFilterState) -> Unit,
    private val onFilterB: (ListFilterState) -> Unit,
    private val onStringA: (String) -> Unit,
    private val onStringB: (String?) -> Unit,
    private val onStringC: (String?) -> Unit,
    private val onStringD: (String) -> Unit,
    private val onStringE: (String) -> Unit,
    private val onActionA: () -> Unit,
    private val onActionB: () -> Unit,
    private val onActionC: () -> Unit
) {

    @Composable
    fun render() {
        // Arguments are positional, and several callbacks share a type: the two filter handlers,
        // the String and nullable String callbacks, and the three actions. Reordering them still
        // compiles but sends events to the wrong handler.
        RewardsPortalScreen(
            modifier,
            flagState,
            secondFlagState,
            contentState,
            clickListener,
            onAction,
            onCategory,
            onOffer,
            onTag,
            onFilterA,
            onFilterB,
            onStringA,
            onStringB,
            onStringC,
            onStringD,
            onStringE,
            onActionA,
            onActionB,
            onActionC
        )
    }
}

/*
 * Handles a tag tap during the tutorial. For the category tag id, when TutorialManager has a
 * target tag, it makes that tag selected, reports it through onTagSelected with true, sets
 * progress to 1 and alpha to 0, and launches a jump to the list's first item. Every tap, matching
 * or not, is then passed on to onTagClick.
 */
package app.offers.rewards

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.offers.tutorial.TutorialManager
import com.atm.sdk.shared.models.PartnerOfferTag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PortalTagSelectListener(
    private val onTagClick: (String) -> Unit,
    private val selectedTag: MutableState<PartnerOfferTag>,
    private val onTagSelected: (PartnerOfferTag, Boolean) -> Unit,
    private val progressState: MutableState<Float>,
    private val alphaState: MutableState<Float>,
    private val scope: CoroutineScope,
    private val drawerState: LazyListState
) : (String) -> Unit {
    override fun invoke(
        tagId: String
    ) {
        if (tagId == "id_category_tag") {
            val currentTag = TutorialManager.targetTag.value
            if (currentTag != null) {
                val selectState = selectedTag
                val onTagSelectedCallback = onTagSelected
                val progressRemember = progressState
                val alphaRemember = alphaState
                selectState.value = currentTag
                onTagSelectedCallback.invoke(selectState.value, true)
                progressRemember.value = 1.0f
                alphaRemember.value = 0.0f
                scope.launch(block = TagSelectScrollCoroutine(drawerState))
            }
        }
        // This runs after the state changes above, so onTagClick is called once the new selection
        // is already set.
        onTagClick.invoke(tagId)
    }
}

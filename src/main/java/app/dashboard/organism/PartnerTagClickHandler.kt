/*
 * Handles a tap on one tag chip in three steps: it toggles the shared selection, logs a tag tap
 * event, then passes the tag key on.
 */
package app.dashboard.organism

import androidx.compose.runtime.MutableState
import com.atm.sdk.shared.models.PartnerOfferTag

internal class PartnerTagClickHandler(
    private val selectedTag: MutableState<PartnerOfferTag?>,
    private val tag: PartnerOfferTag,
    private val trackEvent: (String, Map<String, String>, String?) -> Unit,
    private val onSelect: (String) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // Tapping the tag that is already selected clears the selection, and tapping any other tag
        // selects it.
        selectedTag.value = if (selectedTag.value?.key == tag.key) null else tag
        // The map gets only the fields that are non-null, so it can be empty.
        trackEvent("button_tap.rewards_portal_tag", buildMap {
            tag.label?.let { put("tag", it) }
            tag.key?.let { put("tag_id", it) }
        }, null)
        // This runs both when selecting and when clearing.
        tag.key?.let { onSelect(it) }
    }
}

/*
 * Builds the portal's lazy list in a fixed order: a tag header, then one item per loaded category,
 * then a category list section, and always a footer last. Each entry wraps a content class in
 * composableLambdaInstance. The MutableState objects passed in are handed to those classes, so the
 * header, the category items and the list section share the same progress, alpha, selected-tag and
 * expansion state. While contentState holds null, only the header and the footer are added.
 */
package app.offers.rewards

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.offers.repository.RewardsPortalContentModel
import app.offers.listener.OfferClickListener
import app.offers.model.PartnerOffer
import app.offers.model.PartnerOfferCategory
import com.atm.sdk.shared.models.PartnerOfferTag
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
internal class PortalOfferListBuilder(
    private val tags: List<PartnerOfferTag>,
    private val contentState: MutableState<RewardsPortalContentModel?>,
    private val progressState: MutableState<Float>,
    private val selectedTagState: MutableState<PartnerOfferTag>,
    private val onRefresh: () -> Unit,
    private val topOffset: Int,
    private val listPadding: Int,
    private val onTagSelected: (PartnerOfferTag, Boolean) -> Unit,
    private val alphaState: MutableState<Float>,
    private val scope: CoroutineScope,
    private val drawerState: LazyListState,
    private val sectionHeight: Int,
    private val sectionWidth: Int,
    private val sectionSpacing: Int,
    private val sectionIndex: Int,
    private val onCategoryClick: (PartnerOfferCategory) -> Unit,
    private val offerClickListener: OfferClickListener,
    private val onOfferTag: (PartnerOffer, String) -> Unit,
    private val expandedState: MutableState<PortalTab?>,
    private val visibleState: MutableState<Boolean>,
    private val onExpand: (PortalTab) -> Unit,
    private val categoryList: List<PortalTab>,
    private val indexState: MutableState<Int>,
    private val onSelect: (PortalTab) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(
        items: LazyListScope
    ) {
        // With tags present, the header is sticky and receives the full tag-bar state and the
        // drawer list state. Without tags, it is a plain item built only from the selected tag,
        // the refresh callback and the offset.
        if (tags.isNotEmpty()) {
            items.stickyHeader(
                null,
                null,
                composableLambdaInstance(
                    -2094476647,
                    true,
                    PartnerTagHeaderContent(progressState, selectedTagState, onRefresh, topOffset, tags, listPadding, onTagSelected, alphaState, scope, drawerState)
                )
            )
        } else {
            items.item(
                null,
                null,
                composableLambdaInstance(
                    1333894035,
                    true,
                    PartnerTagItemContent(selectedTagState, onRefresh, topOffset)
                )
            )
        }
        if (contentState.value != null) {
            // Missing categories or sections become empty lists, and a missing tag becomes the
            // default tag, for which PortalOfferItemContent attaches no tutorial tracker.
            val categories = contentState.value?.categories ?: emptyList()
            val sections = contentState.value?.sections ?: emptyList()
            val tag = contentState.value?.tag ?: PartnerOfferTag.createDefault()
            // There is one lazy item per category, and the count equals categories.size, so every
            // index handed to PortalOfferItemContent is valid for the list it receives.
            items.items(
                categories.size,
                null,
                OfferCategoryContentType(categories),
                composableLambdaInstance(
                    -1091073711,
                    true,
                    PortalOfferItemContent(
                        categories,
                        sectionHeight,
                        sectionWidth,
                        sectionSpacing,
                        tag,
                        categories,
                        listPadding,
                        sectionIndex,
                        onCategoryClick,
                        offerClickListener,
                        topOffset,
                        onOfferTag
                    )
                )
            )
            // After all the categories comes a single item with the sections, which receives
            // contentState itself together with the expansion, visibility and index state.
            items.item(
                null,
                null,
                composableLambdaInstance(
                    -1061783643,
                    true,
                    CategoryListContent(
                        sections,
                        contentState,
                        expandedState,
                        selectedTagState,
                        visibleState,
                        onExpand,
                        topOffset,
                        categoryList,
                        indexState,
                        onSelect,
                        offerClickListener,
                        onOfferTag
                    )
                )
            )
        }
        // The footer is added even while content is null, so the list always ends with it.
        items.item(
            null,
            null,
            PortalComposableSingletons.footer
        )
    }
}

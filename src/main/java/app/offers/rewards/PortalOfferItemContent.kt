/*
 * Renders one offer category as an item of a lazy list, picking the category at the given index
 * and laying it out by its style's orientation. Portrait builds a column holding a SectionHeader
 * and a horizontally scrolling staggered grid whose row count is the style's columns value.
 * Landscape builds a vertical grid whose height is worked out from the number of offers. In both
 * layouts, when the active tag is not the default one and the category is the tutorial's current
 * target, an onGloballyPositioned tracker is attached; it is remembered and rebuilt only when
 * selectedIndex changes. The click callbacks and the listener are passed unchanged into the child
 * grid content.
 */
package app.offers.rewards

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.s
import androidx.compose.foundation.layout.w
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.staggeredgrid.LazyHorizontalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.offers.R
import app.offers.components.SectionHeader
import app.offers.listener.OfferClickListener
import app.offers.model.Orientation
import app.offers.model.PartnerOffer
import app.offers.model.PartnerOfferCategory
import app.offers.model.heightFor
import impression.AppColors
import app.offers.theme.MediumTextStyle
import app.offers.theme.TitleStyle
import app.offers.tutorial.TutorialManager
import com.atm.sdk.shared.models.PartnerOfferTag
import kotlin.math.ceil

@OptIn(ExperimentalFoundationApi::class)
class PortalOfferItemContent(
    private val items: List<PartnerOfferCategory>,
    private val topOffset: Int,
    private val startPadding: Int,
    private val endPadding: Int,
    private val tag: PartnerOfferTag,
    private val tagCategories: List<PartnerOfferCategory>,
    private val selectedIndex: Int,
    private val verticalPadding: Int,
    private val onOfferSelected: (PartnerOfferCategory) -> Unit,
    private val offerClickListener: OfferClickListener,
    private val listIndex: Int,
    private val onTagClick: (PartnerOffer, String) -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // dirty combines the change flags passed by the caller with the composer's own comparison
        // of itemScope and index. The composer is asked only about an argument whose flags the
        // caller left unset.
        var dirty: Int
        if ((changed and 0xe) == 0) {
            dirty = changed or (if (composer.changed(itemScope)) 4 else 2)
        } else {
            dirty = changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // When neither argument changed and the composer is skipping, the content emitted last
        // time is kept and none of the body below runs.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Both the trace start here and the traceEventEnd at the bottom depend on
            // isTraceInProgress, so they stay paired within one pass.
            if (isTraceInProgress()) {
                traceEventStart(-1091073711, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:179)")
            }
            val itemCategory = items[index]
            // isLoggedIn holds the style's nullable title. A non-null value selects the first
            // background color below and adds the trailing Spacer; null selects the other color
            // and adds no Spacer.
            val isLoggedIn = itemCategory.style.title
            val itemCount = itemCategory.style.columns
            val itemHeight = itemCategory.style.size.heightFor()
            val screenOrientation = itemCategory.style.orientation

            // Each branch runs inside its own replaceable group with a distinct key, and an
            // unmatched orientation still opens and closes an empty group.
            when (screenOrientation) {
                Orientation.Portrait -> {
                    composer.startReplaceableGroup(924279244)
                    // In portrait the columns value is the fixed number of grid rows, so the
                    // content height is the row height times that count.
                    val rowHeight = itemHeight * itemCount
                    val totalHeight = topOffset + rowHeight
                    val spacing = (itemCount - 1) * 16
                    // The grid height is the rows, plus the grid's top and bottom padding
                    // (startPadding and endPadding), plus one 16 dp gap between neighbouring rows.
                    // For example, itemHeight 100, itemCount 2, topOffset 60 and paddings of 8
                    // give rowHeight 200, spacing 16, totalHeight 260 and a grid height of 232.
                    val totalHeightPx = rowHeight + startPadding + endPadding + spacing
                    // The column height is topOffset plus the rows plus the gaps, without the grid
                    // padding. With the numbers above this is 260 + 16 = 276.
                    val heightModifier = Modifier.height((totalHeight + spacing).dp)
                        .background(if (isLoggedIn != null) Color.h() else Color.f())
                    composer.startReplaceableGroup(924280009)
                    val tutorialModifier: Modifier
                    // Outside the default tag, the category that is the current tutorial target gets a position tracker.
                    if (tag.key != PartnerOfferTag.createDefault().key) {
                        // first() throws on an empty list, so tagCategories must be non-empty
                        // whenever the tag is not the default one, even when a tutorial step
                        // exists. Its first category is the target when TutorialManager has no
                        // current step.
                        val firstCategory = tagCategories.first()
                        val offerKey = itemCategory.key
                        val currentTab = TutorialManager.currentStep?.tagId ?: firstCategory.key
                        // Only the category whose key equals the current step's tagId, or else the
                        // first category, is tracked; every other category gets a plain Modifier.
                        if (offerKey == currentTab) {
                            val indexState: Int? = selectedIndex
                            composer.startReplaceableGroup(1157296644)
                            // The tracker is rebuilt on first composition and whenever
                            // selectedIndex differs from the last composition. Otherwise the same
                            // instance is reused, so the positioning modifier stays stable.
                            val rememberedInvalid = composer.changed(indexState)
                            var boundsTracker = composer.rememberedValue()
                            if (rememberedInvalid || boundsTracker === Composer.Empty) {
                                boundsTracker = CategoryBoundsTracker(selectedIndex)
                                composer.updateRememberedValue(boundsTracker)
                            }
                            composer.endReplaceableGroup()
                            // The remembered value has no static type, so it is cast to the
                            // layout-coordinates callback that onGloballyPositioned expects.
                            @Suppress("UNCHECKED_CAST")
                            tutorialModifier = Modifier.onGloballyPositioned(boundsTracker as (LayoutCoordinates) -> Unit)
                        } else {
                            tutorialModifier = Modifier
                        }
                    } else {
                        tutorialModifier = Modifier
                    }
                    composer.endReplaceableGroup()
                    // The tracker is chained after the height and background, so it observes the
                    // box at the size set above.
                    val columnModifier = heightModifier.then(tutorialModifier)

                    // Column layout
                    composer.startReplaceableGroup(-483455358)
                    // The measure policy and the ambient density, layout direction and view
                    // configuration are read before the node is emitted, then written into it
                    // through the Updater.
                    val measurePolicy = columnMeasurePolicy(Arrangement.e(), Alignment.k(), composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    val density = composer.consume(LocalDensity)
                    val layoutDirection = composer.consume(LocalLayoutDirection)
                    val viewConfiguration = composer.consume(LocalViewConfiguration)
                    val factory = ComposeUiNode.Constructor
                    val skippableUpdate = materializerOf(columnModifier)
                    // A layout node can only be emitted through an Applier; otherwise
                    // invalidApplier is called.
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // On first insertion a new ComposeUiNode is created from the factory; on
                    // recomposition the existing node at this position is used.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    composer.disableReusing()
                    val updater = Updater<ComposeUiNode>(composer)
                    updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    updater.set(density, ComposeUiNode.SetDensity)
                    updater.set(layoutDirection, ComposeUiNode.SetLayoutDirection)
                    updater.set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
                    composer.enableReusing()
                    // The column modifier is applied to the node after its measure policy and
                    // ambient values have been set.
                    skippableUpdate(SkippableUpdater(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)

                    val titlePadding = Modifier.padding(start = 24.dp, top = verticalPadding.dp, end = 24.dp)
                    val titleSize = Modifier.height(21.dp).fillMaxWidth(0.75f)
                    // The interaction source is remembered, so pressed state and the ripple
                    // survive recomposition. The title and the action each keep their own source.
                    composer.startReplaceableGroup(-492369756)
                    var titleInteraction = composer.rememberedValue()
                    if (titleInteraction === Composer.Empty) {
                        titleInteraction = MutableInteractionSource()
                        composer.updateRememberedValue(titleInteraction)
                    }
                    composer.endReplaceableGroup()
                    // Clicking the title runs OfferClickAction with onOfferSelected and this
                    // category; the action text uses OfferSelectAction with the same pair.
                    val titleModifier = titleSize.clickable(
                        interactionSource = titleInteraction as MutableInteractionSource,
                        indication = rememberRipple(true, 0.0f, 0L, composer, 6, 6),
                        onClick = OfferClickAction(onOfferSelected, itemCategory)
                    )
                    val titleStyle = TitleStyle(AppColors.neutralTintColor50).style
                    val title = itemCategory.name
                    val overflow = TextOverflow.b()
                    val actionSize = Modifier.height(21.dp).w(60.dp)
                    composer.startReplaceableGroup(-492369756)
                    var actionInteraction = composer.rememberedValue()
                    if (actionInteraction === Composer.Empty) {
                        actionInteraction = MutableInteractionSource()
                        composer.updateRememberedValue(actionInteraction)
                    }
                    composer.endReplaceableGroup()
                    val actionModifier = actionSize.clickable(
                        interactionSource = actionInteraction as MutableInteractionSource,
                        indication = rememberRipple(true, 0.0f, 0L, composer, 6, 6),
                        onClick = OfferSelectAction(onOfferSelected, itemCategory)
                    )
                    val actionStyle = MediumTextStyle(AppColors.secondaryTintColor25).style
                    // Both clickable areas are 21 dp tall. The title spans three quarters of the
                    // width, and the action label comes from R.string.category_action.
                    SectionHeader(
                        titlePadding,
                        titleModifier,
                        title,
                        titleStyle,
                        1,
                        overflow,
                        0.0f,
                        actionModifier,
                        stringResource(R.string.category_action, composer, 0),
                        1,
                        actionStyle,
                        composer,
                        805527552,
                        0,
                        64
                    )

                    // Fixed(itemCount) sets the number of rows of the horizontal grid, which
                    // matches the row count used for totalHeightPx.
                    val gridCells = StaggeredGridCells.Fixed(itemCount)
                    val gridModifier = Modifier.fillMaxWidth().height(totalHeightPx.dp)
                    // startPadding and endPadding become the grid's top and bottom padding,
                    // exactly as counted in totalHeightPx; the left and right padding are 24 dp
                    // each.
                    val gridPadding = PaddingValues(24.dp, startPadding.dp, 24.dp, endPadding.dp)
                    val itemSpacing = 16.dp
                    LazyHorizontalStaggeredGrid(
                        gridCells,
                        gridModifier,
                        null,
                        gridPadding,
                        false,
                        Arrangement.spacedBy(16.dp),
                        itemSpacing,
                        null,
                        false,
                        PortalOfferCategoryLayout(
                            itemCategory,
                            offerClickListener,
                            isLoggedIn,
                            listIndex,
                            onTagClick
                        ),
                        composer,
                        1772544,
                        404
                    )
                    // Groups close in the reverse order of opening: the content group, the node,
                    // the node group, the column group, then the portrait branch group. A start
                    // left without its matching end would break the composer's group structure.
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }

                Orientation.Landscape -> {
                    composer.startReplaceableGroup(924292094)
                    // The row count is the offer count divided by the column count, rounded up; 5
                    // offers in 2 columns give 3 rows.
                    val rowCount = ceil(itemCategory.offers.size.toFloat() / itemCount)
                    val totalHeight = itemHeight * rowCount + topOffset
                    val rowHeight = 16f
                    val gridCells = GridCells.Fixed(itemCount)
                    var tutorialModifier: Modifier = Modifier
                    // The height adds a 16 dp gap between each pair of rows. itemHeight 100, 3
                    // rows and topOffset 60 give 300 + 60 + 32 = 392.
                    val heightModifier = Modifier.height((totalHeight + (rowCount - 1) * rowHeight).dp)
                        .background(if (isLoggedIn != null) Color.h() else Color.f())
                    composer.startReplaceableGroup(924292868)
                    // Outside the default tag, the category that is the current tutorial target gets a position tracker.
                    if (tag.key != PartnerOfferTag.createDefault().key) {
                        val firstCategory = tagCategories.first()
                        val offerKey = itemCategory.key
                        val currentTab = TutorialManager.currentStep?.tagId ?: firstCategory.key
                        if (offerKey == currentTab) {
                            val indexState: Int? = selectedIndex
                            // This is the same keyed remember as in the portrait branch, here
                            // holding a CategoryClickReporter that is rebuilt when selectedIndex
                            // changes.
                            composer.startReplaceableGroup(1157296644)
                            val rememberedInvalid = composer.changed(indexState)
                            var clickReporter = composer.rememberedValue()
                            if (rememberedInvalid || clickReporter === Composer.Empty) {
                                clickReporter = CategoryClickReporter(selectedIndex)
                                composer.updateRememberedValue(clickReporter)
                            }
                            composer.endReplaceableGroup()
                            @Suppress("UNCHECKED_CAST")
                            tutorialModifier = tutorialModifier.onGloballyPositioned(clickReporter as (LayoutCoordinates) -> Unit)
                        }
                    }
                    composer.endReplaceableGroup()
                    val gridModifier = heightModifier.then(tutorialModifier)
                    val horizontalSpacing = Arrangement.spacedBy(rowHeight.dp)
                    val verticalSpacing = Arrangement.spacedBy(rowHeight.dp)
                    // The grid uses 16 dp gaps both ways, 24 dp side padding, no top padding and
                    // endPadding at the bottom. Its cells come from LazyVerticalGridContent, which
                    // also receives onOfferSelected, unlike the portrait grid content.
                    LazyVerticalGrid(
                        gridCells,
                        gridModifier,
                        null,
                        PaddingValues(24.dp, 0.dp, 24.dp, endPadding.dp),
                        false,
                        verticalSpacing,
                        horizontalSpacing,
                        null,
                        false,
                        LazyVerticalGridContent(
                            itemCategory,
                            onOfferSelected,
                            offerClickListener,
                            isLoggedIn,
                            listIndex,
                            onTagClick
                        ),
                        composer,
                        102435840,
                        148
                    )
                    composer.endReplaceableGroup()
                }

                else -> {
                    // Any other orientation renders nothing here, although the Spacer below can
                    // still be added.
                    composer.startReplaceableGroup(924304574)
                    composer.endReplaceableGroup()
                }
            }
            // This runs after every orientation branch, so a category with a title always ends
            // with the Spacer.
            if (isLoggedIn != null) {
                Spacer(Modifier.s(12.dp), composer, 6)
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

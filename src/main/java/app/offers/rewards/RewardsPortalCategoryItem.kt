/*
 * Renders the header of a rewards portal category list as a lazy-list item, and picks one of two
 * layouts from the current message event. A MessageShown event draws an image banner with a back
 * button and body text. A TextShown event draws a title bar with a back button, a search header
 * that fades in, and a filter dropdown. Any other event draws nothing. The caller owns all shared
 * state as MutableState holders, so the click actions write to those holders and the next
 * recomposition redraws from them.
 */
package app.offers.rewards

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import app.offers.R
import app.offers.image.imageUrl
import app.offers.search.SearchState
import app.offers.theme.ColoredTypography
import app.offers.theme.LabelTypography
import app.offers.theme.OfferColors
import coil.compose.AsyncImage
import com.atm.sdk.offers.viewmodels.MessageEvent

/**
 * Holds no Compose state of its own; every value that changes lives in the MutableState
 * parameters, so several items or screens can share one flag or selection.
 */
class RewardsPortalCategoryItem(
    private val messageState: MutableState<MessageEvent>,
    private val onClick: () -> Unit,
    private val isHeaderVisible: MutableState<Boolean>,
    private val searchState: SearchState,
    private val isDropdownOpen: MutableState<Boolean>,
    private val onFilterSelected: (ListFilterState) -> Unit,
    private val selectedFilter: MutableState<ListFilterState>,
    private val index: Int,
    private val filters: List<ListFilterState>,
    private val selectedIndex: MutableState<Int>,
    private val onItemSelected: (ListFilterState) -> Unit
) {
    @Composable
    fun renderItem(scope: LazyItemScope) {
        // Copying the value into a local lets Kotlin smart-cast it in each branch, which a mutable
        // property read like messageState.value would not allow.
        val currentMessageState = messageState.value
        if (currentMessageState is MessageEvent.MessageShown) {
            // The height is set before the padding, so the banner is 148dp tall but its content
            // gets 136dp after the 12dp bottom padding.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(148.dp)
                    .padding(bottom = 12.dp)
            ) {
                // A null title gives a null model, which shows the fallback painter, a failed load
                // shows the error painter and a pending load shows the placeholder; all three use
                // one drawable, so the banner never looks empty. The alpha comes after the
                // background in the chain, so the image draws at half opacity over a full cyan
                // fill.
                AsyncImage(
                    model = currentMessageState.title?.let { imageUrl(it) },
                    contentDescription = "Partner Offer Background Image",
                    modifier = Modifier
                        .background(Color.Cyan)
                        .alpha(0.5f)
                        .fillMaxSize(),
                    placeholder = painterResource(R.drawable.partner_offer_placeholder),
                    error = painterResource(R.drawable.partner_offer_placeholder),
                    fallback = painterResource(R.drawable.partner_offer_placeholder),
                    contentScale = ContentScale.FillBounds
                )
                // This Column is declared after the image in the same Box, so it draws on top of
                // the banner.
                Column(
                    modifier = Modifier
                        .padding(
                            start = 12.dp, top = 24.dp,
                            end = 12.dp, bottom = 12.dp
                        )
                ) {
                    // The 48dp box gives a larger touch target around the 24dp icon, and the
                    // bounded ripple keeps the press effect inside it; remember keeps one
                    // interaction source across recompositions.
                    Box(
                        modifier = Modifier
                            .size(48.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = rememberRipple(bounded = true),
                                onClick = onClick
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_back_on_image),
                            contentDescription = "back",
                            modifier = Modifier.size(24.dp)
                        )
                    }
                    Spacer(
                        modifier = Modifier.size(8.dp)
                    )

                    // A null body renders as an empty string instead of skipping the Text, so the
                    // layout keeps its shape.
                    androidx.compose.material3.Text(
                        text = currentMessageState.body ?: "",
                        modifier = Modifier.padding(
                            start = 12.dp
                        ),
                        style = ColoredTypography(OfferColors.headerImageText).body
                    )
                }
            }
        } else if (currentMessageState is MessageEvent.TextShown) {
            // The TextShown layout sizes to its content instead of using a fixed height; it stacks
            // the title bar, a 10dp gap and the filter row.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                Spacer(
                    modifier = Modifier.size(30.dp)
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .padding(start = 12.dp, top = 0.dp, end = 25.dp, bottom = 0.dp),
                    horizontalArrangement = Arrangement.Center
                ) {
                    Box(
                        modifier = Modifier
                            .size(48.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = rememberRipple(bounded = true),
                                onClick = onClick
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_back),
                            contentDescription = "back",
                            modifier = Modifier.size(24.dp)
                        )
                    }
                    // With weight(1f) this box takes the width left over after the 48dp back
                    // button and the row's 12dp start and 25dp end padding, so the Center
                    // arrangement has little effect here.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(48.dp),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        androidx.compose.material3.Text(
                            text = currentMessageState.text ?: "",
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            textAlign = TextAlign.Start,
                            style = ColoredTypography(OfferColors.headerText).title
                        )
                        // Qualified so the top-level overload is used, not the RowScope one
                        androidx.compose.animation.AnimatedVisibility(
                            visible = isHeaderVisible.value,
                            enter = fadeIn(),
                            exit = fadeOut()
                        ) {
                            // The search header shares this Box with the title text, so while it
                            // is visible it draws over the title instead of beside it.
                            SearchHeaderContent(searchState)
                        }
                        // The carat shows only while the header is hidden. This gives a way to
                        // open the header, and it disappears as soon as the header is shown.
                        if (!isHeaderVisible.value) {
                            // Keying remember on the state holder keeps the same action object
                            // across recompositions and rebuilds it only if a different holder is
                            // passed.
                            val showHeaderAction = remember(isHeaderVisible) { ShowFlagAction(isHeaderVisible) }
                            Image(
                                painter = painterResource(R.drawable.ic_right_carat),
                                contentDescription = "Right blue carat",
                                modifier = Modifier
                                    .size(32.dp)
                                    .align(Alignment.CenterEnd)
                                    .clickable(onClick = showHeaderAction)
                            )
                        }
                    }
                }

                Spacer(
                    modifier = Modifier.size(10.dp)
                )
                // The DropdownMenu below sits inside this Box, so the menu anchors to the filter
                // label it opens from.
                Box(
                    modifier = Modifier
                        .height(48.dp)
                        .wrapContentWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // The action is rebuilt whenever one of its three inputs changes identity, so
                    // a caller that passes a new onFilterSelected lambda on every recomposition
                    // gets a new action each time.
                    val setFlagAndNotifyAction = remember(isDropdownOpen, onFilterSelected, selectedFilter) {
                        SetFlagAndNotifyAction(isDropdownOpen, onFilterSelected, selectedFilter)
                    }
                    Row(
                        modifier = Modifier
                            .height(20.dp)
                            .wrapContentWidth()
                            .clickable(onClick = setFlagAndNotifyAction)
                    ) {
                        // The label indexes filters with selectedIndex, so an empty list or an
                        // out-of-range index throws IndexOutOfBoundsException at this point.
                        androidx.compose.material3.Text(
                            text = filterLabel(filters[selectedIndex.value]),
                            modifier = Modifier
                                .height(20.dp)
                                .wrapContentHeight(),
                            maxLines = 1,
                            style = LabelTypography(OfferColors.dropdownText).label
                        )
                        Image(
                            painter = painterResource(R.drawable.ic_dropdown_arrow),
                            contentDescription = "Dropdown arrow",
                            modifier = Modifier.size(24.dp)
                        )
                    }
                    // The remembered lambda only clears the open flag; it leaves the selection
                    // alone, so dismissing keeps the current filter.
                    val dismissAction = remember(isDropdownOpen) { { isDropdownOpen.value = false } }
                    // The menu is open exactly while isDropdownOpen is true, so whatever sets that
                    // flag controls opening, and a click outside runs dismissAction to close it.
                    DropdownMenu(
                        expanded = isDropdownOpen.value,
                        onDismissRequest = dismissAction,
                        properties = PopupProperties(
                            focusable = false,
                            dismissOnBackPress = true,
                            dismissOnClickOutside = true
                        )
                    ) {
                        // The items get the same selectedIndex, isDropdownOpen and selectedFilter
                        // holders as the label above, so any change they make shows in the label
                        // on the next recomposition.
                        DropdownMenuItemsContent(
                            filters, selectedIndex, isDropdownOpen, selectedFilter, onItemSelected
                        )
                    }
                }
            }
        }
    }
}

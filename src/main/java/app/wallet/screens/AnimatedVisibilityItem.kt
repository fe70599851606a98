/*
 * Renders an animated row of sub-tag chips for a lazy list item, shown only while the currently
 * selected tag has sub-tags. renderItem builds the row from selectedTag and compares each chip's
 * id with selectedTagState to pick its colors, so a write to either state recomposes the row. A
 * click first updates selectedTagState and then reports the parent tag and the new choice through
 * onTagSelected, so the callback sees the value just written.
 */
package app.wallet.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyHorizontalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Chip
import androidx.compose.material.ChipColors
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import modifiers.coloredShadow
import app.theme.AppColors
import app.theme.HeadlineTitleLabelTypography

/**
 * selectedTag is the tag whose subTags fill the row, selectedTagState holds the chosen sub-tag and
 * is compared by id against each chip, and onTagSelected receives the parent tag and that choice
 * after each click.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
internal class AnimatedVisibilityItem(
    private val selectedTag: MutableState<WalletTag>,
    private val selectedTagState: MutableState<WalletTag?>,
    private val onTagSelected: (WalletTag, WalletTag?) -> Unit,
    private val changed: Int
) {
    @Composable
    fun renderItem(item: LazyItemScope) {
        // The block fades and resizes in and out with the default AnimatedVisibility transitions
        // as the selected tag gains or loses sub-tags, so switching to a tag with an empty subTags
        // list collapses the row.
        AnimatedVisibility(visible = selectedTag.value.subTags.isNotEmpty()) {
            // The fixed 60.dp holds the 8.dp top spacer, the 28.dp chip row and the 16.dp bottom
            // spacer, which total 52.dp. Arrangement.Top leaves the spare 8.dp at the bottom.
            Column(
                modifier = Modifier
                    .height(60.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(
                    modifier = Modifier.size(8.dp)
                )
                // A single fixed row turns the staggered grid into one horizontally scrolling line
                // of chips. Its 28.dp height matches the chip height, and the 24.dp padding insets
                // the first and last chips from the edges.
                LazyHorizontalStaggeredGrid(
                    rows = StaggeredGridCells.Fixed(1),
                    modifier = Modifier
                        .height(28.dp)
                        .fillMaxWidth(),
                    contentPadding = PaddingValues(horizontal = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalItemSpacing = 8.dp,
                ) {
                    // The list is read inside the grid content, so a new selectedTag with
                    // different sub-tags rebuilds the items.
                    val tagList = selectedTag.value.subTags
                    // Clicking a chip that is already selected resets the choice to the first
                    // sub-tag instead of clearing it. With sub-tags [A, B, C] and B selected,
                    // tapping B selects A and tapping C selects C. The first sub-tag is looked up
                    // from selectedTag at click time, not from tagList. Unlike the top row, these
                    // chips also get the coloredShadow modifier.
                    itemsIndexed(tagList) { _, tag ->
                        Chip(
                            onClick = {
                                selectedTagState.value = if (selectedTagState.value?.id == tag.id)
                                    selectedTag.value.subTags.first()
                                else
                                    tag
                                onTagSelected(
                                    selectedTag.value,
                                    selectedTagState.value
                                )
                            },
                            modifier = Modifier
                                .height(28.dp)
                                .coloredShadow(
                                    AppColors.chipShadow,
                                    0.3f,
                                    50.dp,
                                    20.dp,
                                    10.dp,
                                    0.dp,
                                    intensity = 0.4f
                                ),
                            content = {
                                Text(
                                    text = tag.name ?: "",
                                    style = HeadlineTitleLabelTypography(
                                        textColor = if (selectedTagState.value?.id == tag.id)
                                            Color.Unspecified
                                        else
                                            AppColors.deepGreen
                                    ).labelLarge,
                                    modifier = Modifier
                                        .padding(horizontal = 12.dp)
                                )
                            },
                            colors = object : ChipColors {
                                // Uses the same selection colors as the top row: a secondaryText
                                // background with white content when this sub-tag's id matches the
                                // selection, otherwise Unspecified. rememberUpdatedState returns a State that holds the
                                // latest color.
                                @Composable
                                override fun backgroundColor(enabled: Boolean): State<Color> {
                                    // Selection is decided by id equality, so a sub-tag counts as
                                    // selected even when selectedTagState holds a different object
                                    // with the same id.
                                    return rememberUpdatedState(
                                        if (selectedTagState.value?.id == tag.id)
                                            AppColors.secondaryText
                                        else
                                            Color.Unspecified
                                    )
                                }

                                // The selected label's style leaves its color Unspecified, so the
                                // label falls back to this content color and shows white.
                                // Unselected labels keep deepGreen from their style.
                                @Composable
                                override fun contentColor(enabled: Boolean): State<Color> {
                                    return rememberUpdatedState(
                                        if (selectedTagState.value?.id == tag.id)
                                            Color.White
                                        else
                                            Color.Unspecified
                                    )
                                }

                                @Composable
                                override fun leadingIconContentColor(enabled: Boolean): State<Color> {
                                    return rememberUpdatedState(
                                        if (selectedTagState.value?.id == tag.id)
                                            AppColors.secondaryText
                                        else
                                            Color.Unspecified
                                    )
                                }
                            },
                            shape = RoundedCornerShape(50)
                        )
                    }
                }
                // The bottom gap separates the chip row from what follows, inside the fixed 60.dp
                // column.
                Spacer(
                    modifier = Modifier.size(16.dp)
                )
            }
        }
    }
}

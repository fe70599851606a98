/*
 * Renders the top row of tag chips inside a lazy list item, built from tags.value.tags. Each chip
 * compares its id with selectedTagState to pick its colors, so selection changes recompose the
 * row. A click writes the new choice into selectedTagState and then calls onTagSelected with the
 * list's first tag and that choice. Here selectedTag only sizes the column and its bottom spacer,
 * depending on whether it has sub-tags.
 */
package app.wallet.screens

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
import app.theme.AppColors
import app.theme.HeadlineTitleLabelTypography

/**
 * tags supplies the chip list, and selectedTagState is both read for styling and written by chip
 * clicks. selectedTag is read only for its subTags.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
internal class WalletItemBody(
    private val selectedTag: MutableState<WalletTag>,
    private val tags: MutableState<WalletContentModel>,
    private val selectedTagState: MutableState<WalletTag?>,
    private val onTagSelected: (WalletTag, WalletTag?) -> Unit
) {
    @Composable
    fun renderItem(item: LazyItemScope) {
        // Reading selectedTag.value here recomposes the column whenever the selection moves
        // between tags with and without sub-tags. For example, picking a tag with two sub-tags
        // changes the height from 60.dp to 44.dp.
        Column(
            modifier = Modifier
                .height(
                    if (selectedTag.value.subTags.isEmpty()) 60.dp else 44.dp
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This 16.dp gap above the chips is always present, unlike the conditional bottom
            // spacer.
            Spacer(modifier = Modifier.size(16.dp))
            // The grid uses the same single-row layout as the sub-tag row: one fixed row, 28.dp
            // high, with 24.dp side padding and 8.dp between chips.
            LazyHorizontalStaggeredGrid(
                rows = StaggeredGridCells.Fixed(1),
                modifier = Modifier
                    .height(28.dp)
                    .fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 24.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalItemSpacing = 8.dp,
            ) {
                // The list is read inside the grid content, so replacing tags.value rebuilds the
                // chips. The same list backs the count, the contentType and the click handler.
                val tagList = tags.value.tags
                // With key null, items are tracked by position. Each tag object serves as its own
                // content type, so composition slots are reused only between items holding equal
                // tags.
                items(
                    count = tagList.size,
                    key = null,
                    contentType = { index -> tagList[index] },
                ) { item ->
                    val tag = tagList[item]
                    // Clicking the selected chip resets the choice to the first tag rather than
                    // clearing it. With tags [All, Food, Travel] and Food selected, tapping Food
                    // selects All and calls onTagSelected(All, All), while tapping Travel calls
                    // onTagSelected(All, Travel). The first argument is always the list's first
                    // tag, not the clicked one.
                    Chip(
                        onClick = {
                            selectedTagState.value = if (selectedTagState.value?.id == tag.id)
                                tagList.first()
                            else
                                tag
                            onTagSelected(tagList.first(), selectedTagState.value)
                        },
                        modifier = Modifier
                            .height(28.dp),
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
                            // The selected chip gets secondaryText for background and white content, and
                            // the others stay Unspecified. Reading selectedTagState here makes the
                            // colors follow the selection.
                            @Composable
                            override fun backgroundColor(enabled: Boolean): State<Color> {
                                return rememberUpdatedState(
                                    if (selectedTagState.value?.id == tag.id)
                                        AppColors.secondaryText
                                    else
                                        Color.Unspecified
                                )
                            }

                            @Composable
                            override fun contentColor(enabled: Boolean): State<Color> {
                                // The selected chip's label leaves its style color Unspecified, so
                                // it takes this white content color. Unselected labels keep
                                // deepGreen.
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
            // The bottom gap follows the same subTags test as the column height, so both change in
            // the same recomposition.
            Spacer(
                modifier = Modifier.size(
                    if (selectedTag.value.subTags.isEmpty()) 0.dp else 16.dp
                )
            )
        }
    }
}

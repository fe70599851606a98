/*
 * Shows each wallet tag as a pill-shaped chip in a lazy staggered grid and toggles which tag is
 * selected. Every grid item builds a ChipItemContent, which wires a ChipSelectAction to the click,
 * FilterChipColors to the chip colors and a ChipLabel to the text. All of them share the same
 * selectedTag and pendingTag state holders, so a click writes those states and every chip that
 * reads them picks up the change. The click then reports the new selection and pending subtag
 * through onTagSelected.
 */
package app.wallet.screens

import app.theme.AppColors
import app.theme.HeadlineTitleLabelTypography
import ag.coloredShadow
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
class StaggeredGridContent(
  private val content: MutableState<WalletContentModel>,
  private val selectedTag: MutableState<WalletTag>,
  private val pendingTag: MutableState<WalletTag?>,
  private val onTagSelected: (WalletTag, WalletTag?) -> Unit
) {

  /**
   * The tag list is read from content once per call, so a new list in content only reaches the
   * grid when buildGrid runs again.
   */
  fun buildGrid(scope: LazyStaggeredGridScope) {
    val tags = content.value.tags
    scope.itemsIndexed(tags) { _, tag ->
      ChipItemContent(tags, selectedTag, pendingTag, onTagSelected).renderItem(tag)
    }
  }

  /**
   * Tags are matched by id, not by object, so a grid tag counts as selected whenever its id equals
   * the selected tag's id. Background, content and leading icon colors all use the secondary text
   * color for the selected chip and white for the others.
   */
  class FilterChipColors(
    private val selectedTag: MutableState<WalletTag>,
    private val tag: WalletTag
  ) : ChipColors {
    @Composable
    override fun backgroundColor(enabled: Boolean): State<Color> {
      return rememberUpdatedState(
        if (selectedTag.value.getId() == tag.getId())
          AppColors.getSecondaryText() else Color.White
      )
    }

    @Composable
    override fun contentColor(enabled: Boolean): State<Color> {
      return rememberUpdatedState(
        if (selectedTag.value.getId() == tag.getId())
          AppColors.getSecondaryText() else Color.White
      )
    }

    @Composable
    override fun leadingIconContentColor(enabled: Boolean): State<Color> {
      return rememberUpdatedState(
        if (selectedTag.value.getId() == tag.getId())
          AppColors.getSecondaryText() else Color.White
      )
    }
  }

  class ChipSelectAction(
    private val selectedTag: MutableState<WalletTag>,
    private val tag: WalletTag,
    private val pendingTag: MutableState<WalletTag?>,
    private val onTagSelected: (WalletTag, WalletTag?) -> Unit
  ) {
    /**
     * pendingTag is computed from the updated selectedTag, so the two assignments must stay in
     * this order. Example: tapping B whose subTags are [B1, B2] sets selectedTag to B and
     * pendingTag to B1, then calls onTagSelected(B, B1). Tapping B again sets selectedTag to
     * WalletTag.createTag() and pendingTag to that tag's first subtag, or null if it has none.
     */
    fun updateSelection() {
      // Tapping the selected tag again clears the selection
      selectedTag.value = if (selectedTag.value.getId() == tag.getId())
        WalletTag.createTag() else tag
      pendingTag.value = if (selectedTag.value.subTags.isNotEmpty())
        selectedTag.value.subTags.first() else null
      onTagSelected(selectedTag.value, pendingTag.value)
    }
  }

  class ChipLabel(
    private val tag: WalletTag,
    private val selectedTag: MutableState<WalletTag>
  ) {
    @Composable
    fun renderLabel() {
      // A null tag name shows as empty text. The label is white on the selected chip and deep
      // green on the others.
      Text(
        text = tag.getName() ?: "",
        modifier = Modifier.padding(horizontal = 12.dp),
        style = HeadlineTitleLabelTypography(
          if (selectedTag.value.getId() == tag.getId()) Color.White
          else AppColors.getDeepGreen()
        ).labelLarge
      )
    }
  }

  class ChipItemContent(
    private val tags: List<WalletTag>,
    private val selectedTag: MutableState<WalletTag>,
    private val pendingTag: MutableState<WalletTag?>,
    private val onTagSelected: (WalletTag, WalletTag?) -> Unit
  ) {
    @Composable
    fun renderItem(tag: WalletTag) {
      val colorsHolder = FilterChipColors(selectedTag, tag)
      // RoundedCornerShape(50) rounds the corners by 50 percent of the size, which with the fixed
      // 28 dp height gives a pill shape.
      Chip(
        onClick = ChipSelectAction(selectedTag, tag, pendingTag, onTagSelected)::updateSelection,
        modifier = Modifier.height(28.dp)
          .coloredShadow(AppColors.getShadow(), 0.3f, 50.dp, 20.dp, 10.dp, 0.dp, shadowAlpha = 0.4f),
        shape = RoundedCornerShape(50),
        colors = colorsHolder,
      ) {
        ChipLabel(tag, selectedTag).renderLabel()
      }
    }
  }
}

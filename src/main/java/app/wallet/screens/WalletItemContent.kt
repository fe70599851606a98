/*
 * Draws the header of the transaction list: a title and, at the end of the row, a sort selector
 * that opens a dropdown of sort options. Clicking the selector toggles the shared isExpanded
 * state. Picking a menu item writes selectedIndex and selectedSort, reports the choice through
 * onSortChanged and closes the menu. The header reads selectedIndex to show the current option, so
 * the label follows the menu's last pick.
 */
package app.wallet.screens

import app.observers.SortField
import app.theme.AppColors
import app.theme.HeadlineTitleLabelTypography
import app.theme.TitleBodyTypography
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import com.atm.atm.prod.R

class WalletItemContent(
  private val isExpanded: MutableState<Boolean>,
  private val onSortSelected: (SortField) -> Unit,
  private val selectedSort: MutableState<SortField>,
  private val sortOptions: List<SortField>,
  private val selectedIndex: MutableState<Int>,
  private val onSortChanged: (SortField) -> Unit
) {

  @Composable
  fun renderItem(scope: LazyItemScope) {
    Spacer(modifier = Modifier.size(32.dp))
    Row(modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(start = 24.dp, end = 24.dp)) {
      // weight(1f) gives the title all the width left over by the selector, and a long title is
      // cut to one line with an ellipsis.
      Text(
        text = stringResource(R.string.transactions),
        modifier = Modifier.weight(1f),
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = HeadlineTitleLabelTypography(AppColors.deepGreen).labelLarge,
      )

      // The Box is the parent of both the clickable row and the DropdownMenu, so the menu is
      // placed relative to the selector.
      Box(modifier = Modifier.height(20.dp).wrapContentWidth()) {
        Row(
          modifier = Modifier.height(20.dp).wrapContentWidth().clickable(onClick = {
            ShowDropdownAction(isExpanded, onSortSelected, selectedSort).runAction()
          })
        ) {
          Spacer(modifier = Modifier.size(12.dp))
          // selectedIndex must stay within sortOptions. An index out of range, or an empty list,
          // throws when this label is built.
          Text(
            text = sortOptions[selectedIndex.value].toString(),
            modifier = Modifier.height(20.dp).wrapContentWidth(),
            maxLines = 1,
            style = TitleBodyTypography(AppColors.secondaryText).titleMedium
          )

          // Add dropdown arrow icon
          Image(
            painter = painterResource(id = R.drawable.ic_arrow_up),
            contentDescription = "Dropdown arrow",
            modifier = Modifier.size(24.dp)
          )
        }

        // A back press or a tap outside only sets isExpanded to false and leaves the selection
        // unchanged. focusable = false keeps the popup from taking focus.
        DropdownMenu(
          expanded = isExpanded.value,
          onDismissRequest = { isExpanded.value = false },
          properties = PopupProperties(focusable = false, dismissOnBackPress = true, dismissOnClickOutside = true)
        ) {
          DropdownMenuContent(sortOptions, selectedIndex, isExpanded, selectedSort, onSortChanged).drawMenuItems()
        }
      }
    }
  }

  class ShowDropdownAction(
    private val isExpanded: MutableState<Boolean>,
    private val onSortSelected: (SortField) -> Unit,
    private val selectedSort: MutableState<SortField>
  ) {
    /**
     * This flips the flag, so a tap while the menu is open closes it.
     */
    fun runAction() {
      isExpanded.value = !isExpanded.value
    }
  }

  class DropdownMenuContent(
    private val sortOptions: List<SortField>,
    private val selectedIndex: MutableState<Int>,
    private val isExpanded: MutableState<Boolean>,
    private val selectedSort: MutableState<SortField>,
    private val onSortChanged: (SortField) -> Unit
  ) {
    @Composable
    fun drawMenuItems() {
      // Index and option come from the same iteration, so after a pick from this menu
      // selectedIndex and selectedSort point at the same entry. Both states are written before
      // onSortChanged runs, so the callback sees the new values. The menu closes last. Example:
      // picking the third option sets selectedIndex to 2.
      sortOptions.forEachIndexed { index, option ->
        DropdownMenuItem(
          onClick = {
            selectedIndex.value = index
            selectedSort.value = option
            onSortChanged(option)
            isExpanded.value = false
          }
        ) {
          Text(text = option.toString())
        }
      }
    }
  }
}

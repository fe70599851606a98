/*
 * Lays out a horizontal row of BottomNavView children, one per item, and marks the child whose tab
 * matches as selected. setItems rebuilds the whole row, copies each surveys or gaming item's badge
 * flag onto that view's activated state, and then selects HOME. selectOption and
 * setActivatedOption later change the selection or a badge, but only on views already in the row.
 */
package com.atm.atm.features.dashboard.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.children
import app.ui.binding.AtmBottomBarBinding
import app.callbacks.BottomNavView
import app.callbacks.Callback
import app.ui.util.dpToPx
import app.home.BottomNavItem
import app.home.NavTab

class ATMBottomBar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
  val binding: AtmBottomBarBinding = AtmBottomBarBinding.inflate(LayoutInflater.from(context), this)

  init {
    // Disable clipping so children can draw outside the layout bounds
    clipChildren = false
    clipToPadding = false
    isBaselineAligned = false
    orientation = HORIZONTAL
  }

  /**
   * Walks every BottomNavView child. The one whose tab equals option is selected and plays its
   * animation; every other child is unselected and shows its icon. A tab that is not in the row
   * leaves no child selected.
   */
  private fun applySelection(option: NavTab) {
    children.forEach { view ->
      if (view is BottomNavView) {
        view.isSelected = view.bottomBarOption == option
        if (view.isSelected) {
          view.playAnimation()
        } else {
          view.showIcon()
        }
      }
    }
  }

  fun setItems(list: List<BottomNavItem>, listener: Callback) {
    // Clearing first makes each call a full rebuild, so repeated calls replace the previous row
    // instead of appending to it.
    removeAllViews()
    list.forEach { option ->
      val view = BottomNavView(context)
      view.bind(option, listener)
      // A zero width with weight 1 makes the row split its width evenly across all items, each
      // 52dp tall.
      val widthPx = 0f.dpToPx(resources)
      val heightPx = 52f.dpToPx(resources)
      view.layoutParams = LayoutParams(widthPx, heightPx).apply {
        weight = 1f
      }
      addView(view)

      // Runs after addView, so setActivatedOption can find this view among the children. A null
      // badge value counts as not activated.
      when (option.bottomBarOption) {
        NavTab.SURVEYS -> setActivatedOption(NavTab.SURVEYS, option.badgingJsonValue ?: false)
        NavTab.GAMING -> setActivatedOption(NavTab.GAMING, option.badgingJsonValue ?: false)
        else -> Unit
      }
    }
    selectOption(NavTab.HOME)
  }

  fun setActivatedOption(option: NavTab, activated: Boolean) {
    // Only the first child with that tab changes, so with duplicate tabs the later views are
    // untouched. If no child matches, nothing happens.
    children
      .firstOrNull { it is BottomNavView && it.bottomBarOption == option }
      ?.isActivated = activated
  }

  fun selectOption(option: NavTab) {
    applySelection(option)
  }
}

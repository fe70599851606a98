/*
 * Two-state marker, Compact or Expanded, for exhaustive when branches.
 */
package com.atm.atm.shared.ui.base

sealed class ViewMode {
    object Compact : ViewMode()
    object Expanded : ViewMode()
}

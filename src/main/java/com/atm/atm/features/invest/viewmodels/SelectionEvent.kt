/*
 * Selection events: a flag, an item id, or no data.
 */
package com.atm.atm.features.invest.viewmodels

sealed class SelectionEvent {
  class Selected(val selected: Boolean) : SelectionEvent()
  class Item(val id: String) : SelectionEvent()
  object Empty : SelectionEvent()
}

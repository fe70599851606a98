/*
 * A button row keyed by buttonId and always selectable. Its color, margin and enabled fields are
 * carried for the binding section, and onClick is an optional callback.
 */
package app.listitems

import rewards.lists.ListItem
import rewards.lists.BUTTON

data class ButtonListItem(
    var buttonId: String,
    var buttonText: String,
    var disableOnClick: Boolean = false,
    var isEnabled: Boolean = false,
    var topMargin: Float? = null,
    var bottomMargin: Float? = null,
    var primaryColorResourceId: Int? = null,
    var secondaryColorResourceId: Int? = null,
    var backgroundColor: Int? = null,
    var onClick: (() -> Unit)? = null
) : ListItem {

  override val viewType: Int get() {
    return BUTTON
  }

  override fun isSelectable(): Boolean {
    return true
  }

  override val key: String get() {
    return buttonId
  }

  override fun changePayload(newItem: Any): Any? {
    return newItem
  }

  override fun contentsMatch(newItem: Any): Boolean {
    // Always false, so a matched button is always rebound.
    return false
  }

}

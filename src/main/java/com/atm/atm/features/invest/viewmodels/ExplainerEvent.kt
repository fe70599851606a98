/*
 * Closed set of events for an explainer dialog: singleton objects carry no data, while the class
 * cases carry a visibility flag, a tapped id, a content model or loaded list items.
 */
package com.atm.atm.features.invest.viewmodels

import com.atm.atm.features.invest.fragments.ExplainerDialogContentModel
import adapter.delegate.ListItem

sealed class ExplainerEvent {
  object Dismissed : ExplainerEvent()
  class Visibility(val visible: Boolean) : ExplainerEvent()
  object Hidden : ExplainerEvent()
  class Tapped(val id: String) : ExplainerEvent()
  object Opened : ExplainerEvent()
  class ContentShown(val contentModel: ExplainerDialogContentModel) : ExplainerEvent()
  class ItemsLoaded(val list: List<ListItem>) : ExplainerEvent()
}

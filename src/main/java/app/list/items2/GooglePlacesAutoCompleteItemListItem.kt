/*
 * Holds one autocomplete suggestion, with full, primary and secondary text and a selection
 * callback, as a list item keyed by id.
 */
package app.list.items2

import adapter.delegate.ListItem

data class GooglePlacesAutoCompleteItemListItem(val id : String, val fullAddressText : String?, val primaryText : String?,  val secondaryText : String?, val styleForWhiteBackground : Boolean, var onSelect : () -> Unit?) : ListItem
{
	override fun getViewType() : Int
	{
		return 34
	}
	
	override fun isContentSame(newItem : Any) : Boolean
	{
		if(newItem !is GooglePlacesAutoCompleteItemListItem) return false
		// fullAddressText, styleForWhiteBackground and onSelect are not compared, and null texts
		// on both sides count as equal.
		return id == newItem.id && primaryText == newItem.primaryText && secondaryText == newItem.secondaryText
	}

	override fun getStableKey() : String
	{
		return id
	}
	
	override fun isSwipeable() : Boolean
	{
		return true
	}
	
	override fun getChangePayload(newItem : Any) : Any
	{
		return newItem
	}
}

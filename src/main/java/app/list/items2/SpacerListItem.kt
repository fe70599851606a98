/*
 * Holds a spacer row's width and height as a mutable list item keyed by id.
 */
package app.list.items2

import adapter.delegate.ListItem

data class SpacerListItem(var id : String, var widthDP : Int, var heightDP : Int) : ListItem
{
	override fun getViewType() : Int
	{
		return 22
	}
	
	override fun isContentSame(newItem : Any) : Boolean
	{
		// Data class equality compares id, widthDP and heightDP, and any other item type gives
		// false.
		return newItem == this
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

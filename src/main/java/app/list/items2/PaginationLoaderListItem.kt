/*
 * Holds a loader row with a mutable loading flag, as a list item keyed by id.
 */
package app.list.items2

import adapter.delegate.ListItem

data class PaginationLoaderListItem(var id : String, var isLoading : Boolean) : ListItem
{
	override fun getViewType() : Int
	{
		return 5
	}
	
	override fun isContentSame(newItem : Any) : Boolean
	{
		// Always false, so every comparison reports changed content, even when isLoading is equal
		// on both items.
		return false
	}
	
	override fun isSwipeable() : Boolean
	{
		return true
	}
	
	override fun getChangePayload(newItem : Any) : Any
	{
		return newItem
	}

	override fun getStableKey() : String
	{
		return id
	}
}

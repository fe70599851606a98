/*
 * Holds a text row, given as a string or a resource id, with an optional background, a style,
 * margins and two gravities, as an immutable list item keyed by id.
 */
package app.list.items2

import adapter.delegate.ListItem
import androidx.annotation.StyleRes

data class CopyListItem(val id : String, val copy : String?, val copyResId : Int?, val backgroundResourceId : Int?, @StyleRes val style : Int, val marginLeft : Float, val marginTop : Float, val marginRight : Float, val marginBottom : Float, val gravity: Int, val textGravity: Int = 0) : ListItem
{
	override fun getViewType() : Int
	{
		return 8
	}
	
	override fun isContentSame(newItem : Any) : Boolean
	{
		if(newItem !is CopyListItem) return false
		// Only id, text string and background count here, so a change in copyResId, style, margins
		// or gravity alone reads as unchanged.
		return this.id == newItem.id && copy == newItem.copy && backgroundResourceId == newItem.backgroundResourceId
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

/*
 * Holds a colored bar row as an immutable list item with a fixed view type and its id as stable
 * key.
 */
package app.list.items2

import adapter.delegate.ListItem
import android.view.Gravity

data class BarListItem(val id : String, val color : Int, val height : Int, val marginLeft : Float = 0f, val marginTop : Float = 0f, val marginRight : Float = 0f, val marginBottom : Float = 0f, val gravity : Int = Gravity.START) : ListItem
{
	override fun getViewType() : Int
	{
		return 24
	}
	
	override fun isContentSame(newItem : Any) : Boolean
	{
		if(newItem !is BarListItem) return false
		// Height, margins and gravity are not compared, so bars with equal id and color but
		// different heights count as unchanged.
		return id == newItem.id && color == newItem.color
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

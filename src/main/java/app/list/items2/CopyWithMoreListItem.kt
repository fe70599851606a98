/*
 * Holds a text row built from a string resource plus a click callback, as a list item whose fields
 * are all mutable var properties, keyed by id.
 */
package app.list.items2

import adapter.delegate.ListItem
import androidx.annotation.StyleRes

data class CopyWithMoreListItem(var id : String, var copyResourceId : Int, var backgroundResourceId : Int?, @StyleRes var style: Int, var marginLeft : Float, var marginTop : Float, var marginRight : Float, var marginBottom : Float, var gravity : Int?, var onClick: () -> Unit) : ListItem
{
	override fun getViewType() : Int
	{
		return 17
	}
	
	override fun isContentSame(newItem : Any) : Boolean
	{
		if(newItem !is CopyWithMoreListItem) return false
		// The onClick lambda, style, margins and gravity are left out, so replacing only the
		// callback still reports the same content.
		return id == newItem.id && copyResourceId == newItem.copyResourceId && backgroundResourceId == newItem.backgroundResourceId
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

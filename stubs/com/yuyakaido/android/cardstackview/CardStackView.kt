// Stand-in for the CardStackView library's view (com.yuyakaido.android:card-stack-view is not
// served): a RecyclerView whose CardStackLayoutManager shows the top card of the stack.
package com.yuyakaido.android.cardstackview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class CardStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /** Swipes the top card away in the direction of the layout manager's swipe setting. */
    fun swipe() {
        (layoutManager as? CardStackLayoutManager)?.swipeTopCard()
    }
}

// Stand-in for the CardStackView library's listener (not served): what the layout manager reports.
package cardstack

import android.view.View

interface CardSwipeListener {
    fun onCardDragged(direction: CardEvent, ratio: Float)
    fun onCardSwiped(direction: CardEvent)
    fun onCardRewound()
    fun onCardCanceled()
    fun onCardAppeared(view: View, position: Int)
    fun onCardDisappeared(view: View, position: Int)
}

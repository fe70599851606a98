/*
 * Enables swiping toward start or end for view holders that implement ItemBinder, fading the row
 * and sliding it as it moves. Long-press drag and moves are disabled. When a swipe completes, the
 * holder is bound again with the item at its adapter position. That item is looked up only when
 * the given ListFilterState is a DelegateAdapter.
 */
package adapter.delegate

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class SwipeFadeCallback(private val adapter: ListFilterState) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        if (viewHolder is ItemBinder) {
            ItemTouchHelper.Callback.makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                ItemTouchHelper.START or ItemTouchHelper.END
            )
        } else {
            // Sets only idle-state bits, so holders that do not implement ItemBinder get no swipe
            // or drag direction.
            ItemTouchHelper.Callback.makeFlag(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.DOWN)
        }

    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = true

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Fade the item out while it is being swiped
        if ((viewHolder is ItemBinder) && (actionState == 1)) {
            val
                    // Alpha drops linearly with distance. On a 400 px wide row, dX of -100 gives
                    // 0.75 and dX of 400 gives 0.
                    alphaChange = 1.0f - (Math.abs(dX) / viewHolder.itemView.width);
            viewHolder.itemView.setAlpha(alphaChange)
            viewHolder.itemView.translationX = dX
            return
        }
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        if (viewHolder is ItemBinder) {
            // If the adapter is not a DelegateAdapter, or the holder has no adapter position so
            // getItem receives -1, bind gets null.
            val delegate: DelegateAdapter? = adapter as? DelegateAdapter
            (viewHolder as? ItemBinder)?.bind(delegate?.getItem(viewHolder.getAdapterPosition()))
        }
    }
}

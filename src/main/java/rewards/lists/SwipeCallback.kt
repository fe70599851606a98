/*
 * Lets the user swipe swipeable list rows sideways, fading them as they move, and passes the
 * swiped row's item to its holder.
 */
package rewards.lists

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class SwipeCallback(private val adapter: DelegateListAdapter) : ItemTouchHelper.Callback() {
    /**
     * The item is null when the adapter is not a DelegatedListAdapter or the holder's position is
     * out of range, such as -1.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        (viewHolder as? SwipeableViewHolder)?.bind((adapter as? DelegatedListAdapter)?.getItemAt(viewHolder.adapterPosition))
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Only SwipeableViewHolder gets swipe directions; the other branch sets only idle-state
        // bits, so those rows can be neither swiped nor dragged.
        return if (viewHolder is SwipeableViewHolder) {
            ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.START or ItemTouchHelper.END)
        } else ItemTouchHelper.Callback.makeFlag(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.DOWN)
    }

    override fun isItemViewSwipeEnabled(): Boolean = true

    override fun isLongPressDragEnabled(): Boolean = false

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && viewHolder is SwipeableViewHolder) {
            // Opacity falls linearly with distance: on a 400-pixel row, a dX of -100 gives 1 -
            // 100/400 = 0.75, and a full-width swipe gives 0.
            viewHolder.itemView.alpha = 1.0f - abs(dX) / viewHolder.itemView.width
            viewHolder.itemView.translationX = dX
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }
}

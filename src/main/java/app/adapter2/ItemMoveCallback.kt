/*
 * Drag-and-drop callback for ItemTouchHelper. A long press starts the drag and swiping is turned
 * off. Each step of the drag passes the source and target adapter positions to the
 * ColumnSizeListener's onSizeChanged.
 */
package app.adapter2

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class ItemMoveCallback(private val adapter: ColumnSizeListener) : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled(): Boolean {
        return true
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Dragging is allowed vertically and horizontally. START or END are given as swipe flags,
        // but swipe never starts because isItemViewSwipeEnabled returns false.
        return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.START or ItemTouchHelper.END)
    }

    override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        adapter.onSizeChanged(source.adapterPosition, target.adapterPosition)
        // Returning true tells ItemTouchHelper the move was accepted, so the drag goes on from the
        // target position.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {

    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {

    }
}

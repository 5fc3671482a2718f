/*
 * Shows search results as selectable ticket rows for a merge and tracks which rows the user
 * picked. Selection lives in a SparseBooleanArray keyed by adapter position: toggleSelection flips
 * an entry and rebinds that row, bind reads the entry to show or hide the tick, and
 * getSelectedCount and getSelectedIds report the set. clearItems empties the list and the
 * selection together, so stale positions are not carried over.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter

import android.content.Context
import android.text.TextUtils
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import ui.card.LabelValueView
import com.talnero.helpdesk.R
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter.BaseSelectableViewHolder
import ui.tracking.ViewEventTracker.setTextValue
import ticket.viewmodel.TicketMergeSearchItemViewModel

class TicketMergeSearchAdapter(
    private val context: Context,
    items: List<TicketMergeSearchItemViewModel>
) : BaseSelectableAdapter(items) {

    /**
     * Holds only selected positions, each mapped to true; unselected positions are absent, so
     * size() equals the selected count.
     */
    private val selectedItems = SparseBooleanArray()

    /**
     * Inner so that bind can read selectedItems.
     */
    inner class TicketMergeSearchViewHolder(itemView: View?, private val context: Context) : BaseSelectableViewHolder(
        itemView!!, this@TicketMergeSearchAdapter
    ) {
        @BindView(R.id.tv_subject)
        @JvmField
        var tvSubject: TextView? = null

        @BindView(R.id.tv_ticketid)
        @JvmField
        var tvTicketId: TextView? = null

        @BindView(R.id.tv_sla_status)
        @JvmField
        var tvSlaStatus: TextView? = null

        @BindView(R.id.tv_sla_status_container)
        @JvmField
        var tvSlaStatusContainer: LinearLayout? = null

        @BindView(R.id.layout_line1)
        @JvmField
        var layoutLine1: LinearLayout? = null

        @BindView(R.id.layout_line2)
        @JvmField
        var layoutLine2: LinearLayout? = null

        @BindView(R.id.layout_field1)
        @JvmField
        var layoutField1: LinearLayout? = null

        @BindView(R.id.selected_tick)
        @JvmField
        var selectedTick: ImageView? = null

        init {
            bindViews()
        }

        private fun bindViews() {
            ButterKnife.bind(this, itemView)
        }

        // Besides the shared blank state, the tick is hidden so a reused row never keeps another
        // row's selection.
        private fun reset() {
            layoutField1!!.removeAllViews()

            layoutLine1!!.visibility = View.GONE
            layoutLine2!!.visibility = View.GONE

            setTextValue(tvTicketId!!, "")
            setTextValue(tvSubject!!, "")
            setTextValue(tvSlaStatus!!, "")
            tvSlaStatus!!.visibility = View.GONE
            tvSlaStatusContainer!!.visibility = View.GONE

            selectedTick!!.visibility = View.GONE

            itemView.isSelected = false
        }

        fun bind(ticketMergeSearchVM: TicketMergeSearchItemViewModel) {
            reset()

            // An empty subject falls back to the no_subject string.
            setTextValue(
                tvSubject!!,
                if (ticketMergeSearchVM.subject.isEmpty()) context.getString(R.string.no_subject) else ticketMergeSearchVM.subject
            )

            setTextValue(tvTicketId!!, ticketMergeSearchVM.humanDisplayId)

            tvTicketId!!.visibility = View.VISIBLE

            if (!TextUtils.isEmpty(ticketMergeSearchVM.slaStatus)) {
                setTextValue(tvSlaStatus!!, ticketMergeSearchVM.slaStatus)
                tvSlaStatus!!.visibility = View.VISIBLE
                tvSlaStatusContainer!!.visibility = View.VISIBLE
            }

            // layoutField1 was emptied in reset, so it ends with only this requester view.
            val requesterLabel = LabelValueView(
                itemView.context,
                itemView.context.getString(R.string.requester),
                ticketMergeSearchVM.requesterName
            )
            layoutField1!!.addView(requesterLabel)
            layoutLine1!!.visibility = View.VISIBLE

            // Selection follows the holder's adapter position, not the item; a missing entry
            // defaults to false, so the row shows as unselected with no tick.
            if (selectedItems[adapterPosition, false]) {
                itemView.isSelected = true
                selectedTick!!.visibility = View.VISIBLE
            } else {
                itemView.isSelected = false
                selectedTick!!.visibility = View.GONE
            }
        }
    }

    /**
     * Every row is a search row, so each holder is cast to TicketMergeSearchViewHolder and given
     * the item at its position.
     */
    override fun onBindViewHolder(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        (viewHolder as TicketMergeSearchViewHolder)
            .bind(items[position] as TicketMergeSearchItemViewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSelectableViewHolder {
        // viewType is ignored; all rows use the confirmation ticket layout.
        val ticketsViewHolderView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ticket_merge_confirmation, parent, false)
        return TicketMergeSearchViewHolder(ticketsViewHolderView, parent.context)
    }

    fun toggleSelection(position: Int) {
        // Selecting stores true and deselecting deletes the key rather than storing false, so
        // size() stays an exact count; toggling 2 twice leaves the array empty.
        if (selectedItems[position, false]) {
            selectedItems.delete(position)
        } else {
            selectedItems.put(position, true)
        }
        // Rebinding the one row redraws its tick and selected state.
        notifyItemChanged(position)
    }

    override fun clearItems() {
        super.clearItems()
        // Runs after the base clear; without it getSelectedCount would still report old picks.
        selectedItems.clear()
    }

    fun getSelectedCount(): Int {
        return selectedItems.size()
    }

    // Returns the adapter positions of the selected items
    fun getSelectedIds(): List<Int> {
        // SparseBooleanArray keeps its keys in ascending order, so toggling 5 and then 1 makes
        // this return [1, 5].
        val res = ArrayList<Int>(selectedItems.size())

        for (index in 0 until selectedItems.size()) {
            res.add(selectedItems.keyAt(index))
        }

        return res
    }
}

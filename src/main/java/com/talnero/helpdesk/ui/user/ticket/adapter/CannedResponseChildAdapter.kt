/*
 * Lists the canned responses inside one folder; each row has a title, a divider and an add
 * control. Rows are inflated from item_child_canned_response and bound by casting each item to
 * CannedResponseViewModel. Tapping add logs the click and hands that response to the
 * CannedResponseActionListener supplied by the parent adapter. The parent swaps the whole list
 * through updateChildItems when a folder expands or collapses.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.talnero.helpdesk.R
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter.BaseSelectableViewHolder
import ui.tracking.ViewEventTracker
import ticket.viewmodel.CannedResponseViewModel

class CannedResponseChildAdapter(items: List<*>,
    private val listener: CannedResponseParentAdapter.CannedResponseActionListener
) :
    BaseSelectableAdapter(items) {

    /**
     * The generated binding sets the view fields during init and requires each id to be in the
     * layout. That is why bindItem unwraps them with !! without further checks.
     */
    class CannedResponseChildViewHolder(
        itemView: View,
        baseAdapter: BaseSelectableAdapter, private val listener: CannedResponseParentAdapter.CannedResponseActionListener
    ) : BaseSelectableViewHolder(itemView, baseAdapter) {
        @BindView(R.id.title_tv)
        var tvTitle: TextView? = null

        @BindView(R.id.divider)
        var vDivider: View? = null

        @BindView(R.id.add)
        var vAdd: View? = null

        init {
            bindViews()
        }

        private fun bindViews() {
            ButterKnife.bind(this, itemView)
        }

        private fun clearTitle() {
            ViewEventTracker.setText(tvTitle!!, "")
        }

        fun bindItem(cannedResponseItem: CannedResponseViewModel, showDivider: Boolean) {
            clearTitle()
            ViewEventTracker.setText(tvTitle!!, cannedResponseItem.title)
            // showDivider is true only for the last row. For example, with 3 items only position 2
            // shows its divider.
            if (showDivider) {
                vDivider!!.visibility = View.VISIBLE
            } else {
                vDivider!!.visibility = View.GONE
            }
            // The click listener is set again on every bind, so a recycled row adds the response
            // it currently shows.
            vAdd!!.setOnClickListener { onChildClick(this, cannedResponseItem, it) }
        }

        private fun onChildClick(holder: CannedResponseChildViewHolder, cannedResponseItem: CannedResponseViewModel, view: View) {
            ViewEventTracker.onViewClicked(view)
            holder.listener.onCannedResponseAdd(cannedResponseItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSelectableViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_child_canned_response, parent, false)
        return CannedResponseChildViewHolder(view, this, listener)
    }

    /**
     * Both casts assume the holder came from onCreateViewHolder and the item is a
     * CannedResponseViewModel. Any other type throws ClassCastException.
     */
    fun bindChildViewHolder(baseViewHolder: BaseSelectableViewHolder, position: Int) {
        val holder = baseViewHolder as CannedResponseChildViewHolder
        val showDivider = position == items.size - 1
        val item = items[position] as CannedResponseViewModel
        holder.bindItem(item, showDivider)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindChildViewHolder(holder as BaseSelectableViewHolder, position)
    }

    /**
     * Replaces the list and redraws every row without diffing. An empty list leaves the nested
     * view blank.
     */
    fun updateChildItems(childCannedResponseVM: List<CannedResponseViewModel>) {
        items = childCannedResponseVM
        notifyDataSetChanged()
    }

}

/*
 * Shows canned-response folders as expandable rows, each holding its own nested RecyclerView of
 * responses. onBindViewHolder casts the holder and the item, marks only position 0 as initially
 * expanded and calls bindFolder. bindFolder builds a fresh CannedResponseChildAdapter for the
 * nested list and wires an expand/collapse toggle on the indicator. Expanding fills the child
 * adapter with the folder's responses, and collapsing gives it an empty list. Taps on a nested row
 * reach the parent holder through OnItemClickListener and become onCannedResponseSelected, while
 * the add control goes straight from the child holder to onCannedResponseAdd.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.talnero.helpdesk.R
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter.BaseSelectableViewHolder
import com.talnero.helpdesk.ui.common.view.FSRecyclerView
import app.list.scroll.OnItemClickListener
import ui.tracking.ViewEventTracker
import ticket.viewmodel.CannedResponseViewModel
import ticket.viewmodel.CannedResponseFolder

class CannedResponseParentAdapter(items: List<*>, private val context: Context, private val listener: CannedResponseActionListener) :
    BaseSelectableAdapter(items) {

    /**
     * onCannedResponseSelected fires when a nested row is tapped, and onCannedResponseAdd fires
     * from that row's add control.
     */
    interface CannedResponseActionListener {
        fun onCannedResponseSelected(cannedResponseItem: CannedResponseViewModel)
        fun onCannedResponseAdd(cannedResponseItem: CannedResponseViewModel)
    }

    class CannedResponseParentViewHolder(itemView: View, baseAdapter: BaseSelectableAdapter, private val context: Context,
        private val listener: CannedResponseActionListener
    ) : BaseSelectableViewHolder(itemView, baseAdapter), OnItemClickListener {
        @BindView(R.id.name_tv)
        var tvName: TextView? = null

        @BindView(R.id.iv_expand_collpase_indicator)
        var ivExpandCollapseIndicator: ImageView? = null

        @BindView(R.id.child_canned_response_list)
        var childCannedResponseRv: FSRecyclerView? = null

        /**
         * A new adapter replaces this on every bindFolder, so a recycled row carries nothing over
         * from the folder it showed before.
         */
        private var childAdapter: CannedResponseChildAdapter? = null

        init {
            bindViews()
        }

        private fun bindViews() {
            ButterKnife.bind(this, itemView)
        }

        private fun resetViews() {
            ViewEventTracker.setText(tvName!!, "")
            ivExpandCollapseIndicator!!.setImageResource(R.drawable.expand_folder)
        }

        /**
         * Only the icon and the child list change here; the expanded flag itself lives in the
         * local expand captured by bindFolder. Expanding a folder whose responses are null or
         * empty switches the icon but leaves the child list unchanged.
         */
        private fun updateExpansion(folder: CannedResponseFolder, expand: Boolean) {
            if (expand) {
                ivExpandCollapseIndicator!!.setImageResource(R.drawable.collapse_folder)
                val cannedResponses = folder.cannedResponses
                if (cannedResponses?.isNotEmpty() == true) childAdapter!!.updateChildItems(cannedResponses).also {
                    childAdapter!!.notifyDataSetChanged()
                }
            } else {
                ivExpandCollapseIndicator!!.setImageResource(R.drawable.expand_folder)
                childAdapter!!.updateChildItems(ArrayList()).also {
                    childAdapter!!.notifyDataSetChanged()
                }
            }
        }

        /**
         * position is the row within the nested list, while adapterPosition selects this holder's
         * folder in the parent list. For example, tapping the third response of the second folder
         * reads items[1].cannedResponses[2].
         */
        override fun onItemClick(parent: RecyclerView, view: View, position: Int) {
            val contentData = adapter.items
            // A null or empty parent list produces no callback.
            if (!contentData.isNullOrEmpty()) {
                val item = contentData[adapterPosition]
                if (item is CannedResponseFolder) {
                    val cannedResponses = item.cannedResponses
                    // A folder with null or no responses produces no selection.
                    if (cannedResponses?.isNotEmpty() == true) {
                        val cannedResponseItem = cannedResponses[position]
                        listener.onCannedResponseSelected(cannedResponseItem)
                    }
                }
            }
        }

        fun bindFolder(folder: CannedResponseFolder, expanded: Boolean) {
            resetViews()
            // The title shows the name followed by the response count, for example "Billing (4)".
            ViewEventTracker.setText(tvName!!, String.format("%s (%s)", folder.name, folder.cannedResponses.size))
            val layoutManager = LinearLayoutManager(context)
            childCannedResponseRv!!.layoutManager = layoutManager
            childAdapter = CannedResponseChildAdapter(ArrayList<Any>(), listener)
            childAdapter!!.setOnItemClickListener(this)
            childCannedResponseRv!!.adapter = childAdapter
            // The expansion state is local to this binding and is lost when the row is rebound. A
            // row the user toggled therefore falls back to the position-0 rule after recycling.
            var expand = expanded
            ivExpandCollapseIndicator!!.setOnClickListener {
                ViewEventTracker.onViewClicked(it)
                expand = !expand
                updateExpansion(folder, expand)
            }
            // Applies the initial state once, before any click on the indicator.
            updateExpansion(folder, expand)
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSelectableViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_parent_canned_response, parent, false)
        return CannedResponseParentViewHolder(view, this, context, listener)
    }

    fun bindParentViewHolder(baseViewHolder: BaseSelectableViewHolder, position: Int) {
        val holder = baseViewHolder as CannedResponseParentViewHolder
        // Only the first folder starts expanded. With three folders, position 0 shows its
        // responses while positions 1 and 2 show only their headers.
        val expanded = position == 0
        val cannedResponseFolder = items[position] as CannedResponseFolder
        holder.bindFolder(cannedResponseFolder, expanded)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindParentViewHolder(holder as BaseSelectableViewHolder, position)
    }

    /**
     * Every row rebinds after this call and recomputes its expansion, so any toggles the user made
     * are reset.
     */
    fun updateFolders(folders: List<CannedResponseFolder>) {
        items = folders
        notifyDataSetChanged()
    }
}

/*
 * Builds the merge confirmation list: a header for the primary ticket, the primary ticket row, a
 * header for the tickets to be merged, then one row per merged ticket. getItemViewType maps
 * positions to three view types, onCreateViewHolder inflates a matching holder, and
 * onBindViewHolder feeds it either a merge role or a ticket. Header rows post a MergeTicketRole on
 * the shared EventBus when their edit view is tapped, so whatever listens on that bus decides what
 * editing means.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import ui.card.LabelValueView
import com.talnero.helpdesk.R
import org.greenrobot.eventbus.EventBus
import app.template.TemplateRenderer
import ticketmodel.MergeTicketRole
import ticketmodel.MergeTicketRole.MergeTicketType
import ticketmodel.MergeTicketRole.MergeTicketType.PRIMARY_TICKET
import ticketmodel.MergeTicketRole.MergeTicketType.TICKET_TO_BE_MERGED
import ui.tracking.ViewEventTracker.onViewClick
import ui.tracking.ViewEventTracker.setTextValue
import ticket.viewmodel.TicketMergeItemViewModel

class TicketMergeConfirmationAdapter(
    private val context: Context,
    private val eventBus: EventBus,
    private val primaryTicket: TicketMergeItemViewModel,
    private val ticketsToBeMerged: List<TicketMergeItemViewModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Inner so that bind can read the adapter's context and eventBus.
     */
    inner class TicketMergeConfirmationEditNoteViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        @BindView(R.id.tv_title)
        @JvmField
        var tvTitle: TextView? = null

        @BindView(R.id.tv_edit)
        @JvmField
        var tvEditNote: TextView? = null

        init {
            bindViews()
        }

        private fun bindViews() {
            // Fills the @BindView fields before any bind call reads them.
            ButterKnife.bind(this, itemView)
        }

        private fun clearTitle() {
            setTextValue(tvTitle!!, "")
        }

        fun bind(type: MergeTicketType) {

            // Holders are reused across positions, so the title is emptied first; a type matching
            // neither branch then shows no leftover text.
            clearTitle()

            if (type == PRIMARY_TICKET) {
                val title = context.getString(R.string.choose_master_ticket)
                setTextValue(tvTitle!!, TemplateRenderer.render(title))
            } else if (type == TICKET_TO_BE_MERGED) {
                val title = context.getString(R.string.choose_other_ticket)
                setTextValue(tvTitle!!, TemplateRenderer.render(title))
            }

            // Setting a new listener replaces the previous one, so a reused header always posts
            // the role from its latest bind.
            tvEditNote!!.setOnClickListener { v ->
                onViewClick(v)
                eventBus.post(MergeTicketRole(type))
            }
        }
    }

    inner class TicketMergeConfirmationTicketViewHolder(itemView: View?,
                                                        private val context: Context) : RecyclerView.ViewHolder(itemView!!) {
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

        init {
            bindViews()
        }

        private fun bindViews() {
            ButterKnife.bind(this, itemView)
        }

        /**
         * Returns a recycled row to its blank state: requester views are removed, optional lines
         * and SLA are hidden, texts are emptied and selection is cleared.
         */
        private fun reset() {
            layoutField1!!.removeAllViews()

            layoutLine1!!.visibility = View.GONE
            layoutLine2!!.visibility = View.GONE

            setTextValue(tvTicketId!!, "")
            setTextValue(tvSubject!!, "")
            setTextValue(tvSlaStatus!!, "")
            tvSlaStatus!!.visibility = View.GONE
            tvSlaStatusContainer!!.visibility = View.GONE

            itemView.isSelected = false
        }

        fun bind(ticketMergeItemVM: TicketMergeItemViewModel) {
            reset()

            // An empty subject shows the no_subject string instead of a blank line.
            setTextValue(
                tvSubject!!,
                if (ticketMergeItemVM.getSubject().isEmpty()) context.getString(R.string.no_subject) else ticketMergeItemVM.getSubject()
            )

            setTextValue(tvTicketId!!, ticketMergeItemVM.getHumanDisplayId())

            tvTicketId!!.visibility = View.VISIBLE

            // The SLA text and its container appear only for a non-empty status; otherwise they
            // stay hidden from reset.
            if (!TextUtils.isEmpty(ticketMergeItemVM.getSlaStatus())) {
                setTextValue(tvSlaStatus!!, ticketMergeItemVM.getSlaStatus())
                tvSlaStatus!!.visibility = View.VISIBLE
                tvSlaStatusContainer!!.visibility = View.VISIBLE
            }

            // reset removed earlier children, so layoutField1 holds exactly this one requester
            // view after each bind; layoutLine2 stays hidden.
            val requesterLabel = LabelValueView(
                itemView.context,
                itemView.context.getString(R.string.requester),
                ticketMergeItemVM.getRequesterName()
            )
            layoutField1!!.addView(requesterLabel)
            layoutLine1!!.visibility = View.VISIBLE
        }
    }

    companion object {
        internal const val LINE_LIMIT = 8
    }

    override fun getItemCount(): Int {
        // Two headers and the primary row come first, then the merged tickets; with two merged
        // tickets the count is 5.
        return 3 + ticketsToBeMerged.size
    }

    // Position 0 and 2 are the edit-note headers, every other position is a ticket row
    override fun getItemViewType(position: Int): Int {
        // Type 2 is the primary header, 1 a ticket row and 3 the merged header; positions from 3
        // on fall through to 1.
        when (position) {
            0 -> return 2

            1 -> return 1

            2 -> return 3
        }
        return 1
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The holder's view type, set in onCreateViewHolder, selects the cast; with two merged
        // tickets, position 4 binds ticketsToBeMerged[1].
        if (viewHolder.itemViewType == 1) {
            // Position 1 is the primary ticket, the tickets to be merged start at position 3
            (viewHolder as TicketMergeConfirmationTicketViewHolder)
                .bind(if (position == 1) primaryTicket else ticketsToBeMerged[position - 3])
        } else if (viewHolder.itemViewType == 2) {
            (viewHolder as TicketMergeConfirmationEditNoteViewHolder)
                .bind(PRIMARY_TICKET)
        } else if (viewHolder.itemViewType == 3) {
            (viewHolder as TicketMergeConfirmationEditNoteViewHolder)
                .bind(TICKET_TO_BE_MERGED)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each view type inflates its own layout; both header types share the edit-note holder and
        // differ only in layout and in the role passed to bind.
        val layout = when (viewType) {
            1 -> {
                val ticketViewHolderView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_ticket_merge_confirmation, parent, false)
                TicketMergeConfirmationTicketViewHolder(
                    ticketViewHolderView, parent.context
                )
            }

            2 -> {
                val primaryView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_ticket_merge_confirmation_edit_note, parent, false)
                TicketMergeConfirmationEditNoteViewHolder(primaryView)
            }

            3 -> {
                val ticketToBeMergedView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_ticket_conversation_confirmation_edit_note, parent, false)
                TicketMergeConfirmationEditNoteViewHolder(ticketToBeMergedView)
            }

            else -> null
        }
        // Only types 1 to 3 yield a holder; any other type leaves null, and the !! here throws.
        return layout!!
    }
}

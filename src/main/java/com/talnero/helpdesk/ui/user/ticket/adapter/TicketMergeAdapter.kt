/*
 * Supplies a RecyclerView with one row per ticket being merged, plus one trailing row that holds
 * an add-tickets button. getItemViewType picks the row kind from the position, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder fills ticket rows from
 * TicketMergeItemViewModel items. The primary ticket ID is adapter state that every ticket row
 * reads during bind. setPrimaryTicketId rebinds the whole list so the marker moves. Tapping the
 * button posts a TicketsAddedEvent on the supplied EventBus and leaves the list itself unchanged.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import ui.card.LabelValueView
import com.talnero.helpdesk.R
import com.talnero.helpdesk.domain.common.model.GenericListItemFieldCustomizationSetting
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter.BaseSelectableViewHolder
import com.github.clans.fab.FloatingActionButton
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import ticketmodel.TicketsAddedEvent
import ui.tracking.ViewEventTracker
import ticket.viewmodel.TicketMergeItemViewModel

/**
 * Each element of list is cast to TicketMergeItemViewModel when it is bound, so an element of any
 * other type fails at bind time.
 */
class TicketMergeAdapter(
    list: MutableList<*>,
    private var primaryTicketId: String?,
    private var isMergeMode: Boolean,
    private val eventBus: EventBus,
    private val customizedListViewSetting: GenericListItemFieldCustomizationSetting
) : BaseSelectableAdapter(list) {

    companion object {
        private const val VIEW_TYPE_TICKET = 1
        private const val VIEW_TYPE_ADD_TICKET_FAB = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSelectableViewHolder {
        var viewHolder: BaseSelectableViewHolder? = null
        when (viewType) {
            VIEW_TYPE_TICKET -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.row_merge_ticket, parent, false)
                viewHolder = TicketMergeViewHolder(view, parent.context, customizedListViewSetting)
            }
            VIEW_TYPE_ADD_TICKET_FAB -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.row_merge_ticket_add_tickets, parent, false)
                viewHolder = TicketMergeAddTicketsViewHolder(view, parent.context)
            }
        }
        // Any view type other than the two constants leaves viewHolder null, and the !! then
        // throws.
        return viewHolder!!
    }

    override fun onBindViewHolder(viewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        when (viewHolder.itemViewType) {
            // position can index items directly because the button row always comes last, so
            // positions 0 until items.size match the list.
            VIEW_TYPE_TICKET -> (viewHolder as TicketMergeViewHolder).bind(items[position] as TicketMergeItemViewModel)
            VIEW_TYPE_ADD_TICKET_FAB -> (viewHolder as TicketMergeAddTicketsViewHolder).bind()
            else -> {
            }
        }
    }

    fun setPrimaryTicketId(primaryTicketId: String?) {
        this.primaryTicketId = primaryTicketId
        // A full refresh is used because both the old primary row and the new one need their
        // indicator redrawn.
        notifyDataSetChanged()
    }

    fun getPrimaryTicketId() = primaryTicketId

    // One extra row after the tickets holds the add-tickets button.
    override fun getItemCount(): Int {
        return items.size + 1
    }

    /**
     * Example: with 3 items, positions 0 to 2 are tickets and position 3, which equals items.size,
     * is the button row. With an empty list the button is the only row.
     */
    override fun getItemViewType(position: Int): Int =
        if (position < items.size)
            VIEW_TYPE_TICKET
        else
            VIEW_TYPE_ADD_TICKET_FAB

    /**
     * Shows one ticket's subject, human-readable ID, optional SLA status, requester and primary
     * marker.
     */
    inner class TicketMergeViewHolder(
        view: View?,
        private val context: Context,
        private val customizedSetting: GenericListItemFieldCustomizationSetting
    ) :
        BaseSelectableViewHolder(view!!, this@TicketMergeAdapter) {

        @BindView(2131297335)
        @JvmField
        var tvSubject: TextView? = null

        @BindView(2131297491)
        @JvmField
        var tvTicketId: TextView? = null

        @BindView(2131297493)
        @JvmField
        var tvSlaStatus: TextView? = null

        @BindView(2131297494)
        @JvmField
        var tvSlaStatusContainer: LinearLayout? = null

        @BindView(2131297040)
        @JvmField
        var layoutLine1: LinearLayout? = null

        @BindView(2131297041)
        @JvmField
        var layoutLine2: LinearLayout? = null

        @BindView(2131297035)
        @JvmField
        var layoutField1: LinearLayout? = null

        @BindView(2131297337)
        @JvmField
        var primaryTicketIndicatorTv: TextView? = null

        init {
            bindViews()
        }

        private fun bindViews() {
            ButterKnife.bind(this, itemView)
        }

        /**
         * Holders are recycled, so every view that bind may fill or show is first returned to an
         * empty, hidden state. Without this, an SLA label or marker from an earlier ticket would
         * remain visible.
         */
        private fun resetViews() {
            // Needed because bind adds a new LabelValueView each time; without it, requester
            // entries would pile up in a reused row.
            layoutField1!!.removeAllViews()
            layoutLine1!!.visibility = View.GONE
            layoutLine2!!.visibility = View.GONE
            ViewEventTracker.setTextValue(tvTicketId!!, "")
            ViewEventTracker.setTextValue(tvSubject!!, "")
            ViewEventTracker.setTextValue(tvSlaStatus!!, "")
            tvSlaStatus!!.visibility = View.GONE
            tvSlaStatusContainer!!.visibility = View.GONE
            primaryTicketIndicatorTv!!.visibility = View.GONE
        }

        fun bind(ticketMergeItemVM: TicketMergeItemViewModel) {
            resetViews()
            ViewEventTracker.setTextValue(tvSubject!!, if (ticketMergeItemVM.subject.isEmpty()) context.getString(R.string.caption_no_subject) else ticketMergeItemVM.subject)
            ViewEventTracker.setTextValue(tvTicketId!!, ticketMergeItemVM.humanDisplayId)
            tvTicketId!!.visibility = View.VISIBLE
            // When the status is null or empty, the label and its container stay hidden from
            // resetViews.
            if (!TextUtils.isEmpty(ticketMergeItemVM.slaStatus)) {
                ViewEventTracker.setTextValue(tvSlaStatus!!, ticketMergeItemVM.slaStatus)
                tvSlaStatus!!.visibility = View.VISIBLE
                tvSlaStatusContainer!!.visibility = View.VISIBLE
            }
            val fieldView = LabelValueView(
                itemView.context,
                itemView.context.getString(R.string.caption_auto_select_requester),
                ticketMergeItemVM.requesterName
            )
            layoutField1!!.addView(fieldView)
            layoutLine1!!.visibility = View.VISIBLE


            // The match uses displayId, not the humanDisplayId shown in tvTicketId, so
            // primaryTicketId must hold the displayId form. When no primary is set, no row is
            // marked.
            if ((primaryTicketId != null) && (primaryTicketId == ticketMergeItemVM.displayId)) {
                primaryTicketIndicatorTv!!.visibility = View.VISIBLE
                ViewEventTracker.setTextValue(primaryTicketIndicatorTv!!, context.getString(R.string.caption_primary).uppercase(Locale.getDefault()))
            } else {
                primaryTicketIndicatorTv!!.visibility = View.GONE
            }
        }
    }

    /**
     * Holder for the trailing button row; it carries no per-item data, so its bind does nothing.
     */
    inner class TicketMergeAddTicketsViewHolder(view: View?, private val context: Context) :
        BaseSelectableViewHolder(view!!, this@TicketMergeAdapter) {

        @BindView(2131296352)
        @JvmField
        var btnAddTicket: FloatingActionButton? = null

        init {
            bindViews()
        }

        private fun bindViews() {
            ButterKnife.bind(this, itemView)
        }

        /**
         * The binding class routes this click through a debouncing listener.
         */
        @OnClick(2131296352)
        fun onAddTicketsClicked() {
            // Subscribers on eventBus decide what adding tickets does; this adapter's list is not
            // changed here.
            eventBus.post(TicketsAddedEvent())
        }

        fun bind() {
        }
    }
}

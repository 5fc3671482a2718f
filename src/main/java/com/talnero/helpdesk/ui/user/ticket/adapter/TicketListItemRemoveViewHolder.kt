/*
 * Fills one ticket list row with a fixed layout: subject, display id, workspace avatar, an
 * optional SLA status, and requester and status fields built in code. Each bindTicket call first
 * clears what a recycled row may still hold, then fills the views. It also wires the more-options
 * button to post the row's adapter position on the event bus as a TicketIdHolder. The hide flag
 * set through setHideMoreOptions is kept across binds, so it must be set before bindTicket to
 * affect that bind.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import ui.card.FieldTextView
import ui.card.LabelValueView
import com.talnero.helpdesk.R
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter
import com.talnero.helpdesk.ui.common.view.UserAvatarView
import app.content.WorkspaceUiModel
import org.greenrobot.eventbus.EventBus
import ticketmodel.TicketIdHolder
import ui.tracking.ViewEventTracker.onViewClick
import extensions.setTextValue
import ticket.viewmodel.TicketListItemViewModel

class TicketListItemRemoveViewHolder(
    itemView: View,
    context: Context,
    baseAdapter: BaseSelectableAdapter,
    private val eventBus: EventBus
) : BaseSelectableAdapter.BaseSelectableViewHolder(itemView, baseAdapter) {
    @BindView(2131364042)
    lateinit var layoutField1: LinearLayout
    @BindView(2131364043)
    lateinit var layoutField2: LinearLayout
    @BindView(2131364045)
    lateinit var layoutLine1: LinearLayout
    @BindView(2131364142)
    lateinit var moreOptionsBtn: ImageView
    @BindView(2131364277)
    lateinit var secondaryField3Container: LinearLayout
    @BindView(2131364294)
    lateinit var tvSlaStatus: TextView
    @BindView(2131364289)
    lateinit var tvSubject: TextView
    @BindView(2131364299)
    lateinit var tvTicketId: TextView
    @BindView(2131364191)
    lateinit var workspaceAvatarView: UserAvatarView
    /**
     * When true, bindTicket hides the more-options button whatever the ticket's archive state;
     * while false, the archive state alone decides.
     */
    private var hideMoreOptions = false

    init {
        // Binding in init means the lateinit views are set before any bindTicket call, which would
        // otherwise throw on first access.
        bindViews()
    }

    fun bindTicket(ticket: TicketListItemViewModel) {
        // Without this reset, recycled rows would keep adding label views to the field containers
        // and keep a previous ticket's SLA row visible.
        resetViews()
        // Visible only when not hidden and not archived; for example hideMoreOptions false with an
        // archived ticket gives GONE.
        moreOptionsBtn.visibility =
            if (this.hideMoreOptions) {
                GONE
            } else if (!ticket.isArchived) {
                VISIBLE
            } else {
                GONE
            }
        tvSubject.setTextValue(ticket.subject)
        tvTicketId.visibility = VISIBLE
        tvTicketId.setTextValue(ticket.getHumanDisplayId())
        bindWorkspaceAvatar(ticket.source)
        // The container was hidden by resetViews, so a null or empty SLA status leaves it hidden
        // and any old SLA text unseen.
        if (!TextUtils.isEmpty(ticket.slaStatus)) {
            this.secondaryField3Container.visibility = VISIBLE
            tvSlaStatus.setTextValue(ticket.slaStatus)
        }
        val labelValueView =
            LabelValueView(
                itemView.context,
                itemView.context.getString(R.string.requester),
                ticket.requesterInformation
            )
        val fieldTextView =
            FieldTextView(
                itemView.context,
                itemView.context.getString(R.string.status_field),
                ticket.displayStatus
            )
        layoutField1.addView(labelValueView)
        layoutLine1.visibility = VISIBLE
        layoutField2.addView(fieldTextView)
        // Each bind replaces the previous listener. The position is read at click time, and a
        // negative value (no current position) posts nothing.
        moreOptionsBtn.setOnClickListener {
            onViewClick(it)
            if (adapterPosition >= 0) {
                eventBus.post(TicketIdHolder(adapterPosition))
            }
        }
    }

    private fun bindViews() {
        ButterKnife.bind(this, itemView)
    }

    private fun resetViews() {
        tvSubject.setTextValue("")
        layoutField1.removeAllViews()
        layoutField2.removeAllViews()
        layoutLine1.visibility = GONE
        secondaryField3Container.visibility = GONE
    }

    private fun bindWorkspaceAvatar(workspace: WorkspaceUiModel?) {
        if (workspace != null) {
            workspaceAvatarView.visibility = VISIBLE
            workspaceAvatarView.loadLargeAvatar(workspace.avatarUrl, workspace.name, workspace.workspaceId)
        } else {
            workspaceAvatarView.visibility = GONE
        }
    }

    fun setHideMoreOptions(hideMoreOptions: Boolean) {
        this.hideMoreOptions = hideMoreOptions
    }
}

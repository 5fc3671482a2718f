/*
 * Extends the ticket list row for associated tickets with a more-options button and a workspace
 * avatar. bindAssociatedTicket first lets the base class bind the ticket. It then shows the button
 * only for tickets that are not archived, and shows the avatar only when the ticket has a source
 * workspace. Tapping the button logs the click and posts a TicketHolder wrapping the ticket on the
 * injected EventBus for that bus's subscribers to handle.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import butterknife.BindView
import com.talnero.helpdesk.R
import com.talnero.helpdesk.domain.common.model.GenericListItemFieldCustomizationSetting
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter
import app.content.WorkspaceUiModel
import org.greenrobot.eventbus.EventBus
import ticketmodel.TicketHolder
import ui.tracking.ViewEventTracker
import ticket.viewmodel.TicketListItemViewModel

class AssociatedTicketListItemViewHolder(
    itemView: View,
    context: Context,
    private val eventBus: EventBus,
    pBaseAdapter: BaseSelectableAdapter,
    genericListItemFieldCustomizationSetting: GenericListItemFieldCustomizationSetting
) :
    TicketListItemViewHolder(itemView, context, pBaseAdapter, genericListItemFieldCustomizationSetting) {

    /**
     * ButterKnife fills this from the row view. Because it is lateinit, reading it before that
     * binding has run throws.
     */
    @BindView(R.id.moreoptions_button)
    lateinit var moreOptionsBtn: ImageView

    /**
     * A null workspace hides the avatar with GONE so it takes no space. A non-null one loads the
     * large avatar from its URL, name and id.
     */
    private fun bindAvatar(workspace: WorkspaceUiModel?) {
        if (workspace != null) {
            workspaceAvatarView.visibility = View.VISIBLE
            workspaceAvatarView.loadLargeAvatar(workspace.avatarUrl, workspace.name, workspace.workspaceId)
        } else {
            workspaceAvatarView.visibility = View.GONE
        }
    }

    fun bindAssociatedTicket(ticket: TicketListItemViewModel) {
        // The base binding runs first, and the button and avatar settings below are applied after
        // it.
        super.bindTicket(ticket)
        moreOptionsBtn.visibility = if (!ticket.isArchived) View.VISIBLE else View.GONE
        // The listener captures this ticket. Rebinding a recycled holder replaces the listener, so
        // a click always posts the ticket that was bound last.
        moreOptionsBtn.setOnClickListener { onMoreOptionsClick(this, ticket, it) }
        bindAvatar(ticket.source)
    }

    private fun onMoreOptionsClick(holder: AssociatedTicketListItemViewHolder, ticket: TicketListItemViewModel, view: View) {
        ViewEventTracker.onViewClicked(view)
        holder.eventBus.post(TicketHolder(ticket))
    }
}

/*
 * Presents an AssociatedTicketGroup as one flat RecyclerView list of up to two sections: a header
 * plus tickets initiating the change, then a header plus incidents caused by it. A section with a
 * null or empty list is left out entirely, header included. getItemCount, getItemViewType,
 * getAssociatedTicket and onBindViewHolder all use the same position arithmetic, built on
 * getInitiatingItemCount. A remove click only posts an AssociatedTicketRemovedEvent. The group
 * itself changes only when removeTicket is called, which then refreshes the whole list.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnero.helpdesk.R;
import app.template.TemplateRenderer;
import com.talnero.helpdesk.data.ticket.model.AssociableTicket;
import com.talnero.helpdesk.data.ticket.model.AssociatedTicketGroup;
import com.talnero.helpdesk.domain.ticket.util.TicketDomainConstants.AssociateTicketToChangeType;
import com.talnero.helpdesk.ui.common.adapter.BaseRecyclerAdapter;
import com.talnero.helpdesk.ui.user.ticket.event.AssociatedTicketRemovedEvent;
import com.heapanalytics.android.internal.HeapInternal;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class AssociatedTicketListAdapter extends BaseRecyclerAdapter<AssociableTicket> {
    private Context context;
    private EventBus eventBus;
    /**
     * The single source of rows. It is mutated in place by removeTicket, so its lists must allow
     * removal.
     */
    private AssociatedTicketGroup associatedTickets;

    public AssociatedTicketListAdapter(@NonNull Context context, @NonNull EventBus eventBus, @NonNull AssociatedTicketGroup associatedTickets) {
        // The base class receives an empty list, and every count and item here is computed from
        // associatedTickets instead.
        super(new ArrayList<>());
        this.context = context;
        this.eventBus = eventBus;
        this.associatedTickets = associatedTickets;
    }

    @Override
    public BaseRecyclerAdapter.BaseViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Type 1 inflates a section header, bound to the adapter's context. Any other type
        // inflates a removable ticket row that posts to the shared EventBus.
        if (viewType == 1) {
            return new AssociatedTicketHeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_associated_ticket_header, parent, false), context);
        } else {
            return new AssociatedTicketListItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_remove_ticket_list_common, parent, false), parent.getContext(), eventBus);
        }
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        int initiatingItemCount = getInitiatingItemCount();
        if (holder.getItemViewType() == 1) {
            AssociatedTicketHeaderViewHolder headerViewHolder = (AssociatedTicketHeaderViewHolder) holder;
            // A header at position 0 of a non-empty initiating section gets the initiating title.
            // Every other header belongs to the incident section.
            if (position < initiatingItemCount) {
                headerViewHolder.bindHeaderText(AssociateTicketToChangeType.TICKET_INITIATING_THIS_CHANGE);
            } else {
                headerViewHolder.bindHeaderText(AssociateTicketToChangeType.INCIDENT_CAUSED_BY_THIS_CHANGE);
            }
        } else {
            AssociatedTicketListItemViewHolder viewHolder = (AssociatedTicketListItemViewHolder) holder;
            AssociableTicket associatedTicket = getAssociatedTicket(position);
            // getAssociatedTicket returns null only for header positions, so this guard skips
            // binding if a type-2 holder is ever handed a header position.
            if (associatedTicket != null) {
                if (position < initiatingItemCount) {
                    viewHolder.bind(AssociateTicketToChangeType.TICKET_INITIATING_THIS_CHANGE, associatedTicket);
                } else {
                    viewHolder.bind(AssociateTicketToChangeType.INCIDENT_CAUSED_BY_THIS_CHANGE, associatedTicket);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        int initiatingItemCount = getInitiatingItemCount();
        int incidentItemCount = getIncidentItemCount();
        // Each count already includes its header. For example, 2 initiating tickets and 3
        // incidents give 3 + 4 = 7 rows.
        return 0 + initiatingItemCount + incidentItemCount;
    }

    // View types: 1 is a section header, 2 is a ticket row.
    @Override
    public int getItemViewType(final int position) {
        int initiatingItemCount = getInitiatingItemCount();
        if (position < initiatingItemCount) {
            return (position == 0 ? 1 : 2);
        } else {
            // When the initiating section is empty, initiatingItemCount is 0, so position 0 falls
            // here and becomes the incident header.
            return (position == initiatingItemCount ? 1 : 2);
        }
    }

    @Nullable
    @Override
    public AssociableTicket getItem(final int position) {
        return getAssociatedTicket(position);
    }

    @Nullable
    public AssociableTicket getAssociatedTicket(final int position) {
        // Maps a list position to a ticket by skipping the section header. With 2 initiating
        // tickets and 3 incidents, positions 1–2 read initiating indexes 0–1, and positions 4–6
        // read incident indexes 4−3=1... precisely, position minus 4, giving 0–2. Header positions
        // 0 and 3 return null.
        int viewType = getItemViewType(position);
        AssociableTicket ticket = null;
        if (viewType == 2) {
            int initiatingItemCount = getInitiatingItemCount();
            if (position < initiatingItemCount) {
                ticket = associatedTickets.getInitiatingTickets().get(position - 1);
            } else {
                ticket = associatedTickets.getCausedIncidents().get(position - (initiatingItemCount + 1));
            }
        }
        return ticket;
    }

    /**
     * Removes the ticket from the list matching withType, using the list's equals-based contains
     * and remove. The refresh below runs even when nothing was removed. Headers appear or vanish
     * automatically as counts change.
     */
    public void removeTicket(@NonNull AssociateTicketToChangeType withType, @NonNull AssociableTicket ticket) {
        if (withType == AssociateTicketToChangeType.TICKET_INITIATING_THIS_CHANGE) {
            if (associatedTickets.getInitiatingTickets() != null && associatedTickets.getInitiatingTickets().contains(ticket)) {
                associatedTickets.getInitiatingTickets().remove(ticket);
            }
        } else {
            if (associatedTickets.getCausedIncidents() != null && associatedTickets.getCausedIncidents().contains(ticket)) {
                associatedTickets.getCausedIncidents().remove(ticket);
            }
        }
        notifyDataSetChanged();
    }

    private int getInitiatingItemCount() {
        // Returns the section size plus one header row, or 0 when the list is null or empty so
        // that no empty header is shown.
        return (associatedTickets.getInitiatingTickets() != null && associatedTickets.getInitiatingTickets().size() > 0 ? 1 + associatedTickets.getInitiatingTickets().size() : 0);
    }

    private int getIncidentItemCount() {
        return (associatedTickets.getCausedIncidents() != null && associatedTickets.getCausedIncidents().size() > 0 ? 1 + associatedTickets.getCausedIncidents().size() : 0);
    }

    class AssociatedTicketHeaderViewHolder extends BaseViewHolder {
        @BindView(R.id.header)
        TextView tvHeader;

        private Context context;

        public AssociatedTicketHeaderViewHolder(@NonNull View itemView, @NonNull Context context) {
            // Registers this holder with the enclosing adapter, which is why this is an inner,
            // non-static class.
            super(itemView, AssociatedTicketListAdapter.this);
            this.context = context;
            bindViews();
        }

        /**
         * Sets the header text from a string resource passed through TemplateRenderer. It is
         * assigned via the Heap analytics wrapper around TextView.setText.
         */
        void bindHeaderText(@NonNull AssociateTicketToChangeType type) {
            if (type == AssociateTicketToChangeType.TICKET_INITIATING_THIS_CHANGE) {
                HeapInternal.suppress_android_widget_TextView_setText(tvHeader, TemplateRenderer.INSTANCE.render(context.getString(R.string.ticket_action_associate_list_ticketsInitiatedChange)));
            } else {
                HeapInternal.suppress_android_widget_TextView_setText(tvHeader, TemplateRenderer.INSTANCE.render(context.getString(R.string.ticket_action_associate_list_incidentCaused)));
            }
        }

        private void bindViews() {
            ButterKnife.bind(this, itemView);
        }
    }

    class AssociatedTicketListItemViewHolder extends TicketListItemCommonViewHolder {
        private EventBus eventBus;

        @BindView(R.id.priority)
        View vPriorityLine;
        @BindView(R.id.remove_ticket)
        ImageView ivRemoveTicket;

        public AssociatedTicketListItemViewHolder(@NonNull View itemView, @NonNull Context context, @NonNull EventBus eventBus) {
            super(itemView, context, AssociatedTicketListAdapter.this);
            this.eventBus = eventBus;
            bindViews();
        }

        void bind(@NonNull AssociateTicketToChangeType withType, @NonNull AssociableTicket ticket) {
            // The shared ticket fields are filled first. Then the priority strip colour and remove
            // action specific to this row are applied.
            super.bindItem(ticket);

            vPriorityLine.setBackgroundResource(ticket.getPriorityBackgroundRes());
            // The listener is replaced on every bind, so a recycled row always removes the ticket
            // it currently shows.
            ivRemoveTicket.setOnClickListener((v) -> onRemoveClicked(withType, ticket, v));
        }

        private void onRemoveClicked(AssociateTicketToChangeType withType, AssociableTicket ticket, View v) {
            // The adapter's data is not changed here. Removal takes effect only when removeTicket
            // is called with the same type and ticket.
            eventBus.post(new AssociatedTicketRemovedEvent(withType, ticket));
        }

        private void bindViews() {
            ButterKnife.bind(this, itemView);
        }
    }
}

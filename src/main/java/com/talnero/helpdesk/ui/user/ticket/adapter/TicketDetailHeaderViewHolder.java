/*
 * Shows the header of a ticket detail screen from a TicketDetailModel: the priority indicator,
 * subject, status, optional SLA and approval status, and a person section. bind first calls
 * resetViews so the holder drops whatever an earlier bind showed, then makes visible only the
 * parts the model enables. The person section shows the requester when there is one, and otherwise
 * an assign-to-me entry when the model allows it. Tapping that section posts an ASSIGN_TO_ME
 * TicketActionEvent to the shared EventBus only when the model has no requester.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.ticket.model.TicketRequester;
import com.talnero.helpdesk.ui.user.ticket.event.TicketActionEvent;
import com.talnero.helpdesk.ui.user.ticket.model.TicketDetailModel;
import com.talnero.helpdesk.ui.user.ticket.customviews.AgentDetailView;

import org.greenrobot.eventbus.EventBus;

public class TicketDetailHeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.priority_indicator)
    View vPriorityIndicator;
    @BindView(R.id.subject)
    TextView tvSubject;
    @BindView(R.id.status)
    TextView tvStatus;
    @BindView(R.id.sla_status)
    TextView tvSlaStatus;
    @BindView(R.id.approval_status)
    TextView tvApprovalStatus;
    @BindView(R.id.agent_detail)
    AgentDetailView advAgentDetail;

    private Context context;
    private EventBus eventBus;
    /**
     * The approval text colours as set by the layout, captured once so resetViews can restore them
     * after a model applies its own colour.
     */
    private ColorStateList defaultApprovalStatusTextColors;

    public TicketDetailHeaderViewHolder(View itemView, Context context, EventBus eventBus) {
        super(itemView);
        this.context = context;
        this.eventBus = eventBus;
        // Views must be bound before the default colours are read, otherwise tvApprovalStatus
        // would still be null.
        this.initViews();
        this.defaultApprovalStatusTextColors = tvApprovalStatus.getTextColors();
    }

    public void bind(@NonNull TicketDetailModel ticketDetailModel) {
        resetViews();

        if (ticketDetailModel.isPriorityIndicatorVisible()) {
            vPriorityIndicator.setVisibility(View.VISIBLE);
            vPriorityIndicator.setBackgroundResource(ticketDetailModel.getPriorityIndicatorBackground());
        }

        tvSubject.setText(ticketDetailModel.getSubject());

        tvStatus.setText(ticketDetailModel.getStatus());

        if (ticketDetailModel.isSlaStatusVisible()) {
            tvSlaStatus.setVisibility(View.VISIBLE);
            tvSlaStatus.setText(ticketDetailModel.getSlaStatus());
        }
        if (ticketDetailModel.isApprovalStatusVisible()) {
            tvApprovalStatus.setVisibility(View.VISIBLE);

            tvApprovalStatus.setText(ticketDetailModel.getApprovalStatus());

            // A colour resource id of 0 means the model gives no colour, so the default kept from
            // the layout stays.
            if (ticketDetailModel.getApprovalStatusTextColor() != 0) {
                tvApprovalStatus.setTextColor(ContextCompat.getColor(context, ticketDetailModel.getApprovalStatusTextColor()));
            }
            tvApprovalStatus.setBackgroundResource(ticketDetailModel.getApprovalStatusBackground());
        }

        String agentImageUrl = null;
        String agentName = null;
        String agentId = null;
        String agentInitial = null;

        TicketRequester ticketRequester = ticketDetailModel.getRequester();

        // The initial is the first character of the requester's name, so "Riley" gives "R". An
        // empty or null name gives an empty initial.
        if (ticketRequester != null) {

            advAgentDetail.setVisibility(View.VISIBLE);
            agentId = ticketDetailModel.getRequester().getId();
            agentName = ticketDetailModel.getRequester().getName();
            agentInitial = !TextUtils.isEmpty(agentName) ? agentName.substring(0, 1) : "";
            agentImageUrl = ticketDetailModel.getRequester().getAvatarUrl();
        } else if (ticketDetailModel.canAssignToMe()) {

            advAgentDetail.setVisibility(View.VISIBLE);
            agentName = context.getString(R.string.common_assignToMe);
            agentInitial = context.getString(R.string.agent_initial_for_assign_to_myself);
        } else {

            advAgentDetail.setVisibility(View.GONE);
        }

        // Called even when the section is hidden, in which case all four values are null.
        advAgentDetail.setAgentDetails(agentImageUrl, agentInitial, agentName, agentId);

        // The listener is replaced on each bind and keeps this bind's model, so a tap is judged
        // against the latest model.
        advAgentDetail.setOnClickListener(view -> onAssignToMeClicked(ticketDetailModel, view));
    }

    private void onAssignToMeClicked(TicketDetailModel ticketDetailModel, View view) {
        // Taps on a requester entry do nothing. Only the assign-to-me entry posts the event.
        if (ticketDetailModel.getRequester() == null) {
            eventBus.post(new TicketActionEvent(
                    TicketActionEvent.TicketDetailEventType.ASSIGN_TO_ME
            ));
        }
    }

    private void initViews() {
        ButterKnife.bind(this, itemView);
    }

    private void resetViews() {
        // Clearing background, text and visibility here lets bind touch only the parts the new
        // model enables.
        vPriorityIndicator.setBackgroundResource(0);
        vPriorityIndicator.setVisibility(View.GONE);

        tvSubject.setText("");

        tvStatus.setText("");

        tvSlaStatus.setText("");
        tvSlaStatus.setVisibility(View.GONE);
        tvApprovalStatus.setText("");
        tvApprovalStatus.setTextColor(defaultApprovalStatusTextColors);
        tvApprovalStatus.setVisibility(View.GONE);

        advAgentDetail.setAgentDetails(null, "", "", null);
        advAgentDetail.setVisibility(View.GONE);
    }
}

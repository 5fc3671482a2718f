/*
 * Binds the ticket detail header holder's six view fields to views found by id in the row's root
 * view, and clears them again in unbind. A missing id or a view of the wrong class makes the
 * constructor throw, with the field named in the message. unbind can run only once: it clears
 * target first, so a second call throws IllegalStateException.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.ticket.customviews.AgentDetailView;

public class TicketDetailHeaderViewHolder_ViewBinding implements Unbinder {
	private TicketDetailHeaderViewHolder target;

	@UiThread
	public TicketDetailHeaderViewHolder_ViewBinding(TicketDetailHeaderViewHolder target, View source) {
		this.target = target;

		target.vPriorityIndicator = Utils.findRequiredView(source, R.id.priority_indicator, "field 'vPriorityIndicator'");
		target.tvSubject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'tvSubject'", TextView.class);
		target.tvStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'tvStatus'", TextView.class);
		target.tvSlaStatus = Utils.findRequiredViewAsType(source, R.id.sla_status, "field 'tvSlaStatus'", TextView.class);
		target.tvApprovalStatus = Utils.findRequiredViewAsType(source, R.id.approval_status, "field 'tvApprovalStatus'", TextView.class);
		// advAgentDetail must be an AgentDetailView, so the layout's agent_detail view has to be
		// that class or a subclass.
		target.advAgentDetail = Utils.findRequiredViewAsType(source, R.id.agent_detail, "field 'advAgentDetail'", AgentDetailView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		TicketDetailHeaderViewHolder target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		// No listeners were attached in the constructor, so unbinding only has to clear the
		// fields.
		target.vPriorityIndicator = null;
		target.tvSubject = null;
		target.tvStatus = null;
		target.tvSlaStatus = null;
		target.tvApprovalStatus = null;
		target.advAgentDetail = null;
	}
}

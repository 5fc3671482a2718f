/*
 * Connects a ticket row's view holder to its layout. The constructor looks up each required child
 * view by id in the row's root view and stores it in the matching holder field, and unbind
 * reverses this. Three detail sections also get click listeners that forward to the holder's click
 * methods. Those three views are kept here so unbind can detach the listeners. The constructor
 * runs once per holder on the UI thread, and unbind may be called only once, because a second call
 * throws.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;

public class CustomTicketListAdapter$CustomTicketListViewHolder_ViewBinding implements Unbinder {
	/**
	 * Holder whose fields are filled here. unbind sets this to null, and that null is how a
	 * repeated unbind is detected.
	 */
	private CustomTicketListAdapter.CustomTicketListViewHolder target;

	/**
	 * Kept only so unbind can remove the click listener, which holds a reference to the holder
	 * through the final target parameter.
	 */
	private View statusView;
	private View agentView;
	private View priorityView;

	@UiThread
	public CustomTicketListAdapter$CustomTicketListViewHolder_ViewBinding(final CustomTicketListAdapter.CustomTicketListViewHolder target, View source) {
		this.target = target;

		// Each lookup throws when the id is missing from source or the view is not of the given
		// class. The quoted text names the field in that error message.
		target.tvDisplayType = Utils.findRequiredViewAsType(source, R.id.display_type, "field 'tvDisplayType'", TextView.class);
		target.tvDisplayId = Utils.findRequiredViewAsType(source, R.id.display_id, "field 'tvDisplayId'", TextView.class);
		target.tvTicketSubject = Utils.findRequiredViewAsType(source, R.id.ticket_subject, "field 'tvTicketSubject'", TextView.class);
		target.tvLabelStatus = Utils.findRequiredViewAsType(source, R.id.label_status, "field 'tvLabelStatus'", TextView.class);
		target.tvRequesterName = Utils.findRequiredViewAsType(source, R.id.requester_name, "field 'tvRequesterName'", TextView.class);
		target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.created_date, "field 'tvCreatedAt'", TextView.class);
		target.tvStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'tvStatus'", TextView.class);
		target.tvAgent = Utils.findRequiredViewAsType(source, R.id.agent_name, "field 'tvAgent'", TextView.class);
		target.tvPriorityName = Utils.findRequiredViewAsType(source, R.id.priority_name, "field 'tvPriorityName'", TextView.class);
		View view;
		// Looked up as a plain View first because the same view both fills the field and receives
		// the click listener. The description names both uses for the error message.
		view = Utils.findRequiredView(source, R.id.status_detail_view, "field 'statusDetailView' and method 'onStatusDetailViewClicked'");
		target.statusDetailView = Utils.castView(view, R.id.status_detail_view, "field 'statusDetailView'", LinearLayout.class);
		statusView = view;
		// The debouncing listener ignores further clicks until a task it posts has run, so a fast
		// double tap calls onStatusDetailViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onStatusDetailViewClicked();
			}
		});

		view = Utils.findRequiredView(source, R.id.agent_detail_view, "field 'agentDetailView' and method 'onAgentDetailViewClicked'");
		target.agentDetailView = Utils.castView(view, R.id.agent_detail_view, "field 'agentDetailView'", LinearLayout.class);
		agentView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onAgentDetailViewClicked();
			}
		});

		view = Utils.findRequiredView(source, R.id.priority_detail_view, "field 'priorityDetailView' and method 'onPriorityDetailViewClicked'");
		target.priorityDetailView = Utils.castView(view, R.id.priority_detail_view, "field 'priorityDetailView'", LinearLayout.class);
		priorityView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onPriorityDetailViewClicked();
			}
		});


		target.extendedTicketView = Utils.findRequiredViewAsType(source, R.id.extended_ticket_view, "field 'extendedTicketView'", LinearLayout.class);
		// vPriorityLine is declared as a plain View, so the untyped lookup needs no cast.
		target.vPriorityLine = Utils.findRequiredView(source, R.id.priority_line, "field 'vPriorityLine'");
		target.ivRequesterView = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivRequesterView'", UserAvatarView.class);
		target.ivPriorityIndicator = Utils.findRequiredViewAsType(source, R.id.priority_indicator, "field 'ivPriorityIndicator'", ImageView.class);
		target.ivAgentView = Utils.findRequiredViewAsType(source, R.id.agent_image, "field 'ivAgentView'", UserAvatarView.class);
		target.vgProfile = Utils.findRequiredViewAsType(source, R.id.profile, "field 'vgProfile'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// Copied to a local before the field is cleared, so the holder's fields can still be
		// nulled after this.target is reset.
		CustomTicketListAdapter.CustomTicketListViewHolder target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing this first makes any later unbind call hit the exception above.
		this.target = null;

		target.tvDisplayType = null;
		target.tvDisplayId = null;
		target.tvTicketSubject = null;
		target.tvLabelStatus = null;
		target.tvRequesterName = null;
		target.tvCreatedAt = null;
		target.tvStatus = null;
		target.tvAgent = null;
		target.tvPriorityName = null;
		target.statusDetailView = null;
		target.agentDetailView = null;
		target.priorityDetailView = null;
		target.extendedTicketView = null;
		target.vPriorityLine = null;
		target.ivRequesterView = null;
		target.ivPriorityIndicator = null;
		target.ivAgentView = null;
		target.vgProfile = null;

		// Removing the listeners drops the anonymous listeners' reference to the holder. These
		// three fields are non-null here because a constructed binding has always set them, and a
		// second unbind never gets past the check above.
		statusView.setOnClickListener(null);
		statusView = null;
		agentView.setOnClickListener(null);
		agentView = null;
		priorityView.setOnClickListener(null);
		priorityView = null;
	}
}

/*
 * Binds the views of the ticket list customization screen onto its activity's fields and connects
 * the status, agent and priority switches to their click handlers. The constructor resolves every
 * field by id from the source view, and unbind, allowed once, nulls the same fields and removes
 * the three listeners kept in this object's own fields. Any field added to or removed from the
 * activity needs a matching change in both methods.
 */
package com.talnero.helpdesk.ui.user.settings.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;

/**
 * The class is not final and its unbind is marked call-super, so a subclass may extend it but must
 * call this unbind.
 */
public class SettingsCustomTicketViewActivity_ViewBinding implements Unbinder {
  private SettingsCustomTicketViewActivity target;

  /**
   * Each switch view is stored here as well as on the activity, because unbind clears the
   * activity's fields first and still needs the views to remove their listeners.
   */
  private View statusSwitchView;

  private View agentSwitchView;

  private View prioritySwitchView;

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws during binding, and
   * the message names the field and method involved.
   */
  @UiThread
  public SettingsCustomTicketViewActivity_ViewBinding(final SettingsCustomTicketViewActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One local is reused for the three switches; each is stored in its own field before the next
    // lookup replaces it.
    View view;
    view = Utils.findRequiredView(source, R.id.status_switch, "field 'sStatus' and method 'onStatusToggleClicked'");
    target.sStatus = Utils.castView(view, R.id.status_switch, "field 'sStatus'", Switch.class);
    statusSwitchView = view;
    // The handler is called with no argument, so it must read the switch state itself; the
    // debouncing listener ignores further clicks until a re-enable step posted after the first
    // click has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStatusToggleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.agent_switch, "field 'sAgent' and method 'onAgentToggleClicked'");
    target.sAgent = Utils.castView(view, R.id.agent_switch, "field 'sAgent'", Switch.class);
    agentSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgentToggleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.priority_switch, "field 'sPriority' and method 'onPriorityToggleClicked'");
    target.sPriority = Utils.castView(view, R.id.priority_switch, "field 'sPriority'", Switch.class);
    prioritySwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPriorityToggleClicked();
      }
    });
    // The created, date and ID switches get no listener; they are bound only so their labels can
    // be set.
    target.sCreated = Utils.findRequiredViewAsType(source, R.id.created_switch, "field 'sCreated'", Switch.class);
    target.sDate = Utils.findRequiredViewAsType(source, R.id.date_switch, "field 'sDate'", Switch.class);
    target.sTicketId = Utils.findRequiredViewAsType(source, R.id.id_switch, "field 'sTicketId'", Switch.class);
    target.statusDetailView = Utils.findRequiredViewAsType(source, R.id.status_detail_view, "field 'statusDetailView'", LinearLayout.class);
    target.agentDetailView = Utils.findRequiredViewAsType(source, R.id.agent_detail_view, "field 'agentDetailView'", LinearLayout.class);
    target.priorityDetailView = Utils.findRequiredViewAsType(source, R.id.priority_detail_view, "field 'priorityDetailView'", LinearLayout.class);
    target.tvLabelStatus = Utils.findRequiredViewAsType(source, R.id.label_status, "field 'tvLabelStatus'", TextView.class);
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.dot, "field 'ivDot'", ImageView.class);
    target.vgRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'vgRoot'", ViewGroup.class);
    target.ivRequesterView = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivRequesterView'", UserAvatarView.class);
    target.ivPriorityIndicator = Utils.findRequiredViewAsType(source, R.id.priority_indicator, "field 'ivPriorityIndicator'", ImageView.class);
    target.vTicketContainer = Utils.findRequiredViewAsType(source, R.id.ticket_container, "field 'vTicketContainer'", LinearLayout.class);
    target.ivAgentImage = Utils.findRequiredViewAsType(source, R.id.agent_image, "field 'ivAgentImage'", UserAvatarView.class);
    target.extendedTicketView = Utils.findRequiredViewAsType(source, R.id.extended_ticket_view, "field 'extendedTicketView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsCustomTicketViewActivity target = this.target;
    // A second call throws, because the first call has already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.sStatus = null;
    target.sAgent = null;
    target.sPriority = null;
    target.sCreated = null;
    target.sDate = null;
    target.sTicketId = null;
    target.statusDetailView = null;
    target.agentDetailView = null;
    target.priorityDetailView = null;
    target.tvLabelStatus = null;
    target.ivDot = null;
    target.vgRoot = null;
    target.ivRequesterView = null;
    target.ivPriorityIndicator = null;
    target.vTicketContainer = null;
    target.ivAgentImage = null;
    target.extendedTicketView = null;

    // Removing the listeners drops the anonymous classes' hold on the activity through the switch
    // views.
    statusSwitchView.setOnClickListener(null);
    statusSwitchView = null;
    agentSwitchView.setOnClickListener(null);
    agentSwitchView = null;
    prioritySwitchView.setOnClickListener(null);
    prioritySwitchView = null;
  }
}

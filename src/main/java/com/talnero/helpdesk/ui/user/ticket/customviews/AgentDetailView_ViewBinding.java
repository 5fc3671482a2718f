/*
 * Links AgentDetailView's avatar and name fields to views found by id in a source view, then
 * clears them again; the constructor does the lookups and unbind undoes them, once.
 */
package com.talnero.helpdesk.ui.user.ticket.customviews;

import static butterknife.internal.Utils.findRequiredViewAsType;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;

public class AgentDetailView_ViewBinding implements Unbinder {
  private AgentDetailView target;

  @UiThread
  public AgentDetailView_ViewBinding(AgentDetailView target, View source) {
    this.target = target;

    target.uavAgentImage = findRequiredViewAsType(source, R.id.uav_agent_image, "field 'uavAgentImage'", UserAvatarView.class);
    target.tvAgentName = findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", TextView.class);
  }

  @Override
  public void unbind() {
    AgentDetailView target = this.target;
    // A second unbind fails here, since the first one nulled target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uavAgentImage = null;
    target.tvAgentName = null;
  }
}

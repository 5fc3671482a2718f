/*
 * Shows an agent as an avatar plus a name label inside a frame: the constructor inflates the
 * layout into this view and binds both child views, after which setAgent fills them.
 */
package com.talnero.helpdesk.ui.user.ticket.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;

import ui.tracking.ViewEventTracker;

public class AgentDetailView extends FrameLayout {
    @BindView(R.id.uav_agent_image)
    UserAvatarView uavAgentImage;

    @BindView(R.id.tv_agent_name)
    TextView tvAgentName;

    public AgentDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateAndBind(context);
    }

    /**
     * Inflation must come before binding, because binding looks up the avatar and name views by id
     * among the children that inflation has just attached to this frame.
     */
    private void inflateAndBind(Context context) {
        View.inflate(context, R.layout.view_agent_detail_new, this);
        ButterKnife.bind(this, this);
    }

    /**
     * The avatar receives all three values, while the label shows only firstName.
     */
    public void setAgent(String name, String firstName, String lastName) {
        uavAgentImage.loadSmallAvatar(name, firstName, lastName);
        ViewEventTracker.setTextValue(tvAgentName, firstName);
    }
}

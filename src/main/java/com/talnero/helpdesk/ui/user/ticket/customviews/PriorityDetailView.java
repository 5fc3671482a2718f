/*
 * A frame-layout view that holds a priority indicator image, a priority label and a dropdown
 * image; PriorityDetailView_ViewBinding fills these three fields from a source view by id.
 */
package com.talnero.helpdesk.ui.user.ticket.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.talnero.helpdesk.R;

public class PriorityDetailView extends FrameLayout {
    /**
     * Null until PriorityDetailView_ViewBinding assigns them, and set back to null by its unbind.
     */
    @BindView(R.id.priority_indicator) ImageView priorityIndicator;
    @BindView(R.id.priority) TextView priority;
    @BindView(R.id.dropdown) ImageView dropDown;

    protected PriorityDetailView() {
        super(null);
    }

    public PriorityDetailView(Context context) {
        super(context);
    }

    public PriorityDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Binds a PriorityDetailView's three child fields by looking up their ids in a source view. unbind
 * nulls them again and can run only once per binding object.
 */
package com.talnero.helpdesk.ui.user.ticket.customviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class PriorityDetailView_ViewBinding implements Unbinder {
    private PriorityDetailView target;

    @UiThread
    public PriorityDetailView_ViewBinding(PriorityDetailView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the quoted field if the id is
        // absent or the view is of another type, so the layout must hold all three ids.
        target.priorityIndicator = Utils.findRequiredViewAsType(source, R.id.priority_indicator, "field 'priorityIndicator'", ImageView.class);
        target.priority = Utils.findRequiredViewAsType(source, R.id.priority, "field 'priority'", TextView.class);
        target.dropDown = Utils.findRequiredViewAsType(source, R.id.dropdown, "field 'dropDown'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PriorityDetailView target = this.target;
        // A second unbind finds target already null and throws, because the first call cleared it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.priorityIndicator = null;
        target.priority = null;
        target.dropDown = null;
    }
}

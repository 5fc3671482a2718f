/*
 * Assigns a scenario row's name and description text views from the inflated layout and nulls them
 * on unbind, which may run only once per binding.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class TicketScenarioAdapter$TicketScenarioViewHolder_ViewBinding implements Unbinder {
    private TicketScenarioAdapter.TicketScenarioViewHolder target;

    @UiThread
    public TicketScenarioAdapter$TicketScenarioViewHolder_ViewBinding(TicketScenarioAdapter.TicketScenarioViewHolder target, View source) {
        this.target = target;

        // Both lookups throw if the layout lacks the id or holds a view of another class there.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'tvDescription'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TicketScenarioAdapter.TicketScenarioViewHolder target = this.target;

        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.tvName = null;
        target.tvDescription = null;
    }
}

/*
 * Connects five fields of TicketScenarioActivity to views found by id in a source view, requiring
 * each one to be present. Unbind nulls those fields again, and it can run only once per instance.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

public class TicketScenarioActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a second unbind throw.
     */
    private TicketScenarioActivity target;

    @UiThread
    public TicketScenarioActivity_ViewBinding(TicketScenarioActivity target, View source) {
        this.target = target;

        // Looked up without a type check because the vgRoot field is a plain View. The other
        // lookups also verify each view's class.
        target.vgRoot = Utils.findRequiredView(source, R.id.root, "field 'vgRoot'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvScenarios = Utils.findRequiredViewAsType(source, R.id.scenarios, "field 'rvScenarios'", FSRecyclerView.class);
        target.vgEmptyViewContainer = Utils.findRequiredViewAsType(source, R.id.empty_view_container, "field 'vgEmptyViewContainer'", ViewGroup.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'pbProgress'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TicketScenarioActivity target = this.target;
        // Guards against a second call, which would otherwise silently null fields already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgRoot = null;
        target.toolbar = null;
        target.rvScenarios = null;
        target.vgEmptyViewContainer = null;
        target.pbProgress = null;
    }
}

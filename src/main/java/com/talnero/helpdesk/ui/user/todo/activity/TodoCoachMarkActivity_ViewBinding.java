package com.talnero.helpdesk.ui.user.todo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TodoCoachMarkActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so calling it twice throws.
     */
    private TodoCoachMarkActivity target;
    private View clickedView;

    @UiThread
    public TodoCoachMarkActivity_ViewBinding(final TodoCoachMarkActivity activity,
                                             View source) {
        this.target = activity;
        activity.tvDueItems = Utils.findRequiredViewAsType(source, R.id.tvDueItems, "field 'tvDueItems'",
                TextView.class);
        activity.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'",
                TextView.class);
        // Uses the untyped lookup because the field is a plain View; it still throws if the id is
        // absent.
        activity.vFilterAppliedIndicator = Utils.findRequiredView(source, R.id.vFilterAppliedIndicator, "field 'vFilterAppliedIndicator'");
        activity.vgOverdue = Utils.findRequiredViewAsType(source, R.id.vgOverdue, "field 'vgOverdue'",
                ViewGroup.class);
        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);
        activity.announcementBannerTitle = Utils.findRequiredViewAsType(source, R.id.announcementBannerTitle, "field 'announcementBannerTitle'",
                TextView.class);
        // vgRoot is looked up only as a click target; no activity field receives it.
        View view = Utils.findRequiredView(source, R.id.vgRoot, "method 'onRootViewClicked'");
        clickedView = view;
        // Debouncing keeps a quick double tap from calling setResult and finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onRootViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TodoCoachMarkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDueItems = null;
        target.tvDate = null;
        target.vFilterAppliedIndicator = null;
        target.vgOverdue = null;
        target.toolbar = null;
        target.announcementBannerTitle = null;

        // Removes the listener, which captures the activity, so the root view no longer keeps it
        // reachable.
        clickedView.setOnClickListener(null);
        clickedView = null;
    }
}

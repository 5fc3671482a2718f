package com.talnero.helpdesk.ui.user.todo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import h.b_2;
import h.c_2;

public class TodoCoachMarkActivity_ViewBinding implements Unbinder {
    private TodoCoachMarkActivity target;
    private View clickedView;

    @UiThread
    public TodoCoachMarkActivity_ViewBinding(final TodoCoachMarkActivity activity,
                                             View source) {
        this.target = activity;
        activity.tvDueItems = c_2.d(source, R.id.tvDueItems, "field 'tvDueItems'",
                TextView.class);
        activity.tvDate = c_2.d(source, R.id.tvDate, "field 'tvDate'",
                TextView.class);
        // Kept as a plain View, so no type cast is applied.
        activity.vFilterAppliedIndicator = c_2.c(source, R.id.vFilterAppliedIndicator, "field 'vFilterAppliedIndicator'");
        activity.vgOverdue = c_2.d(source, R.id.vgOverdue, "field 'vgOverdue'",
                ViewGroup.class);
        activity.toolbar = c_2.d(source, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);
        activity.announcementBannerTitle = c_2.d(source, R.id.announcementBannerTitle, "field 'announcementBannerTitle'",
                TextView.class);
        // vgRoot is looked up only for its click listener. The activity has no field for it.
        View view = c_2.c(source, R.id.vgRoot, "method 'onRootViewClicked'");
        clickedView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View v) {
                activity.onRootViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TodoCoachMarkActivity target = this.target;
        // target is nulled first, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDueItems = null;
        target.tvDate = null;
        target.vFilterAppliedIndicator = null;
        target.vgOverdue = null;
        target.toolbar = null;
        target.announcementBannerTitle = null;

        // Removing the listener releases the anonymous class's hold on the activity.
        clickedView.setOnClickListener(null);
        clickedView = null;
    }
}

/*
 * Wires TimeLogsActivity's view fields to the views found under a source view, and routes taps on
 * the add-time button to onAddTimeClicked. The constructor does all of the lookups up front, so
 * the activity's fields are filled once it returns. unbind reverses this exactly once: it clears
 * every field and detaches the click listener, so the activity stops holding the view hierarchy.
 */
package com.talnero.helpdesk.ui.user.timeentry.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TimeLogsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private TimeLogsActivity target;
    /**
     * Kept only so unbind can remove the listener from the button it was attached to.
     */
    private View clickedView;

    @UiThread
    public TimeLogsActivity_ViewBinding(final TimeLogsActivity activity, View source) {
        this.target = activity;
        // ButterKnife's required lookups throw if the id is missing under source or if the view
        // has the wrong type, so a layout without one of these ids fails here, during binding, not
        // later.
        activity.vgRoot = Utils.findRequiredViewAsType(source, R.id.vgRoot, "field 'vgRoot'",
                ViewGroup.class);
        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);
        activity.titleLabel = Utils.findRequiredViewAsType(source, R.id.titleLabel, "field 'titleLabel'",
                TextView.class);
        activity.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'",
                AppBarLayout.class);
        activity.vgTotalTimeTrackedContainer = Utils.findRequiredViewAsType(source, R.id.vgTotalTimeTrackedContainer, "field 'vgTotalTimeTrackedContainer'",
                ViewGroup.class);
        activity.tvTotalTimeTracked = Utils.findRequiredViewAsType(source, R.id.tvTotalTimeTracked, "field 'tvTotalTimeTracked'",
                TextView.class);
        activity.rvTimeEntries = Utils.findRequiredViewAsType(source, R.id.rvTimeEntries, "field 'rvTimeEntries'",
                FSRecyclerView.class);
        activity.vgEmptyViewContainer = Utils.findRequiredViewAsType(source, R.id.vgEmptyViewContainer, "field 'vgEmptyViewContainer'",
                ViewGroup.class);
        // The button is looked up once, then cast and stored, because the same view serves both as
        // a field and as the click target.
        View view = Utils.findRequiredView(source, R.id.bAddTime, "field 'bAddTime' and method 'onAddTimeClicked'");
        activity.bAddTime = Utils.castView(view, R.id.bAddTime, "field 'bAddTime'", Button.class);
        clickedView = view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap calls
        // onAddTimeClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onAddTimeClicked();
            }
        });
        activity.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'",
                ProgressBar.class);
    }

    @Override
    public void unbind() {
        // The target is copied into a local and the member is cleared first, so any later call
        // finds null and throws instead of clearing twice.
        TimeLogsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgRoot = null;
        target.toolbar = null;
        target.titleLabel = null;
        target.appBarLayout = null;
        target.vgTotalTimeTrackedContainer = null;
        target.tvTotalTimeTracked = null;
        target.rvTimeEntries = null;
        target.vgEmptyViewContainer = null;
        target.bAddTime = null;
        target.pbProgress = null;

        // The anonymous listener captures the activity, so it is detached here; otherwise the
        // button would keep the activity reachable after unbinding. clickedView is always set by
        // the constructor, so it is not null here.
        clickedView.setOnClickListener(null);
        clickedView = null;
    }
}

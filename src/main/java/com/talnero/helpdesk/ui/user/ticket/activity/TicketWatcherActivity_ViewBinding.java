/*
 * Binds seven view fields and the add-watcher click of TicketWatcherActivity from a root view, and
 * clears them in unbind. The add button is looked up once and stored both in the activity's
 * bAddNewWatcher field and in addNewWatcherView. Only addNewWatcherView is used later to detach
 * the listener.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TicketWatcherActivity_ViewBinding implements Unbinder {
  private TicketWatcherActivity target;

  private View addNewWatcherView;

  @UiThread
  public TicketWatcherActivity_ViewBinding(final TicketWatcherActivity target, View source) {
    this.target = target;

    View view;
    target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvWatcherNote = Utils.findRequiredViewAsType(source, R.id.tv_watcher_note, "field 'tvWatcherNote'", TextView.class);
    target.rvWatchers = Utils.findRequiredViewAsType(source, R.id.rv_watchers, "field 'rvWatchers'", FSRecyclerView.class);
    target.vgEmptyViewContainer = Utils.findRequiredViewAsType(source, R.id.vg_empty_view_container, "field 'vgEmptyViewContainer'", ViewGroup.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    // One lookup serves both the field and the click binding. castView then checks that the view
    // is a Button and fails with the quoted field name if it is not.
    view = Utils.findRequiredView(source, R.id.b_add_new_watcher, "field 'bAddNewWatcher' and method 'onAddNewWatcherClicked'");
    target.bAddNewWatcher = Utils.castView(view, R.id.b_add_new_watcher, "field 'bAddNewWatcher'", Button.class);
    addNewWatcherView = view;
    // Debounced, so rapid repeat taps on the add button are damped before they reach
    // onAddNewWatcherClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddNewWatcherClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TicketWatcherActivity target = this.target;
    // A second call to unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven view fields are nulled, so the activity holds no views after unbind.
    target.vgRoot = null;
    target.toolbar = null;
    target.tvWatcherNote = null;
    target.rvWatchers = null;
    target.vgEmptyViewContainer = null;
    target.pbProgress = null;
    target.bAddNewWatcher = null;

    // The listener is removed through the kept reference, because the activity's own field was
    // cleared just above.
    addNewWatcherView.setOnClickListener(null);
    addNewWatcherView = null;
  }
}

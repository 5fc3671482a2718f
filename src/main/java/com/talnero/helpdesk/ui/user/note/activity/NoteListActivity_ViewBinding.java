/*
 * Connects NoteListActivity's annotated view fields to the views in its layout and releases them
 * later. The constructor looks up each required view by id, checks its type and stores it on the
 * activity. The add-note button also gets a debounced click listener that forwards to
 * onAddNoteClicked. unbind nulls those fields and removes the listener, and it may run only once.
 */
package com.talnero.helpdesk.ui.user.note.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

public class NoteListActivity_ViewBinding implements Unbinder {
  private NoteListActivity target;

  private View addNoteView;

  @UiThread
  public NoteListActivity_ViewBinding(NoteListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has the wrong type, naming
    // the field in the message.
    target.vgRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'vgRoot'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvNotes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'rvNotes'", FSRecyclerView.class);
    target.vgEmptyViewContainer = Utils.findRequiredViewAsType(source, R.id.empty_view_container, "field 'vgEmptyViewContainer'", ViewGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add_note, "field 'bAddNote' and method 'onAddNoteClicked'");
    target.bAddNote = Utils.castView(view, R.id.add_note, "field 'bAddNote'", Button.class);
    addNoteView = view;
    // DebouncingOnClickListener drops repeated clicks in quick succession, so a double tap does
    // not trigger onAddNoteClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNoteClicked();
      }
    });
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'pbProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgRoot = null;
    target.toolbar = null;
    target.rvNotes = null;
    target.vgEmptyViewContainer = null;
    target.bAddNote = null;
    target.pbProgress = null;

    // Removing the listener drops its reference to the activity.
    addNoteView.setOnClickListener(null);
    addNoteView = null;
  }
}

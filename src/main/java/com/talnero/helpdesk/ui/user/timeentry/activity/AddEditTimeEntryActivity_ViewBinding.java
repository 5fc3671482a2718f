/*
 * Connects the activity's annotated view fields and its done-button click handler to views found
 * under a source view, and disconnects them again on unbind. The constructor looks up each
 * required view by id and stores it in the activity's field. unbind nulls those fields and removes
 * the click listener.
 */
package com.talnero.helpdesk.ui.user.timeentry.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddEditTimeEntryActivity_ViewBinding implements Unbinder {
  private AddEditTimeEntryActivity target;
  /**
   * Kept here because unbind nulls the activity's doneButton field but still has to remove the
   * listener from this view.
   */
  private View doneButtonView;

  @UiThread
  public AddEditTimeEntryActivity_ViewBinding(AddEditTimeEntryActivity target, View source) {
    this.target = target;

    View view;
    target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vgRoot, "field 'vgRoot'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredView throws if the id is absent; the message names both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.doneButton, "field 'doneButton' and method 'onDoneButtonClick'");
    target.doneButton = Utils.castView(view, R.id.doneButton, "field 'doneButton'", Button.class);
    doneButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap calls onDoneButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoneButtonClick();
      }
    });
    target.svFormFieldRoot = Utils.findRequiredViewAsType(source, R.id.svFormFieldRoot, "field 'svFormFieldRoot'", ScrollView.class);
    target.vgFormFieldHolder = Utils.findRequiredViewAsType(source, R.id.vgFormFieldHolder, "field 'vgFormFieldHolder'", ViewGroup.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AddEditTimeEntryActivity target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgRoot = null;
    target.toolbar = null;
    target.doneButton = null;
    target.svFormFieldRoot = null;
    target.vgFormFieldHolder = null;
    target.pbProgress = null;

    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
  }
}

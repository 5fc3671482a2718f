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

import h.b_2;
import h.c_2;

public class AddEditTimeEntryActivity_ViewBinding implements Unbinder {
  private AddEditTimeEntryActivity target;
  private View doneButtonView;

  @UiThread
  public AddEditTimeEntryActivity_ViewBinding(AddEditTimeEntryActivity target, View source) {
    this.target = target;

    View view;
    target.vgRoot = c_2.d(source, R.id.vgRoot, "field 'vgRoot'", ViewGroup.class);
    target.toolbar = c_2.d(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = c_2.c(source, R.id.doneButton, "field 'doneButton' and method 'onDoneButtonClick'");
    target.doneButton = c_2.a(view, R.id.doneButton, "field 'doneButton'", Button.class);
    // The view is kept so unbind can remove its click listener later.
    doneButtonView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onDoneButtonClick();
      }
    });
    target.svFormFieldRoot = c_2.d(source, R.id.svFormFieldRoot, "field 'svFormFieldRoot'", ScrollView.class);
    target.vgFormFieldHolder = c_2.d(source, R.id.vgFormFieldHolder, "field 'vgFormFieldHolder'", ViewGroup.class);
    target.pbProgress = c_2.d(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AddEditTimeEntryActivity target = this.target;
    // target is cleared first, so a second unbind fails fast instead of re-nulling fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgRoot = null;
    target.toolbar = null;
    target.doneButton = null;
    target.svFormFieldRoot = null;
    target.vgFormFieldHolder = null;
    target.pbProgress = null;

    // Dropping the listener stops the view from keeping a reference to the activity.
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
  }
}

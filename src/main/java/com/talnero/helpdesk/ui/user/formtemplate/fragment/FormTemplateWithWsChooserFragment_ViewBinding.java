/*
 * Fills a chooser fragment's root, cancel button, search view, list, empty container and progress
 * bar fields from its layout, and routes cancel clicks to the fragment's onCancelClicked method.
 * The cancel view is kept in its own field so that unbind can remove the click listener; clearing
 * the fragment's fields alone would not remove it. unbind throws if called twice.
 */
package com.talnero.helpdesk.ui.user.formtemplate.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class FormTemplateWithWsChooserFragment_ViewBinding implements Unbinder {
  private FormTemplateWithWsChooserFragment target;

  private View cancelView;

  @UiThread
  public FormTemplateWithWsChooserFragment_ViewBinding(
      final FormTemplateWithWsChooserFragment target,
      View source) {
    this.target = target;

    target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vgRoot, "field 'vgRoot'", ViewGroup.class);
    View view;
    // The view is looked up as a plain View and cast afterwards, because the same reference is
    // needed for the listener and for removing it later.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onCancelClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame, so a burst of taps
    // runs onCancelClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View clickedView) {
        target.onCancelClicked();
      }
    });
    target.svSearch = Utils.findRequiredViewAsType(source, R.id.svSearch, "field 'svSearch'", SearchView.class);
    target.rvTemplates = Utils.findRequiredViewAsType(source, R.id.rvTemplates, "field 'rvTemplates'", FSRecyclerView.class);
    target.vgEmptyViewContainer = Utils.findRequiredViewAsType(source, R.id.vgEmptyViewContainer, "field 'vgEmptyViewContainer'", ViewGroup.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    final FormTemplateWithWsChooserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgRoot = null;
    target.cancel = null;
    target.svSearch = null;
    target.rvTemplates = null;
    target.vgEmptyViewContainer = null;
    target.pbProgress = null;

    // Removing the listener drops the anonymous class's reference to the target, which it captured
    // as a final local.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}

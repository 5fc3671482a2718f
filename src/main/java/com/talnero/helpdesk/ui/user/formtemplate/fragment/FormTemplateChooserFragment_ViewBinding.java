/*
 * Fills the chooser fragment's six view fields from its inflated layout and nulls them on unbind.
 * Each lookup goes through Utils.findRequiredViewAsType, which fails with an error naming the
 * field if the id is missing or the view has another type, so the layout must contain all six ids.
 * The fragment keeps this Unbinder and calls unbind in onDestroyView; a second call throws.
 */
package com.talnero.helpdesk.ui.user.formtemplate.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

import butterknife.internal.Utils;

public class FormTemplateChooserFragment_ViewBinding implements Unbinder {
  private FormTemplateChooserFragment target;

  @UiThread
  public FormTemplateChooserFragment_ViewBinding(
      FormTemplateChooserFragment target,
      View source
  ) {
    this.target = target;

    target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vgRoot, "field 'vgRoot'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.svSearch = Utils.findRequiredViewAsType(source, R.id.svSearch, "field 'svSearch'", SearchView.class);
    target.rvTemplates = Utils.findRequiredViewAsType(source, R.id.rvTemplates, "field 'rvTemplates'", FSRecyclerView.class);
    target.vgEmptyViewContainer = Utils.findRequiredViewAsType(source, R.id.vgEmptyViewContainer, "field 'vgEmptyViewContainer'", ViewGroup.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FormTemplateChooserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled makes any later unbind hit the null check
    // above.
    this.target = null;

    target.vgRoot = null;
    target.toolbar = null;
    target.svSearch = null;
    target.rvTemplates = null;
    target.vgEmptyViewContainer = null;
    target.pbProgress = null;
  }
}

/*
 * Fills a template row holder's name text and divider fields from the row view, and nulls them on
 * unbind. Each lookup fails with an error naming the field if the id is missing.
 */
package com.talnero.helpdesk.ui.user.formtemplate.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.Utils;

public class TemplateListAdapter$TemplateItemViewHolder_ViewBinding implements Unbinder {
  private TemplateListAdapter.TemplateItemViewHolder target;

  @UiThread
  public TemplateListAdapter$TemplateItemViewHolder_ViewBinding(
      TemplateListAdapter.TemplateItemViewHolder target,
      View source
  ) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.vDivider = Utils.findRequiredView(source, R.id.vDivider, "field 'vDivider'");
  }

  @Override
  public void unbind() {
    TemplateListAdapter.TemplateItemViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.vDivider = null;
  }
}

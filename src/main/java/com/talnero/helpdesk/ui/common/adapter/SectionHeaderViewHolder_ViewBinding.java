package com.talnero.helpdesk.ui.common.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.Utils;

public final class SectionHeaderViewHolder_ViewBinding implements Unbinder {
  private SectionHeaderViewHolder target;

  /**
   * The field tvSectionName is bound to the view with id tv_section_name, so the layout must use that id.
   */
  @UiThread
  public SectionHeaderViewHolder_ViewBinding(SectionHeaderViewHolder target, View source) {
    this.target = target;

    target.tvSectionName = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_section_name, "field 'tvSectionName'", TextView.class);
  }

  @Override
  public void unbind() {
    SectionHeaderViewHolder target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSectionName = null;
  }
}

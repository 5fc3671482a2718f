/*
 * Binds the fragment's seven view fields by id from the inflated layout and clears them again on
 * unbind, for the fragment's onCreateView and onDestroyView.
 */
package com.talnero.helpdesk.ui.user.change.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class ChangeDetailOverviewFragment_ViewBinding implements Unbinder {
  private ChangeDetailOverviewFragment target;

  /**
   * Each lookup uses findRequiredViewAsType, so a missing id or a view of the wrong type fails
   * here, during binding, rather than at first use.
   */
  @UiThread
  public ChangeDetailOverviewFragment_ViewBinding(ChangeDetailOverviewFragment target,
      View source) {
    this.target = target;

    target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
    target.vgContentContainer = Utils.findRequiredViewAsType(source, R.id.vg_content_container, "field 'vgContentContainer'", ViewGroup.class);
    target.wvDescription = Utils.findRequiredViewAsType(source, R.id.wv_description, "field 'wvDescription'", WebView.class);
    target.vgAttachmentContainer = Utils.findRequiredViewAsType(source, R.id.vg_attachment_container, "field 'vgAttachmentContainer'", ViewGroup.class);
    target.vgAttachmentsHolder = Utils.findRequiredViewAsType(source, R.id.vg_attachments_holder, "field 'vgAttachmentsHolder'", ViewGroup.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.vgPlanHolder = Utils.findRequiredViewAsType(source, R.id.vg_plan_holder, "field 'vgPlanHolder'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ChangeDetailOverviewFragment target = this.target;
    // Nulling target first makes unbind work only once: a second call throws. The fragment unbinds
    // once per onDestroyView and binds afresh in the next onCreateView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgRoot = null;
    target.vgContentContainer = null;
    target.wvDescription = null;
    target.vgAttachmentContainer = null;
    target.vgAttachmentsHolder = null;
    target.pbProgress = null;
    target.vgPlanHolder = null;
  }
}

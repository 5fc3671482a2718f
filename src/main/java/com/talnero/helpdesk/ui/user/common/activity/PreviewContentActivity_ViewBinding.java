package com.talnero.helpdesk.ui.user.common.activity;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import binding.ClickListener;
import binding.ViewBindingUtils;

public class PreviewContentActivity_ViewBinding implements Unbinder {
  private PreviewContentActivity target;

  private View insertButtonView;

  @UiThread
  public PreviewContentActivity_ViewBinding(PreviewContentActivity target, View source) {
    this.target = target;

    target.vgRoot = ViewBindingUtils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
    target.toolbar = ViewBindingUtils.findRequiredViewAsType(source, R.id.tb_browser, "field 'toolbar'", Toolbar.class);
    target.wvDescription = ViewBindingUtils.findRequiredViewAsType(source, R.id.wv_preview_content, "field 'wvDescription'", WebView.class);
    target.vgAttachmentContainer = ViewBindingUtils.findRequiredViewAsType(source, R.id.vgGroupAttachments, "field 'vgAttachmentContainer'", ViewGroup.class);
    target.vgAttachmentsHolder = ViewBindingUtils.findRequiredViewAsType(source, R.id.vg_attachments, "field 'vgAttachmentsHolder'", ViewGroup.class);
    View view = ViewBindingUtils.findRequiredView(source, R.id.btn_insert_response, "field 'btnInsert' and method 'onCannedResponseAddClicked'");
    target.btnInsert = ViewBindingUtils.castView(view, R.id.btn_insert_response, "field 'btnInsert'", Button.class);
    insertButtonView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onCannedResponseAddClicked();
      }
    });
    target.rlInsert = ViewBindingUtils.findRequiredViewAsType(source, R.id.rl_insert, "field 'rlInsert'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PreviewContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgRoot = null;
    target.toolbar = null;
    target.wvDescription = null;
    target.vgAttachmentContainer = null;
    target.vgAttachmentsHolder = null;
    target.btnInsert = null;
    target.rlInsert = null;

    insertButtonView.setOnClickListener(null);
    insertButtonView = null;
  }
}

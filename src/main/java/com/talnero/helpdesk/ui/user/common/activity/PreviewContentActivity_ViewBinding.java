/*
 * Binds the root, toolbar, WebView, attachment groups, insert button and insert bar of a
 * PreviewContentActivity layout into its fields, and wires the insert button to
 * onCannedResponseAddClicked. Every lookup fails if a view is missing or has the wrong type.
 * unbind clears the fields and the button's listener, and throws IllegalStateException if it is
 * called twice.
 */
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PreviewContentActivity_ViewBinding implements Unbinder {
  private PreviewContentActivity target;

  /**
   * Kept so that unbind can remove the click listener it set on this view.
   */
  private View insertButtonView;

  @UiThread
  public PreviewContentActivity_ViewBinding(PreviewContentActivity target, View source) {
    this.target = target;

    target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tb_browser, "field 'toolbar'", Toolbar.class);
    target.wvDescription = Utils.findRequiredViewAsType(source, R.id.wv_preview_content, "field 'wvDescription'", WebView.class);
    target.vgAttachmentContainer = Utils.findRequiredViewAsType(source, R.id.vgGroupAttachments, "field 'vgAttachmentContainer'", ViewGroup.class);
    target.vgAttachmentsHolder = Utils.findRequiredViewAsType(source, R.id.vg_attachments, "field 'vgAttachmentsHolder'", ViewGroup.class);
    // The view is looked up once and used for both the field and the click handler, so the error
    // text names both.
    View view = Utils.findRequiredView(source, R.id.btn_insert_response, "field 'btnInsert' and method 'onCannedResponseAddClicked'");
    target.btnInsert = Utils.castView(view, R.id.btn_insert_response, "field 'btnInsert'", Button.class);
    insertButtonView = view;
    // DebouncingOnClickListener drops taps that come in quick succession, so a rapid double tap
    // starts the insert only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCannedResponseAddClicked();
      }
    });
    target.rlInsert = Utils.findRequiredViewAsType(source, R.id.rl_insert, "field 'rlInsert'", RelativeLayout.class);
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

    // Removing the listener stops later taps from reaching an activity whose bindings have been
    // cleared.
    insertButtonView.setOnClickListener(null);
    insertButtonView = null;
  }
}

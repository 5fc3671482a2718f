/*
 * Looks up each view of ChangePlanEditActivity in the source view, casts it to the field's type
 * and assigns it, and wires the done button to onDoneButtonClick. unbind reverses this by nulling
 * every field and removing the click listener, and may run only once.
 */
package com.talnero.helpdesk.ui.user.change.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSEditableWebView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangePlanEditActivity_ViewBinding implements Unbinder {
  private ChangePlanEditActivity target;

  private View doneButtonView;

  /**
   * Each findRequiredViewAsType call throws with the named field in its message when the view is
   * missing or of another type, so a layout lacking any of these ids fails here.
   */
  @UiThread
  public ChangePlanEditActivity_ViewBinding(final ChangePlanEditActivity target, View source) {
    this.target = target;

    View view;
    target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'doneButton' and method 'onDoneButtonClick'");
    target.doneButton = Utils.castView(view, R.id.btn_done, "field 'doneButton'", Button.class);
    // Kept separately so unbind can still remove the listener after target.doneButton has been
    // nulled.
    doneButtonView = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before the pending one is
    // handled, so rapid taps on done submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDoneButtonClick();
      }
    });
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", ScrollView.class);
    target.wvDescription = Utils.findRequiredViewAsType(source, R.id.wv_description, "field 'wvDescription'", FSEditableWebView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.vgAttachmentHolder = Utils.findRequiredViewAsType(source, R.id.vg_attachment_holder, "field 'vgAttachmentHolder'", ViewGroup.class);
    target.holderView = Utils.findRequiredViewAsType(source, R.id.holderView, "field 'holderView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChangePlanEditActivity target = this.target;
    // A second unbind call throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgRoot = null;
    target.toolbar = null;
    target.doneButton = null;
    target.svContent = null;
    target.wvDescription = null;
    target.tvError = null;
    target.vgAttachmentHolder = null;
    target.holderView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
  }
}

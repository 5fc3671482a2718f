/*
 * Binds the bulk confirmation dialog's toolbar, its two header texts, the list, and the cancel and
 * proceed views to the fragment's fields through ButterKnife. Clicks on cancel go to
 * onCancelClicked and clicks on proceed go to onProceedClicked. Unbind detaches both click
 * listeners and clears all six fields, and it may run only once per binding.
 */
package com.talnero.helpdesk.ui.user.approval.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class BulkActionConfirmationFragment_ViewBinding implements Unbinder {
  private BulkActionConfirmationFragment target;

  private View cancelView;
  private View proceedView;

  @UiThread
  public BulkActionConfirmationFragment_ViewBinding(final BulkActionConfirmationFragment target,
      View source) {
    this.target = target;

    View view;
    // The four views without handlers are looked up and cast in one step. Each lookup fails with
    // its description if the id is missing or the view has another type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    target.tvHeaderProceed = Utils.findRequiredViewAsType(source, R.id.header_proceed, "field 'tvHeaderProceed'", TextView.class);
    target.tvHeaderNote = Utils.findRequiredViewAsType(source, R.id.header_note, "field 'tvHeaderNote'", TextView.class);
    target.rvBulkApprovals = Utils.findRequiredViewAsType(source, R.id.bulk_approvals, "field 'rvBulkApprovals'", RecyclerView.class);
    // Cancel and proceed are also kept in their own fields, because unbind must remove the click
    // listeners they carry.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'vgCancel' and method 'onCancelClicked'");
    target.vgCancel = Utils.castView(view, R.id.cancel, "field 'vgCancel'", ViewGroup.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.proceed, "field 'vgProceed' and method 'onProceedClicked'");
    target.vgProceed = Utils.castView(view, R.id.proceed, "field 'vgProceed'", ViewGroup.class);
    proceedView = view;
    // DebouncingOnClickListener drops a click that follows another before its re-enable post runs,
    // which keeps a double tap from confirming twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProceedClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BulkActionConfirmationFragment target = this.target;
    // Calling unbind a second time throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tvHeaderProceed = null;
    target.tvHeaderNote = null;
    target.rvBulkApprovals = null;
    target.vgCancel = null;
    target.vgProceed = null;

    // Detaching the listeners drops the anonymous classes' references to the fragment, which would
    // otherwise stay held by the views.
    cancelView.setOnClickListener(null);
    cancelView = null;
    proceedView.setOnClickListener(null);
    proceedView = null;
  }
}

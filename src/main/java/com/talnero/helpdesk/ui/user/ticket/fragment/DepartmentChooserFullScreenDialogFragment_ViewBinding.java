/*
 * Connects DepartmentChooserFullScreenDialogFragment to its layout: the constructor stores four
 * views in the fragment's fields and routes clicks on the cancel button to onCancelClicked. The
 * cancel button is kept only in cancelView here, so unbind can still remove its listener after
 * nulling the fragment's fields. A second unbind throws IllegalStateException.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment;

import static butterknife.internal.Utils.findRequiredView;
import static butterknife.internal.Utils.findRequiredViewAsType;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;

import butterknife.internal.DebouncingOnClickListener;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

public class DepartmentChooserFullScreenDialogFragment_ViewBinding implements Unbinder {
  private DepartmentChooserFullScreenDialogFragment target;

  private View cancelView;

  @UiThread
  public DepartmentChooserFullScreenDialogFragment_ViewBinding(
      final DepartmentChooserFullScreenDialogFragment target, View source) {
    this.target = target;

    View view;
    target.selvoLinDialogTitle = findRequiredViewAsType(source, R.id.tv_option_chooser_title, "field 'selvoLinDialogTitle'", TextView.class);
    target.rvOptions = findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", FSRecyclerView.class);
    target.svSearch = findRequiredViewAsType(source, R.id.sv_search, "field 'svSearch'", SearchView.class);
    target.vgEmptyViewContainer = findRequiredViewAsType(source, R.id.vg_empty_view_container, "field 'vgEmptyViewContainer'", ViewGroup.class);
    // Looked up untyped and never cast, since the fragment keeps no field for this button; a
    // missing view still throws.
    view = findRequiredView(source, R.id.button_option_chooser_cancel, "method 'onCancelClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DepartmentChooserFullScreenDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selvoLinDialogTitle = null;
    target.rvOptions = null;
    target.svSearch = null;
    target.vgEmptyViewContainer = null;

    // Clearing the listener drops the handler's hold on the fragment once its views are released.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}

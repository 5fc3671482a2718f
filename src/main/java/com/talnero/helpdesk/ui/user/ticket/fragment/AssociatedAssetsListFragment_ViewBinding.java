/*
 * Binds the single recycler view of AssociatedAssetsListFragment by id in the constructor and
 * nulls it in unbind; a missing or differently typed view makes the constructor throw, and a
 * repeated unbind throws IllegalStateException.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment;

import static butterknife.internal.Utils.findRequiredViewAsType;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

public final class AssociatedAssetsListFragment_ViewBinding implements Unbinder {
  private AssociatedAssetsListFragment target;

  @UiThread
  public AssociatedAssetsListFragment_ViewBinding(AssociatedAssetsListFragment target,
      View source) {
    this.target = target;

    target.rvAssociatedAssets = findRequiredViewAsType(source, R.id.rv_associated_assets, "field 'rvAssociatedAssets'", FSRecyclerView.class);
  }

  @Override
  public void unbind() {
    AssociatedAssetsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field marks the binding as used up for any later call.
    this.target = null;

    target.rvAssociatedAssets = null;
  }
}

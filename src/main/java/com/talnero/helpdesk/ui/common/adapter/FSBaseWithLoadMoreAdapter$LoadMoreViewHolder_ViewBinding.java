/*
 * Fills the footer holder's three view fields from its item view and nulls them again on unbind,
 * which works only once per binding. FSBaseWithLoadMoreAdapter's footer holder reads these fields
 * when it switches between footer states.
 */
package com.talnero.helpdesk.ui.common.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.Utils;

public class FSBaseWithLoadMoreAdapter$LoadMoreViewHolder_ViewBinding implements Unbinder {
  private FSBaseWithLoadMoreAdapter.LoadMoreViewHolder target;

  @UiThread
  public FSBaseWithLoadMoreAdapter$LoadMoreViewHolder_ViewBinding(FSBaseWithLoadMoreAdapter.LoadMoreViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at binding time if its id is missing or the view has another type, so the
    // footer layout must contain all three views.
    target.vgLoading = (ViewGroup) Utils.findRequiredViewAsType(source, R.id.vgLoading, "field 'vgLoading'", ViewGroup.class);
    target.vgAllResultsLoaded = (ViewGroup) Utils.findRequiredViewAsType(source, R.id.vgAllResultsLoaded, "field 'vgAllResultsLoaded'", ViewGroup.class);
    target.tvAllResultsLoaded = (TextView) Utils.findRequiredViewAsType(source, R.id.tvAllResultsLoaded, "field 'tvAllResultsLoaded'", TextView.class);
  }

  @Override
  public void unbind() {
    FSBaseWithLoadMoreAdapter.LoadMoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw instead of clearing them
    // twice.
    this.target = null;

    target.vgLoading = null;
    target.vgAllResultsLoaded = null;
    target.tvAllResultsLoaded = null;
  }
}

/*
 * Connects the item fragment's annotated fields to views found by id in an inflated layout, and
 * routes clicks on the show-more label and the add button to the fragment's handlers. The
 * constructor looks up each view by id and type and fails when one is missing or of another type.
 * unbind reverses this by nulling the fragment's view fields and removing both click listeners,
 * and it can succeed only once.
 */
package com.talnero.helpdesk.ui.user.servicecatalog.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrolor.httpclient.FDNetworkImageView;
import com.talnero.helpdesk.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ServiceCatalogAdditionalItemFragment_ViewBinding implements Unbinder {
  private ServiceCatalogAdditionalItemFragment target;

  /**
   * The click target is kept so unbind can remove the listener it was given.
   */
  private View showMoreLessView;

  private View addActionView;

  @UiThread
  public ServiceCatalogAdditionalItemFragment_ViewBinding(
      final ServiceCatalogAdditionalItemFragment target, View source) {
    this.target = target;

    View view;
    target.vgRoot = Utils.findRequiredViewAsType(source, R.id.vgRoot, "field 'vgRoot'", ViewGroup.class);
    target.svItemContainer =
        Utils.findRequiredViewAsType(source, R.id.svItemContainer, "field 'svItemContainer'", ScrollView.class);
    target.nivIcon = Utils.findRequiredViewAsType(source, R.id.nivIcon, "field 'nivIcon'", FDNetworkImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'tvCost'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    // Found as a plain view first because it is both a field and a click target; castView then
    // checks its type.
    view = Utils.findRequiredView(source, R.id.tvShowMoreLess, "field 'tvShowMoreLess' and method 'onShowMoreLessClicked'");
    target.tvShowMoreLess = Utils.castView(view, R.id.tvShowMoreLess, "field 'tvShowMoreLess'", TextView.class);
    showMoreLessView = view;
    // The debouncing listener ignores taps that arrive right after one it has just handled, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowMoreLessClicked();
      }
    });
    target.vgFormFieldsHolder =
        Utils.findRequiredViewAsType(source, R.id.vgFormFieldsHolder, "field 'vgFormFieldsHolder'", ViewGroup.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    // Found and cast the same way as the show-more label, since the button is both a field and a
    // click target.
    view = Utils.findRequiredView(source, R.id.addActionButton, "field 'addActionButton' and method 'onAddItemClicked'");
    target.addActionButton = Utils.castView(view, R.id.addActionButton, "field 'addActionButton'", FloatingActionButton.class);
    addActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddItemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceCatalogAdditionalItemFragment target = this.target;
    // target doubles as the bound flag: the first unbind clears it, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets code such as updateShowMoreVisibility notice that the view is gone.
    target.vgRoot = null;
    target.svItemContainer = null;
    target.nivIcon = null;
    target.tvName = null;
    target.tvCost = null;
    target.tvDescription = null;
    target.tvShowMoreLess = null;
    target.vgFormFieldsHolder = null;
    target.pbProgress = null;
    target.addActionButton = null;

    // The listeners are removed so the views no longer hold the fragment through their click
    // handlers.
    showMoreLessView.setOnClickListener(null);
    showMoreLessView = null;
    addActionView.setOnClickListener(null);
    addActionView = null;
  }
}

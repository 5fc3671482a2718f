/*
 * Binds the search screen's five views by id into the activity's fields when constructed with the
 * activity's root, and clears them in unbind.
 */
package com.talnero.helpdesk.ui.user.search.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.google.android.material.tabs.TabLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity activity, View source) {
    this.target = activity;

    // Each lookup throws if the id is missing from source or the view has another class; the field
    // is named in the message.
    activity.vgRoot = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    activity.vPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vPager'", ViewPager.class);
    activity.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    SearchActivity activity = this.target;
    // A second unbind fails here, because target is cleared before the fields are nulled.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    activity.vgRoot = null;
    activity.toolbar = null;
    activity.tabs = null;
    activity.vPager = null;
    activity.searchView = null;
  }
}

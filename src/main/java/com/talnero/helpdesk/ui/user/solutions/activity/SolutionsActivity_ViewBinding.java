/*
 * ButterKnife binding for SolutionsActivity: the constructor finds six views by id under the given
 * root and assigns them to the activity's package-private fields, and unbind sets them back to
 * null. findRequiredViewAsType throws when a view is missing or has another type, so a layout that
 * lacks one of these ids fails at bind time rather than later.
 */
package com.talnero.helpdesk.ui.user.solutions.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class SolutionsActivity_ViewBinding
implements Unbinder {
    private SolutionsActivity target;

    @UiThread
    public SolutionsActivity_ViewBinding(SolutionsActivity solutionsActivity, View view) {
        // target marks the binding as live until the first unbind clears it.
        this.target = solutionsActivity;
        solutionsActivity.vgRoot = (ViewGroup)Utils.findRequiredViewAsType(view, 2131297411, "field 'vgRoot'", ViewGroup.class);
        solutionsActivity.toolbar = (Toolbar)Utils.findRequiredViewAsType(view, 2131297758, "field 'toolbar'", Toolbar.class);
        solutionsActivity.pbProgress = (ProgressBar)Utils.findRequiredViewAsType(view, 2131297348, "field 'pbProgress'", ProgressBar.class);
        solutionsActivity.tlTabs = (TabLayout)Utils.findRequiredViewAsType(view, 2131297660, "field 'tlTabs'", TabLayout.class);
        solutionsActivity.vpPager = (ViewPager)Utils.findRequiredViewAsType(view, 2131297863, "field 'vpPager'", ViewPager.class);
        solutionsActivity.vgEmptyViewContainer = (ViewGroup)Utils.findRequiredViewAsType(view, 2131296777, "field 'vgEmptyViewContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        SolutionsActivity solutionsActivity = this.target;
        if (solutionsActivity == null) {
            // A second unbind throws because the first one cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        solutionsActivity.vgRoot = null;
        solutionsActivity.toolbar = null;
        solutionsActivity.pbProgress = null;
        solutionsActivity.tlTabs = null;
        solutionsActivity.vpPager = null;
        solutionsActivity.vgEmptyViewContainer = null;
    }
}

/*
 * Connects six InsertSolutionsActivity view fields (root, toolbar, search, list, empty container,
 * progress bar) to views found in a source view, and nulls them all on unbind. The constructor
 * runs before the activity touches any of these fields, and unbind may run only once.
 */
package com.talnero.helpdesk.ui.user.solutions.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

import butterknife.internal.Utils;

public class InsertSolutionsActivity_ViewBinding implements Unbinder {
    private InsertSolutionsActivity target;

    /**
     * A missing id or a wrong view type makes the matching lookup fail at once, so a layout
     * mismatch appears here rather than as a later null field.
     */
    @UiThread
    public InsertSolutionsActivity_ViewBinding(InsertSolutionsActivity target, View source) {
        this.target = target;
        target.vgRoot = (ViewGroup) Utils.findRequiredViewAsType(source, R.id.vgRoot, "field 'vgRoot'", ViewGroup.class);
        target.toolbar = (Toolbar) Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.svSearch = (SearchView) Utils.findRequiredViewAsType(source, R.id.svSearch, "field 'svSearch'", SearchView.class);
        target.rvSolutions = (FSRecyclerView) Utils.findRequiredViewAsType(source, R.id.rvSolutions, "field 'rvSolutions'", FSRecyclerView.class);
        target.vgEmptyViewContainer = (ViewGroup) Utils.findRequiredViewAsType(source, R.id.vgEmptyViewContainer, "field 'vgEmptyViewContainer'", ViewGroup.class);
        target.pbProgress = (ProgressBar) Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
    }

    /**
     * target is read into a local and then cleared, so a second unbind call throws.
     */
    @Override
    public void unbind() {
        InsertSolutionsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // After this, any activity code that reaches these fields sees null, so view access
            // must stop before unbind.
            target.vgRoot = null;
            target.toolbar = null;
            target.svSearch = null;
            target.rvSolutions = null;
            target.vgEmptyViewContainer = null;
            target.pbProgress = null;
        }
    }
}

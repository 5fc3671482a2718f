/*
 * Connects SolutionFolderListActivity's root, toolbar, folder list, empty-view container and
 * progress bar fields to views found in a source view, and nulls them on unbind. The constructor
 * must run before the activity uses these fields, and unbind may run only once.
 */
package com.talnero.helpdesk.ui.user.solutions.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

import butterknife.internal.Utils;

public class SolutionFolderListActivity_ViewBinding implements Unbinder {
    private SolutionFolderListActivity target;

    @UiThread
    public SolutionFolderListActivity_ViewBinding(SolutionFolderListActivity target, View source) {
        this.target = target;
        target.vgRoot = (ViewGroup) Utils.findRequiredViewAsType(source, R.id.vgRoot, "field 'vgRoot'", ViewGroup.class);
        target.toolbar = (Toolbar) Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rvFolders = (FSRecyclerView) Utils.findRequiredViewAsType(source, R.id.rvFolders, "field 'rvFolders'", FSRecyclerView.class);
        target.vgEmptyViewContainer = (ViewGroup) Utils.findRequiredViewAsType(source, R.id.vgEmptyViewContainer, "field 'vgEmptyViewContainer'", ViewGroup.class);
        target.progressBar = (ProgressBar) Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    /**
     * target is cleared before the fields are nulled, so a second unbind throws instead of running
     * again.
     */
    @Override
    public void unbind() {
        SolutionFolderListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // After these assignments, any view access from activity code, such as a late
            // presenter callback, would find null fields.
            target.vgRoot = null;
            target.toolbar = null;
            target.rvFolders = null;
            target.vgEmptyViewContainer = null;
            target.progressBar = null;
        }
    }
}

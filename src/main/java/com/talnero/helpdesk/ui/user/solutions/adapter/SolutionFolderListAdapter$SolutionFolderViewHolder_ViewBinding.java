/*
 * Connects the two text views of a solution folder row to its view holder: the constructor looks
 * up each view by id in the row and stores it in the holder's fields, and unbind sets those fields
 * back to null so the holder stops referencing the views.
 */
package com.talnero.helpdesk.ui.user.solutions.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.Utils;

public class SolutionFolderListAdapter$SolutionFolderViewHolder_ViewBinding implements Unbinder {
    private SolutionFolderListAdapter.SolutionFolderViewHolder target;

    @UiThread
    public SolutionFolderListAdapter$SolutionFolderViewHolder_ViewBinding(SolutionFolderListAdapter.SolutionFolderViewHolder target,
            View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.folderDescTv = Utils.findRequiredViewAsType(source, R.id.folder_desc_tv, "field 'folderDescTv'", TextView.class);
    }

    @Override
    public void unbind() {
        SolutionFolderListAdapter.SolutionFolderViewHolder target = this.target;
        // Unbinding twice is an error: the first call nulls target, so a second call finds it null
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.folderDescTv = null;
    }
}

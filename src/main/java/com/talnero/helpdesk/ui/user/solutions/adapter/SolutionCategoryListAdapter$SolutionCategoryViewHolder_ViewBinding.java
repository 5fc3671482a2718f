/*
 * ButterKnife binding for the category row holder: the constructor assigns the name and
 * description views found by id in the row, throwing if either is missing or of another type, and
 * unbind nulls both fields again. Calling unbind twice throws, since the first call clears target.
 */
package com.talnero.helpdesk.ui.user.solutions.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SolutionCategoryListAdapter$SolutionCategoryViewHolder_ViewBinding
implements Unbinder {

    private SolutionCategoryListAdapter.SolutionCategoryViewHolder target;

    @UiThread
    public SolutionCategoryListAdapter$SolutionCategoryViewHolder_ViewBinding(SolutionCategoryListAdapter.SolutionCategoryViewHolder solutionCategoryViewHolder, View view) {
        // target stays non-null from here until unbind, and unbind tests exactly that.
        this.target = solutionCategoryViewHolder;
        solutionCategoryViewHolder.tvName = (TextView)Utils.findRequiredViewAsType(view, 2131297189, "field 'tvName'", TextView.class);
        solutionCategoryViewHolder.categoryDescTv = (TextView)Utils.findRequiredViewAsType(view, 2131296550, "field 'categoryDescTv'", TextView.class);
    }

    @Override
    public void unbind() {
        SolutionCategoryListAdapter.SolutionCategoryViewHolder solutionCategoryViewHolder = this.target;
        if (solutionCategoryViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        solutionCategoryViewHolder.tvName = null;
        solutionCategoryViewHolder.categoryDescTv = null;
    }

}

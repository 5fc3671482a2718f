/*
 * ButterKnife binding for the search row holder: the constructor assigns the title and description
 * views found by id in the row, throwing if either is missing or has another type, and unbind
 * nulls both fields. A second unbind throws because the first one cleared target.
 */
package com.talnero.helpdesk.ui.user.solutions.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SearchSolutionsListAdapter$SolutionItemViewHolder_ViewBinding
implements Unbinder {

    private SearchSolutionsListAdapter.SolutionItemViewHolder target;

    @UiThread
    public SearchSolutionsListAdapter$SolutionItemViewHolder_ViewBinding(SearchSolutionsListAdapter.SolutionItemViewHolder solutionItemViewHolder, View view) {
        this.target = solutionItemViewHolder;
        solutionItemViewHolder.tvTitle = (TextView)Utils.findRequiredViewAsType(view, 2131297737, "field 'tvTitle'", TextView.class);
        solutionItemViewHolder.tvDescription = (TextView)Utils.findRequiredViewAsType(view, 2131296699, "field 'tvDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchSolutionsListAdapter.SolutionItemViewHolder solutionItemViewHolder = this.target;
        if (solutionItemViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that any later unbind call fails the check above.
        this.target = null;
        solutionItemViewHolder.tvTitle = null;
        solutionItemViewHolder.tvDescription = null;
    }

}

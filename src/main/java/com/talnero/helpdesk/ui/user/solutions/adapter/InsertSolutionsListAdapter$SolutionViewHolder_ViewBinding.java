/*
 * ButterKnife binding for the insert list's row holder: it assigns the title and description views
 * and puts a debounced click listener on a third view that calls the holder's onInsetLinkClicked.
 * unbind nulls both fields and removes that listener, and a second unbind throws because target is
 * already null.
 */
package com.talnero.helpdesk.ui.user.solutions.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InsertSolutionsListAdapter$SolutionViewHolder_ViewBinding
implements Unbinder {

    private InsertSolutionsListAdapter.SolutionViewHolder target;
    /**
     * Kept only so that unbind can detach the listener set on it.
     */
    private View linkView;

    @UiThread
    public InsertSolutionsListAdapter$SolutionViewHolder_ViewBinding(InsertSolutionsListAdapter.SolutionViewHolder solutionViewHolder, View view) {
        this.target = solutionViewHolder;
        solutionViewHolder.tvTitle = (TextView)Utils.findRequiredViewAsType(view, 2131297737, "field 'tvTitle'", TextView.class);
        solutionViewHolder.tvDescription = (TextView)Utils.findRequiredViewAsType(view, 2131296699, "field 'tvDescription'", TextView.class);
        this.linkView = view = Utils.findRequiredView(view, 2131296970, "method 'onInsetLinkClicked'");
        // Debouncing drops a click that comes right after another, so a quick double tap posts one
        // event.
        view.setOnClickListener(new DebouncingOnClickListener(){

            @Override
            public void doClick(View view) {
                solutionViewHolder.onInsetLinkClicked();
            }
        });
    }

    @Override
    public void unbind() {
        InsertSolutionsListAdapter.SolutionViewHolder solutionViewHolder = this.target;
        if (solutionViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        solutionViewHolder.tvTitle = null;
        solutionViewHolder.tvDescription = null;
        this.linkView.setOnClickListener(null);
        this.linkView = null;
    }

}

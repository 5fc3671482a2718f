/*
 * Looks up the three view fields of SolutionSearchFragment by id in an inflated view and nulls
 * them again on unbind. ButterKnife.bind in the fragment locates this class by its name and
 * returns it as the Unbinder.
 */
package com.talnero.helpdesk.ui.user.solutions.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

public class SolutionSearchFragment_ViewBinding implements Unbinder {
    private SolutionSearchFragment target;

    @UiThread
    public SolutionSearchFragment_ViewBinding(SolutionSearchFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has a different type.
        // The quoted field name appears in that error message.
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        target.rvSolutions = Utils.findRequiredViewAsType(source, R.id.rvSolutions, "field 'rvSolutions'", FSRecyclerView.class);
        target.vgEmptyViewContainer = Utils.findRequiredViewAsType(source, R.id.vgEmptyViewContainer, "field 'vgEmptyViewContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        SolutionSearchFragment target = this.target;
        // A second unbind throws, because target was set to null on the first one.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.srlRefresh = null;
        target.rvSolutions = null;
        target.vgEmptyViewContainer = null;
    }
}

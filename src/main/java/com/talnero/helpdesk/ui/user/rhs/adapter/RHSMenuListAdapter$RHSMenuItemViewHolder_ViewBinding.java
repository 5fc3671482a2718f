/*
 * Binds the two TextViews of an RHS menu row onto its view holder and clears them again. The
 * constructor looks up each view by id in the given source and assigns it to the holder's fields.
 * unbind nulls those fields and may run only once per binding.
 */
package com.talnero.helpdesk.ui.user.rhs.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class RHSMenuListAdapter$RHSMenuItemViewHolder_ViewBinding implements Unbinder {

    private RHSMenuListAdapter.RHSMenuItemViewHolder target;

    @UiThread
    public RHSMenuListAdapter$RHSMenuItemViewHolder_ViewBinding(RHSMenuListAdapter.RHSMenuItemViewHolder target,
                                                                View source) {
        this.target = target;

        // The lookup fails with an error naming the field if the id is absent or its view is not a
        // TextView.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'tvCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RHSMenuListAdapter.RHSMenuItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any second unbind call fail at the check above.
        this.target = null;

        target.tvName = null;
        target.tvCount = null;
    }
}

/*
 * Connects a WorkspaceChooserBottomSheetFragment to its inflated layout. The constructor stores
 * the title text and option list in the fragment's fields and routes taps on the cancel view to
 * onCancelClicked; unbind undoes all three and can run only once.
 */
package com.talnero.helpdesk.ui.common.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the sheet's title and option list, and routes taps on R.id.cancel to onCancelClicked.
 */
public final class WorkspaceChooserBottomSheetFragment_ViewBinding implements Unbinder {
    private WorkspaceChooserBottomSheetFragment target;

    private View cancelView;

    @UiThread
    public WorkspaceChooserBottomSheetFragment_ViewBinding(final WorkspaceChooserBottomSheetFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field or method when its id is
        // missing from source, so the layout must contain title, options and cancel.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.rvOptions = Utils.findRequiredViewAsType(source, R.id.options, "field 'rvOptions'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelClicked'");
        cancelView = view;
        // The debouncing listener drops further taps until the main thread runs its next posted
        // task, so a quick double tap calls onCancelClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCancelClicked();
            }
        });
    }

    @Override
    public void unbind() {
        WorkspaceChooserBottomSheetFragment target = this.target;
        // Clearing target first marks the binding as spent, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rvOptions = null;

        // Removing the listener drops its hold on the fragment, which the cancel view would
        // otherwise keep.
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}

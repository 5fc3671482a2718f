/*
 * Binds the views of an OptionReorderableNRemovableBottomSheetFragment and its done action, and
 * undoes that binding. The constructor looks up four required views by id in the source view and
 * writes them straight into the target's fields. It then gives the done view a debouncing click
 * listener that calls the target's doneClicked. unbind clears those fields and the listener; it
 * may run only once, as a second call throws.
 */
package com.talnero.helpdesk.ui.common.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class OptionReorderableNRemovableBottomSheetFragment_ViewBinding implements Unbinder {
    private OptionReorderableNRemovableBottomSheetFragment target;

    /**
     * The done view has no field on the target, so it is kept here for unbind to remove its
     * listener.
     */
    private View doneView;

    @UiThread
    public OptionReorderableNRemovableBottomSheetFragment_ViewBinding(
            final OptionReorderableNRemovableBottomSheetFragment target, View source) {
        this.target = target;

        View view;
        target.cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'cancel'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'tvTitle'", TextView.class);
        target.reorderableOptionsRv = Utils.findRequiredViewAsType(source, R.id.reorderable_options_rv, "field 'reorderableOptionsRv'", RecyclerView.class);
        target.moreOptionsToAddRv = Utils.findRequiredViewAsType(source, R.id.more_options_to_add_rv, "field 'moreOptionsToAddRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.done, "method 'doneClicked'");
        doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.doneClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OptionReorderableNRemovableBottomSheetFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail the null check above.
        this.target = null;

        target.cancel = null;
        target.tvTitle = null;
        target.reorderableOptionsRv = null;
        target.moreOptionsToAddRv = null;

        doneView.setOnClickListener(null);
        doneView = null;
    }
}

/*
 * Binds six views of a SelvoLinBottomSheetWithSectionFragment and its cancel action, and undoes
 * that binding. The constructor finds each view by id in the source view and stores it in the
 * target's field. Unlike the plain bottom sheet's binding, it binds no subtitle view. The cancel
 * view gets a debouncing click listener that calls onCancelClicked. unbind nulls the six fields,
 * removes the listener, and throws if called twice.
 */
package com.talnero.helpdesk.ui.common.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class SelvoLinBottomSheetWithSectionFragment_ViewBinding implements Unbinder {
    private SelvoLinBottomSheetWithSectionFragment target;

    /**
     * Kept only so unbind can detach the cancel listener, since the target has no field for it.
     */
    private View cancelView;

    @UiThread
    public SelvoLinBottomSheetWithSectionFragment_ViewBinding(final SelvoLinBottomSheetWithSectionFragment target, View source) {
        this.target = target;

        View view;
        // vgRoot is taken as a plain View, so no type is checked for it.
        target.vgRoot = Utils.findRequiredView(source, R.id.vg_root, "field 'vgRoot'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'tvTitle'", TextView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
        target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEt'", EditText.class);
        target.searchContainer = Utils.findRequiredViewAsType(source, R.id.search_container, "field 'searchContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCancelClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelvoLinBottomSheetWithSectionFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgRoot = null;
        target.tvTitle = null;
        target.titleBar = null;
        target.rvOptions = null;
        target.searchEt = null;
        target.searchContainer = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}

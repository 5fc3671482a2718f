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

import h.b_2;
import h.c_2;

/**
 * Binds the section chooser's views and routes taps on tv_cancel to onCancelClicked. This layout
 * has no subtitle field.
 */
public final class SelvoLinBottomSheetWithSectionFragment_ViewBinding implements Unbinder {
    private SelvoLinBottomSheetWithSectionFragment target;

    private View cancelView;

    @UiThread
    public SelvoLinBottomSheetWithSectionFragment_ViewBinding(final SelvoLinBottomSheetWithSectionFragment target, View source) {
        this.target = target;

        View view;
        target.vgRoot = c_2.c(source, R.id.vg_root, "field 'vgRoot'");
        target.tvTitle = c_2.d(source, R.id.txt_title, "field 'tvTitle'", TextView.class);
        target.titleBar = c_2.d(source, R.id.title_bar, "field 'titleBar'", LinearLayout.class);
        target.rvOptions = c_2.d(source, R.id.rv_options, "field 'rvOptions'", RecyclerView.class);
        target.searchEt = c_2.d(source, R.id.et_search, "field 'searchEt'", EditText.class);
        target.searchContainer = c_2.d(source, R.id.search_container, "field 'searchContainer'", LinearLayout.class);
        view = c_2.c(source, R.id.tv_cancel, "method 'onCancelClicked'");
        // The cancel view is kept so that unbind can detach its handler.
        cancelView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View clickedView) {
                target.onCancelClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelvoLinBottomSheetWithSectionFragment target = this.target;
        // Bindings can be cleared only once. A repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgRoot = null;
        target.tvTitle = null;
        target.titleBar = null;
        target.rvOptions = null;
        target.searchEt = null;
        target.searchContainer = null;

        // Detaching the handler drops the handler's reference to the fragment.
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}

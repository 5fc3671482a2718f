/*
 * Connects LocationChooserBottomSheetWithSearchFragment to its inflated layout. The constructor
 * fills the recycler, title and search fields with views looked up by id, and sends clicks on the
 * cancel button to onCancelClicked through a debouncing listener. unbind nulls those fields,
 * detaches the click listener, and throws IllegalStateException if the bindings were already
 * cleared.
 */
package com.talnero.helpdesk.ui.common.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

public class LocationChooserBottomSheetWithSearchFragment_ViewBinding implements Unbinder {

    private LocationChooserBottomSheetWithSearchFragment target;

    private View view;

    @UiThread
    public LocationChooserBottomSheetWithSearchFragment_ViewBinding(final LocationChooserBottomSheetWithSearchFragment target, View source) {
        this.target = target;

        target.rvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options_dfso, "field 'rvOptions'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_options_title_dfso, "field 'tvTitle'", TextView.class);
        target.searchInList = Utils.findRequiredViewAsType(source, R.id.search_in_list, "field 'searchInList'", EditText.class);

        // Only the cancel button is kept in a field, because unbind must remove its listener
        // later.
        view = Utils.findRequiredView(source, R.id.btn_cancel_dfso, "method 'onCancelClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view)  {
                target.onCancelClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LocationChooserBottomSheetWithSearchFragment target = this.target;
        // The target is cleared first, so a repeated unbind fails at the null check above rather
        // than touching nulled state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOptions = null;
        target.tvTitle = null;
        target.searchInList = null;

        view.setOnClickListener(null);
        view = null;
    }
}

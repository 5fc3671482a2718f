/*
 * Connects the toolbar, search field, list and empty text of CITypeSelvoLinFragment to views found
 * by id under the inflated view, and nulls them on unbind.
 */
package com.talnero.helpdesk.ui.user.asset.form.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class CITypeSelvoLinFragment_ViewBinding implements Unbinder {
    private CITypeSelvoLinFragment target;

    @UiThread
    public CITypeSelvoLinFragment_ViewBinding(CITypeSelvoLinFragment target, View source) {
        this.target = target;

        // Every lookup is required, so a layout that lacks one of these ids or holds a different
        // view type makes binding throw with the field's name.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.svSearch = Utils.findRequiredViewAsType(source, R.id.sv_search, "field 'svSearch'", SearchView.class);
        target.lvCITypes = Utils.findRequiredViewAsType(source, R.id.lv_ci_types, "field 'lvCITypes'", ListView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        CITypeSelvoLinFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.toolbar = null;
        target.svSearch = null;
        target.lvCITypes = null;
        target.tvEmpty = null;
    }
}

package com.talnero.helpdesk.ui.user.home.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity activity;

    /**
     * findRequiredViewAsType throws if either id is missing from the layout or has another type.
     */
    @UiThread
    public HomeActivity_ViewBinding(HomeActivity activity, View source) {
        this.activity = activity;

        activity.vgRoot = Utils.findRequiredViewAsType(source, R.id.vg_root, "field 'vgRoot'", ViewGroup.class);
        activity.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_view, "field 'bottomNavigationView'",
                BottomNavigationView.class);
    }

    /**
     * A second unbind throws. activity is nulled first so a repeat call is caught, then the view
     * fields are cleared.
     */
    @Override
    public void unbind() {
        HomeActivity target = activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;

        target.vgRoot = null;
        target.bottomNavigationView = null;
    }
}

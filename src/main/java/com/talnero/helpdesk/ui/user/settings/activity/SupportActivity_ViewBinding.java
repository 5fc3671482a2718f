/*
 * Connects SupportActivity's vgRoot and toolbar fields to views, and wires the cvSettingsSupport
 * view's clicks to onReachUsClicked. unbind nulls the fields and removes that click listener, and
 * it may run only once.
 */
package com.talnero.helpdesk.ui.user.settings.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

public final class SupportActivity_ViewBinding implements Unbinder {
    private SupportActivity target;
    /**
     * Holds the clicked view so that unbind can detach its listener.
     */
    private View reachUsView;

    @UiThread
    public SupportActivity_ViewBinding(final SupportActivity target, View source) {
        this.target = target;
        target.vgRoot = (ViewGroup) Utils.findRequiredViewAsType(source, R.id.vgRoot, "field 'vgRoot'", ViewGroup.class);
        target.toolbar = (Toolbar) Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // From here on, source points to the support card rather than the root view passed in.
        source = Utils.findRequiredView(source, R.id.cvSettingsSupport, "method 'onReachUsClicked'");
        this.reachUsView = source;
        // The debouncing listener drops taps that arrive in quick succession, so rapid double taps
        // call onReachUsClicked once.
        source.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReachUsClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SupportActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.vgRoot = null;
            target.toolbar = null;
            // Removing the listener drops the reference to the activity that the anonymous
            // listener holds through target.
            this.reachUsView.setOnClickListener(null);
            this.reachUsView = null;
        }
    }
}

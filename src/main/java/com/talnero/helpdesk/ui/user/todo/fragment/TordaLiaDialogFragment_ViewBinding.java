/*
 * Butter Knife binding for the filter dialog. The constructor fills its toolbar, the three option
 * labels and the two row containers from the inflated view. It also attaches debounced click
 * listeners that call onTypeClicked, onStatusClicked, onPriorityClicked and onClickApply. The four
 * clickable views are kept here so unbind can detach those listeners and drop every reference.
 */
package com.talnero.helpdesk.ui.user.todo.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TordaLiaDialogFragment_ViewBinding implements Unbinder {
    private TordaLiaDialogFragment target;

    /**
     * These references are kept only so unbind can remove the click listeners set here.
     */
    private View typeView;
    private View statusView;
    private View priorityView;
    private View applyView;

    @UiThread
    public TordaLiaDialogFragment_ViewBinding(TordaLiaDialogFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);

        View view;
        // The same view is stored in the field and used as the click target, so one lookup serves
        // both.
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onTypeClicked'");
        target.tvType = (TextView) Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
        typeView = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a double tap does not open two choosers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTypeClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onStatusClicked'");
        target.tvStatus = (TextView) Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
        statusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStatusClicked();
            }
        });

        target.statusHolder = Utils.findRequiredViewAsType(source, R.id.status_holder, "field 'statusHolder'", ViewGroup.class);

        view = Utils.findRequiredView(source, R.id.tv_priority, "field 'tvPriority' and method 'onPriorityClicked'");
        target.tvPriority = (TextView) Utils.castView(view, R.id.tv_priority, "field 'tvPriority'", TextView.class);
        priorityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPriorityClicked();
            }
        });

        target.vgPriorityHoler = Utils.findRequiredViewAsType(source, R.id.vg_priority_holder, "field 'vgPriorityHoler'", ViewGroup.class);

        // The apply button has no field in the fragment; only its click handler is wired.
        view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onClickApply'");
        applyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickApply();
            }
        });
    }

    @Override
    public void unbind() {
        TordaLiaDialogFragment target = this.target;
        // A second unbind throws, because the first one nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tvType = null;
        target.tvStatus = null;
        target.statusHolder = null;
        target.tvPriority = null;
        target.vgPriorityHoler = null;

        // The listeners are removed before the references are dropped, so the views no longer call
        // back into the fragment.
        typeView.setOnClickListener(null);
        typeView = null;
        statusView.setOnClickListener(null);
        statusView = null;
        priorityView.setOnClickListener(null);
        priorityView = null;
        applyView.setOnClickListener(null);
        applyView = null;
    }
}

/*
 * Wires TicketCloseConfirmationDialogFragment's title, message, two buttons and checkbox from a
 * source view. It routes the Yes and No clicks to onActionYesClicked and onActionNoClicked. unbind
 * nulls the fields and detaches both click listeners.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class TicketCloseConfirmationDialogFragment_ViewBinding implements Unbinder {
    private TicketCloseConfirmationDialogFragment target;

    /**
     * Kept so unbind can remove the click listeners it set on these views.
     */
    private View positiveButtonView;
    private View negativeButtonView;

    @UiThread
    public TicketCloseConfirmationDialogFragment_ViewBinding(final TicketCloseConfirmationDialogFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'tvMessage'", TextView.class);
        // One lookup serves both the tvActionYes field and the click method, so the error text
        // names both.
        view = Utils.findRequiredView(source, R.id.positiveButton, "field 'tvActionYes' and method 'onActionYesClicked'");
        target.tvActionYes = Utils.castView(view, R.id.positiveButton, "field 'tvActionYes'", TextView.class);
        positiveButtonView = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
        // main thread, so a quick double tap calls onActionYesClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onActionYesClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.negativeButton, "field 'tvActionNo' and method 'onActionNoClicked'");
        target.tvActionNo = Utils.castView(view, R.id.negativeButton, "field 'tvActionNo'", TextView.class);
        negativeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onActionNoClicked();
            }
        });
        target.cbNotifyRequester = Utils.findRequiredViewAsType(source, R.id.notify_requester, "field 'cbNotifyRequester'", CheckBox.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TicketCloseConfirmationDialogFragment target = this.target;
        // A second unbind throws, because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMessage = null;
        target.tvActionYes = null;
        target.tvActionNo = null;
        target.cbNotifyRequester = null;

        // Removing the listeners drops the anonymous classes' reference to the fragment, so a
        // later click on these views cannot call into it.
        positiveButtonView.setOnClickListener(null);
        positiveButtonView = null;
        negativeButtonView.setOnClickListener(null);
        negativeButtonView = null;
    }
}

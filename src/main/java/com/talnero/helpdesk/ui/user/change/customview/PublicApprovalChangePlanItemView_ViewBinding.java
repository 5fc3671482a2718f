/*
 * Wires PublicApprovalChangePlanItemView's three text fields to the layout and sends taps on the
 * show more/less text to onShowMoreLessClicked through a debouncing listener. unbind works only
 * once: it nulls the fields and removes the click listener, and a second call throws
 * IllegalStateException.
 */
package com.talnero.helpdesk.ui.user.change.customview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;

public class PublicApprovalChangePlanItemView_ViewBinding implements Unbinder {
    private PublicApprovalChangePlanItemView target;

    private View showMoreLessView;

    @UiThread
    public PublicApprovalChangePlanItemView_ViewBinding(PublicApprovalChangePlanItemView target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
        // One lookup serves both the field and the click handler; castView then requires a
        // TextView.
        showMoreLessView = Utils.findRequiredView(source, R.id.tvShowMoreLess, "field 'tvShowMoreLess' and method 'onShowMoreLessClicked'");
        target.tvShowMoreLess = Utils.castView(showMoreLessView, R.id.tvShowMoreLess, "field 'tvShowMoreLess'", TextView.class);
        ((View) showMoreLessView).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onShowMoreLessClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PublicApprovalChangePlanItemView target;
        target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvDescription = null;
        target.tvShowMoreLess = null;

        // The listener is removed through the saved view because the target's field was already
        // nulled above.
        showMoreLessView.setOnClickListener(null);
        showMoreLessView = null;
    }
}

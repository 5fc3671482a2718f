/*
 * Holds the ButterKnife bindings for ApprovalRemarkView. The constructor looks up the three child
 * views by id in source and assigns them to the target's fields, and unbind clears them again.
 */
package com.talnero.helpdesk.ui.user.approval.customviews;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import talnero.libraries.common.ui.view.customview.FreddyTranslateView;

import butterknife.internal.Utils;

public class ApprovalRemarkView_ViewBinding implements Unbinder {
    private ApprovalRemarkView target;

    @UiThread
    public ApprovalRemarkView_ViewBinding(ApprovalRemarkView target, View source) {
        this.target = target;
        // Each lookup fails with an exception naming the field if the id is missing from the
        // inflated layout or has another view type.
        target.tvActionInformation = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_action_information, "field 'tvActionInformation'", TextView.class);
        target.tvActionMessage = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_action_message, "field 'tvActionMessage'", TextView.class);
        target.freddyTranslateView = (FreddyTranslateView) Utils.findRequiredViewAsType(source, R.id.freddy_translate_view, "field 'freddyTranslateView'", FreddyTranslateView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ApprovalRemarkView target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvActionInformation = null;
        target.tvActionMessage = null;
        target.freddyTranslateView = null;
    }
}

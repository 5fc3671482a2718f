/*
 * Looks up every view of the request-approval screen in the given source view and assigns it to
 * the matching activity field, failing fast if a required view is missing or has the wrong type.
 * It also routes clicks on the approval-type view to the activity's onApprovalTypeClicked. unbind
 * undoes all of this: it nulls every bound field and detaches the click listener. It works only
 * once, because a second call finds the target already cleared and throws.
 */
package com.talnero.helpdesk.ui.user.approval.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSUserTokenCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public class RequestApprovalActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so a null value here means the bindings are
     * already cleared.
     */
    private RequestApprovalActivity target;

    /**
     * Keeps its own reference to the clickable view because unbind nulls target.tvApprovalType
     * before it removes the listener.
     */
    private View approvalTypeView;

    @UiThread
    public RequestApprovalActivity_ViewBinding(final RequestApprovalActivity target, View source) {
        this.target = target;

        View view;
        target.vgRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'vgRoot'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.vgRequestApprovalContainer = Utils.findRequiredViewAsType(source, R.id.request_approval_container, "field 'vgRequestApprovalContainer'", ViewGroup.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'pbProgress'", ProgressBar.class);
        target.textInputLayoutTo = Utils.findRequiredViewAsType(source, R.id.to_text_input_layout, "field 'textInputLayoutTo'", TextInputLayout.class);
        target.tcvTo = Utils.findRequiredViewAsType(source, R.id.to_field, "field 'tcvTo'", FSUserTokenCompleteTextView.class);
        target.tvToError = Utils.findRequiredViewAsType(source, R.id.to_error_field, "field 'tvToError'", TextView.class);
        target.vgApprovalTypeHolder = Utils.findRequiredViewAsType(source, R.id.approval_type_holder, "field 'vgApprovalTypeHolder'", ViewGroup.class);
        // Fetched as a plain View first because the same view serves both a field and a click
        // handler; the cast to TextView happens on the next line.
        view = Utils.findRequiredView(source, R.id.approval_type, "field 'tvApprovalType' and method 'onApprovalTypeClicked'");
        target.tvApprovalType = Utils.castView(view, R.id.approval_type, "field 'tvApprovalType'", TextView.class);
        approvalTypeView = view;
        // A debounced listener, so a rapid double tap does not call onApprovalTypeClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onApprovalTypeClicked();
            }
        });
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.description_label, "field 'tvDescription'", TextView.class);
        target.etDescription = Utils.findRequiredViewAsType(source, R.id.description_field, "field 'etDescription'", EditText.class);
        target.tvDescriptionError = Utils.findRequiredViewAsType(source, R.id.description_error_field, "field 'tvDescriptionError'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RequestApprovalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so a repeated unbind hits the guard
        // above rather than nulling an activity a second time.
        this.target = null;

        target.vgRoot = null;
        target.toolbar = null;
        target.vgRequestApprovalContainer = null;
        target.pbProgress = null;
        target.textInputLayoutTo = null;
        target.tcvTo = null;
        target.tvToError = null;
        target.vgApprovalTypeHolder = null;
        target.tvApprovalType = null;
        target.tvDescription = null;
        target.etDescription = null;
        target.tvDescriptionError = null;

        // Uses the saved reference because tvApprovalType on the activity was nulled a few lines
        // earlier.
        approvalTypeView.setOnClickListener(null);
        approvalTypeView = null;
    }
}

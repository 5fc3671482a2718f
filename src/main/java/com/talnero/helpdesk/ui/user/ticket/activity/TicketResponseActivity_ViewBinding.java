/*
 * Binds the views of a ticket response screen into fields of a TicketResponseActivity by looking
 * up each one by resource id in a source view. It also makes a click on the "from" field call the
 * activity's onFromFieldClicked. The constructor fills every field and keeps the "from" view, so
 * that unbind can later remove that view's listener. Unbind then nulls every field and the kept
 * view. It works once per instance: a second call finds the target already null and throws.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSTouchyEditableWebView;
import com.talnero.helpdesk.ui.common.view.FSUserTokenCompleteTextView;

public class TicketResponseActivity_ViewBinding implements Unbinder {
    /**
     * Stays set until unbind runs; a null value means the bindings were already cleared.
     */
    private TicketResponseActivity target;

    /**
     * Kept only so that unbind can detach the click listener attached in the constructor.
     */
    private View fromFieldView;

    @UiThread
    public TicketResponseActivity_ViewBinding(TicketResponseActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the quoted field, when the id is absent from source
        // or the view is not of the given class. So binding fails at once for a layout that lacks
        // any of these ids.
        target.vgRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'vgRoot'", ViewGroup.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.svResponseContainer = Utils.findRequiredViewAsType(source, R.id.response_container, "field 'svResponseContainer'", ScrollView.class);
        target.vgFromContainer = Utils.findRequiredViewAsType(source, R.id.from_field_container, "field 'vgFromContainer'", ViewGroup.class);
        View view;
        // Looked up untyped first so the same view can be cast into tvFrom and also receive the
        // click listener; the description names both uses for any error message.
        view = Utils.findRequiredView(source, R.id.from_field, "field 'tvFrom' and method 'onFromFieldClicked'");
        target.tvFrom = Utils.castView(view, R.id.from_field, "field 'tvFrom'", TextView.class);
        fromFieldView = view;
        // The debouncing listener filters rapid repeated taps, so a double tap does not run
        // onFromFieldClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFromFieldClicked();
            }
        });
        target.vgToContainer = Utils.findRequiredViewAsType(source, R.id.to_field_container, "field 'vgToContainer'", ViewGroup.class);
        target.tvToFieldLabel = Utils.findRequiredViewAsType(source, R.id.to_field_label, "field 'tvToFieldLabel'", TextView.class);
        target.tcvTo = Utils.findRequiredViewAsType(source, R.id.to_field, "field 'tcvTo'", FSUserTokenCompleteTextView.class);
        target.vgCcContainer = Utils.findRequiredViewAsType(source, R.id.cc_field_container, "field 'vgCcContainer'", ViewGroup.class);
        target.tcvCc = Utils.findRequiredViewAsType(source, R.id.cc_field, "field 'tcvCc'", FSUserTokenCompleteTextView.class);
        target.vgBccContainer = Utils.findRequiredViewAsType(source, R.id.bcc_field_container, "field 'vgBccContainer'", ViewGroup.class);
        target.tcvBcc = Utils.findRequiredViewAsType(source, R.id.bcc_field, "field 'tcvBcc'", FSUserTokenCompleteTextView.class);
        target.vgVisibleToCustomerContainer = Utils.findRequiredViewAsType(source, R.id.visible_to_customer_field_container, "field 'vgVisibleToCustomerContainer'", ViewGroup.class);
        target.scVisibleToCustomer = Utils.findRequiredViewAsType(source, R.id.visible_to_customer_field, "field 'scVisibleToCustomer'", Switch.class);
        target.ewvResponseBody = Utils.findRequiredViewAsType(source, R.id.response_body, "field 'ewvResponseBody'", FSTouchyEditableWebView.class);
        target.vgFormAttachmentHolder = Utils.findRequiredViewAsType(source, R.id.attachment_holder, "field 'vgFormAttachmentHolder'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is cleared, so the nulling below still reaches the
        // activity while this binder already counts as cleared.
        TicketResponseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgRoot = null;
        target.toolbar = null;
        target.svResponseContainer = null;
        target.vgFromContainer = null;
        target.tvFrom = null;
        target.vgToContainer = null;
        target.tvToFieldLabel = null;
        target.tcvTo = null;
        target.vgCcContainer = null;
        target.tcvCc = null;
        target.vgBccContainer = null;
        target.tcvBcc = null;
        target.vgVisibleToCustomerContainer = null;
        target.scVisibleToCustomer = null;
        target.ewvResponseBody = null;
        target.vgFormAttachmentHolder = null;

        // The anonymous listener captures the activity, so clearing it stops the view from keeping
        // the activity reachable.
        fromFieldView.setOnClickListener(null);
        fromFieldView = null;
    }
}

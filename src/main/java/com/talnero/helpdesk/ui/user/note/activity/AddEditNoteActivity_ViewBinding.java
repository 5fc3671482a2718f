/*
 * Connects AddEditNoteActivity to its scroll content, recipient input, description field, error
 * labels, attachment holder and toolbar, and sends taps on the done button to doneClicked. Every
 * view is required, so a layout missing any of these ids fails when the binding is created. unbind
 * clears each reference and the click listener, and may be called only once.
 */
package com.talnero.helpdesk.ui.user.note.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.view.FSUserTokenCompleteTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class AddEditNoteActivity_ViewBinding implements Unbinder {
    private AddEditNoteActivity target;
    /**
     * Kept so unbind can remove the click listener from the done button, which has no field on the
     * activity.
     */
    private View doneView;

    @UiThread
    public AddEditNoteActivity_ViewBinding(AddEditNoteActivity target, View view) {
        this.target = target;
        // Each lookup checks both that the id exists and that the view has the expected type
        // before the field is set.
        target.vgRoot = (ViewGroup) Utils.findRequiredViewAsType(view, R.id.vgRoot, "field 'vgRoot'", ViewGroup.class);
        target.svContent = (ScrollView) Utils.findRequiredViewAsType(view, R.id.sv_content, "field 'svContent'", ScrollView.class);
        target.vgToHolder = (ViewGroup) Utils.findRequiredViewAsType(view, R.id.vg_to_holder, "field 'vgToHolder'", ViewGroup.class);
        target.tcvTo = (FSUserTokenCompleteTextView) Utils.findRequiredViewAsType(view, R.id.tcv_to, "field 'tcvTo'", FSUserTokenCompleteTextView.class);
        target.tvToError = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_to_error, "field 'tvToError'", TextView.class);
        target.etDescriptionLabel = (TextView) Utils.findRequiredViewAsType(view, R.id.et_description_label, "field 'etDescriptionLabel'", TextView.class);
        target.etDescription = (EditText) Utils.findRequiredViewAsType(view, R.id.et_description, "field 'etDescription'", EditText.class);
        target.tvDescriptionError = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_description_error, "field 'tvDescriptionError'", TextView.class);
        target.vgAttachmentHolder = (ViewGroup) Utils.findRequiredViewAsType(view, R.id.vg_attachment_holder, "field 'vgAttachmentHolder'", ViewGroup.class);
        target.toolbar = (Toolbar) Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The done button is looked up only to attach a listener; the activity gets no field for
        // it.
        View doneButton = Utils.findRequiredView(view, R.id.btn_done, "method 'doneClicked'");
        this.doneView = doneButton;
        // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap does not call
        // doneClicked twice.
        doneButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.doneClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AddEditNoteActivity target = this.target;
        // A second unbind call throws because target has already been set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.vgRoot = null;
            target.svContent = null;
            target.vgToHolder = null;
            target.tcvTo = null;
            target.tvToError = null;
            target.etDescriptionLabel = null;
            target.etDescription = null;
            target.tvDescriptionError = null;
            target.vgAttachmentHolder = null;
            target.toolbar = null;
            // The listener is cleared so a later tap on the button cannot call doneClicked on an
            // activity whose view fields are now null.
            this.doneView.setOnClickListener(null);
            this.doneView = null;
        }
    }
}

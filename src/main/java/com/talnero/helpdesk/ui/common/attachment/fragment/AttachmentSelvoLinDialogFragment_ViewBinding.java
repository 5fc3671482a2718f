/*
 * Connects an AttachmentSelvoLinDialogFragment to its bottom sheet views. The camera group is both
 * stored in the fragment's vgCamera field and wired to onCameraClicked. The gallery group is only
 * wired to onGalleryClicked and has no field. unbind clears the field and both click listeners.
 */
package com.talnero.helpdesk.ui.common.attachment.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.talnero.helpdesk.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AttachmentSelvoLinDialogFragment_ViewBinding implements Unbinder {
    private AttachmentSelvoLinDialogFragment target;

    /**
     * The two clickable views, kept here so unbind can detach their listeners.
     */
    private View view2131296535;
    private View view2131296875;

    @UiThread
    public AttachmentSelvoLinDialogFragment_ViewBinding(final AttachmentSelvoLinDialogFragment target, View source) {
        this.target = target;

        View view;
        // A missing vg_camera view throws at bind time, so the layout must always contain it, even
        // when the option is later hidden.
        view = Utils.findRequiredView(source, R.id.vg_camera, "field 'vgCamera' and method 'onCameraClicked'");
        target.vgCamera = Utils.castView(view, R.id.vg_camera, "field 'vgCamera'", ViewGroup.class);
        view2131296535 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCameraClicked();
            }
        });
        // The gallery view is looked up only to attach its click listener; the fragment keeps no
        // reference to it.
        view = Utils.findRequiredView(source, R.id.vg_gallery, "method 'onGalleryClicked'");
        view2131296875 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onGalleryClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AttachmentSelvoLinDialogFragment target = this.target;
        // The target is cleared before anything else, so a repeated unbind throws instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgCamera = null;

        view2131296535.setOnClickListener(null);
        view2131296535 = null;
        view2131296875.setOnClickListener(null);
        view2131296875 = null;
    }
}

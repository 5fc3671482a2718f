/*
 * Bottom sheet where the user chooses gallery or camera for a new attachment. newInstance keeps
 * the listener in a plain field and writes the chooser arguments into the fragment's Bundle.
 * onCreateView binds the views, reads the arguments back and hides the camera option when camera
 * permission is missing or the arguments turn it off. Each choice calls the matching listener
 * method, if a listener is set, and then dismisses the sheet.
 */
package com.talnero.helpdesk.ui.common.attachment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import attachment3.AttachmentSelvoLinArgs;

import com.talnero.helpdesk.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import permissions.CameraPermissionChecker;

public class AttachmentSelvoLinDialogFragment extends BottomSheetDialogFragment {
    @BindView(R.id.vg_camera)
    ViewGroup vgCamera;

    /**
     * Set only through newInstance and not stored in the arguments, so the handlers below
     * null-check it before use.
     */
    private SelvoLinListener listener;
    private Unbinder unbinder;
    /**
     * Filled from the Bundle in readArguments, not in newInstance, so it is always read from the
     * saved arguments.
     */
    private AttachmentSelvoLinArgs chooserArgs;

    public static AttachmentSelvoLinDialogFragment newInstance(final SelvoLinListener listener, final AttachmentSelvoLinArgs chooserArgs) {
        final AttachmentSelvoLinDialogFragment fragment = new AttachmentSelvoLinDialogFragment();
        fragment.listener = listener;
        // Fragment arguments are restored when the system recreates the fragment, which keeps the
        // camera flag available in that case.
        fragment.setArguments(chooserArgs.toBundle());
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.layout_attachment_option_chooser, container, false);
        unbinder = ButterKnife.bind(this, view);
        // readArguments must run before updateCameraVisibility, which reads chooserArgs.
        readArguments();
        updateCameraVisibility();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases the view bindings; Butter Knife also clears the vgCamera field and the click
        // listeners.
        unbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.vg_gallery)
    public void onGalleryClicked() {
        onGallerySelected();
    }

    @OnClick(R.id.vg_camera)
    public void onCameraClicked() {
        onCameraSelected();
    }

    private void readArguments() {
        chooserArgs = AttachmentSelvoLinArgs.Companion.fromBundle(requireArguments());
    }

    private void updateCameraVisibility() {
        // Example: permission granted but isCameraVisible false still gives GONE. The code only
        // hides the option and never makes it visible again.
        if (!CameraPermissionChecker.hasPermission(getContext()) || !chooserArgs.isCameraVisible()) {
            vgCamera.setVisibility(View.GONE);
        }
    }

    private void onCameraSelected() {
        if (listener != null) listener.onCameraSelected();
        // Dismisses even if the host has already saved its state, so a late tap does not throw
        // IllegalStateException.
        dismissAllowingStateLoss();
    }

    private void onGallerySelected() {
        if (listener != null) listener.onGallerySelected();
        dismissAllowingStateLoss();
    }

    /**
     * Callback for the two choices. Each method runs before the sheet is dismissed.
     */
    public interface SelvoLinListener {

        void onGallerySelected();

        void onCameraSelected();
    }
}

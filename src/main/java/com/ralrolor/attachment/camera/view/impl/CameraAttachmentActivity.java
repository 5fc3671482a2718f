/*
 * Hosts a photo-capture flow whose steps are driven by a PhotoCapturePresenter, built from the
 * file prefix passed in the launching intent. The presenter calls back through the
 * AttachmentPickerListener methods, and each callback maps to one private step: ask for camera or
 * storage permission, launch the camera into a given file, show or hide progress, or finish.
 * Permission screens and the camera app are started for a result, and onActivityResult routes
 * their answers by request code to handlers that report back to the presenter. The caller receives
 * either RESULT_CANCELED, or RESULT_OK with a success flag plus an error name or the captured file
 * detail.
 */
package com.ralrolor.attachment.camera.view.impl;

import attachments.PhotoCapturePresenter;

import attachment.picker.AttachmentPickerListener;

import app.notes.view.NoteActionListener;

import picker.PickerErrorType;

import app.attachment2.AttachmentFileDetail;

import app.attachments.AttachmentUtils;

import app.dialog.ProgressDialogFragment;

import resources.AttachmentStrings;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralrolor.userpermission.RequestUserPermissionActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CameraAttachmentActivity extends AppCompatActivity implements AttachmentPickerListener {

    /**
     * newIntent stores the prefix under this key and restoreFilePrefix reads it back.
     */
    private static final String KEY_FILE_PREFIX_NAME = "KEY_FILE_PREFIX_NAME";
    private static final String FRAGMENT_TAG_PROGRESS_DIALOG = "FRAGMENT_TAG_PROGRESS_DIALOG";

    /**
     * These codes let onActivityResult tell the three child activities apart; OPEN_CAMERA is used
     * for the capture intent itself, not for a permission screen.
     */
    private static final int PERMISSION_REQUEST_CODE_STORAGE = 101;
    private static final int PERMISSION_REQUEST_CODE_CAMERA = 102;
    private static final int PERMISSION_REQUEST_CODE_OPEN_CAMERA = 103;

    /**
     * Created in onCreate; every callback and result handler forwards to it, so none of them may
     * run before onCreate.
     */
    private NoteActionListener presenter;
    /**
     * Stays null when the intent carries no extras or no prefix, and is passed to the presenter as
     * is.
     */
    private String filePrefix;

    /**
     * The activity answers only through setResult, so the returned intent is meant to be started
     * for a result.
     */
    public static Intent newIntent(Context context, String filePrefix) {
        Intent intent = new Intent(context, CameraAttachmentActivity.class);
        intent.putExtra(KEY_FILE_PREFIX_NAME, filePrefix);
        return intent;
    }

    /**
     * The permission screen answers RESULT_OK with an IS_PERMISSION_GRANTED boolean, and a missing
     * flag reads as false. Any other result code or null data goes to presenter.retry instead of
     * counting as a denial.
     */
    private void handleCameraPermissionResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            boolean isPermissionGranted = data.getBooleanExtra("IS_PERMISSION_GRANTED", false);
            presenter.setSubmitEnabled(isPermissionGranted);
        } else {
            presenter.retry();
        }
    }

    /**
     * Same contract as the camera handler: the grant flag goes to setVisible, while a cancelled or
     * data-less return goes to clearInput.
     */
    private void handleStoragePermissionResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            boolean isPermissionGranted = data.getBooleanExtra("IS_PERMISSION_GRANTED", false);
            presenter.setVisible(isPermissionGranted);
        } else {
            presenter.clearInput();
        }
    }

    /**
     * The photo is written to the EXTRA_OUTPUT URI, so the returned data is not read and only the
     * result code decides.
     */
    private void handleCaptureResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            presenter.showEmptyState();
        } else {
            presenter.dismiss();
        }
    }

    /**
     * With null extras filePrefix keeps its current value, which is null on first creation.
     */
    private void restoreFilePrefix(Bundle extras) {
        if (extras != null) {
            filePrefix = extras.getString(KEY_FILE_PREFIX_NAME);
        }
    }

    /**
     * When no app resolves ACTION_IMAGE_CAPTURE, nothing is started and presenter.refresh is
     * called instead. FileProvider.getUriForFile throws IllegalArgumentException if the file lies
     * outside the paths configured for this authority.
     */
    private void launchCamera(File file) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            Uri photoURI = FileProvider.getUriForFile(this, getPackageName() + ".attachmentfileprovider", file);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            // The camera app needs the write grant to save into the content URI and the read grant
            // to open it.
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(cameraIntent, PERMISSION_REQUEST_CODE_OPEN_CAMERA);
        } else {
            presenter.refresh();
        }
    }

    private void requestCameraPermission() {
        Intent intent = RequestUserPermissionActivity.createIntent(this, Manifest.permission.CAMERA);
        startActivityForResult(intent, PERMISSION_REQUEST_CODE_CAMERA);
    }

    private void requestStoragePermission() {
        // From API 30 on the storage permission is treated as granted without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            presenter.setVisible(true);
        } else {
            // The answer returns through onActivityResult to handleStoragePermissionResult.
            Intent intent = RequestUserPermissionActivity.createIntent(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            startActivityForResult(intent, PERMISSION_REQUEST_CODE_STORAGE);
        }
    }

    private void finishWithCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Errors also come back as RESULT_OK, so callers must check KEY_IS_CAMERA_ATTACHMENT_SUCCESS;
     * the error is sent as the enum constant's name.
     */
    private void finishWithError(PickerErrorType error) {
        Intent data = new Intent();
        data.putExtra("KEY_IS_CAMERA_ATTACHMENT_SUCCESS", false);
        data.putExtra("KEY_CAMERA_ATTACHMENT_ERROR_CODE", error.name());
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * The detail is sent twice: under its own key, and as a one-element list through
     * AttachmentUtils.attachToIntent.
     */
    private void finishWithSuccess(AttachmentFileDetail attachmentFileDetail) {
        Intent data = new Intent();
        data.putExtra("KEY_IS_CAMERA_ATTACHMENT_SUCCESS", true);
        data.putExtra("KEY_CAMERA_ATTACHED_FILE_DETAIL", attachmentFileDetail);
        List<AttachmentFileDetail> attachmentFileDetailList = new ArrayList<>();
        attachmentFileDetailList.add(attachmentFileDetail);
        AttachmentUtils.attachToIntent(data, attachmentFileDetailList);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onPickerOpened() {
        requestCameraPermission();
    }

    @Override
    public void showPermissionError(PickerErrorType error) {
        finishWithError(error);
    }

    @Override
    public void showAttachment(AttachmentFileDetail attachmentFileDetail) {
        finishWithSuccess(attachmentFileDetail);
    }

    @Override
    public void showFile(File file) {
        launchCamera(file);
    }

    @Override
    public void onPickerClosed() {
        requestStoragePermission();
    }

    @Override
    public void onPickerDismissed() {
        dismissProgressDialog();
    }

    @Override
    public void onPickerCancelled() {
        finishWithCancel();
    }

    @Override
    public void onPickerRetry() {
        // The dialog has no title and cannot be cancelled by the user.
        showProgressDialog(null, getString(AttachmentStrings.progressMessage), false);
    }

    /**
     * The fragment is removed only if it is attached. commitAllowingStateLoss does not throw when
     * called after the state is saved, but the removal may then be lost on restore.
     */
    protected void dismissProgressDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);
        if (fragment != null && fragment.isAdded()) {
            fragmentTransaction.remove(fragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE_STORAGE:
                handleStoragePermissionResult(resultCode, data);
                break;
            case PERMISSION_REQUEST_CODE_CAMERA:
                handleCameraPermissionResult(resultCode, data);
                break;
            case PERMISSION_REQUEST_CODE_OPEN_CAMERA:
                handleCaptureResult(resultCode, data);
                break;
            // Unknown codes are passed to super so that results meant for fragments still reach
            // them.
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The prefix must be read first, because the presenter's constructor takes it.
        restoreFilePrefix(getIntent().getExtras());
        presenter = new PhotoCapturePresenter(this, filePrefix);
        // The presenter gets this activity both as a constructor argument and through bindState.
        presenter.bindState(this);
    }

    @Override
    protected void onDestroy() {
        presenter.showProgress();
        super.onDestroy();
    }

    /**
     * Any dialog already under the tag is removed in the same transaction, so after the commit
     * only the new one carries the tag.
     */
    protected void showProgressDialog(@Nullable String title,
                                      String message,
                                      boolean isCancelable) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG_PROGRESS_DIALOG);
        if (fragment != null) {
            fragmentTransaction.remove(fragment);
        }
        ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment.Builder()
                .setTitle(title)
                .setMessage(message)
                .setCancelable2(isCancelable)
                .build();
        fragmentTransaction.add(progressDialogFragment, FRAGMENT_TAG_PROGRESS_DIALOG);
        fragmentTransaction.commitAllowingStateLoss();
    }
}

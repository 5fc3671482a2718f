/*
 * Lets the user pick one or more files through the system content chooser and returns their
 * details to the caller. An AttachmentPresenter built from FileAttachmentActivityArgs drives the
 * screen through the ResultsView methods: it asks for permission, opens the picker, shows or hides
 * progress, and ends the screen through the return methods. Answers from the permission screen and
 * the chooser come back through onActivityResult, are routed by request code, and are handed to
 * the presenter as a grant flag or a list of URIs. The caller receives RESULT_CANCELED, or
 * RESULT_OK with a success flag plus either an error name or the list of file details.
 */
package com.ralrolor.attachment.file.view.impl;

import app.attachment2.AttachmentFileDetail;
import app.attachment2.FileAttachmentActivityArgs;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import attachments2.AttachmentPresenter;

import com.ralrolor.userpermission.RequestUserPermissionActivity;

import views.ResultsView;

import app.list.ListScreen;

import app.mime.ShareErrorType;

import app.dialog.ProgressDialogFragment;

import app.attachments.AttachmentUtils;

import app.logging.Logger2;

import resources.AttachmentStrings;

import java.util.ArrayList;
import java.util.List;

public class FileAttachmentActivity extends AppCompatActivity implements ResultsView {

    /**
     * newIntent writes the args under this key, but onCreate reads them back through
     * FileAttachmentActivityArgs.Companion.fromIntent rather than through this key directly.
     */
    private static final String KEY_ARGS = "KEY_ARGS";
    private static final String FRAGMENT_TAG_PROGRESS_DIALOG = "FRAGMENT_TAG_PROGRESS_DIALOG";
    /**
     * Used as the log tag when no app can handle the picker intent.
     */
    private static final String TAG = FileAttachmentActivity.class.getName();
    /**
     * These codes only need to be distinct within this activity, because onActivityResult compares
     * them against each other.
     */
    private static final int PERMISSION_REQUEST_CODE_FILES = 101;
    private static final int PERMISSION_REQUEST_CODE_FILE_PICKER = 102;
    /**
     * Created in onCreate and released in onDestroy; every view method and result handler talks to
     * it.
     */
    private ListScreen presenter;

    public static Intent newIntent(Context context, FileAttachmentActivityArgs args) {
        Intent intent = new Intent(context, FileAttachmentActivity.class);
        intent.putExtra(KEY_ARGS, args);
        return intent;
    }

    /**
     * A multi-select comes back in ClipData and a single pick in getData. ClipData wins when
     * present. Null items and null URIs are skipped, so an empty list can still reach onFilesPicked.
     */
    private void handleFilePickResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            List<Uri> uriList = new ArrayList<>();
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                // For example, with three picked items where the second has a null URI, uriList
                // ends up holding the first and third URIs, in that order.
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item clipItem = clipData.getItemAt(i);
                    if (clipItem != null) {
                        Uri uri = clipItem.getUri();
                        if (uri != null) {
                            uriList.add(uri);
                        }
                    }
                }
            } else {
                Uri uri = data.getData();
                if (uri != null) {
                    uriList.add(uri);
                }
            }
            presenter.onFilesPicked(uriList);
        } else {
            presenter.onPickCancelled();
        }
    }

    /**
     * A cancelled or data-less return goes to onPermissionCancelled instead of counting as a denial. A missing
     * flag counts as not granted.
     */
    private void handleStoragePermissionResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            boolean isPermissionGranted = data.getBooleanExtra("IS_PERMISSION_GRANTED", false);
            presenter.onPermissionResult(isPermissionGranted);
        } else {
            presenter.onPermissionCancelled();
        }
    }

    private void openFilePicker(String[] contentTypes) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        // Because multiple selection is allowed, handleFilePickResult checks ClipData before
        // getData.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        if (contentTypes.length != 0) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, contentTypes);
        }
        try {
            // The chooser has a null title. If no activity can handle the intent, the exception is
            // logged and presenter.onNoPickerApp is called instead of a result arriving.
            startActivityForResult(Intent.createChooser(intent, null), PERMISSION_REQUEST_CODE_FILE_PICKER);
        } catch (ActivityNotFoundException e) {
            Logger2.log(TAG, e);
            presenter.onNoPickerApp();
        }
    }

    private void requestStoragePermission() {
        // From API 30 on the storage permission is treated as granted without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Here the presenter gets the grant synchronously, before requestPermission returns,
            // and no result comes through onActivityResult.
            presenter.onPermissionResult(true);
        } else {
            Intent intent = RequestUserPermissionActivity.createIntent(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // The answer returns to handleStoragePermissionResult.
            startActivityForResult(intent, PERMISSION_REQUEST_CODE_FILES);
        }
    }

    private void finishWithCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Errors use RESULT_OK as well, so the caller must read KEY_IS_FILE_ATTACHMENT_SUCCESS; the
     * error travels as the enum constant's name.
     */
    private void finishWithError(ShareErrorType shareErrorType) {
        Intent data = new Intent();
        data.putExtra("KEY_IS_FILE_ATTACHMENT_SUCCESS", false);
        data.putExtra("KEY_FILE_ATTACHMENT_ERROR_CODE", shareErrorType.name());
        setResult(RESULT_OK, data);
        finish();
    }

    private void finishWithSuccess(List<AttachmentFileDetail> attachmentFileDetails) {
        Intent data = new Intent();
        data.putExtra("KEY_IS_FILE_ATTACHMENT_SUCCESS", true);
        // The cast requires the presenter to pass an ArrayList. The list is sent twice: under its
        // own key and through AttachmentUtils.attachToIntent.
        data.putExtra("KEY_ATTACHED_FILE_DETAILS", (ArrayList<AttachmentFileDetail>) attachmentFileDetails);
        AttachmentUtils.attachToIntent(data, attachmentFileDetails);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void returnAttachments(List<?> items) {
        // The cast is unchecked, so element types are only checked when the list is read.
        finishWithSuccess((List<AttachmentFileDetail>) items);
    }

    @Override
    public void returnError(ShareErrorType shareErrorType) {
        finishWithError(shareErrorType);
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void showProgress() {
        // The dialog has no title and cannot be cancelled by the user.
        showProgressDialog(null, getString(AttachmentStrings.progressMessage), false);
    }

    @Override
    public void requestPermission() {
        requestStoragePermission();
    }

    @Override
    public void returnCancelled() {
        finishWithCancel();
    }

    /**
     * The fragment is removed only when it is attached. commitAllowingStateLoss keeps the call
     * from throwing after state is saved, at the risk of the change being lost on restore.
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
    public void showFilePicker(String[] contentTypes) {
        openFilePicker(contentTypes);
    }

    protected void showProgressDialog(@Nullable String title,
                                      String message,
                                      boolean isCancelable) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Removing any existing dialog in the same transaction leaves only one fragment under the
        // tag after the commit.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code goes to its own handler, and unknown codes are passed to super so
        // results meant for fragments still arrive.
        if (requestCode == PERMISSION_REQUEST_CODE_FILES) {
            handleStoragePermissionResult(resultCode, data);
        } else if (requestCode == PERMISSION_REQUEST_CODE_FILE_PICKER) {
            handleFilePickResult(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FileAttachmentActivityArgs args = FileAttachmentActivityArgs.Companion.fromIntent(getIntent());
        // The presenter gets this activity both in its constructor and through attachView.
        presenter = new AttachmentPresenter(this, args);
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        // The presenter is disposed before super.onDestroy, while the activity is still valid.
        presenter.dispose();
        super.onDestroy();
    }
}

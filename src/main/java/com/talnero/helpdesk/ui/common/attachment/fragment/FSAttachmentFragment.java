/*
 * Shows a horizontal list of attachments and acts as the view for an AttachmentContract presenter.
 * User actions go to the presenter, and the presenter calls back through the AttachmentListView
 * methods to change the adapter, open pickers, show snackbars and notify the host through
 * AttachmentCallbacks. onCreate injects the presenter, takes the default EventBus and creates the
 * adapter. onCreateView then binds views, sets up the list and attaches the fragment to the
 * presenter, and onDestroyView detaches it again. Remove taps come back from the adapter as
 * RemoveAttachmentEvent on the bus, and picker results arrive under request codes 401 and 402.
 */
package com.talnero.helpdesk.ui.common.attachment.fragment;

import app.base2.BaseFragment;

import attachment.mapping.ItemMapper;

import app.attachment2.AttachmentFileDetail;
import app.attachment2.FileAttachmentActivityArgs;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.ticket.attachments.AttachmentListView;

import com.ralrolor.attachment.camera.view.impl.CameraAttachmentActivity;
import com.ralrolor.attachment.file.view.impl.FileAttachmentActivity;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.attachment.adapter.AttachmentListAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ticket.attachment.AttachmentItem;

import app.mime.ShareErrorType;

import picker.PickerErrorType;

import contract.AttachmentContract;

import ui.card.SnackbarBuilder;

import attachment3.AttachmentSelvoLinArgs;

import events.RemoveAttachmentEvent;

import ui.tracking.ViewEventTracker;

public class FSAttachmentFragment extends BaseFragment implements AttachmentListView,
        AttachmentSelvoLinDialogFragment.SelvoLinListener {

    @BindView(R.id.vg_root)
    ViewGroup vgRoot;
    @BindView(R.id.rv_attachments)
    RecyclerView rvAttachments;
    @BindView(R.id.tv_feather_attachment_main_text)
    TextView tvAttachmentDetails;

    /**
     * Filled by the component in onCreate; PresenterInjector can also assign it. It must be set
     * before onCreateView calls attachView.
     */
    @Inject
    AttachmentContract presenter;
    private Unbinder unbinder;
    /**
     * The default bus, the same one handed to the adapter, so events posted by rows reach
     * onRemoveAttachmentEvent.
     */
    private EventBus eventBus;
    /**
     * Created once in onCreate and set on each new RecyclerView in setupRecyclerView, so its items
     * outlive a view rebuild.
     */
    private AttachmentListAdapter attachmentAdapter;
    /**
     * Held only in a field set by newInstance; every use is null-checked.
     */
    private AttachmentCallbacks callbacks;

    public static FSAttachmentFragment newInstance(AttachmentCallbacks listener) {
        final FSAttachmentFragment fragment = new FSAttachmentFragment();
        fragment.callbacks = listener;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.layout_fs_attachment, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupRecyclerView();
        // Runs after the views are bound and the list is set up, so view methods called by the
        // presenter find them ready.
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaching comes before unbind, so the presenter is cut off before the bound view fields
        // are set to null.
        presenter.detachView();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    protected int getLayoutResId() {
        // Returns 0 because onCreateView inflates layout_fs_attachment directly.
        return 0;
    }

    @Override
    protected View getContentView() {
        return vgRoot;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The codes match the ones used in openFilePicker (401) and openCamera (402). Any other
        // code goes to the base class.
        switch (requestCode) {
            case 401:
                handleFileResult(resultCode, data);
                break;
            case 402:
                handleCameraResult(resultCode, data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void handleCameraResult(int resultCode, @Nullable Intent data) {
        // A cancelled result or a null Intent is ignored, and the presenter is not called.
        if (resultCode == Activity.RESULT_OK && data != null) {
            final boolean isCameraAttachmentSuccess = data
                    .getBooleanExtra("KEY_IS_CAMERA_ATTACHMENT_SUCCESS", false);

            final AttachmentFileDetail attachmentFileDetail = data
                    .getParcelableExtra("KEY_CAMERA_ATTACHED_FILE_DETAIL");

            final String errorCodeString = data.getStringExtra("KEY_CAMERA_ATTACHMENT_ERROR_CODE");

            // A missing extra becomes null. A name that is not a PickerErrorType constant makes
            // valueOf throw IllegalArgumentException.
            PickerErrorType cameraErrorType = errorCodeString != null
                    ? PickerErrorType.valueOf(errorCodeString) : null;

            presenter.onAttachmentResult(isCameraAttachmentSuccess, attachmentFileDetail,
                    cameraErrorType);
        }
    }

    private void handleFileResult(int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {

            final boolean isFileAttachmentSuccess = data
                    .getBooleanExtra("KEY_IS_FILE_ATTACHMENT_SUCCESS", false);

            // Null when the picker sets no such extra; it is passed on unchanged.
            final ArrayList<AttachmentFileDetail> attachmentFileDetails = data
                    .getParcelableArrayListExtra("KEY_ATTACHED_FILE_DETAILS");

            final String errorCodeString = data.getStringExtra("KEY_FILE_ATTACHMENT_ERROR_CODE");

            // Same null and valueOf rule as in handleCameraResult, here for ShareErrorType.
            ShareErrorType shareErrorType = errorCodeString != null
                    ? ShareErrorType.valueOf(errorCodeString) : null;

            presenter.onResult(isFileAttachmentSuccess, attachmentFileDetails,
                    shareErrorType);
        }
    }

    private void setupRecyclerView() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        rvAttachments.setLayoutManager(linearLayoutManager);
        // Keeps up to 15 off-screen rows ready to reattach without rebinding them.
        rvAttachments.setItemViewCacheSize(15);
        rvAttachments.setAdapter(attachmentAdapter);
    }

    private void showSelvoLin(boolean cameraVisible) {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Any chooser already shown under the same tag is removed in the same transaction, so at
        // most one is present.
        Fragment prevSelvoLin = manager.findFragmentByTag("FRAGMENT_TAG_ATTACHMENT_OPTION_CHOOSER");

        if (prevSelvoLin != null) {
            transaction.remove(prevSelvoLin);
        }

        final AttachmentSelvoLinArgs chooserArgs = new AttachmentSelvoLinArgs(cameraVisible);
        final AttachmentSelvoLinDialogFragment fragment = AttachmentSelvoLinDialogFragment
                .newInstance(this, chooserArgs);
        transaction.add(fragment, "FRAGMENT_TAG_ATTACHMENT_OPTION_CHOOSER");
        // Runs the transaction at once and does not throw if the fragment's state was already
        // saved.
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Target of the retry snackbar action; the presenter decides what happens.
     */
    private void openSettings() {
        presenter.onOpenSettings();
    }

    // region View
    @Override
    public void addAttachment(AttachmentItem attachmentItem) {
        attachmentAdapter.addItem(attachmentItem);
    }

    @Override
    public void clearAttachments() {
        attachmentAdapter.clearItems();
    }

    /**
     * Public entry point for the host. It goes through the presenter instead of opening the
     * chooser directly.
     */
    public void openAttachmentOptions() {
        presenter.onAddAttachment();
    }

    @Override
    public List getItems() {
        return attachmentAdapter.getItems();
    }

    @Override
    public void removeAttachmentAt(int position) {
        attachmentAdapter.removeItemAt(position);
    }

    @Override
    public void openSelvoLin(boolean cameraVisible) {
        // The chooser is a child fragment, and this fragment is its listener.
        showSelvoLin(cameraVisible);
    }

    @Override
    public void onStart() {
        ViewEventTracker.trackFragmentStart(this);
        super.onStart();
        // Paired with eventBus.unregister in onStop. Keep both calls in the start/stop pair so they stay
        // balanced.
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        ViewEventTracker.trackFragmentStop(this);
        super.onStop();
        eventBus.unregister(this);
    }

    @Override
    public void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: uri with this app's name, so the settings screen opens on this app's details
        // page.
        Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void openCamera() {
        // The temp_file_prefix string is handed to the camera screen; its result comes back with
        // code 402 to handleCameraResult.
        startActivityForResult(CameraAttachmentActivity.newIntent(getContext(), getString(R
                .string.temp_file_prefix)), 402);
    }

    @Override
    public void openFilePicker(List<String> mediaTypes) {
        // The media types are wrapped in FileAttachmentActivityArgs; the result returns with code
        // 401 to handleFileResult.
        startActivityForResult(FileAttachmentActivity.newIntent(getContext(), new FileAttachmentActivityArgs(mediaTypes)),
                401);
    }

    @Override
    public void showAttachmentDetails(String attachmentDetails) {
        ViewEventTracker.setTextValue(tvAttachmentDetails, attachmentDetails);
    }

    @Override
    public void notifyAttachmentsAdded(List<AttachmentItem> attachmentItems) {
        // Does nothing when no callbacks were given to newInstance.
        if (callbacks != null) callbacks.onAttachmentsChanged(attachmentItems);
    }

    @Override
    public void notifyNoAttachments() {
        if (callbacks != null) callbacks.onNoAttachments();
    }

    @Override
    public void showRetrySnackbar(String errorMessage, String actionName) {
        new SnackbarBuilder(vgRoot, errorMessage)
                .setAction(actionName, this::openSettings)
                .setDuration(0)
                .build().show();
    }

    @Override
    public void showSnackbar(String errorMessage) {
        new SnackbarBuilder(vgRoot, errorMessage)
                .build()
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveAttachmentEvent(@NonNull RemoveAttachmentEvent event) {
        // MAIN delivery runs this on the UI thread. The position is the row's adapter position at
        // the time of the tap.
        presenter.onItemRemoved(event.getPosition());
    }

    /**
     * Public entry point for the host; clearing goes through the presenter, which then calls
     * clearAttachments on this view.
     */
    public void resetAttachments() {
        presenter.clearAttachments();
    }
    // endregion

    // region Init
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ItemMapper();
        // Fills presenter; this has to happen here so it exists before onCreateView calls
        // attachView.
        TalneRoApp.get(getContext()).getAppComponent().attachmentComponentBuilder().build().inject(this);
        eventBus = EventBus.getDefault();
        // Starts with an empty, mutable list that addAttachment and removeAttachmentAt then
        // change.
        attachmentAdapter = new AttachmentListAdapter(new ArrayList<>(), eventBus);
    }

    /**
     * Same list as getItems, exposed for the host.
     */
    public List getAttachments() {
        return getItems();
    }

    // endregion
    public interface AttachmentCallbacks {

        void onNoAttachments();

        void onAttachmentsChanged(List<AttachmentItem> attachmentItems);

    }

    /**
     * The host adds items through the presenter, not the adapter, so the presenter's
     * onAttachmentAdded handles each one.
     */
    public void addItem(AttachmentItem item) {
        presenter.onAttachmentAdded(item);
    }

    @Override
    public void onGallerySelected() {
        // Chooser choices from AttachmentSelvoLinDialogFragment are forwarded to the presenter,
        // which picks the screen to open.
        presenter.onPickFiles();
    }

    @Override
    public void onCameraSelected() {
        presenter.onPickCamera();
    }
}

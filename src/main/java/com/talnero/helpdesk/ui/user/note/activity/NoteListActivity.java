/*
 * Shows the notes attached to one module record and routes every user action to NotePresenter. The
 * presenter calls back through the NoteListView methods to fill the adapter, switch between the
 * loading, empty and add-button states, and open the add or edit screens. The module and its id
 * come from the launching intent built by newIntent. onCreate binds the views, reads those extras,
 * injects the presenter with them through NoteListModule, sets up the list, then attaches the
 * presenter and loads. Taps inside list rows arrive as EventBus events while the activity is
 * started. Results of the add, edit and storage-permission screens come back through
 * onActivityResult, and finishWithResult tells the caller whether the list changed.
 */
package com.talnero.helpdesk.ui.user.note.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralrolor.userpermission.RequestUserPermissionActivity;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.app.di.user.module.note.NoteListModule;
import com.talnero.helpdesk.core.common.attachment.model.Attachment;
import com.talnero.helpdesk.core.common.model.CIModule;
import com.talnero.helpdesk.core.common.model.DropDownItem;
import com.talnero.helpdesk.core.note.model.Note;
import com.talnero.helpdesk.core.note.presenter.NotePresenter;
import com.talnero.helpdesk.core.note.view.NoteListView;
import com.talnero.helpdesk.ui.common.fragment.SelvoLinBottomSheetDialogFragment;
import com.talnero.helpdesk.ui.common.util.ContactActions;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import ui.card.SnackbarBuilder;
import app.base2.BaseActivity;
import com.talnero.helpdesk.ui.user.note.adapter.NoteListAdapter;
import com.talnero.helpdesk.ui.user.note.event.NoteAttachmentEvent;
import com.talnero.helpdesk.ui.user.note.event.NoteMoreOptionEvent;
import com.heapanalytics.android.internal.HeapInternal;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoteListActivity extends BaseActivity implements NoteListView {
    private static final String EXTRA_KEY_MODULE = "EXTRA_KEY_MODULE";
    private static final String EXTRA_KEY_MODULE_ID = "EXTRA_KEY_MODULE_ID";
    /**
     * Key of the boolean this screen returns to its caller in finishWithResult.
     */
    private static final String EXTRA_KEY_IS_CIS_UPDATED = "EXTRA_KEY_IS_CIS_UPDATED";
    /**
     * Key of the boolean read from the add or edit screen's result; a missing extra counts as
     * false.
     */
    private static final String EXTRA_KEY_IS_ADD_OR_EDIT_NOTE_SUCCESS = "EXTRA_KEY_IS_ADD_OR_EDIT_NOTE_SUCCESS";
    /**
     * Tag of the options bottom sheet, used to find and remove an earlier sheet before a new one
     * is shown.
     */
    private static final String FRAGMENT_TAG_OPTION_CHOOSER = "FRAGMENT_TAG_OPTION_CHOOSER";
    /**
     * Request codes for the three screens started for a result; onActivityResult switches on them
     * and passes any other code to the superclass.
     */
    private static final int REQUEST_KEY_USER_PERMISSION = 1001;
    private static final int REQUEST_KEY_ADD_NOTE = 1002;
    private static final int REQUEST_KEY_EDIT_NOTE = 1003;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.notes) FSRecyclerView rvNotes;
    @BindView(R.id.root) ViewGroup vgRoot;
    @BindView(R.id.empty_view_container) ViewGroup vgEmptyViewContainer;
    @BindView(R.id.add_note) Button bAddNote;
    @BindView(R.id.progress) ProgressBar pbProgress;
    private CIModule module;
    private String moduleId;

    /**
     * Presenter, adapter and eventBus are assigned by the inject call in onCreate and are null
     * before it.
     */
    NotePresenter presenter;
    NoteListAdapter adapter;
    EventBus eventBus;

    private Unbinder unbinder;

    /**
     * Attachment tapped while the storage permission is being requested. It is kept until a later
     * tap replaces it, so a denied or cancelled request leaves it in place.
     */
    private Attachment pendingAttachment;

    /**
     * The module is stored with putExtra(String, Parcelable) and read back with getParcelable, so
     * it must be a Parcelable CIModule.
     */
    public static Intent newIntent(@NonNull Context context, @NonNull CIModule module,
        @NonNull String moduleId
    ) {
        Intent intent = new Intent(context, NoteListActivity.class);
        intent.putExtra(EXTRA_KEY_MODULE, (Parcelable) module);
        intent.putExtra(EXTRA_KEY_MODULE_ID, moduleId);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_list);
        unbinder = ButterKnife.bind(this);
        // Module and id are read from the launch intent extras; a null Bundle leaves both null.
        restoreState(getIntent().getExtras());
        // Closes the screen when either argument is missing from the intent.
        finishIfInvalidArgs();
        // Hands this activity to the module as the view, together with the module and id.
        // setupViews needs the adapter and attachView needs the presenter, so both must come after
        // this call.
        TalneRoApp.get(this).getUserComponent()
            .plus(new NoteListModule(this, module, moduleId))
            .inject(this);
        setupViews();
        // Starts with the empty view, add button and progress bar hidden; the presenter reveals
        // the right one through showLoadingState, showEmptyState or showAddNoteButton.
        hideInitialViews();
        // The view must be attached before loadNotes so the presenter has a view to deliver
        // results to.
        presenter.attachView(this);
        loadNotes();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because registration lasts only from onStart to onStop, row events posted while the
        // screen is stopped are not delivered here.
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        HeapInternal.capture_android_app_Activity_onOptionsItemSelected(this, item);
        // The toolbar up arrow uses the same presenter back handling as the system back button.
        // Other items return false so the default handling applies.
        switch (item.getItemId()) {
            case android.R.id.home:
                handleBack();
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_KEY_USER_PERMISSION:
                handlePermissionResult(resultCode, data);
                break;
            case REQUEST_KEY_ADD_NOTE:
                handleAddNoteResult(resultCode, data);
                break;
            case REQUEST_KEY_EDIT_NOTE:
                handleEditNoteResult(resultCode, data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the screen closes only when the presenter ends it, for example
        // through finishWithResult.
        handleBack();
    }

    @Override
    protected void onDestroy() {
        // Clears the bound view fields before the presenter is detached and the activity is
        // destroyed.
        unbinder.unbind();
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    protected View getRootView() {
        return vgRoot;
    }

    @Override
    protected int getLayoutId() {
        return R.id.error_view_holder;
    }

    @Override
    public void clearNotes() {
        adapter.clear();
    }

    @Override
    public void showNotes(@NonNull List<Note> notes) {
        // addItems appends, so replacing the shown list needs clearNotes first.
        adapter.addItems(notes);
    }

    @Override
    public void removeNote(int position) {
        adapter.removeItem(position);
    }

    @Override
    public void showLoadingState() {
        // Loading and empty states each show one of the empty container and the progress bar and
        // hide the other.
        vgEmptyViewContainer.setVisibility(View.GONE);
        pbProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyState() {
        vgEmptyViewContainer.setVisibility(View.VISIBLE);
        pbProgress.setVisibility(View.GONE);
    }

    @Override
    public void showAddNoteButton() {
        bAddNote.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAddNoteButton() {
        bAddNote.setVisibility(View.GONE);
    }

    @Override
    public void showNoteOptions(int position, Note note) {
        showNoteSelvoLin(position, note);
    }

    @Override
    public void confirmNoteDelete(int position, Note note) {
        showDeleteConfirmation(position, note);
    }

    @Override
    public void showPleaseWait() {
        showProgressDialog(null, getString(R.string.android_common_pleaseWait), false);
    }

    @Override
    public void dismissPleaseWait() {
        hideProgressDialog();
    }

    @Override
    public void openAddNote(@NonNull CIModule module, @NonNull String moduleId) {
        // The result returns under REQUEST_KEY_ADD_NOTE and is handled by handleAddNoteResult.
        startActivityForResult(AddEditNoteActivity.newIntent(this, module, moduleId), REQUEST_KEY_ADD_NOTE);
    }

    @Override
    public void openEditNote(@NonNull CIModule module, @NonNull String moduleId, @NonNull Note note) {
        startActivityForResult(AddEditNoteActivity.newIntent(this, module, moduleId, note), REQUEST_KEY_EDIT_NOTE);
    }

    @Override
    public void downloadAttachment(@NonNull String fileName, @NonNull String url) {
        ContactActions.downloadFile(
            this,
            url,
            fileName,
            getString(R.string.android_common_downloadingAttachment),
            fileName
        );
    }

    @Override
    public void showAttachmentSize(long size) {
        ContactActions.showAttachmentSize(this, size);
    }

    @Override
    public void showErrorMessage(@NonNull String message) {
        new SnackbarBuilder(vgRoot, message).build().show();
    }

    @Override
    public void finishWithResult(boolean isCISListUpdated) {
        Intent intent = new Intent();
        // The caller receives RESULT_OK with this boolean under EXTRA_KEY_IS_CIS_UPDATED, then the
        // screen closes.
        intent.putExtra(EXTRA_KEY_IS_CIS_UPDATED, isCISListUpdated);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Runs on the main thread whichever thread posted the event. A null adapter item at the event
     * position is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoteMoreOptionClicked(@NonNull NoteMoreOptionEvent event) {
        Note note = (Note) adapter.getItem(event.getPosition());
        if (note != null) {
            handleMoreOption(event.getPosition(), note);
        }
    }

    /**
     * Attachment taps start the permission flow instead of downloading at once; a null attachment
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoteAttachmentClicked(@NonNull NoteAttachmentEvent event) {
        Attachment attachment = event.getAttachment();
        if (attachment != null) {
            setPendingAttachment(attachment);
        }
    }

    @OnClick(R.id.add_note)
    public void onAddNoteClicked() {
        presenter.onAddNoteClicked();
    }

    private void restoreState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Each getter returns null when its key is missing, which finishIfInvalidArgs then
            // catches.
            module = savedInstanceState.getParcelable(EXTRA_KEY_MODULE);
            moduleId = savedInstanceState.getString(EXTRA_KEY_MODULE_ID);
        }
    }

    private void finishIfInvalidArgs() {
        if (module == null || moduleId == null) {
            finish();
        }
    }

    private void setupViews() {
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.common_notes));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        rvNotes.setLayoutManager(layoutManager);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(
            this, layoutManager.getOrientation()
        );

        rvNotes.addItemDecoration(itemDecoration);

        // The same error view serves as the recycler's empty view and as the content of the empty
        // container.
        FSErrorView emptyView = new FSErrorView(
            this,
            R.drawable.ic_no_variable_to_show,
            getString(R.string.common_note_list_empty),
            getString(R.string.common_note_list_empty_description)
        );

        rvNotes.setEmptyView(emptyView);
        vgEmptyViewContainer.addView(emptyView);
        rvNotes.setAdapter(adapter);
    }

    private void hideInitialViews() {
        vgEmptyViewContainer.setVisibility(View.GONE);
        bAddNote.setVisibility(View.GONE);
        pbProgress.setVisibility(View.GONE);
    }

    private void handleBack() {
        presenter.onBackPressed();
    }

    private void loadNotes() {
        presenter.loadNotes();
    }

    private void handleMoreOption(int position, Note note) {
        presenter.onNoteMoreOptionClicked(position, note);
    }

    private void setPendingAttachment(@NonNull Attachment attachment) {
        pendingAttachment = attachment;
        requestStoragePermission();
    }

    private void requestStoragePermission() {
        // Opens a separate activity to ask for the permission; its answer returns under
        // REQUEST_KEY_USER_PERMISSION.
        startActivityForResult(
            RequestUserPermissionActivity.createIntent(this, "android.permission.WRITE_EXTERNAL_STORAGE"),
            REQUEST_KEY_USER_PERMISSION
        );
    }

    private void handlePermissionResult(int resultCode, Intent data) {
        // A cancelled or data-less result is ignored without any message, leaving
        // pendingAttachment unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        // The permission screen reports its outcome in the IS_PERMISSION_GRANTED boolean; a
        // missing extra is treated as a denial.
        if (data.getBooleanExtra("IS_PERMISSION_GRANTED", false)) {
            downloadPendingAttachment();
        } else {
            showPermissionDenied();
        }
    }

    private void downloadPendingAttachment() {
        if (pendingAttachment != null) {
            presenter.downloadAttachment(pendingAttachment);
        }
    }

    private void showPermissionDenied() {
        // On denial, a snackbar shows an upper-cased Settings action that opens the app settings
        // through ContactActions.
        new SnackbarBuilder(
            vgRoot,
            getString(R.string.android_attachment_userPermission_downloadFileMessage)
        ).setAction(
            getString(R.string.common_settings).toUpperCase(), () -> openAppSettings()
        ).build().show();
    }

    private void openAppSettings() {
        ContactActions.openAppSettings(this);
    }

    private void showNoteSelvoLin(int position, Note note) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment prevDialog = fm.findFragmentByTag(FRAGMENT_TAG_OPTION_CHOOSER);

        // Removing any earlier sheet in the same transaction that shows the new one keeps at most
        // one options sheet on screen.
        if (prevDialog != null) {
            ft.remove(prevDialog);
        }

        // The chosen option goes back to the presenter together with the row position and the
        // note.
        SelvoLinBottomSheetDialogFragment
            .newInstance(
                getString(R.string.common_filterOption_noteOption),
                note.getOptions(),
                option -> onNoteOptionChosen(position, note, option)
            ).show(ft, FRAGMENT_TAG_OPTION_CHOOSER);
    }

    private void onNoteOptionChosen(int position, Note note, DropDownItem option) {
        presenter.onNoteOptionSelected(position, note, option);
    }

    public void showDeleteConfirmation(int position, Note note) {
        // Only the Delete button gets a callback; Cancel passes null and just closes the dialog.
        showAlertDialog(
            getString(R.string.common_action_note_delete_confirm),
            getString(R.string.common_ui_pleaseConfrim),
            getString(R.string.common_action_delete).toUpperCase(),
            view -> onDeleteConfirmed(position, note, view),
            getString(R.string.common_ui_cancel).toUpperCase(),
            null,
            true
        );
    }

    private void onDeleteConfirmed(int position, Note note, View view) {
        presenter.deleteNote(position, note);
    }

    private void handleAddNoteResult(int resultCode, Intent data) {
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        // The add screen reports success through the same extra as the edit screen; a missing
        // extra yields false.
        boolean isCISListUpdated = data.getBooleanExtra(EXTRA_KEY_IS_ADD_OR_EDIT_NOTE_SUCCESS, false);
        presenter.onNoteAdded(isCISListUpdated);
    }

    private void handleEditNoteResult(int resultCode, Intent data) {
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        boolean isCISListUpdated = data.getBooleanExtra(EXTRA_KEY_IS_ADD_OR_EDIT_NOTE_SUCCESS, false);
        presenter.onNoteEdited(isCISListUpdated);
    }
}

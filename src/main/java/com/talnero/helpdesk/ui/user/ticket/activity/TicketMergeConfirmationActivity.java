/*
 * Shows the primary ticket and the tickets to merge into it as one list, lets the user edit the
 * note for either side, and asks the presenter to carry out the merge. The two ticket view models
 * travel in the Intent built by createIntent. onCreate reads them back and hands them to the
 * dependency component that fills presenter and eventBus7. Note edits arrive as MergeTicketRole
 * events on eventBus7, which is registered only between onStart and onStop, and the activity
 * forwards them to the presenter. onEditPrimaryTicketNote and onEditMergedTicketNote open a
 * bottom-sheet dialog whose result goes back through setPrimaryTicketNote or setMergedTicketNote.
 * A successful merge ends in onTicketsMerged.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import com.talnero.helpdesk.R;

import ticket.viewmodel.TicketMergeItemViewModel;

import app.ticket.detail.TicketMergeConfirmationView;

import app.base2.BaseActivity;

import app.bottomsheet.BottomSheetContainer;

import app.template.TemplateRenderer;

import app.ui.ConfirmationView;

import ui.tracking.ViewEventTracker;

import ticketmodel.MergeTicketRole;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.user.ticket.adapter.TicketMergeConfirmationAdapter;
import com.talnero.helpdesk.ui.user.ticket.fragment.TicketMergeEditNoteFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TicketMergeConfirmationActivity extends BaseActivity implements TicketMergeConfirmationView {
    /**
     * Extra keys shared by createIntent and restoreState; the result key is written by
     * onTicketsMerged for the calling screen.
     */
    private static final String EXTRA_KEY_PRIMARY_TICKET = "EXTRA_KEY_PRIMARY_TICKET";
    private static final String EXTRA_KEY_TICKETS_TO_BE_MERGED = "EXTRA_KEY_TICKETS_TO_BE_MERGED";
    private static final String EXTRA_KEY_IS_TICKETS_MERGED_SUCCESSFULLY = "EXTRA_KEY_IS_TICKETS_MERGED_SUCCESSFULLY";
    /**
     * Tag used to find and remove a note dialog that is already showing before a new one is added.
     */
    private static final String FRAGMENT_TAG_EDIT_NOTE_DIALOG = "FRAGMENT_TAG_EDIT_NOTE_DIALOG";

    @BindView(R.id.vg_root)
    ViewGroup vgRoot;
    @BindView(R.id.rv_merge_tickets)
    RecyclerView rvMergeTickets;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private Unbinder unbinder;

    /**
     * Package-private so TicketMergeConfirmationActivityInjector can set it. It is handed to the
     * list adapter in setUpAdapter and delivers the MergeTicketRole events handled by
     * onEditNoteEventClicked.
     */
    EventBus eventBus7;

    /**
     * Set during injectDependencies and must be present before onCreate calls attachView.
     */
    ConfirmationView presenter;

    /**
     * Read from the launch extras and passed both to the dependency component and to the adapter.
     */
    private TicketMergeItemViewModel primaryTicket;
    private List<TicketMergeItemViewModel> ticketsToBeMerged;

    /**
     * Packs both view models as parcelable extras. The list is cast to ArrayList, so a caller
     * passing any other List implementation gets a ClassCastException here.
     */
    public static Intent createIntent(Context context, TicketMergeItemViewModel primaryTicket, List<TicketMergeItemViewModel> ticketsToBeMerged) {
        Intent intent = new Intent(context, TicketMergeConfirmationActivity.class);
        intent.putExtra(EXTRA_KEY_PRIMARY_TICKET, primaryTicket);
        intent.putParcelableArrayListExtra(EXTRA_KEY_TICKETS_TO_BE_MERGED, (ArrayList<TicketMergeItemViewModel>) ticketsToBeMerged);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected View getRootView() {
        return vgRoot;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492975);
        // Binding right after setContentView fills vgRoot, rvMergeTickets and tvTitle and wires
        // the two buttons; the Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);

        // The order matters: the tickets must be restored before injectDependencies passes them to
        // the component factory, and presenter and eventBus7 must be injected before attachView
        // and setUpAdapter use them.
        restoreState(getIntent().getExtras());
        validateArguments();
        injectDependencies();
        setUpViews();
        presenter.attachView(this);
        setUpAdapter();
    }

    /**
     * Builds the merge-confirmation component from the two restored ticket values and lets it fill
     * the package-private presenter and eventBus7 fields.
     */
    private void injectDependencies() {
        TalneRoApp.get(this)
            .getUserComponent()
            .ticketMergeConfirmationComponentFactory()
            .create(primaryTicket, ticketsToBeMerged)
            .inject(this);
    }

    /**
     * Closes the screen when either extra was absent.
     */
    private void validateArguments() {
        if (primaryTicket == null || ticketsToBeMerged == null) {
            finish();
        }
    }

    /**
     * Reads the Intent extras written by createIntent, not the saved instance state; with a null
     * bundle both fields stay null.
     */
    private void restoreState(Bundle savedState) {
        if (savedState != null) {
            primaryTicket = savedState.getParcelable(EXTRA_KEY_PRIMARY_TICKET);
            ticketsToBeMerged = savedState.getParcelableArrayList(EXTRA_KEY_TICKETS_TO_BE_MERGED);
        }
    }

    private void setUpViews() {
        // The title text is passed through TemplateRenderer before ViewEventTracker sets it on the
        // view.
        ViewEventTracker.setTextValue(tvTitle, TemplateRenderer.INSTANCE.render(getString(2131887397)));

        // A LinearLayoutManager built from a context lays the tickets out as one vertical list.
        LinearLayoutManager ticketMergeLinearLayoutManager = new LinearLayoutManager(this);
        rvMergeTickets.setLayoutManager(ticketMergeLinearLayoutManager);
    }

    @Override
    protected void onDestroy() {
        // Releases the view bindings first, then lets the presenter dispose of its work.
        unbinder.unbind();
        presenter.dispose();
        super.onDestroy();
    }

    @OnClick(R.id.b_cancel)
    public void onCancelClicked() {
        finish();
    }

    @OnClick(R.id.b_confirm_merge)
    public void onConfirmMergeClicked() {
        // onRetry makes this same presenter call.
        presenter.confirmMerge();
    }

    private void setUpAdapter() {
        // The adapter receives eventBus7 and both ticket values, so this runs after injection;
        // before that, eventBus7 is still null.
        TicketMergeConfirmationAdapter adapter = new TicketMergeConfirmationAdapter(this, eventBus7, primaryTicket, ticketsToBeMerged);
        rvMergeTickets.setAdapter(adapter);
    }

    @Override
    public void onTicketsMerged() {
        // Returns a true merge flag under EXTRA_KEY_IS_TICKETS_MERGED_SUCCESSFULLY with RESULT_OK,
        // then closes the screen.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_KEY_IS_TICKETS_MERGED_SUCCESSFULLY, true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home item is handled. Every other item reports false, so the caller
        // treats it as unhandled.
        boolean processed = false;

        if (item.getItemId() == android.R.id.home) {
            closeScreen();
            processed = true;
        }

        return processed;
    }

    private void closeScreen() {
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribed only while started, so MergeTicketRole events posted while the screen is
        // stopped do not reach it.
        eventBus7.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        eventBus7.unregister(this);
    }

    @Override
    public void showGenericError() {
        showMessageDialog(null, getString(2131886142), false);
    }

    /**
     * EventBus delivers this on the main thread. The role's type picks which note the presenter
     * should edit; any other type, including null, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditNoteEventClicked(@NonNull MergeTicketRole role) {
        MergeTicketRole.MergeTicketType type = role.getType();
        if (type == MergeTicketRole.MergeTicketType.PRIMARY_TICKET) {
            presenter.editPrimaryTicketNote();
        } else if (type == MergeTicketRole.MergeTicketType.TICKET_TO_BE_MERGED) {
            presenter.editMergedTicketNote();
        }
    }

    @Override
    public void onEditPrimaryTicketNote(String note, boolean isPrivate) {
        // Opens the note dialog prefilled with the current note and privacy flag, and routes the
        // dialog's result to savePrimaryTicketNote.
        showEditNoteDialog(note, isPrivate, (updatedNote, isSwitchOn) -> savePrimaryTicketNote(updatedNote, isSwitchOn));
    }

    @Override
    public void onEditMergedTicketNote(String note, boolean isPrivate) {
        // Same dialog, but the result goes to saveMergedTicketNote.
        showEditNoteDialog(note, isPrivate, (updatedNote, isSwitchOn) -> saveMergedTicketNote(updatedNote, isSwitchOn));
    }

    @Override
    public void onRetry() {
        presenter.confirmMerge();
    }

    /**
     * A dialog already shown under FRAGMENT_TAG_EDIT_NOTE_DIALOG is removed in the same
     * transaction that shows the new one, so a repeated request replaces the earlier dialog
     * instead of stacking a second one.
     */
    private void showEditNoteDialog(String note, boolean switchState, TicketMergeEditNoteFragment.NoteEditListener editListener) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        Fragment prevDialog = fragmentManager.findFragmentByTag(FRAGMENT_TAG_EDIT_NOTE_DIALOG);
        if (prevDialog != null) {
            fragmentTransaction.remove(prevDialog);
        }

        TicketMergeEditNoteFragment mergeDialog = TicketMergeEditNoteFragment.newInstance(note, switchState, editListener);
        BottomSheetContainer bottomSheetDialog = BottomSheetContainer.newInstance(mergeDialog);

        // Links the note fragment to the bottom sheet that wraps it before the sheet is shown.
        mergeDialog.setDialog(bottomSheetDialog);
        bottomSheetDialog.show(fragmentTransaction, FRAGMENT_TAG_EDIT_NOTE_DIALOG);
    }

    /**
     * Forwards the edited note and the dialog's switch state to the presenter.
     */
    private void savePrimaryTicketNote(String note, boolean isOptionEnabled) {
        presenter.setPrimaryTicketNote(note, isOptionEnabled);
    }

    private void saveMergedTicketNote(String note, boolean isOptionEnabled) {
        presenter.setMergedTicketNote(note, isOptionEnabled);
    }
}

/*
 * Hosts the property editor for one ticket from a failed bulk close and reports the display ids of
 * tickets that end up closed. It reads the failed-ticket list and the selected display id from the
 * launch intent and builds its presenter from both. It then reacts to presenter calls: showing the
 * display id and title, adding a TicketCreateEditFragment with the ticket's properties, opening
 * ticket detail, or finishing with the closed ids. The fragment reports back through the listener
 * methods, and back navigation goes to it first while it is present. The result reaches the list
 * screen under the shared closed-tickets key.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import app.base2.BaseActivity;

import freddy.responsesuggester.TicketCreateEditFragment;

import assets.TicketPropertiesHolder;

import app.args.UserItem;

import app.ui.TicketView;

import ui.tracking.ViewEventTracker;

import view.BulkClosePropertiesView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;

import talnero.features.ticket.data.model.TicketType;
import talnero.libraries.common.business.data.model.Portal;
import talnero.libraries.ticket.lib.data.model.Ticket2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TicketBulkCloseFailedTicketPropertiesActivity extends BaseActivity implements BulkClosePropertiesView, TicketCreateEditFragment.TicketCreateEditFragmentListener {

    /**
     * Keys for the launch extras, written by newIntent and read by restoreState.
     */
    private static final String EXTRA_KEY_FAILED_TICKETS = "EXTRA_KEY_FAILED_TICKETS";
    private static final String EXTRA_KEY_SELECTED_TICKET_DISPLAY_ID = "EXTRA_KEY_SELECTED_TICKET_DISPLAY_ID";

    // Matches the value used by TicketBulkCloseFailedTicketListActivity to route results
    // back to the list.
    private static final String EXTRA_KEY_CLOSED_TICKETS = "EXTRA_KEY_CLOSED_TICKETS";

    /**
     * Tag the editor fragment is added under, so removePropertiesFragment and handleBack can find
     * it again.
     */
    private static final String FRAGMENT_TAG_TICKET_PROPERTIES = "FRAGMENT_TAG_TICKET_PROPERTIES";

    @BindView(R.id.vgRoot)
    View vgRoot;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tvTicketDisplayId)
    TextView tvTicketDisplayId;

    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;

    @Inject
    TicketView presenter;

    /**
     * Both stay null when the intent lacks them, and validateArguments then finishes the activity.
     */
    private List failedTickets;
    private String selectedTicketDisplayId;
    private Unbinder unbinder;


    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is set before binding so the bound views exist.
        setContentView(2131492968);
        unbinder = ButterKnife.bind(this);
        restoreState(getIntent().getExtras());
        validateArguments();
        // Runs after restoreState because the component is created from both launch values.
        injectDependencies();

        setupToolbar();
        hideProgressBar();
        // Attached last, after the toolbar and views are ready for presenter callbacks.
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        // Unbinding also removes the click listener from the linked-to alert.
        unbinder.unbind();
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            handleBack();
            return true;
        }
        return false;
    }

    @Override
    protected View getRootView() {
        return vgRoot;
    }

    @Override
    protected int getLayoutId() {
        return 2131296791;
    }

    @Override
    public void onTicketCreated() {
    }

    @Override
    public void onTicketReceived(Ticket2 ticket) {
        // The ticket the fragment loaded is handed to the presenter to display.
        presenter.showTicket(ticket);
    }

    /**
     * Left empty: the updated properties are not used here.
     */
    @Override
    public void onTicketPropertiesUpdated(List properties) {
    }

    @Override
    public void onPropertiesDismissed() {
        // Nothing happens if the fragment is already gone.
        removePropertiesFragment();
    }

    @Override
    public void onCancel() {
        presenter.showLoading();
    }

    @Override
    public void openTicketDetail(String ticketId) {
        // Opens detail on top without finishing, so this screen stays in the back stack.
        startActivity(TicketDetailActivity.createIntent(this, ticketId));
    }

    @Override
    public void showDisplayId(String displayId) {
        ViewEventTracker.setTextValue(tvTicketDisplayId, displayId);
    }

    @Override
    public void setTitle(String title) {
        // Guarded because getSupportActionBar can return null.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void showProperties(String ticketLinkedTo, Portal sourcePortal, TicketType ticketType,
                               UserItem requester, String subject, List attachments,
                               List properties, String selectedValue,
                               boolean allowAttachments, boolean isEdit, String ticketId,
                               Long groupId) {
        // Each call adds another fragment, because addPropertiesFragment uses add rather than
        // replace.
        addPropertiesFragment(ticketLinkedTo, sourcePortal, ticketType, requester, subject,
                attachments, properties, selectedValue, allowAttachments, isEdit, ticketId, groupId);
    }

    @Override
    public void hideProgress() {
        pbProgress.setVisibility(View.GONE);
    }

    // ── Private ───────────────────────────────────────────────────────────────

    private void hideProgressBar() {
        pbProgress.setVisibility(View.GONE);
    }

    private void validateArguments() {
        if (failedTickets == null || selectedTicketDisplayId == null) {
            finish();
        }
    }

    private void injectDependencies() {
        TalneRoApp.get(this).getAppComponent()
                .bulkCloseFailedTicketPropertiesComponent()
                .create(failedTickets, selectedTicketDisplayId)
                .inject(this);
    }

    private void restoreState(Bundle state) {
        if (state != null) {
            failedTickets = state.getParcelableArrayList(EXTRA_KEY_FAILED_TICKETS);
            selectedTicketDisplayId = state.getString(EXTRA_KEY_SELECTED_TICKET_DISPLAY_ID);
        }
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void addPropertiesFragment(String ticketLinkedTo, Portal sourcePortal, TicketType ticketType,
                                       UserItem requester, String subject, List attachments,
                                       List properties, String selectedValue,
                                       boolean allowAttachments, boolean isEdit, String ticketId,
                                       Long groupId) {
        // The presenter-supplied values are passed through unchanged; only the properties list is
        // wrapped, in a TicketPropertiesHolder.
        Fragment fragment = TicketCreateEditFragment.newInstanceWithFlags(ticketLinkedTo,
                sourcePortal, ticketType, requester, subject, attachments,
                new TicketPropertiesHolder(properties, null), selectedValue, allowAttachments, isEdit,
                ticketId, new ArrayList<>(), null, groupId, false);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.vgFragmentsContainer, fragment, FRAGMENT_TAG_TICKET_PROPERTIES);
        // commit() schedules the transaction rather than running it at once.
        fragmentTransaction.commit();
    }

    private void removePropertiesFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG_TICKET_PROPERTIES);
        // Null when no editor is shown, in which case nothing is removed.
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();
        }
    }

    private void handleBack() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment propertiesFragment = fragmentManager.findFragmentByTag(FRAGMENT_TAG_TICKET_PROPERTIES);

        // Back press goes to the properties fragment first when it is shown.
        if (propertiesFragment == null || !(propertiesFragment instanceof TicketCreateEditFragment)) {
            // With no editor fragment, the base class back handling runs; otherwise the fragment's
            // onNavigateUp takes the back action instead.
            super.onBackPressed();
        } else {
            TicketCreateEditFragment fragment = (TicketCreateEditFragment) propertiesFragment;
            fragment.onNavigateUp();
        }
    }

    @OnClick(R.id.ticketLinkedToAlert)
    public void onTicketLinkedToClicked() {
        // Triggered through the debounced click listener that the view binding attaches to
        // ticketLinkedToAlert.
        presenter.showTicketNotFound();
    }

    @Override
    public void finishWithClosedTickets(List<String> closedTicketDisplayIds) {
        Intent result = new Intent();
        // The cast requires an ArrayList at runtime; the list screen reads these ids in
        // handleActivityResult.
        result.putStringArrayListExtra(EXTRA_KEY_CLOSED_TICKETS, (ArrayList) closedTicketDisplayIds);
        setResult(RESULT_OK, result);
        finish();
    }

    // ── Factory ───────────────────────────────────────────────────────────────

    public static Intent newIntent(Context context, List failedTickets,
                                   String selectedTicketDisplayId) {
        // Both extras are required, since validateArguments finishes the activity if either is
        // missing; the list must be an ArrayList of Parcelable items.
        Intent intent = new Intent(context, TicketBulkCloseFailedTicketPropertiesActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_KEY_FAILED_TICKETS, (ArrayList) failedTickets);
        intent.putExtra(EXTRA_KEY_SELECTED_TICKET_DISPLAY_ID, selectedTicketDisplayId);
        return intent;
    }
}

/*
 * Shows the tickets that failed a bulk close as a list, can open a properties screen for one of
 * them, and hands the display ids of tickets that end up closed back to the caller. The failed
 * tickets arrive as a parcelable list in the launch intent and are used to build the injected
 * component that supplies the presenter and adapter. For that reason onCreate must set the
 * content, bind views, read the list and inject before setupViews and attachView use any of them.
 * The presenter drives the screen through the view callbacks (addItems, openProperties,
 * showActionDialog, finishWithClosedTickets), while item clicks and back navigation are handed to
 * it. Closed ids reported by the properties screen return through onActivityResult and are passed
 * on to the presenter.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import app.ticket.adapter.TicketListAdapter;

import app.base2.BaseActivity;

import app.list.scroll.OnItemClickListener;

import app.ui.ItemsView;

import app.template.TemplateRenderer;

import ui.tracking.ViewEventTracker;

import view.BulkCloseListView;

import ticket.viewmodel.TicketListItemViewModel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TicketBulkCloseFailedTicketListActivity extends BaseActivity implements BulkCloseListView, OnItemClickListener {

    /**
     * Launch-extra key, written by newIntent and read by restoreState.
     */
    private static final String EXTRA_KEY_FAILED_TICKETS = "EXTRA_KEY_FAILED_TICKETS";
    /**
     * Must equal the key the properties screen writes its result under, because
     * handleActivityResult reads the returned ids with this key.
     */
    private static final String EXTRA_KEY_CLOSED_TICKETS = "EXTRA_KEY_CLOSED_TICKETS";

    /**
     * Marks results coming from the properties screen; onActivityResult sends only this code to
     * handleActivityResult and passes every other code to the base class.
     */
    private static final int REQUEST_CODE_PROPERTIES = 1001;

    @BindView(R.id.vgRoot)
    View vgRoot;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;

    @BindView(R.id.rvTickets)
    FSRecyclerView rvTickets;

    @BindView(R.id.vgEmptyViewContainer)
    ViewGroup vgEmptyViewContainer;

    @Inject
    ItemsView presenter;

    @Inject
    TicketListAdapter adapter;

    /**
     * Stays null when the launch intent has no extras or lacks the key, in which case
     * validateArguments finishes the activity.
     */
    private List failedTickets;
    /**
     * Kept so onDestroy can clear the bound view fields.
     */
    private Unbinder unbinder;


    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is set before binding so the bound views can be found in it.
        setContentView(2131492969);
        unbinder = ButterKnife.bind(this);
        restoreState(getIntent().getExtras());
        // Finishes the activity when no failed-ticket list was passed in.
        validateArguments();
        // Runs after restoreState because the component is created from the failed-ticket list.
        injectDependencies();

        setupViews();
        hideProgressAndEmpty();
        // Attached last, once views and adapter are ready, so presenter callbacks can safely touch
        // them.
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        // Unbinding nulls the view fields; a second unbind would throw IllegalStateException.
        unbinder.unbind();
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Leaving is routed through the presenter instead of finishing here; the toolbar up arrow
        // takes the same path.
        goBack();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            goBack();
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
        return 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the properties screen are handled locally.
        if (requestCode == REQUEST_CODE_PROPERTIES) {
            handleActivityResult(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void addItems(List items) {
        adapter.addItems(items);
    }

    @Override
    public void clearItems() {
        adapter.clearItems();
    }

    @Override
    public void openProperties(List tickets, String displayId) {
        // Passes the full failed list and the chosen display id; the closed ids come back under
        // REQUEST_CODE_PROPERTIES.
        Intent intent = TicketBulkCloseFailedTicketPropertiesActivity.newIntent(this, failedTickets, displayId);
        startActivityForResult(intent, REQUEST_CODE_PROPERTIES);
    }

    @Override
    public void showProgress() {
        pbProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        pbProgress.setVisibility(View.GONE);
    }

    @Override
    public void showActionDialog() {
        openActionDialog();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        // The cast assumes the adapter holds TicketListItemViewModel rows; a null item at the
        // position is ignored.
        TicketListItemViewModel item = (TicketListItemViewModel) adapter.getItem(position);
        if (item != null) {
            presenter.onTicketClicked(item);
        }
    }

    // ── Private ───────────────────────────────────────────────────────────────

    private void goBack() {
        presenter.onNavigateBack();
    }

    private void hideProgressAndEmpty() {
        // Both start hidden; the progress bar appears only after the presenter calls showProgress.
        pbProgress.setVisibility(View.GONE);
        vgEmptyViewContainer.setVisibility(View.GONE);
    }

    private void validateArguments() {
        if (failedTickets == null) {
            finish();
        }
    }

    private void injectDependencies() {
        // Builds a subcomponent from the failed list and fills the @Inject presenter and adapter
        // fields.
        TalneRoApp.get(this).getAppComponent()
                .bulkCloseFailedTicketListComponent()
                .create(failedTickets)
                .inject(this);
    }

    private void restoreState(Bundle state) {
        if (state != null) {
            // Reads the launch intent extras that onCreate passes in, not saved instance state.
            failedTickets = state.getParcelableArrayList(EXTRA_KEY_FAILED_TICKETS);
        }
    }

    private void setupViews() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(TemplateRenderer.INSTANCE.render(getString(2131887378)));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvTickets.setLayoutManager(linearLayoutManager);
        // The divider follows the layout manager's orientation, so rows are separated along the
        // scroll direction.
        DividerItemDecoration divider = new DividerItemDecoration(this, linearLayoutManager.getOrientation());
        rvTickets.addItemDecoration(divider);
        // The same error view is registered as the list's empty view and added to the empty-view
        // container, which starts out GONE.
        FSErrorView errorView = new FSErrorView(this, 2131231267,
                getString(2131886588),
                TemplateRenderer.INSTANCE.render(getString(2131887514)));
        rvTickets.setEmptyView(errorView);
        vgEmptyViewContainer.addView(errorView);
        // Set before attaching the adapter; row clicks arrive in onItemClick.
        adapter.setOnItemClickListener(this);
        rvTickets.setAdapter(adapter);
    }

    private void openActionDialog() {
        // The confirm action runs onConfirmClicked; the other action is passed as null.
        showAlertDialog(getString(2131886423), getString(2131886795), getString(2131886821).toUpperCase(),
                this::onConfirmClicked, getString(2131886789).toUpperCase(), null, false);
    }

    private void onConfirmClicked(View view) {
        // Records the click for tracking before telling the presenter the user confirmed leaving.
        ViewEventTracker.onViewClick(view);
        presenter.onLeaveConfirmed();
    }

    @Override
    public void finishWithClosedTickets(List<String> closedTicketDisplayIds) {
        Intent result = new Intent();
        // The cast requires the list to be an ArrayList at runtime, or a ClassCastException is
        // thrown.
        result.putStringArrayListExtra(EXTRA_KEY_CLOSED_TICKETS, (ArrayList) closedTicketDisplayIds);
        setResult(RESULT_OK, result);
        finish();
    }

    private void handleActivityResult(int resultCode, Intent returnData) {
        // Results other than RESULT_OK, or with no data or no id list, are dropped without telling
        // the presenter.
        if (resultCode == RESULT_OK && returnData != null) {
            List<String> closedTicketIds = returnData.getStringArrayListExtra(EXTRA_KEY_CLOSED_TICKETS);
            if (closedTicketIds != null) {
                presenter.onTicketsClosed(closedTicketIds);
            }
        }
    }

    // ── Factory ───────────────────────────────────────────────────────────────

    public static Intent newIntent(Context context, List failedTickets) {
        Intent intent = new Intent(context, TicketBulkCloseFailedTicketListActivity.class);
        // The list must be an ArrayList of Parcelable items for this cast and extra to work.
        intent.putParcelableArrayListExtra(EXTRA_KEY_FAILED_TICKETS, (ArrayList) failedTickets);
        return intent;
    }
}

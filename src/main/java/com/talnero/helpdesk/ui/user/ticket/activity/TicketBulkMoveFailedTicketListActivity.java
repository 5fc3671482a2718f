/*
 * Lists the tickets that failed a bulk move, grouped by the adapter, and lets the user open a
 * ticket's detail or leave with an OK result. It reads the failed-ticket list from the launch
 * intent and builds a subcomponent from it that injects the presenter and the settings interactor.
 * It then creates the grouped adapter itself, using a list-view setting for the tickets module.
 * The presenter fills the list through showGroupedTickets, raises the leave dialog via
 * showActionDialog and ends the screen with finishAfterMove, while clicks and back navigation are
 * forwarded to it.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import app.base2.BaseActivity;

import app.list.scroll.OnItemClickListener;

import app.ui.ItemDetailView;

import account.ModuleType2;

import app.template.TemplateRenderer;

import ui.tracking.ViewEventTracker;

import view.BulkMoveListView;

import ticket.viewmodel.MoveErrorGroup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.user.ticket.adapter.GroupedTicketListAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TicketBulkMoveFailedTicketListActivity extends BaseActivity implements BulkMoveListView, OnItemClickListener {

    private static final String EXTRA_KEY_FAILED_TICKETS = "EXTRA_KEY_FAILED_TICKETS";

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
    ItemDetailView presenter;

    @Inject
    SettingsInteractor settingsInteractor;

    /**
     * Not injected: created in setupViews after injection, because it needs settingsInteractor.
     */
    GroupedTicketListAdapter adapter;

    /**
     * Stays null when the launch extras lack the key, and validateArguments then finishes the
     * activity.
     */
    private List failedTickets;
    private Unbinder unbinder;


    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492969);
        unbinder = ButterKnife.bind(this);
        restoreState(getIntent().getExtras());
        validateArguments();
        // Must run before setupViews, which reads settingsInteractor to build the adapter.
        injectDependencies();

        setupViews();
        hideProgressAndEmpty();
        // Attached last, once the adapter exists for presenter callbacks.
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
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
        // No request code is handled here; every result goes to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showGroupedTickets(List items) {
        // replaceItems drops earlier rows, unlike the close screen's addItems.
        adapter.replaceItems(items);
        vgEmptyViewContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishAfterMove() {
        Intent result = new Intent();
        // The intent carries no extras, so the caller learns only the result code.
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void openTicketDetail(String ticketId) {
        // Opens detail on top with a null third argument; this screen stays in the back stack.
        startActivity(TicketDetailActivity.createIntent(this, ticketId, null));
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
        if (view != null) {
            // The cast assumes the row at the position is a MoveErrorGroupListItems; clicks that
            // come with a null view are ignored.
            MoveErrorGroup.MoveErrorGroupListItems item = (MoveErrorGroup.MoveErrorGroupListItems) adapter.getItem(position);
            presenter.showItem(item.getTicket());
        }
    }

    // ── Private ───────────────────────────────────────────────────────────────

    private void goBack() {
        // Both back press and the up arrow end here, so leaving goes through the presenter.
        presenter.hideLoading();
    }

    private void hideProgressAndEmpty() {
        pbProgress.setVisibility(View.GONE);
        // Both start hidden until the presenter shows progress or list content.
        vgEmptyViewContainer.setVisibility(View.GONE);
    }

    private void validateArguments() {
        if (failedTickets == null) {
            finish();
        }
    }

    private void injectDependencies() {
        TalneRoApp.get(this).getAppComponent()
                .bulkMoveFailedTicketListComponent()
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
            getSupportActionBar().setTitle(TemplateRenderer.INSTANCE.render(getString(2131887410)));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The adapter is configured from the list-view setting that settingsInteractor returns for
        // ModuleType2.TICKETS.
        adapter = new GroupedTicketListAdapter(settingsInteractor.getCustomizedListViewSetting(ModuleType2.TICKETS.getType()), true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvTickets.setLayoutManager(linearLayoutManager);
        // The same error view is registered as the list's empty view and added to the empty-view
        // container.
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
        // Records the click for tracking, then hands the confirmation to the presenter.
        ViewEventTracker.onViewClick(view);
        presenter.showLoading();
    }

    // ── Factory ───────────────────────────────────────────────────────────────

    public static Intent newIntent(Context context, List failedTickets) {
        Intent intent = new Intent(context, TicketBulkMoveFailedTicketListActivity.class);
        // The list must be an ArrayList of Parcelable items for this cast and extra to work.
        intent.putParcelableArrayListExtra(EXTRA_KEY_FAILED_TICKETS, (ArrayList) failedTickets);
        return intent;
    }
}

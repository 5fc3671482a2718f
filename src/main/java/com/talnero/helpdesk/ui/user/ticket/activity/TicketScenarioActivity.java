/*
 * Lists the scenarios available for one ticket and lets the user run one, then reports success
 * back to the caller. It is started through newIntent with a ticket display id. It binds views,
 * reads the id, builds its adapter and presenter from a module given that id, prepares the toolbar
 * and list, attaches the presenter and asks it to load. The presenter drives the screen through
 * the TicketScenarioView callbacks: loading state, list contents, a confirmation dialog, a
 * please-wait dialog and finishing with a result. onDestroy unbinds the views and detaches the
 * presenter.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.ticket.model.Scenario;
import com.talnero.helpdesk.domain.ticket.presenter.TicketScenarioPresenter;
import com.talnero.helpdesk.domain.ticket.view.TicketScenarioView;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.app.di.module.user.ticket.TicketScenarioModule;
import app.list.scroll.OnItemClickListener;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import app.base2.BaseActivity;
import com.talnero.helpdesk.ui.user.ticket.adapter.TicketScenarioAdapter;
import com.heapanalytics.android.internal.HeapInternal;

import java.util.List;

public class TicketScenarioActivity extends BaseActivity implements TicketScenarioView, OnItemClickListener {
    @BindView(R.id.root) View vgRoot;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.scenarios) FSRecyclerView rvScenarios;
    @BindView(R.id.empty_view_container) ViewGroup vgEmptyViewContainer;
    @BindView(R.id.progress) ProgressBar pbProgress;
    /**
     * Assigned by the inject call in onCreate, so it is null before that point. setupViews and
     * presenter.attach rely on inject having run first.
     */
    TicketScenarioAdapter adapter;
    TicketScenarioPresenter presenter;

    /**
     * Read from the starting intent and handed to the injection module, which ties the presenter
     * to this ticket.
     */
    private String ticketDisplayId;
    private Unbinder unbinder;

    public static Intent newIntent(@NonNull Context context, @NonNull String ticketDisplayId) {
        Intent intent = new Intent(context, TicketScenarioActivity.class);
        // The key must match the one readTicketDisplayId reads, or the screen sees no id.
        intent.putExtra("EXTRA_KEY_TICKET_DISPLAY_ID", ticketDisplayId);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ticket_scenario);
        // Must follow setContentView, because the bound views are looked up in the layout that
        // call installs.
        unbinder = ButterKnife.bind(this);

        readTicketDisplayId(getIntent().getExtras());
        // Must come after readTicketDisplayId, since it checks the id that call stored.
        finishIfTicketMissing();

        // Extends the user component with a module holding this activity and the ticket id, then
        // fills adapter and presenter; setupViews below needs the adapter.
        TalneRoApp
                .get(this)
                .getUserComponent()
                .plus(new TicketScenarioModule(this, ticketDisplayId))
                .inject(this);

        setupViews();
        // Both start hidden until the presenter reports its loading state.
        hideEmptyStateAndProgress();

        // Attached before loadScenarios so the presenter has a view to report results to.
        presenter.attach(this);

        loadScenarios();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Analytics capture of the menu selection
        HeapInternal.capture_android_app_Activity_onOptionsItemSelected(this, item);
        boolean isHandled;

        switch (item.getItemId()) {
            // The up arrow enabled in setupViews arrives as android.R.id.home and closes the
            // screen. Every other item returns false, leaving it to other handlers.
            case android.R.id.home:
                closeScreen();
                isHandled = true;
                break;
            default:
                isHandled = false;
                break;
        }

        return isHandled;
    }

    @Override
    protected void onDestroy() {
        // Releases the bound views and ends the presenter's link to this view before the activity
        // goes away.
        unbinder.unbind();
        presenter.detach();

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
    public void showScenarios(@NonNull List<Scenario> scenarios) {
        replaceScenarios(scenarios);
    }

    @Override
    public void showLoading() {
        // Hides the empty state while loading, so "no scenarios" is not shown during a fetch.
        vgEmptyViewContainer.setVisibility(View.GONE);
        pbProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        vgEmptyViewContainer.setVisibility(View.VISIBLE);
        pbProgress.setVisibility(View.GONE);
    }

    @Override
    public void onScenarioSelected(@NonNull Scenario scenario) {
        showExecuteConfirmation(scenario);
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
    public void finishWithSuccess() {
        // The caller receives RESULT_OK with the flag set to true; this is the only place the
        // screen sets a result.
        Intent intent = new Intent();
        intent.putExtra("EXTRA_KEY_IS_SCENARIO_EXECUTED_SUCCESSFULLY", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View childView, int position) {
        Scenario scenario = adapter.getItem(position);

        // A null item from the adapter is skipped, so nothing reaches the presenter for that tap.
        if (scenario != null) {
            runScenario(scenario);
        }
    }

    private void readTicketDisplayId(@Nullable Bundle bundle) {
        // The bundle is null when the intent carried no extras, which leaves the id null.
        if (bundle != null) {
            ticketDisplayId = bundle.getString("EXTRA_KEY_TICKET_DISPLAY_ID");
        }
    }

    private void finishIfTicketMissing() {
        if (ticketDisplayId == null) {
            finish();
        }
    }

    private void setupViews() {
        setSupportActionBar(toolbar);
        // Guards against a missing action bar before setting the title and up arrow.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.ticket_action_scenario));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvScenarios.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, layoutManager
                .getOrientation());
        rvScenarios.addItemDecoration(dividerItemDecoration);

        // The same FSErrorView is both the list's empty view and a child of vgEmptyViewContainer.
        // As a result, that container's visibility decides whether the empty message can appear.
        FSErrorView fsErrorView = new FSErrorView(this, R.drawable.ic_no_variable_to_show,
                getString(R.string.common_list_empty), getString(R.string
                .ticket_action_scenario_list_empty_description)
        );
        rvScenarios.setEmptyView(fsErrorView);
        vgEmptyViewContainer.addView(fsErrorView);

        // The click listener is set before the adapter is attached, so every bound item reports
        // taps back to onItemClick.
        adapter.setOnItemClickListener(this);
        rvScenarios.setAdapter(adapter);
    }

    private void hideEmptyStateAndProgress() {
        vgEmptyViewContainer.setVisibility(View.GONE);
        pbProgress.setVisibility(View.GONE);
    }

    private void closeScreen() {
        finish();
    }

    private void loadScenarios() {
        presenter.loadScenarios();
    }

    private void replaceScenarios(@NonNull List<Scenario> scenarios) {
        // Clearing first makes each showScenarios call replace the list rather than append to it.
        // For example, two calls with 3 and 2 items leave 2 items, and an empty list leaves the
        // adapter empty.
        adapter.clearItems();
        adapter.addItems(scenarios);
    }

    private void runScenario(@NonNull Scenario scenario) {
        presenter.onScenarioClicked(scenario);
    }

    private void showExecuteConfirmation(@NonNull final Scenario scenario) {
        // The "no" button gets a null listener, so choosing it runs nothing here. Only "yes" leads
        // to onExecuteConfirmed.
        showAlertDialog(
                getString(R.string.ticket_action_scenario_execute),
                getString(R.string.common_ui_pleaseConfrim),
                getString(R.string.common_ui_yes).toUpperCase(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onExecuteConfirmed(scenario, view);
                    }
                },
                getString(R.string.common_ui_no).toUpperCase(),
                null,
                true
        );
    }

    private void onExecuteConfirmed(Scenario scenario, View view) {
        // The only path to executeScenario, reached solely from the confirmation dialog's yes
        // button.
        presenter.executeScenario(scenario);
    }
}

/*
 * Lets the user add agents as watchers on one ticket. The launching Intent carries the ticket
 * display id, all agents and, optionally, the ids of watchers already added. onCreate reads these,
 * finishes when the id or the agent list is missing, and hands them to WatchersModule, which
 * builds the injected presenter and adapter for that ticket. Typed text reaches the presenter as
 * an AutoCompleteFilterEvent on the EventBus, results come back through showSearchResults, a
 * picked agent goes to onAgentSelected, and a removal tap arrives as a WatcherRemovedEvent. The
 * bus is registered only between onStart and onStop, and a successful add ends in
 * finishWithWatchersAdded.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.app.di.user.module.ticket.WatchersModule;
import com.talnero.helpdesk.domain.user.model.Agent;
import com.talnero.helpdesk.domain.ticket.model.Watcher;
import com.talnero.helpdesk.domain.ticket.presenter.WatchersPresenter;
import com.talnero.helpdesk.domain.ticket.view.WatchersView;
import com.talnero.helpdesk.ui.common.event.AutoCompleteFilterEvent;
import app.user.navigation.ViewUtils;
import app.base2.BaseActivity;
import com.talnero.helpdesk.ui.user.ticket.event.WatcherRemovedEvent;
import com.talnero.helpdesk.ui.common.adapter.FSUserAutoCompleteAdapter;
import com.talnero.helpdesk.ui.user.ticket.adapter.TicketAddWatcherListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TicketAddWatchersActivity extends BaseActivity implements android.widget.AdapterView.OnItemClickListener, WatchersView {

    /**
     * Tags filter events from this screen's search adapter; onPerformFilter ignores events with
     * any other identifier posted on the shared bus.
     */
    private static final String AUTO_COMPLETE_FILTER_EVENT_IDENTIFIER_SEARCH_AGENTS =
            "AUTO_COMPLETE_FILTER_EVENT_IDENTIFIER_SEARCH_AGENTS";

    @BindView(R.id.root)
    ViewGroup vgRoot;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.search_agents)
    AutoCompleteTextView actvSearchAgents;
    @BindView(R.id.added_watchers)
    RecyclerView rvAddedWatchers;
    @BindView(R.id.add_as_watchers)
    Button bAddAsWatchers;

    private Unbinder unbinder;

    private FSUserAutoCompleteAdapter searchAdapter;
    private String ticketDisplayId;
    private List<Agent> allAgents;
    private List<String> alreadyAddedWatchers;

    @Inject
    EventBus eventBus;
    @Inject
    WatchersPresenter presenter;
    @Inject
    TicketAddWatcherListAdapter watcherAdapter;

    public static Intent createIntent(@NonNull final Context context,
                                      @NonNull String ticketDisplayId,
                                      @Nullable List<String> alreadyAddedWatchers,
                                      @NonNull List<Agent> allAgents) {
        Intent intent = new Intent(context, TicketAddWatchersActivity.class);
        intent.putExtra("EXTRA_KEY_TICKET_DISPLAY_ID", ticketDisplayId);
        // The casts require callers to pass ArrayList instances, and each Agent must be
        // Parcelable; a null alreadyAddedWatchers passes the cast and is stored as null.
        intent.putStringArrayListExtra("EXTRA_KEY_ALREADY_ADDED_WATCHERS", (ArrayList<String>) alreadyAddedWatchers);
        intent.putParcelableArrayListExtra("EXTRA_KEY_ALL_AGENTS", (ArrayList<? extends Parcelable>) allAgents);
        return intent;
    }

    // The content view is set directly in onCreate.
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_add_watchers);

        unbinder = ButterKnife.bind(this);
        // When the Intent has no extras, readExtras leaves all three fields null, and
        // validateExtras then acts on that.
        readExtras(getIntent().getExtras());
        // finish() only schedules the activity to close, so onCreate continues below with whatever
        // values were read.
        validateExtras();

        // Injection needs the extras, so it must follow readExtras; the module receives this view,
        // the ticket id, the agents and the existing watchers.
        TalneRoApp.from(this)
                .getComponent()
                .plus(new WatchersModule(this, ticketDisplayId, allAgents, alreadyAddedWatchers))
                .inject(this);

        // setupViews uses the injected eventBus and watcherAdapter, so it runs after injection;
        // the add button starts hidden until the presenter calls showAddButton.
        setupViews();
        hideAddAsWatchersButton();
        bindSearchListener();

        // The presenter attaches last, once the adapters and listeners exist, so its first
        // callbacks find the views ready.
        presenter.attach(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop, so filter and removal events are
        // handled only while the screen is started.
        eventBus.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;

        // Only the toolbar's up arrow is handled. It closes without setting a result, so the
        // caller gets RESULT_CANCELED; any other item returns false.
        if (item.getItemId() == android.R.id.home) {
            closeWithoutResult();
            result = true;
        }

        return result;
    }

    @Override
    protected void onDestroy() {
        // Views are unbound and the presenter detached before super, so later presenter callbacks
        // do not reach this view.
        unbinder.unbind();
        presenter.detach();
        super.onDestroy();
    }

    @Override
    protected View getRootView() {
        return vgRoot;
    }

    /**
     * Responsible for showing the list of results for agents in auto type search
     *
     * @param results : Search results to show
     */
    @Override
    public void showSearchResults(@NonNull List<Agent> results) {
        searchAdapter.updateUsers(results);
        // Passing the adapter's count to onFilterComplete tells the AutoCompleteTextView that
        // filtering has finished; a count of 0 leaves no dropdown to show.
        actvSearchAgents.onFilterComplete(searchAdapter.getCount());
    }

    /**
     * Clears the list of results for agents in auto type search
     */
    @Override
    public void clearSearchResults() {
        searchAdapter.clearUsers();
        actvSearchAgents.onFilterComplete(searchAdapter.getCount());
    }

    @Override
    public void showWatchers(@NonNull List<Watcher> watchers) {
        watcherAdapter.setWatchers(watchers);
    }

    @Override
    public void clearWatcherList() {
        watcherAdapter.clearWatchers();
    }

    @Override
    public void clearSearchText() {
        actvSearchAgents.setText("");
    }

    @Override
    public void showAddButton() {
        bAddAsWatchers.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAddButton() {
        bAddAsWatchers.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        showProgressDialog(null, getString(R.string.android_common_pleaseWait), false);
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    @Override
    public void finishWithWatchersAdded() {
        Intent intent = new Intent();
        // The caller reads this boolean extra to learn that new watchers were saved.
        intent.putExtra("EXTRA_KEY_IS_NEW_WATCHERS_ADDED_SUCCESSFULLY", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the search adapter's current list; a null item is ignored and nothing
        // reaches the presenter.
        Agent selectedAgent = searchAdapter.getItem(position);

        if (selectedAgent != null) {
            presenter.onAgentSelected(selectedAgent);
        }
    }

    @OnClick(R.id.add_as_watchers)
    public void onAddAsWatcherClicked() {
        // The keyboard is hidden before the presenter runs, since the presenter may show a
        // progress dialog.
        ViewUtils.hideKeyboard(this);
        presenter.onAddAsWatchersClicked();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPerformFilter(@NonNull AutoCompleteFilterEvent event) {
        if (AUTO_COMPLETE_FILTER_EVENT_IDENTIFIER_SEARCH_AGENTS.equals(event.getIdentifier())) {
            presenter.onSearchQueryChanged(event.getQuery());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoveWatcherEvent(@NonNull WatcherRemovedEvent event) {
        // The event's position is resolved against watcherAdapter at handling time, and the item
        // found is what the presenter removes.
        presenter.onRemoveWatcher(watcherAdapter.getItem(event.getPosition()));
    }

    private void readExtras(@Nullable Bundle extras) {
        if (extras != null) {
            ticketDisplayId = extras.getString("EXTRA_KEY_TICKET_DISPLAY_ID");
            allAgents = extras.getParcelableArrayList("EXTRA_KEY_ALL_AGENTS");
            alreadyAddedWatchers = extras.getStringArrayList("EXTRA_KEY_ALREADY_ADDED_WATCHERS");
        }
    }

    private void validateExtras() {
        if (ticketDisplayId == null || allAgents == null) {
            finish();
        }
    }

    private void setupViews() {
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // A threshold of 1 starts filtering after a single typed character.
        actvSearchAgents.setThreshold(1);
        // The adapter starts empty and posts filter events tagged with this screen's identifier on
        // the shared bus.
        searchAdapter = new FSUserAutoCompleteAdapter(this, eventBus, AUTO_COMPLETE_FILTER_EVENT_IDENTIFIER_SEARCH_AGENTS, new ArrayList<>());
        actvSearchAgents.setAdapter(searchAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        rvAddedWatchers.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, linearLayoutManager.getOrientation());
        rvAddedWatchers.addItemDecoration(dividerItemDecoration);
        rvAddedWatchers.setItemAnimator(new DefaultItemAnimator());
        rvAddedWatchers.setAdapter(watcherAdapter);

        actvSearchAgents.requestFocus();

        // The search field takes focus first, so toggling the keyboard lets the user type at once.
        ViewUtils.toggleKeyboard((Context) this);
    }

    private void hideAddAsWatchersButton() {
        bAddAsWatchers.setVisibility(View.GONE);
    }

    private void bindSearchListener() {
        actvSearchAgents.setOnItemClickListener(this);
    }

    private void closeWithoutResult() {
        ViewUtils.hideKeyboard(this);
        finish();
    }

}

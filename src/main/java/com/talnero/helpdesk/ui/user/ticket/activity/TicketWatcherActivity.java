/*
 * Lists a ticket's watchers and lets the user add more from a list of agents; the presenter makes
 * the decisions and this activity draws what it asks for. The ticket display id and the agent list
 * arrive as Intent extras from createIntent and go to the component that fills presenter and
 * eventBus8. The presenter drives the screen through the TicketWatchersView callbacks, including
 * showAddWatchers, which opens a bottom sheet of agents not yet watching. NameHolder events on
 * eventBus8, received only between onStart and onStop, go back to the presenter, and so do
 * selections made in that sheet. onWatcherUpdated returns the result and closes the screen.
 */
package com.talnero.helpdesk.ui.user.ticket.activity;

import com.talnero.helpdesk.R;

import app.ticket.detail.TicketWatchersView;

import app.base2.BaseActivity;

import app.bottomsheet.BottomSheetContainer;

import app.template.TemplateRenderer;

import app.ui.TicketFieldView;

import app.args.UserItem;

import ticketmodel.NameHolder;

import ui.card.SnackbarBuilder;

import ui.tracking.ViewEventTracker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.user.ticket.adapter.TicketWatcherListAdapter;
import com.talnero.helpdesk.ui.user.ticket.fragment.TicketAddWatchersFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TicketWatcherActivity extends BaseActivity implements TicketAddWatchersFragment.SelectionListener, TicketWatchersView {
    /**
     * Public, so classes outside this one can use the same extra keys.
     */
    public static final String EXTRA_KEY_TICKET_DISPLAY_ID = "EXTRA_KEY_TICKET_DISPLAY_ID";
    public static final String EXTRA_KEY_ALL_AGENTS = "EXTRA_KEY_ALL_AGENTS";
    /**
     * Result key set by onWatcherUpdated.
     */
    private static final String EXTRA_KEY_IS_WATCHER_UPDATED_SUCCESSFULLY = "EXTRA_KEY_IS_WATCHER_UPDATED_SUCCESSFULLY";
    /**
     * Tag used to find and replace an add-watchers sheet that is already showing.
     */
    private static final String FRAGMENT_TAG_ADD_WATCHER = "ADD_WATCHER_FRAGMENT_TAG";

    @BindView(R.id.vg_root)
    ViewGroup vgRoot;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_watchers)
    FSRecyclerView rvWatchers;

    @BindView(R.id.tv_watcher_note)
    TextView tvWatcherNote;

    @BindView(R.id.vg_empty_view_container)
    ViewGroup vgEmptyViewContainer;
    @BindView(R.id.b_add_new_watcher)
    Button bAddNewWatcher;

    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;

    private Unbinder unbinder;
    private String ticketDisplayId;
    private List<UserItem> allAgents;
    /**
     * Created in setUpViews with an empty list; the presenter fills it through showWatchers and
     * empties it through clearWatchers.
     */
    private TicketWatcherListAdapter adapter;

    /**
     * Package-private so TicketWatcherActivityInjector can set it. It is given to the adapter and
     * carries the NameHolder events handled by onUnWatchForCurrentUserEvent.
     */
    EventBus eventBus8;

    TicketFieldView presenter;
    /**
     * Holds the last flag reported by onWatchersSelected.
     */
    private boolean allSelected = false;

    /**
     * The agent list is cast to ArrayList so it can be stored as a parcelable list; passing any
     * other List type throws ClassCastException.
     */
    public static Intent createIntent(Context context, String ticketDisplayId, List<UserItem> allAgents) {
        Intent intent = new Intent(context, TicketWatcherActivity.class);
        intent.putExtra(EXTRA_KEY_TICKET_DISPLAY_ID, ticketDisplayId);
        intent.putParcelableArrayListExtra(EXTRA_KEY_ALL_AGENTS, (ArrayList<UserItem>) allAgents);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return 2131296791;
    }

    @Override
    protected View getRootView() {
        return vgRoot;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492979);
        unbinder = ButterKnife.bind(this);

        // injectDependencies must run before setUpViews, because the adapter is built there with
        // eventBus8. The empty container and the add button are hidden before the presenter is
        // attached, so they stay hidden until showEmptyState or showAddButton is called.
        restoreState(getIntent().getExtras());
        validateArguments();
        injectDependencies();
        setUpViews();
        hideEmptyState();
        presenter.attachView(this);
        loadWatchers();
    }

    private void hideEmptyState() {
        vgEmptyViewContainer.setVisibility(View.GONE);
        bAddNewWatcher.setVisibility(View.GONE);
    }

    /**
     * Builds the watcher component from the restored id and agent list; the component fills
     * presenter and eventBus8.
     */
    private void injectDependencies() {
        TalneRoApp.get(this)
            .getUserComponent()
            .ticketWatcherComponentFactory()
            .create(ticketDisplayId, allAgents)
            .inject(this);
    }

    /**
     * Finishes when either extra was absent.
     */
    private void validateArguments() {
        if (ticketDisplayId == null || allAgents == null) {
            finish();
        }
    }

    /**
     * Reads the launch extras written by createIntent; a null bundle leaves both fields null.
     */
    private void restoreState(Bundle savedState) {
        if (savedState != null) {
            ticketDisplayId = savedState.getString(EXTRA_KEY_TICKET_DISPLAY_ID);
            allAgents = savedState.getParcelableArrayList(EXTRA_KEY_ALL_AGENTS);
        }
    }

    private void setUpViews() {
        setSupportActionBar(toolbar);
        // The title and the up arrow are set only if the toolbar became the action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(TemplateRenderer.INSTANCE.render(getString(2131887434)));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvWatchers.setLayoutManager(layoutManager);
        // Dividers follow the layout manager's orientation, which is vertical by default.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, layoutManager.getOrientation());
        rvWatchers.addItemDecoration(dividerItemDecoration);
        rvWatchers.setItemAnimator(new DefaultItemAnimator());

        adapter = new TicketWatcherListAdapter(new ArrayList<>(), eventBus8);
        FSErrorView errorView = new FSErrorView(this,
            2131231267,
            getString(2131886588),
            getString(2131886472));

        // The error view becomes the list's empty view and is also placed inside
        // vgEmptyViewContainer. showEmptyState and showLoading switch that container's visibility.
        rvWatchers.setEmptyView(errorView);
        vgEmptyViewContainer.addView(errorView);
        rvWatchers.setAdapter(adapter);
        ViewEventTracker.setTextValue(tvWatcherNote, TemplateRenderer.INSTANCE.render(getString(2131887437)));
    }

    /**
     * Asks the presenter to clear errors; both onCreate and onRetry go through here.
     */
    private void loadWatchers() {
        presenter.clearErrors();
    }

    @Override
    protected void onDestroy() {
        // Bindings are released before the presenter is disposed.
        unbinder.unbind();
        presenter.dispose();
        super.onDestroy();
    }

    @OnClick(R.id.b_add_new_watcher)
    public void onAddNewWatcherClicked() {
        presenter.showRequired();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled. It tells the presenter through handleHomeNavigation and
        // does not finish the screen here.
        boolean processed = false;

        if (item.getItemId() == android.R.id.home) {
            handleHomeNavigation();
            processed = true;
        }

        return processed;
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the presenter gets the same hideRequired call
        // that home navigation makes.
        super.onBackPressed();
        presenter.hideRequired();
    }

    private void handleHomeNavigation() {
        presenter.hideRequired();
    }

    @Override
    public void showWatchers(List<UserItem> watchers) {
        adapter.addItems(watchers);
    }

    @Override
    public void clearWatchers() {
        adapter.clearItems();
    }

    @Override
    public void showEmptyState() {
        // Shows the container holding the error view and hides the progress bar.
        vgEmptyViewContainer.setVisibility(View.VISIBLE);
        pbProgress.setVisibility(View.GONE);
    }

    @Override
    public void showAddButton() {
        bAddNewWatcher.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAddButton() {
        bAddNewWatcher.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // The reverse of showEmptyState: hides the error container and shows the progress bar.
        vgEmptyViewContainer.setVisibility(View.GONE);
        pbProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onWatcherUpdated(boolean isUpdated) {
        // Passes the presenter's flag back under EXTRA_KEY_IS_WATCHER_UPDATED_SUCCESSFULLY; the
        // result code is RESULT_OK even when the flag is false.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_KEY_IS_WATCHER_UPDATED_SUCCESSFULLY, isUpdated);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while started, so NameHolder events posted while the screen is stopped
        // are not received.
        eventBus8.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        eventBus8.unregister(this);
    }

    /**
     * Delivered on the main thread; the holder's name is passed to the presenter's setValue.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnWatchForCurrentUserEvent(@NonNull NameHolder holder) {
        presenter.setValue(holder.getName());
    }

    @Override
    public void showAddWatchers(@NonNull List<Integer> alreadyAddedAgents, @NonNull List<UserItem> allAgents) {
        // Agents who are already watching are dropped before the sheet is built.
        List<UserItem> filteredAgents = filterAgents(allAgents, alreadyAddedAgents);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // A sheet already shown under the same tag is removed in the transaction that shows the
        // new one, so repeated requests replace it instead of stacking.
        Fragment prevDialog = fragmentManager.findFragmentByTag(FRAGMENT_TAG_ADD_WATCHER);
        if (prevDialog != null) {
            fragmentTransaction.remove(prevDialog);
        }

        // The sheet reports selections back to onWatchersSelected through a method reference.
        TicketAddWatchersFragment addWatchersFragment = TicketAddWatchersFragment.create(ticketDisplayId, filteredAgents, this::onWatchersSelected);
        BottomSheetContainer addWatchersDialog = BottomSheetContainer.newInstance(addWatchersFragment);

        addWatchersFragment.setDialog(addWatchersDialog);
        addWatchersDialog.show(fragmentTransaction, FRAGMENT_TAG_ADD_WATCHER);
    }

    @Override
    public void onWatchersSelected(boolean isWatchersSelected) {
        allSelected = isWatchersSelected;
        // The presenter receives the selection flag through setReadOnly.
        presenter.setReadOnly(isWatchersSelected);
    }

    /**
     * Keeps, in their original order, the agents whose id is not contained in addedWatchers. For
     * agents A, B and C where only B's id is in addedWatchers, the result is A then C. A null
     * addedWatchers keeps every agent, and an empty allAgents gives an empty list.
     */
    private List<UserItem> filterAgents(@NonNull List<UserItem> allAgents, List<Integer> addedWatchers) {
        List<UserItem> watchersList = new ArrayList<>();

        for (UserItem agentItem : allAgents) {
            if (addedWatchers == null || !addedWatchers.contains(agentItem.getId())) {
                watchersList.add(agentItem);
            }
        }
        return watchersList;
    }

    @Override
    public void onRetry() {
        // Retrying repeats the loadWatchers call made in onCreate.
        loadWatchers();
    }

    @Override
    public void showSnackbar(int messageId) {
        // Shows the message in a snackbar attached to the root view.
        new SnackbarBuilder(vgRoot, getString(messageId)).build().show();
    }

    @Override
    public void showGenericError() {
        showMessageDialog(null, getString(2131886142), false);
    }
}

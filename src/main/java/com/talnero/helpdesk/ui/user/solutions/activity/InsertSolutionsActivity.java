/*
 * Lists a ticket's solutions, lets the user search them, and returns a chosen solution's link to
 * the caller as the activity result. onCreate reads the ticket display id, builds the injection
 * component with it and sets up the views. It then attaches the presenter and asks it for the
 * first load. The presenter answers through the ChangeDetailsView callbacks: loading state, search
 * visibility, items, preview, and the returned link. A row tap goes to the presenter as a solution
 * click. An InsertSolutionClickEvent, received on the event bus between onStart and onStop, goes
 * to it as a share request.
 */
package com.talnero.helpdesk.ui.user.solutions.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseActivity;

import app.list.scroll.OnItemClickListener;

import app.template.TemplateRenderer;

import app.user.navigation.ViewUtils;

import app.view.ChangeDetailsView;

import account.SolutionDetailViewModel;

import app.solutions.viewmodel.SearchSolutionItemViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.user.common.activity.PreviewContentActivity;
import com.talnero.helpdesk.ui.user.solutions.adapter.InsertSolutionsListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import events.InsertSolutionClickEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.solutions.presenter.TicketSolutionsPresenter;

public class InsertSolutionsActivity extends BaseActivity implements ChangeDetailsView, SearchView.OnQueryTextListener, OnItemClickListener {
    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;

    @BindView(R.id.rvSolutions)
    FSRecyclerView rvSolutions;

    @BindView(R.id.svSearch)
    SearchView svSearch;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.vgEmptyViewContainer)
    ViewGroup vgEmptyViewContainer;

    @BindView(R.id.vgRoot)
    ViewGroup vgRoot;
    /**
     * Injected in onCreate and also handed to the adapter, so the adapter works on the same bus
     * this activity subscribes to.
     */
    EventBus eventBus;
    /**
     * Injected in onCreate; every method below that uses it must run after injection.
     */
    TicketSolutionsPresenter presenter;

    private InsertSolutionsListAdapter adapter;
    private String ticketDisplayId;
    private Unbinder unbinder;

    private void hideViews() {
        // Search, empty view and progress bar all start hidden until the presenter
        // reports a state.
        this.svSearch.setVisibility(View.GONE);
        this.vgEmptyViewContainer.setVisibility(View.GONE);
        this.pbProgress.setVisibility(View.GONE);
    }

    private void setupSearchListener() {
        this.svSearch.setOnQueryTextListener(this);
    }

    /**
     * finish() does not return from onCreate, so the injection and the first load still run after
     * this call.
     */
    private void finishIfTicketMissing() {
        if (this.ticketDisplayId == null) {
            finish();
        }
    }

    /**
     * The ticket display id is stored under "EXTRA_KEY_TICKET_DISPLAY_ID", the key
     * readTicketDisplayId reads.
     */
    public static Intent createIntent(Context context, String ticketDisplayId) {
        Intent intent = new Intent(context, InsertSolutionsActivity.class);
        intent.putExtra("EXTRA_KEY_TICKET_DISPLAY_ID", ticketDisplayId);
        return intent;
    }

    private void requestInitialLoad() {
        this.presenter.loadTicketSolutions();
    }

    /**
     * Bundle.getString returns "" when the key is absent, so ticketDisplayId is null only when the
     * intent has no extras bundle at all.
     */
    private void readTicketDisplayId(Bundle bundle) {
        if (bundle != null) {
            this.ticketDisplayId = bundle.getString("EXTRA_KEY_TICKET_DISPLAY_ID", "");
        }
    }

    private void setupViews() {
        setSupportActionBar(this.toolbar);
        if (getSupportActionBar() != null) {
            // The title string goes through TemplateRenderer before it is shown.
            getSupportActionBar().setTitle(TemplateRenderer.INSTANCE.render(getString(R.string.app_insert_solutions_title)));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        this.svSearch.setQueryHint(getString(R.string.app_insert_solutions_search_query_hint));
        // Not iconified and expanded at once, the search field shows as an open text box and not
        // as a collapsed icon.
        this.svSearch.setIconifiedByDefault(false);
        this.svSearch.onActionViewExpanded();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.rvSolutions.setLayoutManager(linearLayoutManager);
        this.rvSolutions.addItemDecoration(new DividerItemDecoration(this, linearLayoutManager.getOrientation()));
        // The adapter starts empty. showItems adds pages and clearItems resets it.
        this.adapter = new InsertSolutionsListAdapter(this, new ArrayList(), this.eventBus);
        // One FSErrorView serves both as the recycler's empty view and as the child of
        // vgEmptyViewContainer. showLoading and hideLoading toggle that container.
        FSErrorView fSErrorView = new FSErrorView(this, R.drawable.icnb_solutions, getString(R.string.apps_solutions_no_results_found_in_search), getString(R.string.app_insert_solutions_empty_view_description));
        this.rvSolutions.setEmptyView(fSErrorView);
        this.vgEmptyViewContainer.addView(fSErrorView);
        this.adapter.setOnItemClickListener(this);
        this.rvSolutions.setAdapter(this.adapter);
    }

    /**
     * The keyboard is hidden before finish, so it does not stay on screen over the previous
     * activity.
     */
    private void closeScreen() {
        ViewUtils.hideKeyboard(this);
        finish();
    }

    /**
     * Each text change is forwarded unchanged, including the empty string when the field is
     * cleared.
     */
    private void performSearch(String solutionTitle) {
        this.presenter.onSearchChanged(solutionTitle);
    }

    @Override
    public void clearItems() {
        this.adapter.clearItems();
    }

    @Override
    public void hideSearch() {
        this.svSearch.setVisibility(View.GONE);
    }

    /**
     * The position is looked up in the adapter, and a null item is ignored so the presenter never
     * gets a null model.
     */
    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        ViewUtils.hideKeyboard(this);
        SearchSolutionItemViewModel viewModel = (SearchSolutionItemViewModel) this.adapter.getItem(position);
        if (viewModel != null) {
            this.presenter.onSolutionClicked(viewModel);
        }
    }

    @Override
    public void showLoading() {
        this.vgEmptyViewContainer.setVisibility(View.GONE);
        this.pbProgress.setVisibility(View.VISIBLE);
    }

    /**
     * The empty-view container is shown again once loading ends, the counterpart of showLoading
     * hiding it.
     */
    @Override
    public void hideLoading() {
        this.vgEmptyViewContainer.setVisibility(View.VISIBLE);
        this.pbProgress.setVisibility(View.GONE);
    }

    @Override
    public void showSearch() {
        this.svSearch.setVisibility(View.VISIBLE);
    }

    /**
     * setResult must come before finish, or the result would not be delivered to the caller.
     */
    @Override
    public void returnSolutionLink(String solutionLink) {
        Intent data = new Intent();
        data.putExtra("EXTRA_KEY_SOLUTION_LINK", solutionLink);
        // The caller reads the link under "EXTRA_KEY_SOLUTION_LINK".
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected View getRootView() {
        return this.vgRoot;
    }

    /**
     * Back goes through closeScreen so that the keyboard is hidden first.
     */
    @Override
    public void onBackPressed() {
        closeScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insert_solutions);
        this.unbinder = ButterKnife.bind(this);
        readTicketDisplayId(getIntent().getExtras());
        finishIfTicketMissing();
        // The component is created with ticketDisplayId, which is null if the extras were missing.
        TalneRoApp.from(this).getAppComponent().insertSolutionsComponentFactory().create(this.ticketDisplayId).inject(this);
        // setupViews must run before hideViews, because it adds the error view into the container
        // that hideViews hides.
        setupViews();
        hideViews();
        setupSearchListener();
        // The view is attached before requestInitialLoad, so the presenter has a view ready for
        // its first callbacks.
        this.presenter.attachView(this);
        requestInitialLoad();
    }

    @Override
    protected void onDestroy() {
        // Views are unbound before the presenter is detached, so a callback arriving between the
        // two calls would find null view fields.
        this.unbinder.unbind();
        this.presenter.detachView();
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so view and adapter calls here are allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInsertSolutionClicked(@NonNull InsertSolutionClickEvent event) {
        ViewUtils.hideKeyboard(this);
        // The event carries an adapter position, which is looked up the same way as in
        // onItemClick.
        SearchSolutionItemViewModel viewModel = (SearchSolutionItemViewModel) this.adapter.getItem(event.getPosition());
        if (viewModel != null) {
            this.presenter.onShareSolution(viewModel);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the item with this id closes the screen. Any other item returns false and goes to
        // default handling.
        if (item.getItemId() != 16908332) {
            return false;
        }
        closeScreen();
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning true marks the change as handled, so search runs on every keystroke.
        performSearch(newText);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling; the list is already
        // filtered by onQueryTextChange.
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration spans onStart to onStop, so events posted while the activity is stopped do
        // not reach this subscriber.
        this.eventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.eventBus.unregister(this);
    }

    /**
     * The preview opens over this screen, which stays in place so the user can come back and pick
     * a solution.
     */
    @Override
    public void showPreview(SolutionDetailViewModel solutionDetailViewModel) {
        startActivity(PreviewContentActivity.createIntent(this, solutionDetailViewModel));
    }

    @Override
    public void showItems(List items) {
        this.adapter.addItems(items);
    }
}

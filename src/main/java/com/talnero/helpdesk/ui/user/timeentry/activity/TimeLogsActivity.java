/*
 * Lists one module's time entries in pages loaded as the user scrolls, with a total-time header
 * and an add button. onCreate reads and checks the extras, injects the presenter and event bus,
 * builds the toolbar and list, and asks the presenter for the first page. From then on the
 * presenter drives the screen through the DetailViewActions callbacks. Per-entry option clicks
 * arrive from the adapter as TimeEntryMoreOptionEvent on the event bus and go to the presenter,
 * which may show an option sheet or a delete confirmation. Adding or editing opens
 * AddEditTimeEntryActivity for a result, and its outcome is passed back to the presenter.
 */
package com.talnero.helpdesk.ui.user.timeentry.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.base2.BaseActivity;
import account.ModuleType2;
import account.Option;
import app.list.scroll.EndlessRecyclerViewScrollListener;
import ui.card.SnackbarBuilder;
import event.TimeEntryMoreOptionEvent;
import app.timeentry.TimeEntryItemViewModel;
import view.ActionView;
import listview.DetailViewActions;
import ui.tracking.ViewEventTracker;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;
import com.talnero.helpdesk.ui.common.fragment.SelvoLinBottomSheetDialogFragment;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.user.timeentry.adapter.TimeEntryListAdapter;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TimeLogsActivity extends BaseActivity implements DetailViewActions {
    private static final String EXTRA_KEY_MODULE = "EXTRA_KEY_MODULE";
    private static final String EXTRA_KEY_MODULE_ID = "EXTRA_KEY_MODULE_ID";

    /**
     * Result extra set by finishWithResult when the presenter closes the screen.
     */
    public static final String EXTRA_KEY_IS_TIME_ENTRY_PRESENT = "EXTRA_KEY_IS_TIME_ENTRY_PRESENT";

    /**
     * One request code serves both add and edit launches; onActivityResult sends only this code to
     * onAddEditResult.
     */
    private static final int REQUEST_CODE_CREATE_EDIT = 1001;

    @BindView(R.id.vgRoot)
    ViewGroup vgRoot;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.titleLabel)
    TextView titleLabel;
    @BindView(R.id.vgEmptyViewContainer)
    ViewGroup vgEmptyViewContainer;
    @BindView(R.id.tvTotalTimeTracked)
    TextView tvTotalTimeTracked;
    @BindView(R.id.rvTimeEntries)
    FSRecyclerView rvTimeEntries;
    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.bAddTime)
    Button bAddTime;
    @BindView(R.id.vgTotalTimeTrackedContainer)
    ViewGroup vgTotalTimeTrackedContainer;

    /**
     * Both are injected in onCreate. eventBus must be set before setupToolbar, which hands it to
     * the adapter.
     */
    ActionView presenter;
    EventBus eventBus;

    private Unbinder unbinder;

    private ModuleType2 module;
    private String moduleId;

    private TimeEntryListAdapter adapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Built in setupScrollListener from mLayoutManager, so setupToolbar must run first.
     */
    private EndlessRecyclerViewScrollListener scrollListener;

    @OnClick(R.id.bAddTime)
    public void onAddTimeClicked() {
        presenter.onAddTimeClicked();
    }

    public static Intent createIntent(@NonNull Context context,
                                      @NonNull ModuleType2 module,
                                      @NonNull String moduleId) {
        final Intent intent =
            new Intent(context, TimeLogsActivity.class);
        intent.putExtra(EXTRA_KEY_MODULE, (Parcelable) module);
        intent.putExtra(EXTRA_KEY_MODULE_ID, moduleId);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_logs);

        unbinder = ButterKnife.bind(this);
        readExtras(getIntent().getExtras());
        checkArguments();
        // Injection comes before setupToolbar because the adapter is created with the injected
        // event bus.
        TalneRoApp.get(this).getAppComponent().timeLogsComponentFactory()
            .create(module, moduleId).inject(this);
        setupToolbar();
        resetViews();
        // setupScrollListener reuses the layout manager created in setupToolbar.
        setupScrollListener();
        presenter.attachView(this);
        loadTimeLogs();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        presenter.detachView();

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            navigateBack();

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so option events posted while the screen is
        // stopped are not delivered here.
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeEntryMoreOptionClickedEvent(@NonNull TimeEntryMoreOptionEvent event) {
        // The position comes from the event, and the cast assumes the adapter holds a
        // TimeEntryItemViewModel there. A null item is ignored.
        TimeEntryItemViewModel item = (TimeEntryItemViewModel) adapter.getItem(event.getPosition());
        if (item != null) {
            onTimeEntryOptionSelected(event.getPosition(), item);
        }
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
    public void showAllLoaded() {
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.ALL_RESULTS_LOADED);
    }

    @Override
    public void showMessage(String message) {
        new SnackbarBuilder(vgRoot, message).build().show();
    }

    @Override
    public void bindItem(int position, TimeEntryItemViewModel item) {
        // The presenter removes the old row first, so the updated one goes back in at its position.
        adapter.insertItem(item, position);
    }

    @Override
    public void showLoading(int page) {
        vgEmptyViewContainer.setVisibility(View.GONE);
        if (page == 1) {
            pbProgress.setVisibility(View.VISIBLE);
        } else {
            adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.LOADING);
        }
    }

    @Override
    public void hideLoading(int page) {
        vgEmptyViewContainer.setVisibility(View.VISIBLE);
        // Mirrors showLoading. A value of 1 hides the full-screen progress bar; any other value
        // clears the load-more row.
        if (page == 1) {
            pbProgress.setVisibility(View.GONE);
        } else {
            adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
        }
    }

    @Override
    public void removeItem(int position) {
        adapter.removeItemAt(position);
    }

    @Override
    public void confirmDelete(int position, TimeEntryItemViewModel item) {
        showDeleteConfirmation(position, item);
    }

    public void showDeleteConfirmation(int position, TimeEntryItemViewModel item) {
        // Only the delete button acts: it passes the captured position and item to the presenter.
        // Cancel has no listener.
        showAlertDialog(getString(R.string.time_entry_delete_account), getString(R.string.time_entry_delete_time_entry_msg),
            getString(R.string.delete).toUpperCase(), view -> onMoreOptionSelected(position, item, view),
            getString(R.string.cancel).toUpperCase(), null, true);
    }

    @Override
    public void showOptionChooser(int position, TimeEntryItemViewModel item) {
        showSelvoLin(position, item);
    }

    @Override
    public void addItems(List items) {
        adapter.addItems(items);
    }

    @Override
    public void showTotalTime(String title) {
        // The same text is copied into the title by onAppBarOffsetChanged once the app bar is
        // fully collapsed.
        vgTotalTimeTrackedContainer.setVisibility(View.VISIBLE);
        ViewEventTracker.setTextValue(tvTotalTimeTracked, title);
    }

    @Override
    public void clearTimeEntries() {
        // Also resets the scroll listener, so its paging state starts over with the emptied list.
        vgTotalTimeTrackedContainer.setVisibility(View.GONE);
        ViewEventTracker.setTextValue(tvTotalTimeTracked, "");
        adapter.clearItems();
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
        scrollListener.resetState();
    }

    @Override
    public void dismissSavedDialog() {
        dismissMessageDialog();
    }

    @Override
    public void openEditTimeEntry(ModuleType2 module, String moduleId, String itemId) {
        startActivityForResult(
            AddEditTimeEntryActivity.createIntent(this, module, moduleId, false, itemId),
            TimeLogsActivity.REQUEST_CODE_CREATE_EDIT
        );
    }

    @Override
    public void showAddButton() {
        bAddTime.setVisibility(View.VISIBLE);
    }

    @Override
    public void openAddTimeEntry() {
        startActivityForResult(
            AddEditTimeEntryActivity.createIntent(this, module, moduleId, true, null),
            TimeLogsActivity.REQUEST_CODE_CREATE_EDIT
        );
    }

    @Override
    public void showSavedDialog() {
        showMessageDialog(null, getString(R.string.ticket_updated_success_on_server), false);
    }

    @Override
    public void hideAddButton() {
        bAddTime.setVisibility(View.GONE);
    }

    @Override
    public void finishWithResult(boolean isTimeEntryPresent) {
        final Intent resultIntent = new Intent();
        resultIntent.putExtra(EXTRA_KEY_IS_TIME_ENTRY_PRESENT, isTimeEntryPresent);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    private void readExtras(Bundle bundle) {
        if (bundle != null) {
            module = bundle.getParcelable(EXTRA_KEY_MODULE);
            moduleId = bundle.getString(EXTRA_KEY_MODULE_ID);
        }
    }

    private void setupToolbar() {
        // Sets up the toolbar and also builds the list: layout manager, animator, adapter and
        // empty view. The title is drawn in titleLabel, so the action bar's own title is turned
        // off.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            final ActionBar supportActionBar = getSupportActionBar();
            ViewEventTracker.setTextValue(titleLabel, getString(R.string.time_entry_time_entries));
            appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener)
                (appBarLayout, verticalOffset) -> onAppBarOffsetChanged(appBarLayout, verticalOffset));
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        }
        mLayoutManager = new LinearLayoutManager(this);
        rvTimeEntries.setLayoutManager(mLayoutManager);
        rvTimeEntries.setItemAnimator(new DefaultItemAnimator());
        adapter = new TimeEntryListAdapter(new ArrayList<>(), eventBus, this);

        // The same error view serves as the list's empty view and is placed in
        // vgEmptyViewContainer. showLoading and hideLoading toggle that container.
        FSErrorView fsErrorView = new FSErrorView(this, R.drawable.ic_mobihelp_no_space_feature,
            getString(R.string.content_view_empty_time_entry_title),
            getString(R.string.content_view_empty_time_entry_sub_title));

        rvTimeEntries.setEmptyView(fsErrorView);
        vgEmptyViewContainer.addView(fsErrorView);

        rvTimeEntries.setAdapter(adapter);
    }

    private void resetViews() {
        vgTotalTimeTrackedContainer.setVisibility(View.GONE);
        vgEmptyViewContainer.setVisibility(View.GONE);
        bAddTime.setVisibility(View.GONE);
        pbProgress.setVisibility(View.GONE);
    }

    private void setupScrollListener() {
        scrollListener = new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The page and count arguments are ignored; the presenter keeps its own paging
                // state.
                presenter.loadNextPage();
            }
        };
        rvTimeEntries.addOnScrollListener(scrollListener);
    }

    private void showSelvoLin(int position, TimeEntryItemViewModel item) {
        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        final FragmentTransaction transactionMainOptions = supportFragmentManager.beginTransaction();
        final Fragment fragmentMainOptions =
            supportFragmentManager.findFragmentByTag("FRAGMENT_TAG_OPTION_CHOOSER");

        // Any earlier chooser with the same tag is removed in the same transaction that shows the
        // new one, so only one sheet is present.
        if (fragmentMainOptions != null) {
            transactionMainOptions.remove(fragmentMainOptions);
        }

        boolean showPropertyChooserButton = false;
        boolean showPropertyChooserSearch = false;
        // More than nine options turns on the chooser's button and search. Example: 10 options
        // turns both on, and 9 leaves both off.
        if (item.getOptions().size() > 9) {
            showPropertyChooserButton = true;
            showPropertyChooserSearch = true;
        }

        SelvoLinBottomSheetDialogFragment.newInstance(getString(R.string.property),
            item.getOptions(), option -> onOptionChosen(position, item, option), null,
            showPropertyChooserButton, showPropertyChooserSearch)
            .show(transactionMainOptions, "FRAGMENT_TAG_OPTION_CHOOSER");
    }

    // Show the total time in the title once the app bar is fully collapsed
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The bar is fully collapsed when the absolute offset equals the total scroll range.
        // Example: with a range of 168, an offset of -168 gives 0 and the title shows the total
        // time; an offset of -100 restores the default title.
        if (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() == 0) {
            ViewEventTracker.setTextValue(titleLabel, tvTotalTimeTracked.getText());
        } else {
            ViewEventTracker.setTextValue(titleLabel, getString(R.string.time_entry_time_entries));
        }
    }

    private void checkArguments() {
        // Unlike the add/edit screen, no item id is needed here; only the module and its id are
        // required.
        if (module == null || moduleId == null) {
            finish();
        }
    }

    private void loadTimeLogs() {
        presenter.loadTimeEntries();
    }

    private void onTimeEntryOptionSelected(int position, TimeEntryItemViewModel item) {
        presenter.onMoreOptionsClicked(position, item);
    }

    private void onMoreOptionSelected(int position, TimeEntryItemViewModel item, View view) {
        ViewEventTracker.onViewClick(view);
        presenter.deleteTimeEntry(position, item);
    }

    private void onOptionChosen(int position, TimeEntryItemViewModel item, Option option) {
        presenter.onOptionChosen(position, item, option);
    }

    /**
     * The up arrow does not finish directly. The presenter decides, and finishWithResult later finishes
     * with a result.
     */
    private void navigateBack() {
        presenter.onNavigateBack();
    }

    private void onAddEditResult(int resultCode, Intent data) {
        // A result that is not OK, or that has no data, is ignored. Missing flags default to
        // false, so an absent success flag reads as failure.
        if (resultCode == Activity.RESULT_OK && data != null) {
            boolean isEntrySuccessful =
                data.getBooleanExtra(AddEditTimeEntryActivity.EXTRA_KEY_IS_ADD_OR_EDIT_TIME_ENTRY_SUCCESS, false);
            boolean isAddTimeEntry =
                data.getBooleanExtra(AddEditTimeEntryActivity.EXTRA_KEY_IS_ADD_TIME_ENTRY, false);
            presenter.onAddEditResult(isEntrySuccessful, isAddTimeEntry);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes fall through to the base class unchanged.
        if (requestCode == REQUEST_CODE_CREATE_EDIT) {
            onAddEditResult(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}

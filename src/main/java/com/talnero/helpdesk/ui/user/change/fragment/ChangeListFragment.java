/*
 * Shows a paged, pull-to-refresh list of changes with a filter title, a create button and
 * multi-select bulk actions. Each user action goes to the injected presenter, and list updates
 * come back through the ChangeListView callbacks. onCreate reads the initial filter from the
 * arguments and builds the injection component with it. onCreateView then binds the views, sets up
 * the adapter and scroll paging, and attaches the presenter last. The presenter drives the list
 * through insertItems, removeItems, addItems and clearItems, and results from the detail and
 * create screens and from the workspace picker are forwarded to it.
 */
package com.talnero.helpdesk.ui.user.change.fragment;

import static android.app.Activity.RESULT_OK;

import account.Option;

import app.list.scroll.EndlessRecyclerViewScrollListener;
import app.list.scroll.OnItemClickListener;
import app.list.scroll.OnSelectionListener;

import app.login.contract.DomainLoginView;

import app.template.TemplateRenderer;

import app.change2.ChangeAttachmentMapper.ItemAction;

import change.ChangeBulkActionViewModel;
import change.ChangeListViewModel;

import talnero.libraries.feature.flag.FeatureFlag;
import talnero.libraries.feature.flag.FeatureFlagManager;

import lantarix.LantaRixArgs;
import lantarix.LantaRixContract;
import lantarix.LantaRixResult;

import presentation.contract.ChangeListView;

import toolbar.ToolbarFragment;

import ui.card.SnackbarBuilder;

import ui.tracking.ViewEventTracker;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter.MultiChoiceModeListener;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter.LoadMoreState;
import com.talnero.helpdesk.ui.common.fragment.SelvoLinBottomSheetWithSectionFragment;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.user.change.activity.ChangeCreateEditActivity;
import com.talnero.helpdesk.ui.user.change.activity.ChangeDetailActivity;
import com.talnero.helpdesk.ui.user.change.adapter.ChangeListAdapter;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ChangeListFragment extends ToolbarFragment implements ChangeListView, SwipeRefreshLayout.OnRefreshListener,
    OnItemClickListener, OnSelectionListener {

  /**
   * The filter travels in the arguments bundle so it survives fragment recreation; onCreate reads
   * it back before injection.
   */
  public static ChangeListFragment newInstance(Option initialFilter) {
    ChangeListFragment fragment = new ChangeListFragment();
    fragment.setInitialFilterArgument(initialFilter);
    return fragment;
  }

  /**
   * Replaces the whole arguments bundle, so it must run before the fragment is added, as
   * newInstance does; a null option is stored and later read back as null.
   */
  protected void setInitialFilterArgument(Option option) {
    Bundle args = new Bundle();
    args.putParcelable(EXTRA_KEY_INITIAL_FILTER, option);
    setArguments(args);
  }

  //<editor-fold desc="View">
  @BindView(2131297411)
  ViewGroup vgRoot;
  @BindView(2131297648)
  SwipeRefreshLayout srlRefresh;
  @BindView(2131297758)
  Toolbar toolbar;
  @BindView(2131296835)
  TextView tvFilterName;
  @BindView(2131296572)
  LinearLayout changeFilterLayout;
  @BindView(2131296574)
  FSRecyclerView rvChanges;
  @BindView(2131296777)
  ViewGroup vgEmptyViewContainer;
  @BindView(2131296634)
  FloatingActionButton fabCreateChange;
  //</editor-fold>

  @Inject
  DomainLoginView presenter;
  @Inject
  ChangeListAdapter adapter;
  /**
   * Created in setupViews and used as the list's empty view; showErrorDialog swaps its content and
   * resetErrorView restores the default empty message.
   */
  FSErrorView errorView;
  /**
   * Created in setupScrollListener during onCreateView, so clearItems depends on the view having
   * been created first.
   */
  EndlessRecyclerViewScrollListener scrollListener;
  private Option initialFilter;

  private LinearLayoutManager layoutManager;
  Unbinder unbinder;
  /**
   * Minimum gap in milliseconds between two openings of the filter chooser, compared against
   * SystemClock.elapsedRealtime in showSectionSelvoLin.
   */
  private final static long MAX_CLICK_TIME = 1000;
  private long lastChooserOpenedAt = 0;

  private static final String EXTRA_KEY_INITIAL_FILTER = "EXTRA_KEY_INITIAL_FILTER";
  private static final String EXTRA_KEY_IS_CHANGE_CREATED_SUCCESSFULLY = "EXTRA_KEY_IS_CHANGE_CREATED_SUCCESSFULLY";
  private static final String EXTRA_KEY_IS_CHANGE_UPDATED = "EXTRA_KEY_IS_CHANGE_UPDATED";
  private static final String EXTRA_KEY_MESSAGE = "EXTRA_KEY_MESSAGE";
  private static final String FRAGMENT_TAG_SECTION_OPTION_CHOOSER = "FRAGMENT_TAG_SECTION_OPTION_CHOOSER";
  /**
   * Request codes that onActivityResult routes to the detail and create result handlers.
   */
  private static final int REQUEST_CODE_CHANGE_DETAIL = 2001;
  private static final int REQUEST_CODE_CHANGE_CREATE = 2002;
  /**
   * Registered in a field initializer so registration happens while the fragment is constructed,
   * as the Activity Result API requires before the fragment is created; openWorkspacePicker
   * launches it and the result reaches the presenter through handleLauncherResult.
   */
  private ActivityResultLauncher<LantaRixArgs> resultLauncher = registerForActivityResult(
      new LantaRixContract(), result -> {
        handleLauncherResult(result);
      });

  public ChangeListFragment() {

  }

  private void setupScrollListener() {
    // Each scroll past the loaded end asks the presenter for the next page. clearItems() resets
    // this listener's paging state.
    scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
      @Override
      public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        loadMore();
      }
    };

    rvChanges.addOnScrollListener(scrollListener);
    srlRefresh.setOnRefreshListener(this);
  }

  /**
   * Inflates the full bulk-action menu, then removes each item the presenter's bulk permissions do
   * not allow; because onPrepareActionMode returns false, the menu keeps the permissions read when
   * the mode started.
   */
  private void configureActionMenu(ActionMode mode, Menu menu) {
    final ChangeBulkActionViewModel permissions = presenter.getBulkActionResult();
    MenuInflater inflater = mode.getMenuInflater();
    inflater.inflate(R.menu.menu_change_list_action, menu);
    if (!permissions.isShowDeleteAction()) {
      menu.removeItem(R.id.mi_delete);
    }
    if (!permissions.isShowPickUpAction()) {
      menu.removeItem(R.id.mi_pick_up);
    }
    if (!permissions.isShowRestoreAction()) {
      menu.removeItem(R.id.mi_restore);
    }
    if (!permissions.isShowMoveAction()) {
      menu.removeItem(R.id.mi_move);
    }
  }

  /**
   * While the action mode is active the filter and create controls are disabled;
   * onDestroyActionMode calls enableActions to restore them.
   */
  private void disableActions() {
    changeFilterLayout.setEnabled(false);
    fabCreateChange.setEnabled(false);
  }

  private void enableActions() {
    changeFilterLayout.setEnabled(true);
    fabCreateChange.setEnabled(true);
  }

  /**
   * Selection callbacks from the adapter: the mode starts with configureActionMenu, and any menu
   * click runs the bulk action and then finishes the mode, which re-enables the other controls.
   */
  MultiChoiceModeListener actionModeCallback = new MultiChoiceModeListener() {

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, boolean checked) {
      // Picks the plural title by checked count, e.g. with 3 checked rows the quantity form for 3
      // is used with 3 as its format argument.
      mode.setTitle(
          getResources().getQuantityString(R.plurals.change_list_checked_count_title, adapter.getCheckedCount(),
              adapter.getCheckedCount()));
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
      configureActionMenu(mode, menu);
      adapter.notifyDataSetChanged();
      disableActions();
      return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
      return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
      boolean result = onActionItemSelected(item);
      // The mode is finished after every click, including items onActionItemSelected does not
      // handle, so onDestroyActionMode follows and the controls come back.
      mode.finish();
      return result;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
      enableActions();
    }
  };

  @Override
  protected int getLayoutResId() {
    return 0;
  }

  @Override
  protected View getContentView() {
    return vgRoot;
  }

  @Override
  public void showPageLoading(int page) {
    // Resets the error view first so earlier error text is not kept, and hides the empty container
    // during the load; page 1 uses the swipe spinner and any later page the adapter's loading
    // footer.
    resetErrorView();
    vgEmptyViewContainer.setVisibility(View.GONE);
    if (page == 1) srlRefresh.setRefreshing(true);
    else adapter.setLoadMoreState(LoadMoreState.LOADING);
  }

  @Override
  public void hidePageLoading(int page) {
    // Reverses showPageLoading for the same page number and makes the empty container visible
    // again, which the error view inside it needs in order to be seen.
    vgEmptyViewContainer.setVisibility(View.VISIBLE);
    if (page == 1) srlRefresh.setRefreshing(false);
    else adapter.setLoadMoreState(LoadMoreState.NONE);
  }

  @Override
  public void showTitle(String title) {
    ViewEventTracker.setTextValue(tvFilterName, title);
  }

  /**
   * Keys are target adapter positions, inserted in ascending order so each lands at its final
   * position: for {5: a, 2: b}, b goes in at 2 and then a at 5, whereas inserting a first would
   * push it to 6 once b is added.
   */
  @Override
  public void insertItems(Map<Integer, ChangeListViewModel> additions) {
    List<Integer> additionKeys = new ArrayList<>();

    for (Map.Entry<Integer, ChangeListViewModel> entry : additions.entrySet()) {
      additionKeys.add(entry.getKey());
    }
    Collections.sort(additionKeys);

    for (int index : additionKeys) {
      adapter.insertItem(additions.get(index), index);
    }
  }

  /**
   * Positions are removed from highest to lowest so earlier removals do not shift the ones still
   * pending: for keys {2, 5}, 5 is removed and then 2, whereas removing 2 first would move the old
   * position 5 to 4.
   */
  @Override
  public void removeItems(Map<Integer, ChangeListViewModel> removals) {
    List<Integer> removalKeys = new ArrayList<>();

    for (Map.Entry<Integer, ChangeListViewModel> entry : removals.entrySet()) {
      removalKeys.add(entry.getKey());
    }
    Collections.sort(removalKeys);

    for (int i = removalKeys.size() - 1; i >= 0; --i) {
      int index = removalKeys.get(i);
      adapter.removeItemAt(index);
    }
  }

  @Override
  public void addItems(List<ChangeListViewModel> items) {
    adapter.addItems(items);
  }

  /**
   * Besides emptying the adapter, resets the footer and the scroll listener's page count so
   * endless loading starts over from the first page.
   */
  @Override
  public void clearItems() {
    adapter.clearItems();
    adapter.setLoadMoreState(LoadMoreState.NONE);
    scrollListener.resetState();
  }

  @Override
  public void showAllLoaded() {
    adapter.setLoadMoreState(LoadMoreState.ALL_RESULTS_LOADED);
  }

  @Override
  public void hideRefreshing() {
    srlRefresh.setRefreshing(false);
  }

  @Override
  public void showRefreshing() {
    srlRefresh.setRefreshing(true);
  }

  /**
   * Not a dialog: fills the list's error view with the given description resource and the two
   * strings resolved from the other resource ids.
   */
  @Override
  public void showErrorDialog(int descId, int propAId, int propBId) {
    errorView.setContent(descId, getString(propAId), getString(propBId));
  }

  /**
   * The picker result comes back through resultLauncher's callback and from there to
   * handleLauncherResult.
   */
  @Override
  public void openWorkspacePicker(LantaRixArgs lantaRixArgs) {
    resultLauncher.launch(lantaRixArgs);
  }

  @Override
  public void onSelected(Option selected) {
    presenter.selectFilter(selected);
  }

  /**
   * The detail screen's result returns under REQUEST_CODE_CHANGE_DETAIL and is handled by
   * handleChangeUpdatedResult.
   */
  @Override
  public void openChangeDetail(String displayId, String humanDisplayId) {
    startActivityForResult(ChangeDetailActivity.createIntent(getContext(), displayId), REQUEST_CODE_CHANGE_DETAIL);
  }

  @Override
  public void showSnackbar(String message) {
    new SnackbarBuilder(vgRoot, message).build().show();
  }

  @Override
  public void showFilterChooser(List<Option> filteredOptions, Option withSectionOption) {
    showSectionSelvoLin(filteredOptions, withSectionOption);
  }

  /**
   * Any chooser already shown under the tag is removed in the same transaction that shows the new
   * one, since show commits that transaction. A new sheet opens only when more than MAX_CLICK_TIME
   * ms passed since the last opening: taps at 10,000 and 10,600 ms open one sheet, and a tap at
   * 11,200 ms opens another because the skipped tap did not move lastChooserOpenedAt.
   */
  private void showSectionSelvoLin(List<Option> options, Option withSectionOption) {
    FragmentManager manager = getChildFragmentManager();
    FragmentTransaction transaction = manager.beginTransaction();

    Fragment fragment = manager.findFragmentByTag(FRAGMENT_TAG_SECTION_OPTION_CHOOSER);
    if (fragment != null) {
      transaction.remove(fragment);
    }

    final long elapsedRealTime = SystemClock.elapsedRealtime();
    if (elapsedRealTime - lastChooserOpenedAt > MAX_CLICK_TIME) {
      lastChooserOpenedAt = elapsedRealTime;
      SelvoLinBottomSheetWithSectionFragment.newInstance(TemplateRenderer.INSTANCE.render(getString(R.string.tasks_board_filter_bottom_sheet_title)),
              (List) options,
              this::onSectionFilterChosen, withSectionOption, true)
          .show(transaction, FRAGMENT_TAG_SECTION_OPTION_CHOOSER);
    }
  }

  @Override
  public void openCreateChange() {
    startActivityForResult(ChangeCreateEditActivity.newCreateIntent(getContext()), REQUEST_CODE_CHANGE_CREATE);
  }

  @Override
  public void confirmBulkAction(String errorMessage, ItemAction action, Map<Integer, ChangeListViewModel> items) {
    showBulkActionError(errorMessage, action, items);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  /**
   * Dispatches results by request code; codes this fragment did not issue go to the superclass.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case REQUEST_CODE_CHANGE_DETAIL:
        handleChangeUpdatedResult(resultCode, data);
        break;
      case REQUEST_CODE_CHANGE_CREATE:
        handleChangeCreatedResult(resultCode, data);
        break;
      default:
        super.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * Acts only on RESULT_OK with non-null data; a missing flag extra counts as false and is passed
   * to the presenter as is.
   */
  private void handleChangeCreatedResult(int resultCode, Intent data) {
    if (resultCode == RESULT_OK && data != null) {
      boolean isChangeCreatedSuccessfully = data.getBooleanExtra(EXTRA_KEY_IS_CHANGE_CREATED_SUCCESSFULLY, false);
      presenter.setDomainInputEnabled(isChangeCreatedSuccessfully);
    }
  }

  /**
   * Same checks as the create handler; the message is null when its extra is absent, and both
   * values go to the presenter.
   */
  private void handleChangeUpdatedResult(int resultCode, Intent data) {
    if (resultCode == RESULT_OK && data != null) {
      boolean isChangeUpdated = data.getBooleanExtra(EXTRA_KEY_IS_CHANGE_UPDATED, false);
      String message = data.getStringExtra(EXTRA_KEY_MESSAGE);
      presenter.setSubmitState(isChangeUpdated, message);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The initial filter must be read before injection because the component factory takes it;
    // without arguments it stays null.
    readInitialFilter(getArguments());
    TalneRoApp.from(getContext()).getUserComponent().changeListComponentFactory().create(initialFilter).inject(this);
  }

  private void readInitialFilter(Bundle arguments) {
    if (arguments != null) {
      initialFilter = arguments.getParcelable(EXTRA_KEY_INITIAL_FILTER);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Order matters: views must be bound before setupViews uses them, setupViews creates errorView
    // and layoutManager before hideEmptyView and setupScrollListener need them, and the presenter
    // is attached last so its first callbacks find every view ready.
    View view = inflater.inflate(R.layout.fragment_change_list, container, false);
    unbinder = ButterKnife.bind(this, view);
    setupViews();
    hideEmptyView();
    setupScrollListener();
    presenter.attachView(this);
    return view;
  }

  private void setupViews() {
    srlRefresh.setColorSchemeColors(MaterialColors.getColor(srlRefresh, R.attr.colorPrimary));
    setupToolbarActions(toolbar, TemplateRenderer.INSTANCE.render(getString(R.string.change_title)), true);

    layoutManager = new LinearLayoutManager(getContext());
    rvChanges.setLayoutManager(layoutManager);
    rvChanges.setItemAnimator(new DefaultItemAnimator());
    // Starts with the default empty message, the same content resetErrorView restores.
    errorView = new FSErrorView(getContext(),
        R.drawable.icon_changes,
        getString(R.string.change_empty_text),
        getString(R.string.change_empty_subtext)
    );
    rvChanges.setEmptyView(errorView);
    vgEmptyViewContainer.addView(errorView);
    adapter.setChoiceMode(1);
    // Selection changes reach actionModeCallback, and plain row clicks reach onItemClick.
    adapter.setMultiChoiceModeListener(actionModeCallback);
    adapter.setOnItemClickListener(this);
    rvChanges.setAdapter(adapter);
  }

  /**
   * Null results are dropped; any other result is handed to the presenter's move operation.
   */
  private void handleLauncherResult(LantaRixResult result) {
    if (result != null) {
      presenter.moveChanges(result);
    }
  }

  private void onSectionFilterChosen(Option section) {
    presenter.selectFilter(section);
  }

  private void applyBulkAction(ItemAction action, Map<Integer, ChangeListViewModel> items) {
    presenter.startBulkAction(action, items);
  }

  /**
   * The Retry action restarts the same bulk action with the same position-to-item map, and
   * dismissal goes to retryBulkAction together with the dismissal code.
   */
  private void showBulkActionError(String errorMessage, ItemAction action, Map<Integer, ChangeListViewModel> items) {
    new SnackbarBuilder(vgRoot, errorMessage)
        .setAction(getString(R.string.retry), () -> applyBulkAction(action, items))
        .setOnDismissListener(messageResId -> retryBulkAction(action, items, messageResId))
        .build()
        .show();
  }

  /**
   * Nothing happens when the dismissal code is 1. Any other code calls the presenter. The feature
   * flag chooses between runBulkActionFlutter and runBulkAction.
   */
  private void retryBulkAction(ItemAction action, Map<Integer, ChangeListViewModel> items, int messageResId) {
    if (messageResId != 1) {
      if (FeatureFlagManager.INSTANCE.isEnabled(FeatureFlag.CHANGE_API_V2_Q4_2024)) {
        presenter.runBulkActionFlutter(action, items);
      } else {
        presenter.runBulkAction(action, items);
      }
    }
  }

  /**
   * Called only from onCreateView; afterwards showPageLoading hides the container and
   * hidePageLoading shows it again.
   */
  private void hideEmptyView() {
    vgEmptyViewContainer.setVisibility(View.GONE);
    resetErrorView();
  }

  private void resetErrorView() {
    errorView.setContent(R.drawable.icon_changes, getString(R.string.change_empty_text), getString(R.string.change_empty_subtext));
  }

  /**
   * Both click handlers are wired by the view binding class through debouncing listeners.
   */
  @OnClick(2131296572)
  public void onFilterClicked() {
    presenter.loadFilters();
  }

  @OnClick(2131296634)
  public void onCreateChangeClicked() {
    presenter.openCreateChange();
  }

  /**
   * Refreshes the adapter's list setting before asking the presenter to reload.
   */
  @Override
  public void onRefresh() {
    adapter.refreshListSetting();
    refreshData();
  }

  private void refreshData() {
    presenter.reloadChanges();
  }

  /**
   * Called by the scroll listener's onLoadMore; the listener's page argument is not passed on.
   */
  void loadMore() {
    presenter.loadNextPage();
  }

  /**
   * Builds a position-to-item map from the adapter for the checked positions, e.g. [0, 4] gives
   * {0: item at 0, 4: item at 4}; an empty list does nothing.
   */
  private void performBulkAction(ItemAction action, List<Integer> checkedIds) {
    if (checkedIds.size() > 0) {
      final Map<Integer, ChangeListViewModel> items = new HashMap<>();
      for (int index : checkedIds) {
        items.put(index, ((ChangeListViewModel) adapter.getItem(index)));
      }

      presenter.startBulkAction(action, items);
    }
  }

  boolean onActionItemSelected(MenuItem item) {
    // Collects the positions whose checked value is true, e.g. {0: true, 3: false, 4: true} gives
    // [0, 4]. Returns false with no action when the adapter returns null, nothing is checked, or
    // the menu item is not one of the four bulk actions.
    SparseBooleanArray selected = adapter.getCheckedItems();
    List<Integer> checkedIds = null;
    if (selected != null) {
      checkedIds = new ArrayList<>();
      for (int i = 0; i < selected.size(); i++) {
        if (selected.valueAt(i)) {
          checkedIds.add(selected.keyAt(i));
        }
      }
    }

    if (checkedIds != null && checkedIds.size() > 0) {
      switch (item.getItemId()) {
        case R.id.mi_delete:
          performBulkAction(ItemAction.DELETE, checkedIds);
          return true;
        case R.id.mi_restore:
          performBulkAction(ItemAction.RESTORE, checkedIds);
          return true;
        case R.id.mi_pick_up:
          performBulkAction(ItemAction.PICK_UP, checkedIds);
          return true;
        case R.id.mi_move:
          performBulkAction(ItemAction.MOVE, checkedIds);
          return true;
      }
    }
    return false;
  }

  @Override
  public void onItemClick(RecyclerView parent, View view, int position) {
    // Clicks on rows of any other view type, or on a null item, do nothing.
    if (adapter.getItemViewType(position) == 1) {
      ChangeListViewModel selectedChange = (ChangeListViewModel) adapter.getItem(position);
      if (selectedChange != null) {
        presenter.openChangeDetail(selectedChange);
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Re-reads the list setting and rebinds all rows each time the fragment resumes.
    adapter.refreshListSetting();
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onDestroyView() {
    // The presenter is disposed before unbinding so no callback reaches the views after they are
    // nulled; the injected adapter outlives the view, so its items are cleared here.
    presenter.dispose();
    unbinder.unbind();
    adapter.clearItems();
    super.onDestroyView();
  }
}

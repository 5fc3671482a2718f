/*
 * Runs the asset list screen: a paged, pull-to-refresh list of assets filtered by a chosen CI
 * type, with a floating menu to add an asset or scan a barcode. AssetPresenter drives the screen.
 * The fragment forwards user actions such as refresh, scrolling to the end, filter taps, item taps
 * and menu buttons, and the presenter answers through AssetMainView to show loading, add or clear
 * items, offer filter options, report errors and open other screens. Results come back by two
 * routes: the detail launcher refreshes the list when an asset changed, and onActivityResult
 * routes scan, update and create results to the presenter by request code. onActivityCreated
 * starts everything by requesting the CI types.
 */
package com.talnero.helpdesk.ui.user.asset.fragment;

import com.talnero.helpdesk.R;
import account.Option;
import app.analytics2.AnalyticsTracker;
import app.list.scroll.EndlessRecyclerViewScrollListener;
import app.list.scroll.OnItemClickListener;
import app.template.TemplateRenderer;
import app.user.navigation.ViewUtils;
import app.view2.AssetMainView;
import assetdetail2.AssetDetailArgs;
import assetdetail2.AssetDetailContract;
import assetdetail2.AssetDetailResult;
import asset.model.AssetListItemViewModel;
import toolbar.ToolbarFragment;
import ui.card.SnackbarBuilder;
import ui.tracking.ViewEventTracker;
import com.talnero.helpdesk.ui.user.asset.adapter.AssetListAdapter;
import asset.contract.AssetPresenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralrolor.ocr.OcrBarcodeScannerActivity;
import ocr.OcrBarcodeScannerArgs;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.domain.asset.model.AssetMainPropertiesResponse;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;
import com.talnero.helpdesk.ui.common.fragment.SelvoLinBottomSheetDialogFragment;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.user.asset.activity.AssetCreateEditActivity;
import com.talnero.helpdesk.ui.user.asset.activity.AssetDetailActivity;
import com.talnero.helpdesk.ui.user.asset.activity.AssetListActivity;
import com.talnero.helpdesk.ui.user.asset.activity.AssetListCoachMarkActivity;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.color.MaterialColors;

import java.util.List;

import javax.inject.Inject;

public class AssetFragment extends ToolbarFragment
    implements AssetMainView, SwipeRefreshLayout.OnRefreshListener, OnItemClickListener,
    FloatingActionMenu.OnMenuToggleListener {

  /**
   * Extra keys read from the intents returned by the create and update screens.
   */
  private static final String EXTRA_KEY_IS_ASSET_ID = "EXTRA_KEY_IS_ASSET_ID";
  private static final String EXTRA_KEY_IS_ASSET_UPDATED = "EXTRA_KEY_IS_ASSET_UPDATED";
  private static final String EXTRA_KEY_MESSAGE = "EXTRA_KEY_MESSAGE";

  /**
   * Distinct request codes that onActivityResult uses to pick the matching result handler.
   */
  private static final int REQUEST_BARCODE_SCAN = 1001;
  private static final int REQUEST_UPDATE_ASSET = 1002;
  private static final int REQUST_CREATE_ASSET = 1003;

  @Inject
  AssetPresenter presenter3;

  @Inject
  AnalyticsTracker tracker;

  @BindView(R.id.vg_root)
  ViewGroup vgRoot;

  @BindView(R.id.srl_refresh)
  SwipeRefreshLayout srlRefresh;

  @BindView(R.id.vg_empty_view_container)
  ViewGroup vgEmptyViewContainer;

  @BindView(R.id.rv_assets)
  FSRecyclerView rvAssets;

  @BindView(R.id.fab_add)
  FloatingActionButton fabAddAsset;

  @BindView(R.id.fab_scan)
  FloatingActionButton fabScanAsset;

  @BindView(R.id.fab_add_asset)
  FloatingActionMenu fabMenu;

  @BindView(R.id.vg_filter)
  View filterLayout;

  @BindView(R.id.tv_filter)
  TextView tvFilterName;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  /**
   * Registered in the constructor because AndroidX requires registerForActivityResult to be called
   * before the fragment is created; results arrive in handleLauncherResult.
   */
  private ActivityResultLauncher launcher;

  private LinearLayoutManager layoutManager;

  @Inject
  AssetListAdapter adapter;

  private Unbinder unbinder;

  /**
   * Elapsed-realtime timestamp of the last opened filter chooser; it starts at 0, so the first tap
   * opens the chooser once the device has been up for more than a second.
   */
  private long lastChooserOpenTime = 0;

  /**
   * Defaults to the first option when the chooser first opens, is replaced by each non-null
   * choice, and is passed back to the chooser as the preselected option.
   */
  private Option selectedFilter;

  private EndlessRecyclerViewScrollListener loadMoreListener;

  /**
   * Serves as the list's empty view and is also added to the empty-view container; its content is
   * swapped by showEmptyState and showErrorDialog.
   */
  private FSErrorView errorView;

  private void setupListeners() {
    // The page and count arguments are ignored; reaching the end of the list only asks the
    // presenter for its next page. This needs the layoutManager built in setupViews.
    loadMoreListener = new EndlessRecyclerViewScrollListener(layoutManager) {
      @Override
      public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        requestNextPage();
      }
    };
    rvAssets.addOnScrollListener(loadMoreListener);
    srlRefresh.setOnRefreshListener(this);
    fabMenu.setOnMenuToggleListener(this);
  }

  public AssetFragment() {
    launcher = registerForActivityResult(new AssetDetailContract(),
        result -> handleLauncherResult(result));
  }

  public static AssetFragment newInstance() {
    return new AssetFragment();
  }

  /**
   * Acts only on RESULT_OK with an intent; a missing flag reads as false and the message may be
   * null when forwarded.
   */
  private void handleUpdateResult(int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK && data != null) {
      boolean isAssetUpdated = data.getBooleanExtra(EXTRA_KEY_IS_ASSET_UPDATED, false);
      String message = data.getStringExtra(EXTRA_KEY_MESSAGE);
      presenter3.onFetchComplete(isAssetUpdated, message);
    }
  }

  private void handleCreateResult(int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK && data != null) {
      String assetId = data.getStringExtra(EXTRA_KEY_IS_ASSET_ID);
      presenter3.onAssetCreated(assetId);
    }
  }

  /**
   * The scanned text arrives in the "result" extra; when it is null no search runs and the screen
   * name is not set.
   */
  private void handleScanResult(int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK && data != null) {
      String bcResult = data.getStringExtra("result");
      if (bcResult != null) {
        tracker.setScreenName("Barcode scanned");
        presenter3.searchByBarcode(bcResult);
      }
    }
  }

  private void setupViews() {
    // Everything the list needs, including the layout manager, adapter and error view, is created
    // here, so this must run before hideEmptyView and setupListeners.
    this.srlRefresh.setColorSchemeColors(MaterialColors.getColor(srlRefresh, 2130968923));
    TemplateRenderer templates = TemplateRenderer.INSTANCE;
    setupToolbarActions(toolbar, templates.render(getString(2131886485)), true);
    fabAddAsset.setLabelText(templates.render(getString(2131886248)));
    fabScanAsset.setLabelText(templates.render(getString(2131886258)));
    fabMenu.setClosedOnTouchOutside(true);
    layoutManager = new LinearLayoutManager(getContext());
    rvAssets.setLayoutManager(layoutManager);
    rvAssets.setItemAnimator(new DefaultItemAnimator());
    // retryLoad is the error view's retry action.
    errorView = new FSErrorView(getContext(), 2131231260, templates.render(getString(2131886591)), templates.render(getString(2131886279)), this::retryLoad);
    rvAssets.setEmptyView(errorView);
    vgEmptyViewContainer.addView(errorView);
    adapter.setOnItemClickListener(this);
    rvAssets.setAdapter(adapter);
  }

  private void handleLauncherResult(AssetDetailResult result) {
    // The list reloads only when the detail screen reports a modification; an unchanged return
    // leaves it as it was.
    if (result.isModified()) {
      refresh();
    }
  }

  private void refresh() {
    // Pull-to-refresh and a modified detail result both go through this paging reset.
    presenter3.resetPaging();
  }

  private void requestNextPage() {
    presenter3.loadNextPage();
  }

  private void onFilterSelected(Option option) {
    // A null choice is ignored and the previous filter stays selected.
    if (option != null) {
      selectedFilter = option;
      presenter3.selectCIType(option);
    }
  }

  private void retryLoad() {
    // The retry action selects the default CI type instead of repeating the last request.
    presenter3.selectDefaultCIType();
  }

  private void showEmptyState() {
    errorView.setContent(2131231260, "",
        TemplateRenderer.INSTANCE.render(getString(2131886591)));
  }

  /**
   * Needs a non-empty list when no filter is selected yet, since get(0) supplies the default. The
   * timestamp is updated only when the chooser actually opens: taps at 5000 and 5600 ms give a
   * delta of 600, so the second tap is dropped, while a tap at 6100 ms gives 1100 and opens it.
   */
  private void showFilterOptions(List<Option> filterOptions) {

    if (selectedFilter == null) {
      selectedFilter = filterOptions.get(0);
    }

    long currentTime = SystemClock.elapsedRealtime();
    long deltaTime = currentTime - lastChooserOpenTime;
    final long DOUBLE_TAP_TIME = 1000;

    // Ignore repeated taps that arrive within a second of the last opened chooser
    if (deltaTime > DOUBLE_TAP_TIME) {
      lastChooserOpenTime = currentTime;

      final SelvoLinBottomSheetDialogFragment dialogFragment =
          SelvoLinBottomSheetDialogFragment.newInstance(
              TemplateRenderer.INSTANCE.render(getString(2131886269)),
              filterOptions, this::onFilterSelected, selectedFilter, true, true);
      dialogFragment.show(getActivity().getSupportFragmentManager(), dialogFragment.getTag());
    }
  }

  /**
   * Hides the container and resets the error view to the plain empty message, so error content
   * shown earlier does not reappear.
   */
  private void hideEmptyView() {
    vgEmptyViewContainer.setVisibility(View.GONE);
    showEmptyState();
  }

  @Override
  public void showMainLoading() {
    showProgressDialog(null, getString(2131886142), false);
  }

  @Override
  public void hideMainLoading() {
    hideProgressDialog();
  }

  /**
   * Page 1 loads run through the pull-to-refresh spinner and later pages through the adapter
   * footer, so each ends in its own way; the container is shown again so the empty or error view
   * can appear.
   */
  @Override
  public void hidePageLoading(int page) {
    vgEmptyViewContainer.setVisibility(View.VISIBLE);
    if (page == 1) {
      srlRefresh.setRefreshing(false);
    } else {
      adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
    }
  }

  @Override
  public void openAssetDetail(AssetListItemViewModel assetListItemViewModel) {
    // Launching through the launcher means the result lands in handleLauncherResult, not in
    // onActivityResult.
    AssetDetailArgs args =
        new AssetDetailArgs(assetListItemViewModel.getDisplayId(), assetListItemViewModel.getId());
    launcher.launch(args);
  }

  @Override
  public void openAssetList(List originalListRepresentation,
      String assetName) {
    Intent intent = AssetListActivity.createIntent(getContext(), originalListRepresentation,
        assetName);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
  }

  @Override
  public void onItemClick(RecyclerView concerto, View object, int position) {
    // Only rows of view type 1 are treated as assets; other row types and null items are ignored.
    if (adapter.getItemViewType(position) == 1) {
      AssetListItemViewModel assetItem = (AssetListItemViewModel) adapter.getItem(position);
      if (assetItem != null) {
        presenter3.openAsset(assetItem);
      }
    }
  }

  @Override
  public void showPageLoading(int page) {
    // Resets the error view content and hides the container while loading, mirroring
    // hidePageLoading.
    showEmptyState();
    vgEmptyViewContainer.setVisibility(View.GONE);
    if (page == 1) {
      srlRefresh.setRefreshing(true);
    } else {
      adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.LOADING);
    }
  }

  @Override
  public void openBarcodeScanner() {
    String scanBarcodeHint =
        TemplateRenderer.INSTANCE.render(getString(2131886320));
    OcrBarcodeScannerArgs args = new OcrBarcodeScannerArgs(scanBarcodeHint);
    Intent intent = OcrBarcodeScannerActivity.createIntent(getContext(), args);
    // Uses REQUEST_BARCODE_SCAN so that the result is routed to handleScanResult.
    startActivityForResult(intent, REQUEST_BARCODE_SCAN);
  }

  @Override
  public void openCreateAsset(AssetMainPropertiesResponse response, Boolean isScanPresenter) {
    Intent intent =
        AssetCreateEditActivity.newCreateIntent(getContext(), response);
    // The create result comes back under REQUST_CREATE_ASSET and is then passed to the base class
    // as well.
    intent.putExtra("isScanPresenter", isScanPresenter);
    startActivityForResult(intent, REQUST_CREATE_ASSET);
  }

  @Override
  public void clearAssets() {
    // Resetting the scroll listener together with the adapter makes the next scroll to the end
    // count from the first page again.
    adapter.clearItems();
    adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
    loadMoreListener.resetState();
  }

  @Override
  public void openScannedAsset(AssetListItemViewModel asset, Boolean isScanPresenter) {
    // Started without a result request; the same scan flag is written into both extras.
    Intent intent = AssetDetailActivity.createIntentWithAssociated(getContext(), asset.getDisplayId(),
        asset.getId());
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.putExtra("isScanPresenter", isScanPresenter);
    intent.putExtra("EXTRA_KEY_UPDATE_LAST_AUDIT_DATE", isScanPresenter);
    startActivity(intent);
  }

  @Override
  public void addAssets(List items) {
    adapter.addItems(items);
  }

  /**
   * Measures screen positions and subtracts the status bar height. For example, a filter bar at
   * y=200 that is 48 px tall, with a 24 px status bar, gives filterBottom 224. The list end is the
   * bottom of the first row plus 5 dp, or the list's top when no first row is laid out. The same
   * coordinates array is reused for each measurement.
   */
  @Override
  public void showCoachMark() {
    int[] coordinates = new int[2];
    int statusBarHeight = Math.round(ViewUtils.getStatusBarHeight(getActivity()));

    filterLayout.getLocationOnScreen(coordinates);
    int filterBottom = Math.round(
        coordinates[1] + filterLayout.getHeight() - statusBarHeight);

    int listEndPosition;
    RecyclerView.ViewHolder itemViewHolder = rvAssets.findViewHolderForAdapterPosition(0);
    if (adapter.getItemCount() > 0 && itemViewHolder != null) {
      View itemView = itemViewHolder.itemView;
      itemView.getLocationOnScreen(coordinates);
      listEndPosition = Math.round(
          coordinates[1] + itemView.getHeight() - statusBarHeight + ViewUtils.dpToPx(5, getActivity()));
    } else {
      rvAssets.getLocationOnScreen(coordinates);
      listEndPosition = Math.round(coordinates[1] - statusBarHeight);
    }

    fabMenu.getLocationOnScreen(coordinates);
    int plusTop = Math.round(
        coordinates[1] + fabMenu.getHeight() - statusBarHeight);
    int plusEnd = Math.round(coordinates[0] + fabMenu.getWidth());
    Intent intent =
        AssetListCoachMarkActivity.createScreen2Intent(getContext(), filterBottom, listEndPosition,
            plusTop, plusEnd);
    startActivity(intent);
  }

  @Override
  public void showError(String errorMessage) {
    new SnackbarBuilder(vgRoot, errorMessage).build().show();
  }

  @Override
  protected int getLayoutResId() {
    return 0;
  }

  @Override
  public void showAllLoaded() {
    adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.ALL_RESULTS_LOADED);
  }

  @Override
  public void showEditor() {
    hideProgressDialog();
  }

  @Override
  protected View getContentView() {
    return vgRoot;
  }

  @Override
  public void closeEditor() {
    showProgressDialog(null, getString(2131886142), false);
  }

  @Override
  public void onMenuToggle(boolean isOpen) {
    // getContext is null once the fragment is detached, and the colour lookups below need it.
    if (getContext() == null) {
      return;
    }
    if (isOpen) {
      fabMenu.setBackgroundResource(2131231514);
      fabMenu.setBackgroundTintList(
          ContextCompat.getColorStateList(getContext(), 2131099807));
    } else {
      fabMenu.setBackgroundColor(
          ContextCompat.getColor(getContext(), 2131100577));
    }
  }

  @Override
  public void showCiTypeName(String ciTypeName) {
    ViewEventTracker.setTextValue(tvFilterName, ciTypeName);
  }

  @Override
  public void showErrorDialog(int errorCodeIcon, int msgTitle, int msgContent) {
    // Fills the inline error view from string resources rather than opening a dialog.
    errorView.setContent(errorCodeIcon, getString(msgTitle), getString(msgContent));
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    presenter3.getCITypes();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {

    switch (requestCode) {
      case REQUEST_BARCODE_SCAN:
        handleScanResult(resultCode, data);
        break;

      case REQUEST_UPDATE_ASSET:
        // Update results are only handled here and are not passed to the base class.
        handleUpdateResult(resultCode, data);
        break;

      case REQUST_CREATE_ASSET:
        handleCreateResult(resultCode, data);
        // falls through: the result is passed on to the base class as well
      default:
        super.onActivityResult(requestCode, resultCode, data);
        break;
    }
  }

  @OnClick
  public void onAddAssetClicked() {
    // The menu closes without animation before the presenter starts the flow.
    fabMenu.close(false);
    presenter3.onAddAssetFlow();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must happen here, before onCreateView, because setupViews uses the injected
    // adapter.
    TalneRoApp.from(getContext())
        .getComponent()
        .assetComponentBuilder()
        .create().
        inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View root = inflater.inflate(2131493022, container, false);
    // The order matters: setupViews creates errorView and layoutManager, which hideEmptyView and
    // setupListeners then use; attachView comes last.
    this.unbinder = ButterKnife.bind(this, root);
    setupViews();
    hideEmptyView();
    setupListeners();
    presenter3.attachView(this);
    return root;
  }

  @Override
  public void onDestroyView() {
    // The presenter is disposed before the unbinder clears the view fields.
    this.presenter3.dispose();
    this.unbinder.unbind();
    super.onDestroyView();
  }

  @OnClick
  public void onFilterClicked() {
    presenter3.restoreList();
  }

  @Override
  public void onRefresh() {
    refresh();
  }

  @OnClick
  public void onScanAssetClicked() {
    fabMenu.close(false);
    presenter3.onAddAssetClicked();
  }

  @Override
  public void showCiTypes(List filterOptions) {
    showFilterOptions(filterOptions);
  }

  @Override
  public boolean isNavigationEnabled() {
    // Returns true only after closing an open menu, and false when the menu was already closed.
    if (fabMenu.isOpened()) {
      fabMenu.close(true);
      return true;
    }
    return false;
  }
}

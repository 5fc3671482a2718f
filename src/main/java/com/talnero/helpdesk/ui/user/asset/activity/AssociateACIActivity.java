/*
 * Lists configuration items (assets) page by page, with search and a type filter, and lets the
 * user select some, acting as the view for AssociateACIPresenter. newIntent packs the module, its
 * id, the requester and the ids of CIs already linked. readArguments unpacks them before
 * injection, which hands them to the presenter. This activity keeps the page counter and search
 * query: loadFirstPage and query changes reset the page to 1, scroll loads increment it, and
 * showLoading and showEmpty use it to pick the progress bar or the adapter's load-more state. The
 * associate button either returns the selection as a result or asks the presenter to associate it.
 */
package com.talnero.helpdesk.ui.user.asset.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.asset.model.Asset;
import com.talnero.helpdesk.core.asset.model.AssociatedCI;
import com.talnero.helpdesk.core.asset.presenter.AssociateACIPresenter;
import com.talnero.helpdesk.core.asset.view.AssociateACIView;
import com.talnero.helpdesk.core.common.model.Agent2;
import com.talnero.helpdesk.core.common.model.CIModule;
import com.talnero.helpdesk.domain.asset.model.CIType;
import com.talnero.helpdesk.core.common.model.DropDownItem;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.app.di.module.user.asset.AssociateACIModule;
import app.template.TemplateRenderer;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;
import app.list.scroll.EndlessRecyclerViewScrollListener;
import app.list.scroll.OnItemClickListener;
import app.user.navigation.ViewUtils;
import com.talnero.helpdesk.ui.common.fragment.SectionSelvoLinFullScreenDialogFragment;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import ui.card.SnackbarBuilder;
import app.base2.BaseActivity;
import com.talnero.helpdesk.ui.user.asset.adapter.CIItemListAdapter;

import org.apache.commons.lang.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AssociateACIActivity extends BaseActivity implements SearchView.OnQueryTextListener,
    AssociateACIView, OnItemClickListener {
  public static final String EXTRA_KEY_MODULE = "EXTRA_KEY_MODULE";
  public static final String EXTRA_KEY_MODULE_ID = "EXTRA_KEY_MODULE_ID";
  public static final String EXTRA_KEY_REQUESTER = "EXTRA_KEY_REQUESTER";
  public static final String EXTRA_KEY_PREVIOUS_ASSOCIATED_CIS = "EXTRA_KEY_PREVIOUS_ASSOCIATED_CIS";
  /**
   * Its boolean is read into multiSelect, which decides what the associate button does.
   */
  public static final String EXTRA_KEY_IS_NEW_MODULE_ITEM_CREATE_EDIT_FLOW = "EXTRA_KEY_IS_NEW_MODULE_ITEM_CREATE_EDIT_FLOW";
  /**
   * Result extra set to true when the presenter reports a successful association.
   */
  public static final String EXTRA_KEY_IS_ASSOCIATE_A_CI_SUCCESS = "EXTRA_KEY_IS_ASSOCIATE_A_CI_SUCCESS";
  /**
   * Result extra holding the selected assets when multiSelect is on.
   */
  public static final String EXTRA_KEY_ASSOCIATED_ASSETS = "EXTRA_KEY_ASSOCIATED_ASSETS";
  /**
   * Tag that lets showTypeChooser find and remove an already open chooser.
   */
  private static final String FRAGMENT_TAG_OPTION_CHOOSER = "FRAGMENT_TAG_OPTION_CHOOSER";
  /**
   * View type of a real CI row; onItemClick ignores any other type.
   */
  private static final int VIEW_TYPE_ITEM = 1;

  CIItemListAdapter adapter;
  AssociateACIPresenter presenter;

  @BindView(R.id.root) ViewGroup vgRoot;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.ci_type_container) ViewGroup vgCITypeContainer;
  @BindView(R.id.ci_types) TextView tvCIType;
  @BindView(R.id.ci_items) FSRecyclerView rvCIItems;
  @BindView(R.id.empty_view_container) ViewGroup vgEmptyViewContainer;
  @BindView(R.id.associate_ci) Button bAssociateACI;
  @BindView(R.id.progress) ProgressBar pbProgress;

  /**
   * Assigned in onCreateOptionsMenu when the menu is inflated.
   */
  SearchView searchView;

  private Unbinder unbinder;

  private CIModule module;
  private String moduleId;
  private Agent2 requester;
  /**
   * Ids of CIs already associated, parsed from the newline-joined extra.
   */
  private List<String> previousCIs;

  /**
   * Reused by loadNextPage, so later pages keep the current filter.
   */
  private String searchQuery = "";
  /**
   * Page last requested, counting from 1; showLoading and showEmpty treat 1 as a full load and
   * higher values as load-more.
   */
  private int page;

  private LinearLayoutManager layoutManager;
  private EndlessRecyclerViewScrollListener scrollListener;

  /**
   * Read by onPrepareOptionsMenu; showSearch and hideSearch change it and rebuild the menu.
   */
  private boolean searchEnabled;
  private boolean multiSelect;

  /**
   * The previous CIs go in as one string of ids joined with a newline: ids "a" and "b" become
   * "a\nb", and an empty list becomes "".
   */
  public static Intent newIntent(Context context, CIModule module, String moduleId, Agent2 requester,
                                 List<AssociatedCI> previousCIs, boolean multiSelect) {
    List<String> idList = new ArrayList<>();
    for (AssociatedCI ci : previousCIs) {
      idList.add(ci.getId());
    }
    String ciIds = StringUtils.join(idList, "\n");

    Intent i = new Intent(context, AssociateACIActivity.class);
    // The cast selects the Parcelable overload of putExtra, matching the getParcelable call in
    // readArguments.
    i.putExtra(EXTRA_KEY_MODULE, (Parcelable) module);
    i.putExtra(EXTRA_KEY_MODULE_ID, moduleId);
    i.putExtra(EXTRA_KEY_REQUESTER, requester);
    i.putExtra(EXTRA_KEY_PREVIOUS_ASSOCIATED_CIS, ciIds);
    i.putExtra(EXTRA_KEY_IS_NEW_MODULE_ITEM_CREATE_EDIT_FLOW, multiSelect);

    return i;
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_associate_a_ci);
    unbinder = ButterKnife.bind(this);

    // Arguments are read before injection because AssociateACIModule is built from module,
    // moduleId, requester and previousCIs.
    readArguments(getIntent().getExtras());

    TalneRoApp.get(this).getUserComponent()
        .plus(new AssociateACIModule(this, module, moduleId, requester, previousCIs))
        .inject(this);

    // setupViews creates layoutManager, which setupScrollListener needs, and resetViews then puts
    // every part in its hidden start state.
    setupViews();
    resetViews();
    setupScrollListener();

    presenter.attachView(this);

    // Runs only after attachView, so the presenter can report back at once.
    loadFirstPage();
  }

  @Override protected int getLayoutId() {
    return 0;
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_associate_a_ci, menu);
    MenuItem searchItem = menu.findItem(R.id.search);
    searchView = (SearchView) searchItem.getActionView();
    searchView.setOnQueryTextListener(this);

    return true;
  }

  @Override public boolean onPrepareOptionsMenu(Menu menu) {
    // Search stays hidden until the presenter calls showSearch.
    menu.findItem(R.id.search).setVisible(searchEnabled);

    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    boolean consumed = false;
    switch (item.getItemId()) {
      // The toolbar's up arrow closes the screen; any other item returns false and is left to
      // other handlers.
      case android.R.id.home:
        closeScreen();
        consumed = true;
        break;
      default:
        break;
    }

    return consumed;
  }

  @Override protected void onDestroy() {
    unbinder.unbind();
    presenter.detachView();
    super.onDestroy();
  }

  @Override protected View getRootView() {
    return vgRoot;
  }

  @Override public void showProgress() {
    pbProgress.setVisibility(View.VISIBLE);
  }

  @Override public void hideProgress() {
    pbProgress.setVisibility(View.GONE);
  }

  @Override public void showSearch() {
    searchEnabled = true;
    supportInvalidateOptionsMenu();
  }

  @Override public void hideSearch() {
    searchEnabled = false;
    supportInvalidateOptionsMenu();
  }

  @Override public void clearSearch() {
    // Clearing the stored query makes later pages load without a filter; setIconified(true)
    // collapses the search field.
    searchQuery = "";
    searchView.setQuery("", false);
    searchView.setIconified(true);
  }

  @Override public void showTypeContainer() {
    vgCITypeContainer.setVisibility(View.VISIBLE);
  }

  @Override public void hideTypeContainer() {
    vgCITypeContainer.setVisibility(View.GONE);
  }

  @Override public void setCIType(@NonNull String type) {
    tvCIType.setText(type);
  }

  @Override public void showCITypes(@NonNull List<CIType> types) {
    showTypeChooser(types);
  }

  @Override public void showLoading() {
    vgEmptyViewContainer.setVisibility(View.GONE);
    // Page 1 shows the full progress bar; a later page, e.g. 3 after two scroll loads, shows the
    // adapter's LOADING state.
    if (page == 1) {
      pbProgress.setVisibility(View.VISIBLE);
    } else {
      adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.LOADING);
    }
  }

  @Override public void showEmpty() {
    // Shows the empty container and stops whichever indicator showLoading started for the same
    // page.
    vgEmptyViewContainer.setVisibility(View.VISIBLE);
    if (page == 1) {
      pbProgress.setVisibility(View.GONE);
    } else {
      adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
    }
  }

  @Override public void resetList() {
    // Sets the page back to 1 and resets the scroll listener, so endless scrolling starts again
    // from the top of an emptied list.
    page = 1;
    adapter.clearItems();
    adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
    scrollListener.resetState();
  }

  @Override public void appendCIs(@NonNull List<Asset> CIs) {
    adapter.addItems(CIs);
  }

  @Override public void setAllResultsLoaded() {
    adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.ALL_RESULTS_LOADED);
  }

  @Override public void toggleSelection(int clickedPosition) {
    adapter.toggleSelection(clickedPosition);
  }

  @Override public int getSelectedCount() {
    return adapter.getSelectedItemCount();
  }

  @Nullable @Override public List<Asset> getSelectedCIs() {
    // Returns null, not an empty list, when nothing is selected; selectedIds holds adapter
    // positions, which are mapped to their items.
    List<Asset> selectedAssets = null;
    List<Integer> selectedIds = adapter.getSelectedItemPositions();
    if (selectedIds.size() > 0) {
      selectedAssets = new ArrayList<>();
      for (Integer id : selectedIds) {
        selectedAssets.add(adapter.getItem(id));
      }
    }

    return selectedAssets;
  }

  @Override public void updateAssociateButton(int count) {
    bAssociateACI.setVisibility(View.VISIBLE);
    // With a count of 3, the uppercased associate label followed by " (3)" goes through
    // TemplateRenderer as a single string.
    bAssociateACI.setText(TemplateRenderer.INSTANCE.render(getString(R.string.asset_action_associate).toUpperCase() + " (" + count + ")"));
  }

  @Override public void hideAssociateButton() {
    bAssociateACI.setVisibility(View.GONE);
  }

  @Override public void showWaitDialog() {
    showProgressDialog(null, getString(R.string.android_common_pleaseWait), false);
  }

  @Override public void dismissWaitDialog() {
    hideProgressDialog();
  }

  @Override public void onAssociateSuccess() {
    // The caller gets RESULT_OK with the success flag set to true.
    Intent data = new Intent();
    data.putExtra(EXTRA_KEY_IS_ASSOCIATE_A_CI_SUCCESS, true);
    setResult(RESULT_OK, data);
    finish();
  }

  @Override public void showError(@NonNull String errorMessage) {
    new SnackbarBuilder(vgRoot, errorMessage).build().show();
  }

  @OnClick(R.id.ci_type_container) public void onCITypeContainerClicked() {
    // The keyboard is hidden before the presenter opens the type chooser.
    ViewUtils.hideKeyboard(this);
    presenter.onCITypeSelectorClicked();
  }

  @OnClick(R.id.associate_ci) public void onAssociateACIClicked() {
    // In multiSelect mode the selection goes straight back to the caller; otherwise the presenter
    // associates it and replies with onAssociateSuccess or showError.
    if (multiSelect) {
      returnSelectedCIs();
    } else {
      presenter.associateSelectedCIs();
    }
  }

  // listeners
  @Override public boolean onQueryTextChange(String query) {
    // Each text change reloads from page 1; returning true marks the change as handled.
    onSearchQueryChanged(query);

    return true;
  }

  @Override public boolean onQueryTextSubmit(String query) {
    // Returning false leaves submit to SearchView's default handling, since the search already
    // runs on each change.
    return false;
  }

  @Override public void onItemClick(RecyclerView parent, View view, int position) {
    // Rows of other view types and null items are ignored; the presenter gets both the position
    // and the asset.
    if (adapter.getItemViewType(position) == VIEW_TYPE_ITEM) {
      Asset asset = adapter.getItem(position);
      if (asset != null) {
        presenter.onCIClicked(position, asset);
      }
    }
  }

  // private
  private void returnSelectedCIs() {
    Intent data = new Intent();
    // The selected assets go back to the caller as a parcelable list under
    // EXTRA_KEY_ASSOCIATED_ASSETS.
    data.putParcelableArrayListExtra(EXTRA_KEY_ASSOCIATED_ASSETS, new ArrayList<>(getSelectedCIs()));
    setResult(RESULT_OK, data);
    finish();
  }

  private void readArguments(@Nullable Bundle args) {
    // With a null bundle every field keeps its default.
    if (args != null) {
      module = args.getParcelable(EXTRA_KEY_MODULE);

      moduleId = args.getString(EXTRA_KEY_MODULE_ID);

      requester = args.getParcelable(EXTRA_KEY_REQUESTER);

      String ciIds = args.getString(EXTRA_KEY_PREVIOUS_ASSOCIATED_CIS);
      // An empty string maps to an empty list rather than one blank id; "a\nb" splits to ["a",
      // "b"], held in a fixed-size list.
      List<String> idList = ciIds.isEmpty() ? new ArrayList<String>() : Arrays.asList(ciIds.split("\n"));
      previousCIs = idList;

      multiSelect = args.getBoolean(EXTRA_KEY_IS_NEW_MODULE_ITEM_CREATE_EDIT_FLOW, false);
    }
  }

  private void setupViews() {
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setTitle(TemplateRenderer.INSTANCE.render(getString(R.string.asset_action_associate)));
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    bAssociateACI.setText(TemplateRenderer.INSTANCE.render(getString(R.string.asset_action_associate)));

    layoutManager = new LinearLayoutManager(this);

    rvCIItems.setLayoutManager(layoutManager);
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, layoutManager.getOrientation());
    rvCIItems.addItemDecoration(dividerItemDecoration);
    rvCIItems.setItemAnimator(new DefaultItemAnimator());

    // empty view
    FSErrorView errorView = new FSErrorView(this, R.drawable.ic_no_variable_to_show,
        getString(R.string.common_list_empty), getString(R.string.common_action_search_failure));
    // The recycler view shows errorView when it has no rows, and the container lets showLoading
    // and showEmpty hide or show it.
    rvCIItems.setEmptyView(errorView);

    vgEmptyViewContainer.addView(errorView);

    adapter.setOnItemClickListener(this);
    rvCIItems.setAdapter(adapter);
  }

  private void resetViews() {
    // Everything starts hidden; the presenter's callbacks reveal search, the type selector, the
    // button and the progress bar as data arrives.
    searchEnabled = false;
    supportInvalidateOptionsMenu();

    vgCITypeContainer.setVisibility(View.GONE);
    tvCIType.setText("");

    vgEmptyViewContainer.setVisibility(View.GONE);

    bAssociateACI.setVisibility(View.GONE);

    pbProgress.setVisibility(View.GONE);
  }

  private void setupScrollListener() {
    // Fires as the list nears its end; the activity's own page counter is used instead of the
    // listener's page.
    scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
      @Override public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        // param page is ignored here
        loadNextPage();
      }
    };
    rvCIItems.addOnScrollListener(scrollListener);
  }

  private void loadFirstPage() {
    page = 1;
    // The presenter's first-page load runs with page already set to 1.
    presenter.loadInitialData();
  }

  private void loadNextPage() {
    // The page goes up before the request, so the first scroll load asks for page 2 with the
    // current query.
    ++page;
    presenter.loadCIs(searchQuery, page);
  }

  private void closeScreen() {
    finish();
  }

  private void onSearchQueryChanged(@NonNull String query) {
    searchQuery = query;
    // A new query restarts paging at page 1.
    page = 1;
    presenter.loadCIs(searchQuery, page);
  }

  private void showTypeChooser(@NonNull List<CIType> types) {
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();

    // Any open chooser is removed in the same transaction that shows the new one, so only one
    // chooser is present.
    Fragment prev = fragmentManager.findFragmentByTag(FRAGMENT_TAG_OPTION_CHOOSER);
    if (prev != null) {
      transaction.remove(prev);
    }

    SectionSelvoLinFullScreenDialogFragment optionDialog = SectionSelvoLinFullScreenDialogFragment.newInstance(TemplateRenderer.INSTANCE.render(getString(R.string.asset_fields_assetType)),
        types, dropDownItem -> onTypeSelected(dropDownItem));
    optionDialog.show(transaction, FRAGMENT_TAG_OPTION_CHOOSER);
  }

  private void onTypeSelected(@Nullable DropDownItem type) {
    // A null selection is ignored.
    if (type != null) {
      presenter.onCITypeSelected(type);
    }
  }
}

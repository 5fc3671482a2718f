/*
 * Shows one asset's overview: a list of field rows plus optional "used by" and "managed by" rows.
 * The data comes either from a properties object passed in the arguments or from a load the
 * presenter runs for an asset id. onCreate reads the arguments, finishes the host activity when
 * neither value is present, and injects a presenter built with both values. onCreateView binds the
 * views, prepares the list and attaches the fragment as the presenter's view, and
 * onActivityCreated then either renders the passed properties at once or asks the presenter to
 * load them. Each rendered result is reported to the host activity, which must implement
 * AssetDetailOverviewListener.
 */
package com.talnero.helpdesk.ui.user.asset.fragment;

import com.talnero.helpdesk.R;
import app.base2.BaseFragment;
import app.todo.adapter.TodoItemAdapter;
import app.view2.AssetPropertiesView;
import asset.model.AssetDetailViewModel;
import ui.card.SnackbarBuilder;
import ui.tracking.ViewEventTracker;
import contract.AssetDetailOverviewPresenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.domain.asset.model.AssetPropertiesResponse;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;

import javax.inject.Inject;

/**
 * The bound view fields are only non-null between onCreateView and onDestroyView, because the
 * unbinder sets them back to null.
 */
public class AssetDetailOverviewFragment extends BaseFragment implements AssetPropertiesView {

  /**
   * Each factory writes only one of these two keys, so readArguments leaves the other field null.
   */
  private static final String EXTRA_KEY_ASSET_PROPERTIES_RESPONSE =
      "EXTRA_KEY_ASSET_PROPERTIES_RESPONSE";
  private static final String EXTRA_KEY_ASSOCIATED_ASSET_ID = "EXTRA_KEY_ASSOCIATED_ASSET_ID";

  @BindView(R.id.asset_detail_overview_fragment_root)
  ViewGroup vgRoot;

  @BindView(R.id.asset_detail_overview_rv)
  FSRecyclerView rvAssetItems;

  @BindView(R.id.asset_detail_overview_progress)
  ProgressBar pbProgress;

  @BindView(R.id.asset_detail_used_by_text)
  TextView usedBy;

  @BindView(R.id.asset_detail_used_by_view_holder)
  ConstraintLayout usedByViewHolder;

  @BindView(R.id.asset_detail_used_by_icon)
  UserAvatarView usedByIcon;

  @BindView(R.id.asset_detail_managed_by_text)
  TextView managedBy;

  @BindView(R.id.asset_detail_managed_by_view_holder)
  ConstraintLayout managedByViewHolder;

  @BindView(R.id.asset_detail_managed_by_icon)
  UserAvatarView managedByIcon;

  @Inject
  AssetDetailOverviewPresenter presenter;

  /**
   * Set in onAttach and dereferenced without null checks in showProperties, loadOverview,
   * hideProperties and showPropertyValue, so those paths need the fragment to be attached.
   */
  private AssetDetailOverviewListener listener5;
  /**
   * Starts from the arguments and is replaced by each showProperties call; onActivityCreated
   * checks whether it is null to choose between loading and rendering directly.
   */
  private AssetPropertiesResponse assetProperties;
  private Unbinder unbinder;
  private TodoItemAdapter adapter;
  private AssetDetailViewModel overviewData;
  private String associatedAssetId;

  private void hideProgressBar() {
    // pbProgress is null before binding and after unbind, so the guard keeps this callable outside
    // the view's lifetime.
    if (pbProgress != null) {
      pbProgress.setVisibility(View.GONE);
    }
  }

  /**
   * With neither properties nor an asset id there is nothing to render or load, so the host
   * activity is finished; the getActivity check skips this when no activity is attached.
   */
  private void finishIfEmpty() {
    boolean dataAvailable = assetProperties != null || associatedAssetId != null;
    if (!dataAvailable && getActivity() != null) {
      getActivity().finish();
    }
  }

  public static AssetDetailOverviewFragment newInstanceWithProperties(
      AssetPropertiesResponse assetProperties) {
    AssetDetailOverviewFragment fragment = new AssetDetailOverviewFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable(EXTRA_KEY_ASSET_PROPERTIES_RESPONSE, assetProperties);
    fragment.setArguments(bundle);
    return fragment;
  }

  public static AssetDetailOverviewFragment newInstanceWithAssetId(String associatedAssetId) {
    AssetDetailOverviewFragment fragment = new AssetDetailOverviewFragment();
    Bundle bundle = new Bundle();
    bundle.putString(EXTRA_KEY_ASSOCIATED_ASSET_ID, associatedAssetId);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Acts only on RESULT_OK with a result intent; a missing extra reads as false, and the flag is
   * handed to presenter.showErrorState.
   */
  private void handleEditResult(int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK && data != null) {
      boolean isAssetUpdated = data.getBooleanExtra(
          "EXTRA_KEY_IS_ASSET_EDITED_SUCCESSFULLY", false);
      presenter.showErrorState(isAssetUpdated);
    }
  }

  private void readArguments(Bundle bundle) {
    // A null bundle leaves both fields null, which finishIfEmpty then treats as no data.
    if (bundle == null) return;

    assetProperties = bundle.getParcelable(EXTRA_KEY_ASSET_PROPERTIES_RESPONSE);
    associatedAssetId = bundle.getString(EXTRA_KEY_ASSOCIATED_ASSET_ID);
  }

  /**
   * Builds a vertical list with a divider that follows the layout manager's orientation; the
   * adapter created here must exist before populateViews runs, which is why onCreateView calls
   * this before attaching the presenter.
   */
  private void setupRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    rvAssetItems.setLayoutManager(layoutManager);

    DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(),
        layoutManager.getOrientation());
    rvAssetItems.addItemDecoration(itemDecoration);

    adapter = new TodoItemAdapter(requireContext());
    rvAssetItems.setAdapter(adapter);
  }

  /**
   * Fills the views first, then reports the asset name (empty string when properties are null) and
   * workspace id to the host, then asks the presenter to show the workspace value for the same
   * properties.
   */
  private void loadOverview(AssetDetailViewModel overviewData) {
    populateViews(overviewData);

    String assetName = assetProperties != null ? assetProperties.getName() : "";
    listener5.onAssetSummaryLoaded(assetName, assetProperties.getWorkspaceId());

    this.presenter.showWorkspaceValue(assetProperties);
  }

  private void requestAssetDetail() {
    this.presenter.loadProperties();
  }

  /**
   * Replaces all adapter rows with the model's field view models, then handles each person row on
   * its own. For example, a null usedBy with a set managedBy hides only the used-by row. A shown
   * row takes its avatar initials and its text from the same string.
   */
  private void populateViews(AssetDetailViewModel overviewData) {
    this.overviewData = overviewData;
    adapter.setItems(this.overviewData.getAssetItemFieldViewModels());

    if (overviewData.getUsedBy() == null) {
      usedByViewHolder.setVisibility(View.GONE);
    } else {
      usedByViewHolder.setVisibility(View.VISIBLE);
      usedByIcon.setInitialsAndBackground(overviewData.getUsedBy(), "");
      ViewEventTracker.setTextValue(usedBy, overviewData.getUsedBy());
    }
    if (overviewData.getManagedBy() == null) {
      managedByViewHolder.setVisibility(View.GONE);
    } else {
      managedByViewHolder.setVisibility(View.VISIBLE);
      managedByIcon.setInitialsAndBackground(overviewData.getManagedBy(), "");
      ViewEventTracker.setTextValue(managedBy, overviewData.getManagedBy());
    }
  }

  /**
   * The new properties are stored before loadOverview so that the summary and workspace value come
   * from this result; the host hears about the changed properties before the summary.
   */
  @Override
  public void showProperties(AssetDetailViewModel overviewData,
      AssetPropertiesResponse assetProperties) {
    this.assetProperties = assetProperties;
    this.listener5.onAssetPropertiesChanged(this.assetProperties);

    this.loadOverview(overviewData);
  }

  @Override
  public void showPropertiesLoading() {
    if (pbProgress != null) {
      pbProgress.setVisibility(View.GONE);
    }
  }

  @Override
  public void showError(String errorMessage) {
    new SnackbarBuilder(vgRoot, errorMessage).build().show();
  }

  @Override
  public void hideProperties() {
    // Passes this presenter callback to the host as a retry request.
    listener5.onRetryRequested();
  }

  @Override
  protected int getLayoutResId() {
    return 2131296791;
  }

  @Override
  protected View getContentView() {
    return this.vgRoot;
  }

  /**
   * Properties given through newInstanceWithProperties are turned into a view model and shown
   * without a load; otherwise the presenter, built with the asset id, loads them and replies
   * through showProperties.
   */
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    if (this.assetProperties == null) {
      requestAssetDetail();
    } else {
      AssetDetailViewModel overViewData = this.presenter.buildViewModel(assetProperties);
      loadOverview(overViewData);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only request code 1001 is handled here; every other code goes to the base class.
    switch (requestCode) {
      case 1001:
        handleEditResult(resultCode, data);
        break;
      default:
        super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A host that does not implement the listener fails here at attach time, before any callback
    // tries to use it.
    if (activity instanceof AssetDetailOverviewListener) {
      this.listener5 = (AssetDetailOverviewListener) activity;
    } else {
      throw new ClassCastException(
          "Activity must implement AssetDetailOverviewFragmentListener.");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The arguments must be read before injection because the component is created with both the
    // asset id and the properties; injection still runs after finishIfEmpty requests the finish.
    this.readArguments(getArguments());
    this.finishIfEmpty();

    TalneRoApp.from(getContext())
        .getComponent()
        .assetDetailOverviewComponentBuilder()
        .create(this.associatedAssetId, this.assetProperties)
        .inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View root =
        inflater.inflate(2131493024, container, false);
    // Binding, list setup and hiding the bar all happen before attachView, so presenter callbacks
    // find bound views and an existing adapter.
    this.unbinder = ButterKnife.bind(this, root);
    this.setupRecyclerView();
    this.hideProgressBar();

    presenter.attachView(this);
    return root;
  }

  @Override
  public void onDestroyView() {
    // The presenter is detached before the unbinder nulls the view fields it would otherwise reach
    // through this view.
    this.presenter.detachView();
    this.unbinder.unbind();
    super.onDestroyView();
  }

  @Override
  public void showPropertyValue(String propertyType, String value, String icon) {
    // The property type is passed as the title argument of the host's edit request.
    this.listener5.onAssetEditRequested(propertyType, value, icon);
  }

  @Override
  public void showPropertiesEmpty() {
    if (pbProgress != null) {
      pbProgress.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Implemented by the host activity to receive property changes, the loaded summary, edit
   * requests and retry requests.
   */
  public interface AssetDetailOverviewListener {

    void onAssetPropertiesChanged(AssetPropertiesResponse assetPropertiesResponse);

    void onAssetSummaryLoaded(String assetName, String workspaceId);

    void onAssetEditRequested(String title, String value, String icon);

    void onRetryRequested();
  }
}

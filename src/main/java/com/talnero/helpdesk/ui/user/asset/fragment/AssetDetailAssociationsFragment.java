/*
 * Shows a paged, pull-to-refresh list of an asset's associations and lets the user associate a new
 * incident or change with the asset. An injected presenter does the loading and calls back through
 * the AssetListView methods here to drive the swipe spinner, the adapter's load-more footer, the
 * empty container and the filter bar. Lifecycle order matters: onCreate reads arguments and
 * injects, onCreateView binds views, builds the adapter and attaches the presenter,
 * onActivityCreated starts the first refresh, and onDestroyView detaches before unbinding. Results
 * from the chooser launcher and the association dialog both end in a reload.
 */
package com.talnero.helpdesk.ui.user.asset.fragment;

import app.base2.BaseFragment;

import app.list.scroll.EndlessRecyclerViewScrollListener;
import app.list.scroll.OnItemClickListener;

import app.view2.AssetListView;

import asset.model.AssetAssociationViewModel;
import asset.model.AssetListItemViewModel;

import app.args.UserItem;

import account.Option;

import ticketdetail.TicketDetailContract;
import ticketdetail.TicketDetailArgs;

import contract.AssetDetailAssociationsPresenter;

import app.user.navigation.ViewUtils;
import ui.tracking.ViewEventTracker;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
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
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter.LoadMoreState;
import com.talnero.helpdesk.ui.common.fragment.SelvoLinBottomSheetDialogFragment;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.user.asset.adapter.AssetAssociationsAdapter;
import com.talnero.helpdesk.ui.user.change.activity.ChangeDetailActivity;
import com.google.android.material.color.MaterialColors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AssetDetailAssociationsFragment extends BaseFragment implements AssetListView, SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, AssetAssociationChooserFragment.AssetAssociatedListener {

    @BindView(R.id.vg_root) ViewGroup vgRoot;
    @BindView(R.id.srl_refresh) SwipeRefreshLayout srlRefresh;
    @BindView(R.id.rv_associations) FSRecyclerView rvAssociations;
    @BindView(R.id.vg_empty_view_container) ViewGroup vgEmptyViewContainer;
    @BindView(R.id.vg_associate_asset_fab_container) LinearLayout associateAssetFabContainer;
    @BindView(R.id.vg_filter_layout) LinearLayout vgFilterLayout;
    @BindView(R.id.tv_filter) TextView tvFilterName;

    /**
     * Registered in the constructor because AndroidX requires result launchers to be registered
     * before the fragment is created; a true result reloads the list.
     */
    private ActivityResultLauncher chooserLauncher;
    public AssetDetailAssociationsFragment() {
        chooserLauncher = registerForActivityResult(new TicketDetailContract(), result -> {
            onChooserResult(result);
        });
    }

    private AssetAssociationsAdapter adapter;
    private LinearLayoutManager layoutManager;
    private String associatedAssetDisplayId;
    private String assetName;
    private String assetTypeName;
    private String associatedAssetId;

    @Inject AssetDetailAssociationsPresenter presenter;
    @Inject UserInteractor userInteractor;

    private Unbinder unbinder;

    private EndlessRecyclerViewScrollListener loadMoreListener;

    private FSErrorView errorView;

    /**
     * The values go into the arguments bundle rather than constructor parameters, so they survive
     * the system recreating the fragment.
     */
    public static AssetDetailAssociationsFragment newInstance(String associatedAssetId,
        String associatedAssetDisplayId, String assetName, String assetTypeName) {
        AssetDetailAssociationsFragment fragment = new AssetDetailAssociationsFragment();
        fragment.putArgs(associatedAssetId, associatedAssetDisplayId, assetName, assetTypeName);
        return fragment;
    }

    /**
     * These keys must match the ones readArguments uses exactly, or the matching field stays null.
     */
    protected void putArgs(String associatedAssetId, String associatedAssetDisplayId, String assetName, String assetTypeName) {
        Bundle args = new Bundle();
        args.putString("EXTRA_KEY_ASSOCIATED_ASSET_ID", associatedAssetId);
        args.putString("EXTRA_KEY_ASSOCIATED_ASSET_DISPLAY_ID", associatedAssetDisplayId);
        args.putString("EXTRA_EXTRA_KEY_ASSET_NAME", assetName);
        args.putString("EXTRA_EXTRA_KEY_ASSET_TYPE_NAME", assetTypeName);
        setArguments(args);
    }

    private void readArguments(Bundle arguments) {
        // With no bundle every field stays null, which makes finishIfAssetMissing close the host
        // activity.
        if (arguments != null) {
            associatedAssetDisplayId = arguments.getString("EXTRA_KEY_ASSOCIATED_ASSET_DISPLAY_ID");
            associatedAssetId = arguments.getString("EXTRA_KEY_ASSOCIATED_ASSET_ID");
            assetName = arguments.getString("EXTRA_EXTRA_KEY_ASSET_NAME");
            assetTypeName = arguments.getString("EXTRA_EXTRA_KEY_ASSET_TYPE_NAME");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments(getArguments());
        // Finishing only asks the activity to close; the method continues and still injects with
        // the display id.
        finishIfAssetMissing();
        TalneRoApp.from(requireContext())
            .getAppComponent()
            .assetDetailAssociationsComponentFactory()
            .create(associatedAssetDisplayId)
            .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_asset_detail_associations, container, false);
        unbinder = ButterKnife.bind(this, view);
        // setupViews must run before showEmptyView and setupScrollListener, which use the error
        // view, adapter and layout manager it creates. The presenter is attached last so its
        // callbacks find them ready.
        setupViews();
        showEmptyView();
        setupScrollListener();
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load waits until the activity exists; later reloads come from
        // swipe-to-refresh, chooser results and new associations.
        loadAssociations();
    }

    @Override
    public void onDestroyView() {
        // Detaching first keeps presenter callbacks from reaching views that unbind is about to
        // null.
        presenter.detachView();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    protected View getContentView() {
        return vgRoot;
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    public void onRefresh() {
        loadAssociations();
    }

    /**
     * Opens the chooser screen with the hint; its Boolean result returns through the launcher to
     * onChooserResult.
     */
    @Override
    public void showSearchHint(String searchHint) {
        this.chooserLauncher.launch(new TicketDetailArgs(searchHint));
    }

    @Override
    public void setFilter(String currentFilterName, boolean shouldShowClearAction) {
        ViewEventTracker.setTextValue(tvFilterName, currentFilterName);
        // With a clear action, the filter label gets a trailing close icon and the whole bar
        // becomes clickable to restore the list. Otherwise both the icon and the click handler are
        // removed.
        if (shouldShowClearAction) {
            tvFilterName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ksuite_ic_close_24, 0);
            vgFilterLayout.setOnClickListener(this::onFilterClicked);
        } else {
            tvFilterName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            vgFilterLayout.setOnClickListener(null);
        }
    }

    /**
     * Page 1 is a fresh load shown by the swipe spinner, and any later page shows the adapter's
     * loading footer. Before that, the empty container is hidden and the error view is reset to
     * its default empty-records content.
     */
    @Override
    public void showPage(int page) {
        showErrorState();
        vgEmptyViewContainer.setVisibility(View.GONE);
        if (page == 1) {
            srlRefresh.setRefreshing(true);
        } else {
            adapter.setLoadMoreState(LoadMoreState.LOADING);
        }
    }

    /**
     * Replaces the content of the one error view, which is only seen while the empty container is
     * visible.
     */
    @Override
    public void showErrorDialog(int imageResId, int titleResId, int descriptionResId) {
        errorView.setContent(imageResId, getString(titleResId), getString(descriptionResId));
    }

    @Override
    public void showListLoading() {
        adapter.setLoadMoreState(LoadMoreState.ALL_RESULTS_LOADED);
    }

    @Override
    public void showItems(List options) {
        // Any sheet already showing under the same tag is removed in the same transaction, so only
        // one filter chooser exists at a time.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag("FRAGMENT_TAG_OPTION_CHOOSER");
        if (fragment != null) {
            fragmentTransaction.remove(fragment);
        }
        // Options the user picks go to onOptionSelected, which passes them to the presenter as the
        // new association type.
        SelvoLinBottomSheetDialogFragment selvoLinDialogFragment =
            SelvoLinBottomSheetDialogFragment.newInstance(
                getString(R.string.filter_title),
                options,
                this::onOptionSelected,
                null,
                false,
                false
            );
        selvoLinDialogFragment.show(fragmentTransaction, "FRAGMENT_TAG_OPTION_CHOOSER");
    }

    private void onOptionSelected(Option option) {
        presenter.selectAssociationType(option);
    }

    private void setupViews() {
        srlRefresh.setColorSchemeColors(MaterialColors.getColor(srlRefresh, R.attr.colorSecondary));

        layoutManager = new LinearLayoutManager(getContext());
        rvAssociations.setLayoutManager(layoutManager);
        rvAssociations.setItemAnimator(new DefaultItemAnimator());
        adapter = new AssetAssociationsAdapter(new ArrayList<>(), requireContext());

        // One error view instance is both registered as the recycler's empty view and placed in
        // the empty container; later setContent calls change that single view.
        errorView = new FSErrorView(getContext(), R.drawable.ksuite_ic_empty_records_24, getString(R.string.user_assets_associations_empty_state), "");
        rvAssociations.setEmptyView(errorView);
        vgEmptyViewContainer.addView(errorView);

        adapter.setOnItemClickListener(this);
        rvAssociations.setAdapter(adapter);
    }

    private void setupScrollListener() {
        // The page and count arguments are ignored; the presenter tracks which page comes next.
        loadMoreListener =
            new EndlessRecyclerViewScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    loadNextPage();
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Scrolling down (dy > 0) moves the associate button to the bottom centre and
                    // scrolling up centres it; a dy of 0 leaves it unchanged.
                    if (dy > 0) {
                        associateAssetFabContainer.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    } else if (dy < 0) {
                        associateAssetFabContainer.setGravity(Gravity.CENTER);
                    }
                }
            };
        rvAssociations.addOnScrollListener(loadMoreListener);
        srlRefresh.setOnRefreshListener(this);
    }

    /**
     * Clears before adding, so the adapter holds only the items from the latest call rather than
     * accumulating pages.
     */
    @Override
    public void appendItems(List items) {
        adapter.clearItems();
        adapter.addItems(items);
    }


    @Override
    public void showEmptyList() {
        adapter.clearItems();
        adapter.setLoadMoreState(LoadMoreState.NONE);
        // The scroll listener is reset together with the adapter so its paging state matches the
        // now empty list.
        loadMoreListener.resetState();
    }

    /**
     * Updates the names used later to build the asset passed to the association dialog.
     */
    public void setAssetNames(String assetName, String assetTypeName) {
        this.assetName = assetName;
        this.assetTypeName = assetTypeName;
    }

    @Override
    public void showTitle(String title) {
        Intent intent = ChangeDetailActivity.createIntent(getContext(), title);
        // SINGLE_TOP reuses the detail activity if it is already on top instead of stacking a
        // second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Only rows of view type 1 are cast to association items; taps on other row types, and
        // null items, are ignored.
        if (adapter.getItemViewType(position) == 1) {
            AssetAssociationViewModel item = (AssetAssociationViewModel) adapter.getItem(position);
            if (item != null) {
                presenter.showModuleTitle(item);
            }
        }
    }

    /**
     * Called by the association dialog after it links an entity: it reloads the list and toasts
     * the new entity's display id.
     */
    @Override
    public void onAssetAssociated(String associatedEntityDisplayId) {
        onRefresh();
        Toast.makeText(getContext(), associatedEntityDisplayId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Makes the empty container visible. A count of exactly 1 stops the swipe spinner, and any
     * other count sets the load-more footer to NONE.
     */
    @Override
    public void showTotalCount(int totalCount) {
        vgEmptyViewContainer.setVisibility(View.VISIBLE);
        if (totalCount == 1) {
            srlRefresh.setRefreshing(false);
        } else {
            adapter.setLoadMoreState(LoadMoreState.NONE);
        }
    }

    /**
     * Initial state: the empty container starts hidden with the default empty-records message
     * until the presenter reports results.
     */
    private void showEmptyView() {
        vgEmptyViewContainer.setVisibility(View.GONE);
        showErrorState();
    }

    private void showErrorState() {
        errorView.setContent(R.drawable.ksuite_ic_empty_records_24, getString(R.string.user_assets_associations_empty_state), "");
    }

    private void loadAssociations() {
        presenter.refresh();
    }

    private void loadNextPage() {
        presenter.loadNextPage();
    }

    private void finishIfAssetMissing() {
        // Only the display id is checked. If the fragment has no activity yet, nothing is
        // finished.
        if (associatedAssetDisplayId == null && getActivity() != null) {
            getActivity().finish();
        }
    }

    @OnClick(R.id.btn_associate_asset)
    void onAssociateAssetClicked() {
        Map<String, String> parsedMap = new HashMap<>();
        parsedMap.put(associatedAssetDisplayId, assetName);
        // The asset model is rebuilt from the stored arguments, or from names set through
        // setAssetNames, with a null third field. The requester is the current user, with empty
        // strings for the other two fields.
        AssetListItemViewModel associatedAsset = new AssetListItemViewModel(associatedAssetId, assetName, null,
            associatedAssetDisplayId, assetTypeName);
        UserItem associatedRequester = new UserItem(userInteractor.getUserName(), "", userInteractor.getUserId(), "");
        AssetAssociationChooserFragment dialog = AssetAssociationChooserFragment.Companion.create(
            associatedAsset,
            associatedRequester,
            AssetDetailAssociationsFragment.this,
            presenter.isESMEnabled()
        );
        // The cast requires the fragment's context to be an AppCompatActivity. The dialog goes on
        // the activity's fragment manager, not the child manager, and reports back through
        // onAssetAssociated.
        dialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), dialog.getTag());
    }

    private void onFilterClicked(View view) {
        // The click is recorded for tracking before the presenter restores the list.
        ViewEventTracker.onViewClick(view);
        presenter.restoreList();
    }

    private void onChooserResult(Boolean result) {
        // Only a true result triggers a reload; false leaves the list unchanged.
        if (result) {
            presenter.refresh();
        }
    }

}

/*
 * Shows the paged list of assets that belong to one requester and acts as the view that a
 * presenter drives. newInstance stores the requester id in the fragment arguments, onCreate reads
 * it back, and every load or load-more request passes it to the presenter. Views are set up in
 * onCreateView, the presenter is attached, and the first load runs in onActivityCreated.
 * Pull-to-refresh repeats that load, and the endless scroll listener asks for more pages. Tapping
 * an asset row goes through the presenter, which calls back openAssetDetail to start the asset
 * detail screen.
 */
package com.talnero.helpdesk.ui.user.customer.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.app.injection.module.user.customer.RequesterAssetListModule;
import app.template.TemplateRenderer;
import com.talnero.helpdesk.domain.asset.model.Asset;
import com.talnero.helpdesk.presentation.customer.presenter.RequesterAssetListPresenter;
import com.talnero.helpdesk.presentation.customer.view.RequesterAssetListView;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;
import app.list.scroll.EndlessRecyclerViewScrollListener;
import app.list.scroll.OnItemClickListener;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.user.asset.activity.AssetDetailActivity;
import com.talnero.helpdesk.ui.user.asset.adapter.AssetListAdapter;
import app.base2.BaseFragment;

import java.util.List;

import javax.inject.Inject;

public class RequesterAssetListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RequesterAssetListView, OnItemClickListener
{
    @Inject AssetListAdapter               adapter;
    @Inject RequesterAssetListPresenter presenter;

    @BindView(R.id.root)            ViewGroup             vgRoot;
    @BindView(R.id.swipe_refresh)   SwipeRefreshLayout    srlRefresh;
    @BindView(R.id.asset_list)      FSRecyclerView        rvAssetList;
    @BindView(R.id.empty_view_container) ViewGroup vgEmptyViewContainer;

    private EndlessRecyclerViewScrollListener scrollListener;

    private FSErrorView         errorView;
    private LinearLayoutManager layoutManager;

    private Unbinder unbinder;

    /**
     * Key under which newInstance stores the requester id and under which onCreate reads it back.
     */
    private static final String ARG_REQUESTER_ID = "requester_id";

    /**
     * Set through newInstance, kept in the arguments and passed to every load request, so the
     * fragment has to be created by that factory.
     */
    private String requesterId;

    public static RequesterAssetListFragment newInstance(@NonNull String requesterId)
    {
        RequesterAssetListFragment requesterAssetListFragment = new RequesterAssetListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_REQUESTER_ID, requesterId);
        requesterAssetListFragment.setArguments(args);
        // The field is also set directly, so it holds the id even before onCreate runs. The
        // arguments copy is what remains after the fragment is re-created.
        requesterAssetListFragment.setRequesterId(requesterId);
        return requesterAssetListFragment;
    }

    private void setRequesterId(@NonNull String requesterId) {
        this.requesterId = requesterId;
    }

    @Override protected int getLayoutResId()
    {
        return 0;
    }

    @Override public void onAttach(Context context)
    {
        super.onAttach(context);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The field is overwritten only when the arguments hold a non-null id; otherwise it keeps
        // whatever value it already had.
        if (getArguments() != null && getArguments().getString(ARG_REQUESTER_ID) != null)
        {
            requesterId = getArguments().getString(ARG_REQUESTER_ID);
        }

        // Injection must happen before onCreateView, which uses the adapter and the presenter.
        TalneRoApp.get(getContext()).appComponent().plus(new RequesterAssetListModule()).inject(this);
    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_requester_asset_list, container, false);

        unbinder = ButterKnife.bind(this, v);

        setupRecyclerView();

        setupScrollAndRefresh();

        // The presenter is attached after the recycler and scroll listener are set up, so its
        // callbacks find them ready.
        presenter.attachView(this);

        return v;
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // The first load waits until the host activity exists; onRefresh repeats the same call.
        loadAssets();
    }

    @Override public void onDestroyView()
    {
        unbinder.unbind();

        presenter.detachView();

        super.onDestroyView();
    }

    @Override public void onDestroy()
    {
        super.onDestroy();
    }

    @Override protected View getContentView()
    {
        return vgRoot;
    }

    @Override public void onDetach()
    {
        super.onDetach();
    }

    @Override public void showEmptyView(@DrawableRes int icon, @StringRes int title, @StringRes int description)
    {
        errorView.setContent(icon, getString(title), getString(description));
    }

    /**
     * A page of 1 shows the pull-to-refresh spinner, and later pages show the adapter's load-more
     * footer. The empty container stays hidden while loading.
     */
    @Override public void showLoading(@NonNull int page)
    {
        vgEmptyViewContainer.setVisibility(View.GONE);

        if (page == 1)
        {
            srlRefresh.setRefreshing(true);
        }
        else
        {
            adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.LOADING);
        }
    }

    @Override public void hideLoading(@NonNull int page)
    {
        // Makes the empty container visible again, and the recycler's empty-view handling then
        // decides whether errorView is needed.
        vgEmptyViewContainer.setVisibility(View.VISIBLE);

        if (page == 1)
        {
            srlRefresh.setRefreshing(false);
        }
        else
        {
            adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
        }
    }

    @Override public void showAllResultsLoaded()
    {
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.ALL_RESULTS_LOADED);
    }

    @Override public void showAssets(@NonNull List<Asset> data)
    {
        adapter.setItems(data);
    }

    /**
     * Clears the rows, the footer state and the scroll listener's counters together, so paging
     * restarts from the beginning.
     */
    @Override public void resetList()
    {
        adapter.clear();
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
        scrollListener.resetState();
    }

    @Override public void openAssetDetail(@NonNull Asset asset)
    {
        Intent intent = AssetDetailActivity.createIntent(getContext(),
            asset.getId());
        // With FLAG_ACTIVITY_SINGLE_TOP, a detail activity already at the top of the task receives
        // the intent instead of a second copy being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override public void onItemClick(RecyclerView parent, View view, int position)
    {
        // Only rows whose view type is 1 are handled. A null item is skipped before the presenter
        // is told.
        if (adapter.getItemViewType(position) == 1)
        {
            Asset asset = (Asset) adapter.getItem(position);
            if (asset != null)
            {
                presenter.onAssetClicked(asset);
            }
        }
    }

    @Override public void onRefresh()
    {
        // Refreshing calls the same presenter load as the first load, with the same requester id.
        presenter.loadAssets(requesterId);
    }

    private void setupRecyclerView()
    {
        layoutManager = new LinearLayoutManager(getContext());
        rvAssetList.setLayoutManager(layoutManager);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), layoutManager.getOrientation());
        rvAssetList.addItemDecoration(itemDecoration);

        // The empty view is built with a null title, so only the icon and the rendered description
        // are shown.
        errorView = new FSErrorView(getContext(),
                R.drawable.ic_no_variable_to_show,
                null,
                TemplateRenderer.INSTANCE.render(getString(R.string.asset_list_empty_description)));
        rvAssetList.setEmptyView(errorView);

        vgEmptyViewContainer.addView(errorView);

        rvAssetList.setAdapter(adapter);
    }

    private void setupScrollAndRefresh()
    {
        // The page and item-count arguments are not used; only the requester id is passed, and the
        // presenter decides which page comes next.
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager)
        {
            @Override public void onLoadMore(int page, int totalItemsCount, RecyclerView view)
            {
                presenter.loadMoreAssets(requesterId);
            }
        };

        rvAssetList.addOnScrollListener(scrollListener);

        adapter.setOnItemClickListener(this);

        srlRefresh.setOnRefreshListener(this);
    }

    private void loadAssets()
    {
        presenter.loadAssets(requesterId);
    }
}

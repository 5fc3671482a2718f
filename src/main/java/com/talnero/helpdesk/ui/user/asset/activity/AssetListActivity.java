/*
 * Shows a scrolling list of assets that arrive in the launching intent together with a scanned
 * barcode, and opens the detail screen for a tapped row. onCreate reads the extras and hands
 * barcode and assets to a dependency-injection component, which supplies the presenter and
 * adapter. It then wires the toolbar, list and endless-scroll listener, attaches itself to the
 * presenter and asks for the first assets. The presenter answers through the AssetPagingView
 * callbacks, which append rows, switch the adapter's load-more footer and navigate to asset
 * details. Taps and scroll-to-end events go to the presenter rather than being handled here.
 */
package com.talnero.helpdesk.ui.user.asset.activity;

import asset.model.AssetListItemViewModel;

import app.base2.BaseActivity;
import app.list.scroll.EndlessRecyclerViewScrollListener;
import app.list.scroll.OnItemClickListener;
import app.template.TemplateRenderer;
import app.view2.AssetPagingView;
import asset.presenter.AssetCiListPresenter;
import com.talnero.helpdesk.ui.user.asset.adapter.AssetListAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AssetListActivity extends BaseActivity implements AssetPagingView, OnItemClickListener {

    @BindView(R.id.rv_asset_list)
    FSRecyclerView rvAssetList;

    @BindView(R.id.vg_root)
    ViewGroup vgRoot;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    AssetCiListPresenter presenter;

    @Inject
    AssetListAdapter adapter;

    private Unbinder unbinder;
    private List assets;
    private String barcode;
    private LinearLayoutManager layoutManager;
    private EndlessRecyclerViewScrollListener scrollListener;

    /**
     * The list is stored under the key readExtras reads back; the cast needs the caller to pass an
     * ArrayList whose items are Parcelable, otherwise launching throws ClassCastException.
     */
    public static Intent createIntent(Context context, List assets, String barCode) {
        Intent intent = new Intent(context, AssetListActivity.class);
        intent.putParcelableArrayListExtra("EXTRA_KEY_RESPONSE", (ArrayList<? extends Parcelable>) assets);
        intent.putExtra("EXTRA_KEY_BARCODE", barCode);
        return intent;
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(TemplateRenderer.INSTANCE.render(getString(R.string.ticket_dashboard_filter_assets)));
        }

        // The layout manager is created here because setupScrollListener builds the endless
        // listener from it, so setupToolbar has to run first.
        layoutManager = new LinearLayoutManager(this);
        rvAssetList.setLayoutManager(layoutManager);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        rvAssetList.setItemAnimator(itemAnimator);
        adapter.setOnItemClickListener(this);
        rvAssetList.setAdapter(adapter);
    }

    private void setupScrollListener() {
        // Each time scrolling nears the end, the presenter is asked for the next page; the page
        // number and item count supplied by the listener are not passed on.
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                loadNextPage();
            }
        };
        rvAssetList.addOnScrollListener(scrollListener);
    }

    private void readExtras(Bundle arguments) {
        // The activity must be started with an extras bundle such as createIntent builds, because
        // the bundle is used here without a null check.
        assets = arguments.getParcelableArrayList("EXTRA_KEY_RESPONSE");
        barcode = arguments.getString("EXTRA_KEY_BARCODE");
    }

    private void loadAssets() {
        presenter.showInitialAssets();
    }

    private void loadNextPage() {
        presenter.loadNextPage();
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
    public void showTotal(int total) {
        // Receiving the total only clears the load-more footer; the number itself is not shown.
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        // A tap does not navigate by itself; the detail screen opens only when the presenter calls
        // showPageNumber with a position.
        presenter.onPageSelected(position);
    }

    @Override
    public void showAssets(List assets) {
        adapter.addItems(assets);
    }

    @Override
    public void showPageNumber(int position) {
        // The position indexes the adapter directly, and the cast requires that row to hold an
        // AssetListItemViewModel.
        AssetListItemViewModel assetListItemViewModel = (AssetListItemViewModel) adapter.getItem(position);
        Intent intent = AssetDetailActivity.createIntentForId(this, assetListItemViewModel.getDisplayId());
        // With SINGLE_TOP, an AssetDetailActivity already on top of the stack is reused instead of
        // a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void showPageCount(int count) {
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.LOADING);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_view);
        unbinder = ButterKnife.bind(this);
        readExtras(getIntent().getExtras());

        // This has to come after readExtras, because barcode and assets go into the component, and
        // before setupToolbar, which uses the injected adapter.
        TalneRoApp.from(this).getUserComponent().assetListComponentFactory().create(barcode, assets).inject(this);

        setupToolbar();
        setupScrollListener();
        // The view is attached before the first load so that the presenter's callbacks have a
        // target.
        presenter.attachView(this);
        loadAssets();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the bound views are nulled by unbind.
        presenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the screen, and the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Shows a paged list of solution folders for a category taken from the launching intent, and opens
 * a folder's articles when one is tapped. onCreate reads the category, builds the injection
 * component with it and sets up the views, the toolbar title and the endless scroll listener. It
 * then attaches the presenter. Scrolling near the end calls the presenter's loadNextPage. The
 * presenter answers through showPageLoading, addFolders, hidePageLoading, showAllLoaded and
 * clearFolders, and sends taps back as openArticles.
 */
package com.talnero.helpdesk.ui.user.solutions.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseActivity;

import app.list.scroll.EndlessRecyclerViewScrollListener;
import app.list.scroll.OnItemClickListener;

import app.view.ChangeFormView;

import app.solutions.viewmodel.SolutionCategoryItemViewModel;
import app.solutions.viewmodel.SolutionFolderItemViewModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.user.solutions.adapter.SolutionFolderListAdapter;

import java.util.ArrayList;
import java.util.List;

import app.text.StringUtils;

import app.solutions.contract.SolutionFolderListPresenter;

public class SolutionFolderListActivity extends BaseActivity implements ChangeFormView, OnItemClickListener {
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rvFolders)
    FSRecyclerView rvFolders;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.vgEmptyViewContainer)
    ViewGroup vgEmptyViewContainer;

    @BindView(R.id.vgRoot)
    ViewGroup vgRoot;
    /**
     * Injected in onCreate with the category. The scroll and click paths call it, so they must not
     * fire before injection.
     */
    SolutionFolderListPresenter presenter;
    private SolutionFolderListAdapter adapter;
    private SolutionCategoryItemViewModel category;
    /**
     * Built in setupViews and shared with the scroll listener, which reads its positions to decide
     * when to load more.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Kept so that clearFolders can reset its page count.
     */
    private EndlessRecyclerViewScrollListener scrollListener;
    private Unbinder unbinder;

    private void onFolderClicked(SolutionFolderItemViewModel viewModel) {
        this.presenter.onFolderSelected(viewModel);
    }

    private void navigateBack() {
        super.onBackPressed();
    }

    private void hideEmptyView() {
        this.vgEmptyViewContainer.setVisibility(View.GONE);
    }

    /**
     * Static entry point used by the anonymous scroll listener to request the next page.
     */
    static void triggerLoadMore(SolutionFolderListActivity solutionFolderListActivity) {
        solutionFolderListActivity.requestNextPage();
    }

    /**
     * Uses layoutManager and adapter, so it must run after setupViews, as onCreate does.
     */
    private void setupScrollListener() {
        EndlessRecyclerViewScrollListener endlessRecyclerViewScrollListener = new EndlessRecyclerViewScrollListener(this.layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                SolutionFolderListActivity.triggerLoadMore(SolutionFolderListActivity.this);
            }
        };
        this.scrollListener = endlessRecyclerViewScrollListener;
        this.rvFolders.addOnScrollListener(endlessRecyclerViewScrollListener);
        this.adapter.setOnItemClickListener(this);
    }

    private void finishIfCategoryMissing() {
        if (this.category == null) {
            finish();
        }
    }

    /**
     * The category goes in as a parcelable under "EXTRA_KEY_CATEGORY", the key readCategory reads
     * back.
     */
    public static Intent createIntent(Context context, SolutionCategoryItemViewModel category) {
        Intent intent = new Intent(context, SolutionFolderListActivity.class);
        intent.putExtra("EXTRA_KEY_CATEGORY", category);
        return intent;
    }

    private void readCategory(Bundle bundle) {
        if (bundle != null) {
            // category stays null when there are no extras or the key is absent, and then
            // finishIfCategoryMissing closes the screen.
            this.category = (SolutionCategoryItemViewModel) bundle.getParcelable("EXTRA_KEY_CATEGORY");
        }
    }

    private void setupViews() {
        setSupportActionBar(this.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.layoutManager = linearLayoutManager;
        this.rvFolders.setLayoutManager(linearLayoutManager);
        this.rvFolders.addItemDecoration(new DividerItemDecoration(this, this.layoutManager.getOrientation()));
        // Starts empty; pages are appended through addFolders.
        this.adapter = new SolutionFolderListAdapter(this, new ArrayList());
        // The error view is both the recycler's empty view and the child of vgEmptyViewContainer,
        // so the container's visibility decides whether it can show.
        FSErrorView fSErrorView = new FSErrorView(this, R.drawable.icnb_solutions, getString(R.string.apps_solutions_no_results_found), getString(R.string.apps_folders_list_empty_view_description));
        this.rvFolders.setEmptyView(fSErrorView);
        this.vgEmptyViewContainer.addView(fSErrorView);
        this.rvFolders.setAdapter(this.adapter);
    }

    private void setToolbarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    /**
     * How page numbers advance is left to the presenter; this only signals that the list is near
     * its end.
     */
    private void requestNextPage() {
        this.presenter.loadNextPage();
    }

    @Override
    public void showPageLoading(int pageToLoad) {
        this.vgEmptyViewContainer.setVisibility(View.GONE);
        if (pageToLoad == 1) {
            this.progressBar.setVisibility(View.VISIBLE);
        } else {
            this.adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.LOADING);
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // The item is cast and forwarded without a null check, and the presenter's
        // onFolderSelected decides what happens next.
        onFolderClicked((SolutionFolderItemViewModel) this.adapter.getItem(position));
    }

    /**
     * All three values are passed to SolutionsActivity so it can show that folder's articles.
     */
    @Override
    public void openArticles(String categoryId, String folderId, String folderName) {
        startActivity(SolutionsActivity.createIntent(this, categoryId, folderId, folderName));
    }

    @Override
    public void clearFolders() {
        // Clearing items, the footer state and the scroll listener together makes a new load start
        // from the first page. If the listener kept its count, it would ask for pages past the new
        // data.
        this.adapter.clearItems();
        this.adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
        this.scrollListener.resetState();
    }

    @Override
    public void addFolders(List fields) {
        this.adapter.addItems(fields);
    }

    @Override
    public void showAllLoaded() {
        // The footer switches to ALL_RESULTS_LOADED; what the footer shows for that state is up to
        // the adapter.
        this.adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.ALL_RESULTS_LOADED);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected View getRootView() {
        return this.vgRoot;
    }

    @Override
    public void hidePageLoading(int pageToLoad) {
        this.vgEmptyViewContainer.setVisibility(View.VISIBLE);
        if (pageToLoad == 1) {
            this.progressBar.setVisibility(View.GONE);
        } else {
            this.adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solution_folder_list);
        this.unbinder = ButterKnife.bind(this);
        readCategory(getIntent().getExtras());
        // finish() does not end onCreate, so injection and setup still run with a null category.
        finishIfCategoryMissing();
        TalneRoApp.from(this).getAppComponent().solutionFolderListComponentFactory().create(this.category).inject(this);
        setupViews();
        hideEmptyView();
        SolutionCategoryItemViewModel viewModel = this.category;
        // The title is set only when the category has a non-empty name; otherwise the toolbar
        // keeps its default title.
        if (viewModel != null && StringUtils.isNotEmpty(viewModel.getName())) {
            setToolbarTitle(this.category.getName());
        }
        setupScrollListener();
        // Attaching is the last step, so the views, adapter and scroll listener exist before the
        // presenter calls back.
        this.presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        // The presenter is disposed before the views are unbound.
        this.presenter.dispose();
        this.unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the item with this id navigates back. Any other item returns false and goes to
        // default handling.
        if (item.getItemId() != 16908332) {
            return false;
        }
        navigateBack();
        return true;
    }
}

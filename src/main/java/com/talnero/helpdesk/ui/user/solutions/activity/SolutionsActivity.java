/*
 * Shows the solution articles of one folder in a pager of list tabs and passes the presenter's
 * paging states on to those tabs. onCreate binds the views, reads the category id, folder id and
 * folder name from the intent, passes them to the solutions module for injection, builds an empty
 * pager, then attaches itself and starts paging. showLoading, hideLoading and showAllLoaded send
 * type 1 to the screen-wide progress bar or empty view, and any other type to each tab fragment
 * that exists and is added.
 */
package com.talnero.helpdesk.ui.user.solutions.activity;

import account.SolutionDetailViewModel;

import app.adapter2.TabPagerAdapter;
import app.base2.BaseActivity;
import app.solutions.viewmodel.SolutionItemViewModel;
import app.solutions.viewmodel.SolutionsScreenViewModel;
import app.user.navigation.SystemUtils;
import app.view.ChangeNotesView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.user.common.activity.PreviewContentActivity;
import com.talnero.helpdesk.ui.user.solutions.fragment.SolutionListFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.solutions.contract.SolutionArticleListPresenter;

/**
 * Screen listing the solutions of one folder. It shows a single "all" tab, or three tabs (all,
 * draft, published) when the view model allows it. The presenter drives every state change through
 * the ChangeNotesView callbacks.
 */
public class SolutionsActivity extends BaseActivity implements ChangeNotesView, SolutionListFragment.SolutionListFragmentListener {

    /**
     * Created empty in setupViews and filled by populateTabs as each tab is first created, so the
     * page order is all, draft, published; hideLoadingViews clears its fragments.
     */
    private TabPagerAdapter pagerAdapter;
    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy, after which every bound
     * view field is null.
     */
    private Unbinder unbinder;
    /**
     * Draft tab; stays null unless a view model given to populateTabs allows draft and published
     * tabs.
     */
    private SolutionListFragment secondFragment;
    /**
     * Package-private so SolutionsActivityInjector can assign it; it must be set by the inject
     * call in onCreate before attachView runs.
     */
    SolutionArticleListPresenter presenter;
    @BindView(2131297348)
    ProgressBar pbProgress;
    @BindView(2131297758)
    Toolbar toolbar;
    private String categoryId;
    /**
     * All-solutions tab; created on the first populateTabs call whatever the draft flag says.
     */
    private SolutionListFragment firstFragment;
    @BindView(2131297660)
    TabLayout tlTabs;
    @BindView(2131296777)
    ViewGroup vgEmptyViewContainer;
    private String folderName;
    @BindView(2131297411)
    ViewGroup vgRoot;
    @BindView(2131297863)
    ViewPager vpPager;
    private String folderId;
    private SolutionListFragment thirdFragment;

    /**
     * Returns the screen to a blank state: progress bar, empty view and tab strip hidden and the
     * adapter's fragments cleared. The null check lets it run even before setupViews has built the
     * adapter.
     */
    private void hideLoadingViews() {
        this.pbProgress.setVisibility(View.GONE);
        this.vgEmptyViewContainer.setVisibility(View.GONE);
        this.tlTabs.setVisibility(View.GONE);
        TabPagerAdapter tabPagerAdapter = this.pagerAdapter;
        if (tabPagerAdapter != null) {
            tabPagerAdapter.clearFragments();
        }
    }

    /**
     * A missing value for any of the three makes the activity finish.
     */
    private void checkRequiredArguments() {
        if (this.categoryId == null || this.folderId == null || this.folderName == null) {
            finish();
        }
    }

    /**
     * The three strings are, in order, the category id, folder id and folder name, stored under
     * the keys that restoreArguments reads back.
     */
    public static Intent createIntent(Context context, String str, String str2, String str3) {
        Intent intent = new Intent(context, SolutionsActivity.class);
        intent.putExtra("EXTRA_KEY_CATEGORY_ID", str);
        intent.putExtra("EXTRA_KEY_FOLDER_ID", str2);
        intent.putExtra("EXTRA_KEY_FOLDER_NAME", str3);
        return intent;
    }

    private void loadSolutions() {
        this.presenter.startPaging();
    }

    /**
     * A null bundle, as for an intent started without extras, leaves all three fields null.
     */
    private void restoreArguments(Bundle bundle) {
        if (bundle != null) {
            this.categoryId = bundle.getString("EXTRA_KEY_CATEGORY_ID");
            this.folderId = bundle.getString("EXTRA_KEY_FOLDER_ID");
            this.folderName = bundle.getString("EXTRA_KEY_FOLDER_NAME");
        }
    }

    /**
     * Uses the bound views, so it must run after ButterKnife.bind; the FSErrorView added here is
     * what showAllLoaded(1) reveals.
     */
    private void setupViews() {
        setSupportActionBar(this.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        this.vgEmptyViewContainer.addView(new FSErrorView(this, 2131231267, getString(2131887310), getString(2131887311)));
        // Keeping two pages on each side of the current one means that, with at most three tabs,
        // no tab fragment is destroyed while swiping.
        this.vpPager.setOffscreenPageLimit(2);
        this.pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), new ArrayList<>(), new ArrayList<>());
        this.vpPager.setAdapter(this.pagerAdapter);
        // The tab strip takes its tabs and titles from the pager's adapter, so the titles given to
        // addFragment appear here.
        this.tlTabs.setupWithViewPager(this.vpPager);
    }

    /**
     * The first view model supplies the list when a tab fragment is created; the second supplies
     * lists pushed into tabs that already exist, and only a non-null, non-empty list replaces what
     * a tab shows. Example: a later call whose second model holds five draft items sends those
     * five to the draft tab through showItems.
     */
    private void populateTabs(SolutionsScreenViewModel solutionsScreenViewModel, SolutionsScreenViewModel solutionsScreenViewModel2) {
        if (this.firstFragment == null) {
            this.firstFragment = SolutionListFragment.newInstance(solutionsScreenViewModel.getAllSolutions());
            this.pagerAdapter.addFragment(this.firstFragment, getString(2131886553).toUpperCase());
        } else if (solutionsScreenViewModel2.getAllSolutions() != null && !solutionsScreenViewModel2.getAllSolutions().isEmpty()) {
            this.firstFragment.showItems(solutionsScreenViewModel2.getAllSolutions());
        }
        // Only the first model's flag decides; when it is false the draft and published tabs are
        // neither created nor updated, and the tab strip keeps its current visibility.
        if (solutionsScreenViewModel.isShowDraftAndPublishedSolutions()) {
            this.tlTabs.setVisibility(View.VISIBLE);
            if (this.secondFragment == null) {
                this.secondFragment = SolutionListFragment.newInstance(solutionsScreenViewModel.getDraftSolutions());
                this.pagerAdapter.addFragment(this.secondFragment, getString(2131887318).toUpperCase());
            } else if (solutionsScreenViewModel2.getDraftSolutions() != null && !solutionsScreenViewModel2.getDraftSolutions().isEmpty()) {
                this.secondFragment.showItems(solutionsScreenViewModel2.getDraftSolutions());
            }
            if (this.thirdFragment == null) {
                this.thirdFragment = SolutionListFragment.newInstance(solutionsScreenViewModel.getPublishedSolutions());
                this.pagerAdapter.addFragment(this.thirdFragment, getString(2131887319).toUpperCase());
            } else if (solutionsScreenViewModel2.getPublishedSolutions() != null && !solutionsScreenViewModel2.getPublishedSolutions().isEmpty()) {
                this.thirdFragment.showItems(solutionsScreenViewModel2.getPublishedSolutions());
            }
        }
    }

    private void navigateBack() {
        super.onBackPressed();
    }

    @Override
    public void showTabs(SolutionsScreenViewModel solutionsScreenViewModel, SolutionsScreenViewModel solutionsScreenViewModel2) {
        populateTabs(solutionsScreenViewModel, solutionsScreenViewModel2);
    }

    @Override
    public void showLoading(int n) {
        Fragment fragment;
        // Type 1 is the screen-wide state; other types go to the load-more state of each tab
        if (n == 1) {
            this.pbProgress.setVisibility(View.VISIBLE);
            return;
        }
        SolutionListFragment solutionListFragment = this.firstFragment;
        // isAdded skips a tab fragment that has been created but is not attached to this activity,
        // so updateLoadState is never called on it.
        if (solutionListFragment != null && solutionListFragment.isAdded()) {
            this.firstFragment.updateLoadState(FSBaseWithLoadMoreAdapter.LoadMoreState.LOADING);
        }
        if ((fragment = this.secondFragment) != null && fragment.isAdded()) {
            this.secondFragment.updateLoadState(FSBaseWithLoadMoreAdapter.LoadMoreState.LOADING);
        }
        if ((fragment = this.thirdFragment) != null && fragment.isAdded()) {
            this.thirdFragment.updateLoadState(FSBaseWithLoadMoreAdapter.LoadMoreState.LOADING);
        }
    }

    @Override
    public void showTitle(String string) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(string);
        }
    }

    @Override
    public void resetLists() {
        Fragment fragment;
        SolutionListFragment solutionListFragment = this.firstFragment;
        if (solutionListFragment != null && solutionListFragment.isAdded()) {
            this.firstFragment.resetList();
        }
        if ((fragment = this.secondFragment) != null && fragment.isAdded()) {
            this.secondFragment.resetList();
        }
        if ((fragment = this.thirdFragment) != null && fragment.isAdded()) {
            this.thirdFragment.resetList();
        }
    }

    @Override
    public void openUrl(String string) {
        SystemUtils.openUrl(this, string);
    }

    @Override
    public void openPreview(SolutionDetailViewModel solutionDetailViewModel) {
        startActivity(PreviewContentActivity.createIntent(this, solutionDetailViewModel));
    }

    @Override
    public void onLoadMore() {
        this.presenter.loadNextPage();
    }

    @Override
    public void onSolutionClicked(SolutionItemViewModel solutionScreenViewModel) {
        this.presenter.onArticleSelected(solutionScreenViewModel);
    }

    @Override
    public void hideLoading(int n) {
        Fragment fragment;
        if (n == 1) {
            this.pbProgress.setVisibility(View.GONE);
        } else {
            SolutionListFragment solutionListFragment = this.firstFragment;
            if (solutionListFragment != null && solutionListFragment.isAdded()) {
                this.firstFragment.updateLoadState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
            }
            if ((fragment = this.secondFragment) != null && fragment.isAdded()) {
                this.secondFragment.updateLoadState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
            }
            if ((fragment = this.thirdFragment) != null && fragment.isAdded()) {
                this.thirdFragment.updateLoadState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
            }
        }
    }

    @Override
    public void showAllLoaded(int n) {
        Fragment fragment;
        if (n == 1) {
            this.vgEmptyViewContainer.setVisibility(View.VISIBLE);
        } else {
            SolutionListFragment solutionListFragment = this.firstFragment;
            if (solutionListFragment != null && solutionListFragment.isAdded()) {
                this.firstFragment.updateLoadState(FSBaseWithLoadMoreAdapter.LoadMoreState.ALL_RESULTS_LOADED);
            }
            if ((fragment = this.secondFragment) != null && fragment.isAdded()) {
                this.secondFragment.updateLoadState(FSBaseWithLoadMoreAdapter.LoadMoreState.ALL_RESULTS_LOADED);
            }
            if ((fragment = this.thirdFragment) != null && fragment.isAdded()) {
                this.thirdFragment.updateLoadState(FSBaseWithLoadMoreAdapter.LoadMoreState.ALL_RESULTS_LOADED);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131296791;
    }

    @Override
    protected View getRootView() {
        return this.vgRoot;
    }

    @Override
    protected void onCreate(Bundle onCreate) {
        super.onCreate(onCreate);
        this.setContentView(2131492961);
        this.unbinder = ButterKnife.bind(this);
        this.restoreArguments(this.getIntent().getExtras());
        this.checkRequiredArguments();
        TalneRoApp.from(this).appComponent().activityComponent().solutionsModule(this.categoryId, this.folderId, this.folderName).inject(this);
        this.setupViews();
        this.hideLoadingViews();
        this.presenter.attachView(this);
        this.loadSolutions();
    }

    @Override
    protected void onDestroy() {
        this.presenter.dispose();
        this.unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int n = menuItem.getItemId();
        boolean bl = false;
        if (n == 16908332) {
            this.navigateBack();
            bl = true;
        }
        return bl;
    }
}

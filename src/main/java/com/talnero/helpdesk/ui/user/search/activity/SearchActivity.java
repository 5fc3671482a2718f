/*
 * Shows a tabbed search screen with one search list per module and sends the typed query to the
 * page in view. onCreate binds views, reads the requested module from the launch intent, and
 * injects the presenter and analytics tracker. It then builds an empty pager, adds the query and
 * page listeners, attaches to the presenter and calls onRetry. onItemsUpdated adds tabs from a
 * list of modules and selects the requested module's tab. Every query change or page switch calls
 * the current page's onSearchQueryChanged and logs a screen name to analytics.
 */
package com.talnero.helpdesk.ui.user.search.activity;

import app.user.navigation.ViewUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.user.asset.fragment.AssetSearchFragment;
import com.talnero.helpdesk.ui.user.change.fragment.ChangeSearchFragment;
import com.talnero.helpdesk.ui.user.customer.fragment.CustomerSearchFragment;
import com.talnero.helpdesk.ui.user.servicecatalog.fragment.ServiceCatalogSearchFragment;
import com.talnero.helpdesk.ui.user.solutions.fragment.SolutionSearchFragment;
import com.talnero.helpdesk.ui.user.ticket.fragment.TicketSearchFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.adapter2.TabPagerAdapter;
import app.analytics2.AnalyticsTracker;
import app.base2.BaseActivity;
import com.talnero.helpdesk.ui.user.home.fragment.BaseListFragment;
import app.search.SearchArgs;
import app.search.SearchArgs.Module;
import app.template.TemplateRenderer;
import listeners.ListCallback;
import timeentry.listener.TimeEntryPageListener;

public class SearchActivity extends BaseActivity implements ListCallback {

    @BindView(R.id.vg_root)
    ViewGroup vgRoot;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tabs)
    TabLayout tabs;

    @BindView(R.id.vp_pager)
    ViewPager vPager;

    @BindView(R.id.search_view)
    SearchView searchView;

    /**
     * Holds the search pages in tab order; setupViews creates it empty and onItemsUpdated fills
     * it.
     */
    TabPagerAdapter pagerAdapter;

    private Unbinder unbinder;

    @Inject
    TimeEntryPageListener searchPresenter;

    @Inject
    AnalyticsTracker analyticsTracker;

    /**
     * The module read from the launch intent, TICKETS by default; it picks the first selected tab
     * and fills the analytics screen name.
     */
    private Module searchType;

    @Override
    protected int getLayoutId() {
        // The layout is set directly in onCreate with setContentView.
        return 0;
    }

    @Override
    protected View getRootView() {
        return vgRoot;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_search);
        unbinder = ButterKnife.bind(this);

        restoreSearchType(getIntent().getExtras());

        // Injection must run before the listeners are added, because those listeners use the
        // analytics tracker.
        TalneRoApp.get(this).getUserComponent().searchComponent().create().inject(this);

        setupViews();
        clearPagerAdapter();
        bindListeners();


        // Attaching after setupViews ensures the pager adapter exists whenever onItemsUpdated adds
        // pages to it.
        searchPresenter.attachView(this);
        searchPresenter.onRetry();
    }

    /**
     * Empties any pages the adapter already holds; does nothing before setupViews creates it.
     */
    private void clearPagerAdapter() {
        if (pagerAdapter != null) {
            pagerAdapter.clearFragments();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before unbind nulls the view fields.
        searchPresenter.detachView();
        unbinder.unbind();
        super.onDestroy();
    }

    public static Intent createIntent(Context context) {
        // Opens search with the tickets tab selected.
        return createIntentForType(context, Module.TICKETS);
    }

    public static Intent createIntentForType(Context context, Module type) {
        SearchArgs args = new SearchArgs(type);
        Intent intent = new Intent(context, SearchActivity.class);
        // restoreSearchType reads this same KEY_ARGS key back.
        intent.putExtra("KEY_ARGS", args);
        return intent;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // The toolbar's up button acts like back.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }


    private void restoreSearchType(Bundle bundle) {
        // Missing extras and missing args both fall back to TICKETS.
        if (bundle != null) {
            SearchArgs args = bundle.getParcelable("KEY_ARGS");
            if (args == null) {
                args = new SearchArgs(Module.TICKETS);
            }
            searchType = args.getModule();
        } else {
            searchType = Module.TICKETS;
        }
    }

    private void setupViews() {
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        //configure search view
        searchView.setIconifiedByDefault(false);
        searchView.onActionViewExpanded();

        // The limit equals the number of Module constants, so with one tab per module every page
        // stays attached when switching tabs.
        vPager.setOffscreenPageLimit(Module.values().length);
        vPager.setAdapter(pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), new ArrayList<>(), new ArrayList<>()));
        tabs.setupWithViewPager(vPager);

        searchView.requestFocus();
        ViewUtils.toggleKeyboard(this);
    }

    private void bindListeners() {
        searchView.setOnQueryTextListener(queryTextListener);

        vPager.addOnPageChangeListener(pageChangeListener);

    }

    SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {

        @Override
        public boolean onQueryTextSubmit(String query) {
            // Returning false leaves submit to the SearchView's default handling; searches run on
            // text changes instead.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Every keystroke searches the current page.
            dispatchQuery(SearchActivity.this, newText);
            return false;
        }
    };

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // The newly selected page gets the current query so its results match the text in the
            // field; the presenter then learns the new index.
            dispatchQuery(SearchActivity.this, searchView.getQuery().toString());
            searchPresenter.onPageChanged(i);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * Static entry point used by both listeners; it only forwards to searchCurrentFragment.
     */
    static void dispatchQuery(SearchActivity activity, String text) {
        activity.searchCurrentFragment(text);
    }

    private void searchCurrentFragment(String text) {
        // Guards against a current item beyond the pages added so far; with no pages, a count of 0
        // and item 0 skip the search.
        if (pagerAdapter.getCount() > vPager.getCurrentItem()) {
            // This cast requires every page in the adapter to be a BaseListFragment.
            BaseListFragment fragment = (BaseListFragment) pagerAdapter.getItem(vPager.getCurrentItem());
            String fragmentName = fragment.getClass().getSimpleName();
            trackSearch(fragmentName);
            fragment.onSearchQueryChanged(text);
        }
    }

    private void trackSearch(String fragmentName) {
        // Matches by simple class name, so the archived tickets page, also a TicketSearchFragment,
        // logs as Ticket. Example: with searchType ASSETS and the Solutions page in view, the name
        // is Searched on, then ASSETS's toString, then by - Solutions.
        if (TicketSearchFragment.class.getSimpleName().equals(fragmentName)) {
            analyticsTracker.setScreenName(String.format("Searched on %s by - Ticket", searchType.toString()));
        } else if (ChangeSearchFragment.class.getSimpleName().equals(fragmentName)) {
            analyticsTracker.setScreenName(String.format("Searched on %s by - Changes", searchType.toString()));
        } else if (SolutionSearchFragment.class.getSimpleName().equals(fragmentName)) {
            analyticsTracker.setScreenName(String.format("Searched on %s by - Solutions", searchType.toString()));
        } else if (ServiceCatalogSearchFragment.class.getSimpleName().equals(fragmentName)) {
            analyticsTracker.setScreenName(String.format("Searched on %s by - Service items", searchType.toString()));
        } else if (CustomerSearchFragment.class.getSimpleName().equals(fragmentName)) {
            analyticsTracker.setScreenName(String.format("Searched on %s by - Requesters", searchType.toString()));
        } else if (AssetSearchFragment.class.getSimpleName().equals(fragmentName)) {
            analyticsTracker.setScreenName(String.format("Searched on %s by - Asset", searchType.toString()));
        }
    }

    @Override
    public void onItemsUpdated(List list) {
        // Each module appends one page with its rendered, upper-cased label, so tab order follows
        // list order; a module with no case adds no page.
        for (int i = 0, size = list.toArray().length; i < size; i++) {
            Module m = (Module) list.get(i);
            switch (m) {
                case TICKETS:
                    pagerAdapter.addFragment(TicketSearchFragment.newInstance(false),
                            TemplateRenderer.INSTANCE.render(getResources().getString(R.string.label_ticket)).toUpperCase());
                    break;
                case CHANGE:
                    pagerAdapter.addFragment(ChangeSearchFragment.newInstance(),
                            TemplateRenderer.INSTANCE.render(getResources().getString(R.string.thp_module_change)).toUpperCase());
                    break;
                case SOLUTIONS:
                    pagerAdapter.addFragment(SolutionSearchFragment.newInstance(),
                            TemplateRenderer.INSTANCE.render(getResources().getString(R.string.label_solution)).toUpperCase());
                    break;
                case SERVICE_CATALOGS:
                    pagerAdapter.addFragment(ServiceCatalogSearchFragment.newInstance(),
                            TemplateRenderer.INSTANCE.render(getResources().getString(R.string.label_service_catalog_item)).toUpperCase());
                    break;
                case CUSTOMERS:
                    pagerAdapter.addFragment(CustomerSearchFragment.newInstance(),
                            TemplateRenderer.INSTANCE.render(getResources().getString(R.string.label_customer)).toUpperCase());
                    break;
                case ASSETS:
                    pagerAdapter.addFragment(AssetSearchFragment.newInstance(),
                            TemplateRenderer.INSTANCE.render(getResources().getString(R.string.label_asset)).toUpperCase());
                    break;
                case ARCHIVED_TICKETS:
                    // Archived tickets reuse TicketSearchFragment, created with true.
                    pagerAdapter.addFragment(TicketSearchFragment.newInstance(true),
                            TemplateRenderer.INSTANCE.render(getResources().getString(R.string.label_archive)).toUpperCase());
                    break;
                default:
                    break;
            }
        }
        // Selects the tab at searchType's position in list: for [TICKETS, SOLUTIONS, ASSETS] and
        // searchType SOLUTIONS, this is tab 1.
        vPager.setCurrentItem(list.indexOf(searchType));
    }
}

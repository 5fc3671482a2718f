/*
 * Screen that lists service catalog items page by page, lets the user narrow them by category, and
 * opens an item to request it. The fragment is a passive view: it forwards user actions to
 * presenter5, and presenter5 drives the screen back through the SearchResultsView callbacks such
 * as clearItems, addItems, showPageLoading and hidePageLoading. The user actions are scrolling
 * near the end, tapping an item, tapping the filter button and picking a category. Setup order
 * matters: onCreate injects presenter5, then onCreateView binds the views, builds the list and
 * attaches the view, and then onActivityCreated requests the first load. An opened item reports
 * back through onActivityResult with request code 1001.
 */
package com.talnero.helpdesk.ui.user.servicecatalog.fragment;

import app.list.scroll.EndlessRecyclerViewScrollListener;
import app.list.scroll.OnItemClickListener;
import app.customer.view2.SearchResultsView;
import app.servicecatalog.intent.ServiceCatalogIntents;
import app.servicecatalog.contract.ServiceCatalogItemsContract;
import app.servicecatalog.viewmodel.ServiceCatalogListItemViewModel;
import app.template.TemplateRenderer;
import account.Option;
import ui.card.SnackbarBuilder;
import ui.tracking.ViewEventTracker;
import toolbar.ToolbarFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;
import com.talnero.helpdesk.ui.common.fragment.SelvoLinFullScreenDialogFragment;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.user.servicecatalog.adapter.ServiceCatalogListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ServiceCatalogListFragment extends ToolbarFragment
        implements SearchResultsView, OnItemClickListener {
    /**
     * Created by ButterKnife.bind in onCreateView and released in onDestroyView; after unbind, the
     * bound view fields below are null.
     */
    private Unbinder         unbinder;
    private ServiceCatalogListAdapter adapter;
    /**
     * The bound view fields are package-private rather than private because the binding class in
     * this package assigns them directly.
     */
    @BindView(R.id.pbProgress)
    ProgressBar pbProgress;
    @BindView(R.id.toolbar)
    Toolbar     toolbar;
    @BindView(R.id.tvFilterName)
    TextView    tvFilterName;
    @BindView(R.id.rvServiceCatalogs)
    FSRecyclerView rvServiceCatalogs;
    @BindView(R.id.vgEmptyViewContainer)
    ViewGroup      vgEmptyViewContainer;
    @BindView(R.id.vgRoot)
    ViewGroup vgRoot;
    /**
     * Registered as the recycler's empty view and hosted inside vgEmptyViewContainer. Its content
     * is reset to the empty-query message before every page load and is replaced by
     * showErrorDialog.
     */
    private FSErrorView errorView;

    /**
     * Created in setupViews and shared with the endless scroll listener, so setupViews must run
     * before setupScrollListener.
     */
    private LinearLayoutManager            layoutManager;
    private EndlessRecyclerViewScrollListener scrollListener;

    //presenter
    ServiceCatalogItemsContract presenter5;

    /**
     * Handles the result of the item screen that openItem starts. Nothing happens unless the
     * result is RESULT_OK with data. The success flag defaults to false when the extra is absent,
     * and the flag is passed on to presenter5.onNotSupported.
     */
    private void onItemRequestResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            boolean successful = data.getBooleanExtra("EXTRA_KEY_IS_REQUEST_ITEM_SUCCESSFULLY", false);
            presenter5.onNotSupported(successful);
        }
    }

    /**
     * Must run after ButterKnife.bind, because it reads the bound toolbar, recycler and container.
     * It builds a vertical layout manager, dividers that follow its orientation and the error
     * view, and registers this fragment as the item click listener.
     */
    private void setupViews() {
        setupToolbarActions(toolbar, getString(R.string.service_catalog_toolbar_title), true);

        layoutManager = new LinearLayoutManager(getContext());

        rvServiceCatalogs.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration =
                new DividerItemDecoration(getContext(), layoutManager.getOrientation());
        rvServiceCatalogs.addItemDecoration(itemDecoration);
        // The adapter starts empty. Items arrive only through addItems.
        adapter = new ServiceCatalogListAdapter(requireContext(), new ArrayList<>());

        // The error view is both the recycler's empty view and a child of vgEmptyViewContainer, so
        // that container's visibility controls whether the error view can appear at all.
        errorView =
                new FSErrorView(getContext(), R.drawable.ic_search, getString(R.string.all_queryEmpty),
                        TemplateRenderer.INSTANCE.render(getString(R.string.service_catalog_query_empty_description)));
        rvServiceCatalogs.setEmptyView(errorView);
        vgEmptyViewContainer.addView(errorView);
        adapter.setOnItemClickListener(this);
        rvServiceCatalogs.setAdapter(adapter);
    }

    private void loadNextPage() {
        presenter5.loadNextPage();
    }

    private void loadCatalogs() {
        presenter5.refreshItems();
    }

    /**
     * Callback from the category chooser; a null choice is ignored, so presenter5 only receives
     * real options.
     */
    private void onOptionSelected(Option option) {
        if (option != null) {
            presenter5.onCategorySelected(option);
        }
    }

    /**
     * Restores the default empty-query icon, title and description, undoing any content set by
     * showErrorDialog.
     */
    private void showEmptyError() {
        errorView.setContent(R.drawable.ic_search, getString(R.string.all_queryEmpty),
                TemplateRenderer.INSTANCE.render(getString(R.string.service_catalog_query_empty_description)));
    }

    /**
     * Shows the category chooser as a child dialog. A chooser already registered under the same
     * tag is removed in the same transaction that shows the new one, so a second request replaces
     * the first chooser rather than stacking another.
     */
    private void showSelvoLin(List<Option> options) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        Fragment dialog = childFragmentManager.findFragmentByTag("fragment_tag_option_chooser");

        if (dialog != null) {
            fragmentTransaction.remove(dialog);
        }

        SelvoLinFullScreenDialogFragment
                .newInstance(TemplateRenderer.INSTANCE.render(getString(R.string.service_catalog_filter_single)), options,
                        option -> ServiceCatalogListFragment.this.onOptionSelected(option))
                .show(fragmentTransaction, "fragment_tag_option_chooser");
    }

    /**
     * Hides the placeholder container before the first load, so it stays hidden until
     * hidePageLoading shows it.
     */
    private void resetEmptyView() {
        vgEmptyViewContainer.setVisibility(View.GONE);
        showEmptyError();
    }

    /**
     * Requests the next page each time the endless listener reports a load-more; its page and
     * count arguments are not used. It needs layoutManager from setupViews, and clearItems resets
     * its state.
     */
    private void setupScrollListener() {
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                loadNextPage();
            }
        };

        rvServiceCatalogs.addOnScrollListener(scrollListener);
    }

    public static ServiceCatalogListFragment newInstance() {
        return new ServiceCatalogListFragment();
    }

    /**
     * Appends models to what the adapter already holds; a fresh list needs clearItems first.
     */
    @Override
    public void addItems(List models) {
        adapter.addItems(models);
    }

    /**
     * Page 1 uses the full-screen progress bar, while later pages use the adapter's load-more
     * state. In either case the placeholder container becomes visible again once loading ends. For
     * example, when page 3 finishes, the load-more state is set back to NONE and pbProgress is
     * left alone.
     */
    @Override
    public void hidePageLoading(int page) {
        vgEmptyViewContainer.setVisibility(View.VISIBLE);
        if (page == 1) {
            pbProgress.setVisibility(View.GONE);
        } else {
            adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
        }
    }

    /**
     * Only rows of view type 1 are cast to ServiceCatalogListItemViewModel and forwarded. Taps on
     * rows of any other type do nothing, and a null item is skipped.
     */
    @Override
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        // view type 1 holds a catalog item
        if (adapter.getItemViewType(position) == 1) {
            ServiceCatalogListItemViewModel model = (ServiceCatalogListItemViewModel) adapter.getItem(position);
            if (model != null) {
                presenter5.onItemClicked(model);
            }
        }
    }

    /**
     * Resets the scroll listener together with the adapter, so paging starts over for the next
     * list.
     */
    @Override
    public void clearItems() {
        adapter.clearItems();
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
        scrollListener.resetState();
    }

    /**
     * Started for a result with request code 1001, which onActivityResult routes to
     * onItemRequestResult.
     */
    @Override
    public void openItem(String itemDisplayId, boolean isHybridFlow, String itemId) {
        startActivityForResult(
                ServiceCatalogIntents.createItemIntent(getContext(), itemDisplayId, isHybridFlow,
                        itemId), 1001);
    }

    @Override
    public void showError(String message) {
        new SnackbarBuilder(vgRoot, message).build().show();
    }

    @Override
    public void hideLoading() {
        pbProgress.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        pbProgress.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    protected View getContentView() {
        return vgRoot;
    }

    @Override
    public void showAllLoaded() {
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.ALL_RESULTS_LOADED);
    }

    @Override
    public void showCategoryName(String categoryName) {
        ViewEventTracker.setTextValue(tvFilterName, categoryName);
    }

    /**
     * Replaces the placeholder's icon, title and message with the given resources; showPageLoading
     * restores the empty-query content before the next load.
     */
    @Override
    public void showErrorDialog(int iconRes, int titleRes, int messageRes) {
        errorView.setContent(iconRes, getString(titleRes), getString(messageRes));
    }

    /**
     * The first load is requested here, after onCreateView has attached this view to presenter5,
     * so the presenter's callbacks find the views already bound.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        loadCatalogs();
    }

    /**
     * Only request code 1001 is handled here; any other code goes to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1001:
                onItemRequestResult(resultCode, data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Injects presenter5 before onCreateView, which calls attachView on it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TalneRoApp.from(getContext()).getAppComponent().serviceCatalogListComponent().create().inject(this);
    }

    /**
     * Order matters. Views are bound first, and setupViews creates the layoutManager that
     * setupScrollListener needs and the errorView that resetEmptyView uses. The view is attached
     * to presenter5 last, once everything it may touch exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_catalog_list, container, false);

        unbinder = ButterKnife.bind(this, view);
        setupViews();
        resetEmptyView();
        setupScrollListener();

        presenter5.attachView(this);

        return view;
    }

    /**
     * presenter5 is disposed before unbinding, so it stops calling back before the bound view
     * fields are set to null.
     */
    @Override
    public void onDestroyView() {
        presenter5.dispose();
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Asks presenter5 for categories; they come back through showCategories, which opens the
     * chooser.
     */
    @OnClick(R.id.btnFilter)
    public void onFilterClicked() {
        presenter5.loadCategories();
    }

    @Override
    public void showCategories(List options) {
        showSelvoLin(options);
    }

    /**
     * Before every load, the placeholder goes back to the empty-query content and its container is
     * hidden, so an earlier error does not show during loading. Page 1 then shows the progress
     * bar, and later pages set the load-more state to LOADING.
     */
    @Override
    public void showPageLoading(int page) {
        showEmptyError();
        vgEmptyViewContainer.setVisibility(View.GONE);

        if (page == 1) {
            pbProgress.setVisibility(View.VISIBLE);
        } else {
            adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.LOADING);
        }
    }
}

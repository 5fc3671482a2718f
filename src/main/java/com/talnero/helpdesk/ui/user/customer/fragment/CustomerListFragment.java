/*
 * Shows a filterable, paged list of customers and acts as the view that a presenter drives. Views
 * are bound and configured in onCreateView before the presenter is attached, and the first load
 * starts in onActivityCreated. Pull-to-refresh and results from the detail screen reload the list,
 * and the endless scroll listener asks for further pages. Customers chosen through the adapter's
 * action mode are deleted or restored as a position-to-customer map handed to the presenter, which
 * answers with a snackbar offering undo. Results from the add and detail screens come back through
 * onActivityResult, keyed by two request codes.
 */
package com.talnero.helpdesk.ui.user.customer.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.app.injection.module.user.customer.CustomerListModule;
import app.template.TemplateRenderer;
import com.talnero.helpdesk.presentation.common.model.DropDownItem;
import com.talnero.helpdesk.presentation.customer.model.Customer;
import com.talnero.helpdesk.presentation.customer.model.CustomerStatus;
import com.talnero.helpdesk.presentation.customer.presenter.CustomerListPresenter;
import com.talnero.helpdesk.presentation.customer.view.CustomerListView;
import com.talnero.helpdesk.domain.customers.model.CustomerAction;
import com.talnero.helpdesk.ui.common.adapter.BaseRecyclerAdapter;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;
import app.list.scroll.EndlessRecyclerViewScrollListener;
import app.list.scroll.OnItemClickListener;
import com.talnero.helpdesk.ui.common.fragment.SelvoLinFullScreenDialogFragment;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import ui.card.SnackbarBuilder;
import com.talnero.helpdesk.ui.user.customer.activity.AddNewCustomerActivity;
import com.talnero.helpdesk.ui.user.customer.activity.CustomerDetailActivity;
import com.talnero.helpdesk.ui.user.customer.adapter.CustomerListAdapter;
import com.talnero.helpdesk.ui.user.home.fragment.BaseListFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CustomerListFragment extends BaseListFragment
    implements SwipeRefreshLayout.OnRefreshListener, CustomerListView, OnItemClickListener
{
    /**
     * Both are injected in onCreate through a module built with this fragment, so they exist
     * before onCreateView configures the adapter and attaches the presenter.
     */
    @Inject CustomerListAdapter adapter;
    @Inject CustomerListPresenter presenter;
    @BindView(R.id.root) ViewGroup vgRoot;
    @BindView(R.id.swipe_refresh) SwipeRefreshLayout srlRefresh;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.filter_name) TextView tvFilterName;
    @BindView(R.id.add_customers) FloatingActionButton fabAddCustomers;
    @BindView(R.id.customers) FSRecyclerView rvCustomers;
    @BindView(R.id.empty_view_container) ViewGroup vgEmptyViewContainer;

    /**
     * The two request codes must differ, because onActivityResult picks the result handler by
     * request code alone.
     */
    private static final int REQUEST_CREATE_CUSTOMER = 1001;
    private static final int REQUEST_CUSTOMER_DETAIL = 1002;

    /**
     * Created in setupScrollAndRefresh and reset in resetList, so page counting starts again after
     * the list is cleared.
     */
    private EndlessRecyclerViewScrollListener scrollListener;
    /**
     * A single instance is built in setupViews and serves both as the recycler's empty view and as
     * the child of vgEmptyViewContainer; showEmptyView and showEmptyMessage only rewrite its
     * content.
     */
    private FSErrorView errorView;

    private LinearLayoutManager layoutManager;
    private Unbinder unbinder;

    public static CustomerListFragment newInstance()
    {
        return new CustomerListFragment();
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Injection has to run here, before onCreateView; otherwise adapter and presenter are
        // still null when setupViews and attachView use them.
        TalneRoApp.get(getContext()).appComponent().plus(new CustomerListModule(this)).inject(this);
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_customer_list, container, false);

        unbinder = ButterKnife.bind(this, v);

        // setupViews creates layoutManager and errorView, which resetEmptyState and
        // setupScrollAndRefresh then use, so this order must be kept.
        setupViews();
        resetEmptyState();
        setupScrollAndRefresh();

        // The presenter is attached last, so any callback it makes right away finds every bound
        // view and the scroll listener already in place.
        presenter.attachView(this);

        return v;
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // The first load runs once the host activity exists; onRefresh and a detail result that
        // requests a refresh start the same load again.
        loadCustomers();
    }

    @Override protected int getContentId()
    {
        return 0;
    }

    /**
     * Any request code not handled here is passed to the superclass.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch (requestCode)
        {
            case REQUEST_CREATE_CUSTOMER:
                onAddCustomerResult(resultCode, data);
                break;

            case REQUEST_CUSTOMER_DETAIL:
                onDetailResult(resultCode, data);
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override public void onDestroyView()
    {
        // The presenter is detached before the ButterKnife fields are cleared, so it no longer
        // holds this view while those fields are set to null.
        presenter.detachView();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override protected View getRootView()
    {
        return vgRoot;
    }

    @Override public void showEmptyView(@DrawableRes int icon, @StringRes int messageRes, @StringRes int descriptionRes)
    {
        errorView.setContent(icon, getString(messageRes), getString(descriptionRes));
    }

    @Override public void showCustomers(@NonNull List<Customer> data)
    {
        // Replaces the whole list and redraws every row, rather than animating single inserts the
        // way addCustomers does.
        adapter.setItems(data);
        adapter.notifyDataSetChanged();
    }

    @Override public void resetList()
    {
        // Clears the rows, the load-more footer and the scroll listener's counters together, so
        // the next scroll counts pages from the start again.
        adapter.clear();
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
        scrollListener.resetState();
    }

    /**
     * Keys are adapter positions, taken from the map that performAction built. A HashMap has no
     * order, so the keys are sorted and inserted in ascending order. For example, removed
     * positions 2 and 5 return to their slots when 2 goes back first. If 5 went back first, it
     * would land after the old item 6 instead.
     */
    @Override public void addCustomers(@NonNull Map<Integer, Customer> data)
    {
        List<Integer> positions = new ArrayList<>();
        for (Map.Entry<Integer, Customer> item : data.entrySet())
        {
            positions.add(item.getKey());
        }

        Collections.sort(positions);

        for (int position : positions)
        {
            adapter.addItem(data.get(position), position);
        }
    }

    /**
     * Removal runs from the highest position down, so each removal leaves the lower positions
     * still to be removed unchanged. For example, removing 2 and then 5 would remove the item that
     * was at 6.
     */
    @Override public void removeCustomers(@NonNull Map<Integer, Customer> data)
    {
        List<Integer> positions = new ArrayList<>();
        for (Map.Entry<Integer, Customer> item : data.entrySet())
        {
            positions.add(item.getKey());
        }

        Collections.sort(positions);

        for (int i = positions.size() - 1; i >= 0; i--)
        {
            adapter.removeItem(positions.get(i));
        }
    }

    @Override public void showLoading(int page)
    {
        // While loading, the empty view goes back to its default message and its container is
        // hidden. A page of 1 uses the pull-to-refresh spinner and any other page uses the
        // adapter's load-more footer.
        showEmptyMessage();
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

    @Override public void hideLoading(int page)
    {
        // Shows the empty container again; the recycler decides through setEmptyView whether
        // errorView is actually needed. The page check mirrors showLoading.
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

    /**
     * The action and the affected customers are passed on to the snackbar, so undo can act on
     * exactly the same map.
     */
    @Override public void showActionMessage(String message, CustomerAction action, Map<Integer, Customer> data)
    {
        showUndoSnackbar(message, action, data);
    }

    @Override public void showMessage(@NonNull String message)
    {
        new SnackbarBuilder(vgRoot, message).build().show();
    }

    @Override public void showFilterOptions(@NonNull List<DropDownItem> data)
    {
        showFilterChooser(data);
    }

    @Override public void setFilterName(@NonNull String name)
    {
        tvFilterName.setText(name);
    }

    @Override public void openCustomerDetail(@NonNull Customer customer)
    {
        // The customer's fields are passed one by one in the intent, and the result comes back in
        // onDetailResult.
        startActivityForResult(CustomerDetailActivity.createIntent(getContext(),
            customer.getId(),
            customer.getName(),
            customer.getEmail(),
            customer.getPhone(),
            customer.getMobile(),
            customer.getAvatarUrl(),
            customer.getJobTitle(),
            customer.getTimezone(),
            customer.isDeleted()),
            REQUEST_CUSTOMER_DETAIL);
    }

    @Override public void openAddCustomer()
    {
        startActivityForResult(AddNewCustomerActivity.createIntent(getContext()), REQUEST_CREATE_CUSTOMER);
    }

    @Override public void onRefresh()
    {
        loadCustomers();
    }

    @OnClick(R.id.customer_filter_layout) public void onFilterClicked()
    {
        presenter.onFilterClicked();
    }

    @OnClick(R.id.add_customers) public void createNewCustomer()
    {
        presenter.onCreateCustomerClicked();
    }

    @Override public void onItemClick(RecyclerView parent, View view, int position)
    {
        // Only rows whose view type is 1 are handled as customer clicks; taps on rows of any other
        // view type are ignored.
        if (adapter.getItemViewType(position) == 1)
        {
            onCustomerClicked(position);
        }
    }

    private void setupViews()
    {
        srlRefresh.setColorSchemeResources(R.color.blue_talnero_500);

        // Both the toolbar title and the default filter label pass through TemplateRenderer before
        // they are shown.
        setupToolbar(toolbar, TemplateRenderer.INSTANCE.render(getString(R.string.common_requester)), true);

        tvFilterName.setText(TemplateRenderer.INSTANCE.render(getString(R.string.requester_list_filter_all)));

        layoutManager = new LinearLayoutManager(getContext());
        rvCustomers.setLayoutManager(layoutManager);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), layoutManager.getOrientation());
        rvCustomers.addItemDecoration(itemDecoration);
        rvCustomers.setItemAnimator(new DefaultItemAnimator());

        // The default icon and texts given here are the same ones that showEmptyMessage restores
        // before each load.
        errorView = new FSErrorView(getContext(),
            R.drawable.ic_no_variable_to_show,
            getString(R.string.common_list_empty),
            getString(R.string.common_list_empty_adjustFilter));
        rvCustomers.setEmptyView(errorView);

        vgEmptyViewContainer.addView(errorView);

        adapter.setSelectionMode(1);

        // The callback supplies the delete or restore menu and the selection-count title while the
        // adapter is in action mode.
        adapter.setActionModeCallback(actionModeCallback);
        adapter.setOnItemClickListener(this);

        rvCustomers.setAdapter(adapter);
    }

    private void resetEmptyState()
    {
        vgEmptyViewContainer.setVisibility(View.GONE);
        showEmptyMessage();
    }

    private void showEmptyMessage()
    {
        errorView.setContent(R.drawable.ic_no_variable_to_show,
            getString(R.string.common_list_empty),
            getString(R.string.common_list_empty_adjustFilter));
    }

    private void setupScrollAndRefresh()
    {
        // The page and item-count arguments are not used; the presenter's loadMoreCustomers
        // decides what to fetch next.
        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager)
        {
            @Override public void onLoadMore(int page, int totalItemsCount, RecyclerView view)
            {
                loadMoreCustomers();
            }
        };

        rvCustomers.addOnScrollListener(scrollListener);

        srlRefresh.setOnRefreshListener(this);
    }

    private void loadCustomers()
    {
        presenter.loadCustomers();
    }

    private void loadMoreCustomers()
    {
        presenter.loadMoreCustomers();
    }

    private void onCustomerClicked(int position)
    {
        // A null item is skipped, so the presenter is only told about positions that actually hold
        // a customer.
        Customer customer = (Customer) adapter.getItem(position);
        if (customer != null)
        {
            presenter.onCustomerClicked(customer);
        }
    }

    private BaseRecyclerAdapter.ActionModeCallback actionModeCallback = new BaseRecyclerAdapter.ActionModeCallback()
    {
        @Override public void onItemCheckedStateChanged(ActionMode mode, int position, boolean checked)
        {
            // The selected count is passed twice: once to choose the plural form and once as the
            // number shown in the text.
            mode.setTitle(getResources().getQuantityString(R.plurals.common_action_ui_selected,
                adapter.getSelectedCount(),
                adapter.getSelectedCount()));
        }

        @Override public boolean onCreateActionMode(ActionMode mode, Menu menu)
        {
            inflateActionMenu(mode, menu);
            return true;
        }

        @Override public boolean onPrepareActionMode(ActionMode mode, Menu menu)
        {
            // Returning false tells the framework that the menu was not changed after it was
            // created.
            return false;
        }

        @Override public boolean onActionItemClicked(ActionMode mode, MenuItem item)
        {
            boolean result = onActionItemSelected(item);
            // The action mode ends after any item click, whether or not an action was performed.
            mode.finish();
            return result;
        }

        @Override public void onDestroyActionMode(ActionMode mode)
        {

        }
    };

    private void inflateActionMenu(ActionMode mode, Menu menu)
    {
        // The menu keeps only one of delete and restore: restore is removed when the presenter's
        // status is active, and delete is removed otherwise.
        CustomerStatus customer = presenter.getCustomerStatus();
        mode.getMenuInflater().inflate(R.menu.context_menu_customer_list_action, menu);
        if (customer.isActive())
        {
            menu.removeItem(R.id.restore);
        }
        else
        {
            menu.removeItem(R.id.delete);
        }
    }

    private boolean onActionItemSelected(MenuItem item)
    {
        // Only entries whose value is true are collected, because the array can also hold
        // positions marked false. A null array or an empty result makes the method return false
        // without performing anything.
        SparseBooleanArray selectedPositions = adapter.getSelectedItems();

        List<Integer> selectedPositionsList = null;
        if (selectedPositions != null)
        {
            selectedPositionsList = new ArrayList<>();
            for (int i = 0; i < selectedPositions.size(); i++)
            {
                if (selectedPositions.valueAt(i))
                {
                    selectedPositionsList.add(selectedPositions.keyAt(i));
                }
            }
        }

        if (selectedPositionsList != null && selectedPositionsList.size() > 0)
        {
            switch (item.getItemId())
            {
                case R.id.delete:
                    performAction(CustomerAction.DELETE, selectedPositionsList);
                    return true;
                case R.id.restore:
                    performAction(CustomerAction.RESTORE, selectedPositionsList);
                    return true;
                default:
                    break;
            }
        }

        return false;
    }

    /**
     * Each selected position is paired with the customer currently at that position. The same map
     * later goes to the snackbar and then back into addCustomers or removeCustomers, which is why
     * those methods sort its keys.
     */
    private void performAction(@NonNull CustomerAction action, @NonNull List<Integer> positions)
    {
        if (positions.size() > 0)
        {
            Map<Integer, Customer> customers = new HashMap<>();
            for (Integer position : positions)
            {
                customers.put(position, (Customer) adapter.getItem(position));
            }

            presenter.performAction(action, customers);
        }
    }

    private void showFilterChooser(@NonNull List<DropDownItem> data)
    {
        // The chooser is shown through the child fragment manager. Any dialog already shown under
        // the same tag is removed in the same transaction that shows the new one.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        final String FRAGMENT_TAG = "fragment_tag_option_chooser";
        Fragment prev = fm.findFragmentByTag(FRAGMENT_TAG);
        if (prev != null)
        {
            ft.remove(prev);
        }

        SelvoLinFullScreenDialogFragment purposeDialog =
            SelvoLinFullScreenDialogFragment.newInstance(TemplateRenderer.INSTANCE.render(
                getString(R.string.android_filter_title_customerChooser)),
                data,
                filter -> CustomerListFragment.this.onFilterSelected(filter));

        purposeDialog.show(ft, FRAGMENT_TAG);
    }

    /**
     * A null selection from the chooser is ignored.
     */
    private void onFilterSelected(@Nullable DropDownItem filter)
    {
        if (filter != null)
        {
            presenter.onFilterSelected(filter);
        }
    }

    private void showUndoSnackbar(@NonNull String message,
        @NonNull CustomerAction action,
        @NonNull Map<Integer, Customer> data)
    {
        // The undo button sends the action and its map to presenter.onUndoClicked. Every dismissal
        // of the snackbar also reports its event to onUndoResult with the same action and map.
        new SnackbarBuilder(vgRoot, message)
            .setAction(getString(R.string.common_action_undo), () ->
            {
                dispatchAction(action, data);
            })
            .setOnDismissListener(event ->
            {
                onUndoResult(action, data, event);
            })
            .build()
            .show();
    }

    private void dispatchAction(CustomerAction action, Map data)
    {
        presenter.onUndoClicked(action, data);
    }

    private void onUndoResult(CustomerAction action, Map data, int event)
    {
        // For any dismiss event other than 1, presenter.undoAction is called with the original
        // action and map; event 1 skips that call.
        if (event != 1)
        {
            presenter.undoAction(action, data);
        }
    }

    private void onAddCustomerResult(int resultCode, Intent data)
    {
        // Only an OK result that carries an intent reaches the presenter, and the missing extra
        // counts as false.
        if (resultCode == Activity.RESULT_OK && data != null)
        {
            boolean isAdded = data.getBooleanExtra(AddNewCustomerActivity.EXTRA_CUSTOMER_ADDED, false);
            presenter.handleAddCustomerResult(isAdded);
        }
    }

    private void onDetailResult(int resultCode, @Nullable Intent data)
    {
        if (resultCode == Activity.RESULT_OK)
        {
            // The list is reloaded through the presenter only when the result is OK and the detail
            // screen set its refresh extra to true.
            if (data != null && data.getBooleanExtra(CustomerDetailActivity.refreshListExtraKey, false))
            {
                presenter.loadCustomers();
            }
        }
    }
}

/*
 * Embeddable list of solution articles that gets its data from the hosting activity instead of a
 * presenter. The host must implement SolutionListFragmentListener. It hands in an initial list
 * through newInstance and later pushes pages with showItems and the load state with
 * updateLoadState. It is called back when a row is tapped or when the scroll listener wants more.
 * onCreateView builds the list, adapter and paging, and onActivityCreated adds the initial items.
 */
package com.talnero.helpdesk.ui.user.solutions.fragment;

import app.list.scroll.OnItemClickListener;
import app.list.scroll.EndlessRecyclerViewScrollListener;
import app.base2.BaseFragment;
import app.solutions.viewmodel.SolutionItemViewModel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.talnero.helpdesk.ui.user.solutions.adapter.SolutionListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SolutionListFragment extends BaseFragment implements OnItemClickListener {
    /**
     * Initial items passed to newInstance, kept as a plain field and added in onActivityCreated.
     */
    private List items;
    private SolutionListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private EndlessRecyclerViewScrollListener endlessScrollListener;
    private SolutionListFragmentListener listener;

    private Unbinder unbinder;

    @BindView(R.id.vg_root)
    ViewGroup vgRoot;

    @BindView(R.id.rv_solutions)
    FSRecyclerView rvSolutions;

    @BindView(R.id.vg_empty_view_container)
    ViewGroup vgEmptyViewContainer;


    /*
    ---------------------------------------------------------------------------------------------
    OVERRIDDEN METHODS
    ---------------------------------------------------------------------------------------------
     */

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails here with ClassCastException, not
        // later on the first click or scroll.
        if (context instanceof SolutionListFragmentListener) {
            listener = (SolutionListFragmentListener) context;
        } else {
            throw new ClassCastException("SolutionListFragment can only be added to activity who has implemented SolutionListFragmentListener.");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_solution_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // setupRecyclerView creates the layout manager and adapter that setupPaging needs, so the
        // two cannot be swapped; the empty container starts hidden.
        setupRecyclerView();
        hideEmptyView();
        setupPaging();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the adapter exists when the initial items are added.
        displayItems(items);
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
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
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
        SolutionItemViewModel solutionItemVM = ((SolutionItemViewModel) adapter.getItem(position));
        notifyItemClicked(solutionItemVM);
    }

    /*
    ---------------------------------------------------------------------------------------------
    OTHER METHODS
    ---------------------------------------------------------------------------------------------
    */

    public interface SolutionListFragmentListener {
        void onSolutionClicked(SolutionItemViewModel solutionItemVM);

        /**
         * The fragment only forwards this request and loads nothing itself.
         */
        void onLoadMore();
    }


    public static SolutionListFragment newInstance(List items) {
        SolutionListFragment fragment = new SolutionListFragment();
        fragment.setItems(items);
        return fragment;
    }

    public void updateLoadState(FSBaseWithLoadMoreAdapter.LoadMoreState loadMoreState) {
        // LOADING hides the empty container and NONE shows it; other states leave it as it is. The
        // adapter gets the state in every case.
        if (loadMoreState == FSBaseWithLoadMoreAdapter.LoadMoreState.LOADING) {
            vgEmptyViewContainer.setVisibility(View.GONE);
        } else if (loadMoreState == FSBaseWithLoadMoreAdapter.LoadMoreState.NONE) {
            vgEmptyViewContainer.setVisibility(View.VISIBLE);
        }

        adapter.setLoadMoreState(loadMoreState);
    }

    /**
     * Appends to the items already shown; only resetList empties the list.
     */
    public void showItems(List items) {
        displayItems(items);
    }

    private void setItems(List items) {
        this.items = items;
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getContext());
        rvSolutions.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), layoutManager.getOrientation());
        rvSolutions.addItemDecoration(dividerItemDecoration);

        // This error view is both the RecyclerView's empty view and a child of
        // vgEmptyViewContainer, whose visibility this fragment switches.
        FSErrorView emptyView = new FSErrorView(
                getContext(),
                R.drawable.error_no_solution_empty,
                getString(R.string.errors_no_solutions_in_category_title),
                getString(R.string.errors_no_solutions_in_category_subtitle));
        rvSolutions.setEmptyView(emptyView);
        vgEmptyViewContainer.addView(emptyView);


        adapter = new SolutionListAdapter(getContext(), new ArrayList());
        rvSolutions.setAdapter(adapter);
    }

    /**
     * Empties the adapter, sets load-more back to NONE and resets the scroll listener together, so
     * none of them keeps state from the earlier list.
     */
    public void resetList() {
        adapter.clearItems();
        adapter.setLoadMoreState(FSBaseWithLoadMoreAdapter.LoadMoreState.NONE);
        endlessScrollListener.resetState();
    }

    /*
    ---------------------------------------------------------------------------------------------
    PRIVATE METHODS
    ---------------------------------------------------------------------------------------------
    */

    private void loadNextPage() {
        listener.onLoadMore();
    }

    private void hideEmptyView() {
        vgEmptyViewContainer.setVisibility(View.GONE);
    }

    private void setupPaging() {
        // Built from layoutManager, which must already exist; each onLoadMore reaches the host
        // through loadNextPage.
        endlessScrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                loadNextPage();
            }
        };

        rvSolutions.addOnScrollListener(endlessScrollListener);

        adapter.setOnItemClickListener(this);
    }

    private void notifyItemClicked(SolutionItemViewModel category) {
        // onAttach either sets the listener or throws, so this check only matters if it is read
        // before attach.
        if (this.listener != null) {
            this.listener.onSolutionClicked(category);
        }
    }

    /**
     * A null list adds nothing, but the empty container is made visible in both cases.
     */
    private void displayItems(List items) {
        if (items != null) {
            adapter.addItems(items);
        }
        vgEmptyViewContainer.setVisibility(View.VISIBLE);
    }
}

/*
 * Hosts a titled list of RHS menu items for one module, loads them through an injected presenter
 * and reports the tapped item to the host activity. newInstance stores the module, its id and the
 * title in the arguments. onCreate reads them back and builds the injection graph from them.
 * onCreateView binds views, wires the adapter and attaches the presenter, and onActivityCreated
 * asks the presenter to load. The presenter then drives showProgress, hideProgress and showItems,
 * and taps pass through onItemClick to the activity listener.
 */
package com.talnero.helpdesk.ui.user.rhs.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import account.ModuleType2;
import com.talnero.helpdesk.domain.rhs.model.RHSMenuItem;
import com.talnero.helpdesk.domain.rhs.presenter.RHSMenuListPresenter;
import com.talnero.helpdesk.domain.rhs.view.RHSMenuListView;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.app.di.modules.user.rhs.RHSMenuListModule;
import app.list.scroll.OnItemClickListener;
import app.base2.BaseFragment;
import com.talnero.helpdesk.ui.user.rhs.adapter.RHSMenuListAdapter;
import com.heapanalytics.android.internal.HeapInternal;

import java.util.List;

import javax.inject.Inject;

public class RHSMenuListFragment extends BaseFragment implements RHSMenuListView, OnItemClickListener {

    private static final String EXTRA_KEY_MODULE = "EXTRA_KEY_MODULE";

    private static final String EXTRA_KEY_MODULE_ID = "EXTRA_KEY_MODULE_ID";

    private static final String EXTRA_KEY_TITLE = "EXTRA_KEY_TITLE";

    @BindView(R.id.root) ViewGroup vgRoot;

    @BindView(R.id.title) TextView tvTitle;

    @BindView(R.id.rhs_items) RecyclerView rvRhsItems;

    @BindView(R.id.progress) ProgressBar pbProgress;

    @Inject
    RHSMenuListPresenter presenter;

    @Inject
    RHSMenuListAdapter adapter;

    private ModuleType2 module;

    private String moduleId;

    private String title;

    private Unbinder unbinder;

    /**
     * Host activity, set in onAttach; every item tap is handed to it.
     */
    private RHSMenuListFragmentListener listener;

    @NonNull
    public static RHSMenuListFragment newInstance(@NonNull ModuleType2 module, @NonNull String moduleId,
                                                  @NonNull String title) {
        RHSMenuListFragment fragment = new RHSMenuListFragment();
        // The values go into the arguments bundle, which the system restores when it recreates the
        // fragment, and readArguments reads them back from there.
        fragment.putArguments(module, moduleId, title);
        return fragment;
    }

    private void putArguments(@NonNull ModuleType2 module, @NonNull String moduleId,
                              @NonNull String title) {
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_KEY_MODULE, module);
        args.putString(EXTRA_KEY_MODULE_ID, moduleId);
        args.putString(EXTRA_KEY_TITLE, title);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be read before injection, because RHSMenuListModule receives module and
        // moduleId; with no arguments, both are passed as null.
        readArguments(getArguments());
        TalneRoApp.get(getContext()).getAppComponent()
            .plus(new RHSMenuListModule(this, module, moduleId))
            .inject(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to an activity that does not implement the listener fails here at once instead
        // of on the first tap.
        if (!(activity instanceof RHSMenuListFragmentListener)) {
            throw new ClassCastException("Activity must implement RHSMenuListFragmentListener.");
        }
        listener = (RHSMenuListFragmentListener) activity;
    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated here directly rather than through getLayoutResId.
        View view = inflater.inflate(R.layout.fragment_rhs_menu_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupViews();
        initProgress();
        // The presenter is attached only after the views are bound and the adapter is set, so its
        // callbacks find the views ready.
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts only here, after the view exists and the presenter is attached.
        loadItems();
    }

    @Override
    public void onDestroyView() {
        // Detaching first stops presenter callbacks before unbind nulls the bound views they would
        // touch.
        presenter.detachView();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    protected View getContentView() {
        return vgRoot;
    }

    @Override
    public void showProgress() {
        pbProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        pbProgress.setVisibility(View.GONE);
    }

    @Override
    public void showItems(@NonNull List<RHSMenuItem> items) {
        // Existing rows are cleared before the new list is set, so each call replaces the list
        // instead of appending to it.
        adapter.clear();
        adapter.setItems(items);
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        onItemSelected(position);
    }

    public void refreshItems() {
        loadItems();
    }

    private void readArguments(@Nullable Bundle arguments) {
        if (arguments != null) {
            module = arguments.getParcelable(EXTRA_KEY_MODULE);
            // Missing strings fall back to "", while a missing module stays null.
            moduleId = arguments.getString(EXTRA_KEY_MODULE_ID, "");
            title = arguments.getString(EXTRA_KEY_TITLE, "");
        }
    }

    private void setupViews() {
        HeapInternal.suppress_android_widget_TextView_setText(tvTitle, title);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvRhsItems.setLayoutManager(layoutManager);
        adapter.setItemClickListener(this);
        rvRhsItems.setAdapter(adapter);
    }

    private void initProgress() {
        pbProgress.setVisibility(View.GONE);
    }

    private void loadItems() {
        presenter.loadItems();
    }

    private void onItemSelected(int position) {
        // The position indexes the adapter's current items, so it must come from the list now on
        // screen.
        listener.onMenuItemSelected((RHSMenuItem) adapter.getItem(position));
    }

    public interface RHSMenuListFragmentListener {

        void onMenuItemSelected(@NonNull RHSMenuItem menuItem);
    }
}

/*
 * Presents sectioned options in a full-screen bottom sheet and reports the tapped option to a
 * listener. newInstance stores the title and option sections in the arguments and keeps the
 * listener in a field; onCreate injects the presenter and reads the arguments back, onCreateView
 * binds views and builds the adapter, and onActivityCreated fills the adapter and decides whether
 * search is visible. Query text goes to the presenter, and showOptions replaces the adapter's
 * sections. The listener is not part of the arguments, so after recreation it is taken from a
 * parent TicketListFragment when there is one.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.ui.common.view.FSErrorView;
import com.talnero.helpdesk.ui.common.view.FSRecyclerView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import account.Option;
import account.OptionsSection;
import app.adapter2.SectionOptionAdapter;
import app.list.scroll.OnItemClickListener;
import app.list.scroll.OnSelectionListener;
import app.template.TemplateRenderer;
import app.ticket.detail.DepartmentSearchView;
import app.ui.TagInputView;
import ui.tracking.ViewEventTracker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DepartmentChooserFullScreenDialogFragment extends BottomSheetDialogFragment implements DepartmentSearchView, SearchView.OnQueryTextListener, OnItemClickListener {

    public static final String EXTRA_KEY_DIALOG_TITLE = "extra_key_dialog_title";
    public static final String EXTRA_KEY_OPTIONS_SECTION = "extra_key_options_section";
    @BindView(R.id.tv_option_chooser_title)
    TextView selvoLinDialogTitle;
    @BindView(R.id.rv_options)
    FSRecyclerView rvOptions;
    @BindView(R.id.sv_search)
    SearchView svSearch;
    @BindView(R.id.vg_empty_view_container)
    ViewGroup vgEmptyViewContainer;
    @Inject
    TagInputView presenter;
    private Unbinder unbinder;
    private SectionOptionAdapter adapter;
    private String dialogTitle;
    /**
     * Must be an ArrayList of OptionsSection: setOnSelectionListener casts it to that and
     * populateOptions iterates it as such.
     */
    private List options;
    /**
     * Not saved in the arguments, so it is null after the fragment is recreated unless onCreate
     * recovers it from the parent.
     */
    private OnSelectionListener listener;

    public static DepartmentChooserFullScreenDialogFragment newInstance(String dialogTitle, List options, OnSelectionListener listener) {
        DepartmentChooserFullScreenDialogFragment departmentChooserFullScreenDialogFragment = new DepartmentChooserFullScreenDialogFragment();
        departmentChooserFullScreenDialogFragment.setOnSelectionListener(dialogTitle, options, listener);
        return departmentChooserFullScreenDialogFragment;
    }

    @Override
    public void showOptions(List sectionOptions) {
        adapter.setSectionOptions(sectionOptions);
    }

    @Override
    public void showErrorToast(int errorMessageRes) {

    }

    /**
     * The cast requires options to be an ArrayList of OptionsSection; any other List class throws
     * ClassCastException here.
     */
    protected void setOnSelectionListener(String dialogTitle, List options, OnSelectionListener listener) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_KEY_DIALOG_TITLE, dialogTitle);
        bundle.putParcelableArrayList(EXTRA_KEY_OPTIONS_SECTION, (ArrayList<OptionsSection>) options);
        this.setArguments(bundle);
        this.listener = listener;
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialog;
    }

    @Override
    public void showErrorDialog(int errorMessageRes, int title, int message) {

    }

    @Override
    public void showErrorDialogWithMessage(int errorMessageRes, int title, String message) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so the adapter and search view already exist when
        // populateOptions fills them.
        super.onActivityCreated(savedInstanceState);
        populateOptions();
    }

    @OnClick(R.id.button_option_chooser_cancel)
    public void onCancelClicked() {
        // Allowing state loss lets cancel close the sheet even after the host's state has been
        // saved.
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must finish before onCreateView, which attaches this view to the presenter.
        TalneRoApp.get(getContext()).getAppComponent().departmentChooserComponent()
                .create().inject(this);
        readArguments(getArguments());
        // A listener passed to newInstance wins; only when none is set and the parent is a
        // TicketListFragment is that parent's onDepartmentSelected used.
        if (listener == null && getParentFragment() instanceof TicketListFragment) {
            listener = ((TicketListFragment) getParentFragment())::onDepartmentSelected;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_option_chooser, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        // Search starts hidden; populateOptions shows it later if the departments section is large
        // enough.
        hideSearch();
        setSearchListener();
        presenter.attachView(this);
        return view;
    }

    private void hideSearch() {
        svSearch.setVisibility(View.GONE);
    }

    private void setSearchListener() {
        svSearch.setOnQueryTextListener(this);
    }

    private void readArguments(Bundle arguments) {
        if (arguments != null) {
            // The title falls back to an empty string when absent; options stays null if missing,
            // which populateOptions tolerates.
            dialogTitle = arguments.getString(EXTRA_KEY_DIALOG_TITLE, "");
            options = arguments.getParcelableArrayList(EXTRA_KEY_OPTIONS_SECTION);
        }
    }

    private void initViews() {
        // Expanded and not iconified, so the query field is ready for typing as soon as the search
        // view becomes visible.
        svSearch.setIconifiedByDefault(false);
        svSearch.onActionViewExpanded();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvOptions.setLayoutManager(layoutManager);
        rvOptions.setItemAnimator(new DefaultItemAnimator());
        FSErrorView emptyView = new FSErrorView(getContext(), R.drawable.ic_blank_state_no_groups, getString(2131886588), getString(R.string.empty_ux_try_again_later));
        // Registered as the list's empty view and also added to the container so that it is part
        // of the layout.
        rvOptions.setEmptyView(emptyView);
        vgEmptyViewContainer.addView(emptyView);
        adapter = new SectionOptionAdapter(getContext(), new ArrayList<>(), new Option("", ""));
        adapter.setOnItemClickListener(this);
        rvOptions.setAdapter(adapter);
    }

    private void populateOptions() {
        // Search is shown only when the first departments section holds more than 10 options
        boolean displaySearch = false;
        if (options != null) {
            for (OptionsSection section : (List<OptionsSection>) options) {
                if (section.getSectionName().equals(TemplateRenderer.INSTANCE.render(getString(R.string.departments)))) {
                    // Example: a matching section with 11 options gives 11 > 10, so search shows;
                    // with exactly 10 it stays hidden.
                    displaySearch = section.getOptions().size() > 10;
                    break;
                }
            }
        }

        if (displaySearch) {
            svSearch.setVisibility(View.VISIBLE);
        } else {
            svSearch.setVisibility(View.GONE);
        }
        ViewEventTracker.setTextValue(selvoLinDialogTitle, dialogTitle);

        if (options != null) {
            adapter.setSectionOptions(options);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the bound view fields, so nothing may touch them after this until
        // onCreateView binds again.
        unbinder.unbind();
        presenter.dispose();
        super.onDestroyView();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets the SearchView carry out its default submit handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (newText != null) {
            // Every non-null text change goes to the presenter; returning true marks the change as
            // handled.
            presenter.showTag(newText);
        }
        return true;
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // A null option or a missing listener skips the callback, but the sheet is dismissed
        // either way.
        Option option = adapter.getOptionAt(position);
        if (listener != null && option != null) {
            listener.onSelected(option);
        }
        dismiss();
    }

    @Override
    public void onStart() {
        // The window is sized after super.onStart, which shows the dialog; both dimensions are set
        // to MATCH_PARENT so the sheet covers the screen.
        ViewEventTracker.trackFragmentStart(this);
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void showToastMessage(String message) {

    }

    @Override
    public void onAccountSwitched() {

    }
}

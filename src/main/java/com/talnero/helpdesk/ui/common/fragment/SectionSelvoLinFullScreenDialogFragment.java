/*
 * Shows a full-screen dialog with a title and a list of options, and passes the option the user
 * taps to a listener before closing. newInstance writes the title and options into the arguments
 * bundle but keeps the listener only in a field, so the bundle survives recreation while the
 * listener does not. onCreate reads the bundle, and onCreateView inflates the layout, binds views
 * and attaches an empty adapter. onActivityCreated then sets the toolbar title and fills the
 * adapter, so bindData relies on both earlier steps. onStart stretches the dialog window to fill
 * the screen.
 */
package com.talnero.helpdesk.ui.common.fragment;

import app.list.scroll.OnItemClickListener;
import app.list.scroll.OnSelectionListener;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.adapter.SectionSelvoLinAdapter;

import account.Option;

import java.util.ArrayList;
import java.util.List;

import ui.tracking.ViewEventTracker;

public class SectionSelvoLinFullScreenDialogFragment extends DialogFragment implements OnItemClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rv_options)
    RecyclerView rvOptions;

    private Unbinder unbinder;

    private SectionSelvoLinAdapter adapter;

    /**
     * options must be an ArrayList whose elements are Parcelable, because putArguments casts it to
     * one.
     */
    public static SectionSelvoLinFullScreenDialogFragment newInstance(String title, List options, OnSelectionListener listener) {
        SectionSelvoLinFullScreenDialogFragment fragment = new SectionSelvoLinFullScreenDialogFragment();
        fragment.putArguments(title, options, listener);
        return fragment;
    }

    private String title;
    private List options;
    private OnSelectionListener listener;

    private void readArguments(@Nullable Bundle args) {
        if (args != null) {
            // These keys differ from those of SelvoLinFullScreenDialogFragment, and they must
            // match putArguments here. A missing or null title becomes "".
            title = args.getString("extra_key_dialog_title", "");
            options = args.getParcelableArrayList("extra_key_options_section");
        }
    }

    //region setup view
    private void setupViews() {
        toolbar.setNavigationIcon(R.drawable.ic_close);

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        rvOptions.setLayoutManager(llm);
        rvOptions.setItemAnimator(new DefaultItemAnimator());

        // The adapter starts empty because the options are added later, in bindData.
        adapter = new SectionSelvoLinAdapter(getContext(), new ArrayList());
        adapter.setClickListener(this);
        rvOptions.setAdapter(adapter);
    }

    private void setupToolbar() {
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void onNavigationClick(View view) {
        ViewEventTracker.onViewClick(view);
        // The close icon uses dismissAllowingStateLoss, which does not throw if the state has
        // already been saved.
        dismissAllowingStateLoss();
    }

    //endregion

    private void bindData() {
        toolbar.setTitle(title);
        // With no options in the arguments the list simply stays empty.
        if (options != null) adapter.setItems(options);
    }

    /**
     * Looks the option up in this fragment's own adapter by position; the RecyclerView parameter
     * is not used. The listener is called only when both it and the option exist, but the dialog
     * closes either way.
     */
    @Override
    public void onItemClick(RecyclerView adapter, View view, int position) {
        Option option = this.adapter.getOption(position);
        if (listener != null && option != null) {
            listener.onSelected(option);
        }
        dismiss();
    }

    //region view lifecycle
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_section_option_chooser_full_screen, container, false);
        unbinder = ButterKnife.bind(this, view);

        setupViews();
        setupToolbar();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which holds in onCreate; it drops the
        // title and applies the full-screen theme.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogTheme);
        Bundle arguments = getArguments();
        readArguments(arguments);
        // A dialog brought back after recreation has lost its listener, so it closes.
        if (savedInstanceState != null && listener == null) dismiss();
    }

    @Override
    public void onDestroyView() {
        // After unbind the toolbar and list fields are null, so nothing may touch them once the
        // view is destroyed.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        ViewEventTracker.trackFragmentStart(this);
        super.onStart();
        Dialog dialog = getDialog();
        //noinspection ConstantConditions
        if (dialog != null && dialog.getWindow() != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    //endregion

    protected void putArguments(String title, List items, OnSelectionListener listener) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_key_dialog_title", title);
        bundle.putParcelableArrayList("extra_key_options_section", (ArrayList<? extends Parcelable>) items);
        setArguments(bundle);
        this.listener = listener;
    }
}

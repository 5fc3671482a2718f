/*
 * Shows a full-screen dialog with a title and a list of options, and hands the tapped option to a
 * listener before closing. It follows the same steps as the section variant but uses its own
 * layout, adapter and argument keys. newInstance stores the title and options in the bundle and
 * the listener only in a field, and onCreate reads the bundle back. onCreateView binds views and
 * attaches an empty adapter, and onActivityCreated sets the title and adds the options. The
 * toolbar's close icon and any tap dismiss the dialog, and onStart widens the window to the whole
 * screen.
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
import com.talnero.helpdesk.ui.common.adapter.SelvoLinAdapter;

import account.Option;

import java.util.ArrayList;
import java.util.List;

import ui.tracking.ViewEventTracker;

public class SelvoLinFullScreenDialogFragment extends DialogFragment implements OnItemClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rv_options)
    RecyclerView rvOptions;

    private Unbinder unbinder;

    private SelvoLinAdapter adapter;

    /**
     * options must be an ArrayList of Parcelable elements because putArguments casts it.
     */
    public static SelvoLinFullScreenDialogFragment newInstance(String title, List options, OnSelectionListener listener) {
        SelvoLinFullScreenDialogFragment fragment = new SelvoLinFullScreenDialogFragment();
        fragment.putArguments(title, options, listener);
        return fragment;
    }

    private String title;
    private List options;
    private OnSelectionListener listener;

    private void readArguments(@Nullable Bundle args) {
        if (args != null) {
            // An absent or null title falls back to the empty string; both keys must stay in step
            // with putArguments.
            title = args.getString("extras_key_dialog_title", "");
            options = args.getParcelableArrayList("extras_key_options");
        }
    }

    //region setup view
    private void setupViews() {
        toolbar.setNavigationIcon(R.drawable.ic_close);

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        rvOptions.setLayoutManager(llm);
        rvOptions.setItemAnimator(new DefaultItemAnimator());

        // Starts empty; bindData adds the options once onActivityCreated runs.
        adapter = new SelvoLinAdapter(getContext(), new ArrayList());
        adapter.setOnItemClickListener(this);
        rvOptions.setAdapter(adapter);
    }

    private void setupToolbar() {
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void onNavigationClick(View view) {
        ViewEventTracker.onViewClick(view);
        // dismissAllowingStateLoss closes the dialog without throwing even after state has been
        // saved.
        dismissAllowingStateLoss();
    }

    //endregion

    private void bindData() {
        toolbar.setTitle(title);
        if (options != null) adapter.addItems(options);
    }

    /**
     * Reads the tapped option from this fragment's adapter, cast to Option; the RecyclerView
     * argument is ignored. The listener hears of it only when both exist, and the dialog closes in
     * every case.
     */
    @Override
    public void onItemClick(RecyclerView adapter, View view, int position) {
        Option option = (Option) this.adapter.getItem(position);
        if (listener != null && option != null) {
            listener.onSelected(option);
        }
        dismiss();
    }

    //region view lifecycle
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_option_chooser_full_screen, container, false);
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
        // Called in onCreate so the no-title full-screen style is in place before the dialog is
        // built.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogTheme);
        Bundle arguments = getArguments();
        readArguments(arguments);
        // A dialog brought back after recreation has lost its listener, so it closes.
        if (savedInstanceState != null && listener == null) dismiss();
    }

    @Override
    public void onDestroyView() {
        // Unbinding here nulls the toolbar and list fields, so none of them may be used after the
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
        bundle.putString("extras_key_dialog_title", title);
        bundle.putParcelableArrayList("extras_key_options", (ArrayList<? extends Parcelable>) items);
        setArguments(bundle);
        this.listener = listener;
    }
}

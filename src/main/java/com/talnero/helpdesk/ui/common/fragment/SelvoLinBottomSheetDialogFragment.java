/*
 * Shows a bottom sheet listing options, with an optional search box that filters them by display
 * name and an optional title shown either in a title bar or as a subtitle. Tapping an option that
 * is not already selected passes it to a listener, and any tap or the cancel button closes the
 * sheet. newInstance writes the title, a copy of the options, the selected option and two flags
 * into the arguments bundle, and keeps the listener only in a field. onCreate reads the bundle,
 * and onCreateView binds views and prepares the list and search. onActivityCreated then sets the
 * title and fills the list.
 */
package com.talnero.helpdesk.ui.common.fragment;

import app.list.scroll.OnItemClickListener;
import app.list.scroll.OnSelectionListener;

import app.user.navigation.ViewUtils;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.adapter.SelectedOptionAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import account.Option;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import ui.tracking.ViewEventTracker;

import app.logging.Logger2;

public class SelvoLinBottomSheetDialogFragment extends BottomSheetDialogFragment implements OnItemClickListener {
    /**
     * Tag for exceptions logged from the search filter.
     */
    private static final String TAG = SelvoLinBottomSheetDialogFragment.class.getCanonicalName();

    @BindView(R.id.vg_root)
    View vgRoot;

    @BindView(R.id.txt_title)
    TextView tvTitle;

    @BindView(R.id.title)
    TextView subTitle;

    @BindView(R.id.rv_options)
    RecyclerView rvOptions;

    @BindView(R.id.et_search)
    EditText searchEt;

    @BindView(R.id.search_container)
    LinearLayout searchContainer;

    private Unbinder unbinder;
    private SelectedOptionAdapter adapter;
    private OnSelectionListener listener;
    private String optionTitle;
    private List options;
    private Option selectedOption;
    private boolean isSearchable;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    private boolean isTitleBarVisible;

    public static SelvoLinBottomSheetDialogFragment newInstance(String title, List options, OnSelectionListener listener, Option selectedOption, boolean isSearchable, boolean isTitleBarVisible) {
        SelvoLinBottomSheetDialogFragment fragment = new SelvoLinBottomSheetDialogFragment();
        fragment.putArguments(title, options, listener, selectedOption, isSearchable, isTitleBarVisible);
        return fragment;
    }

    /**
     * A missing key leaves the title, list and selected option null and both flags false, per
     * Bundle's defaults.
     */
    private void readArguments(@Nullable Bundle args) {
        if (args != null) {
            optionTitle = args.getString("extras_key_option_title");
            options = args.getParcelableArrayList("extras_key_options");
            selectedOption = args.getParcelable("extra_key_selected_option");
            isSearchable = args.getBoolean("extra_key_is_searchable");
            isTitleBarVisible = args.getBoolean("extra_key_is_title_bar_visible");
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        rvOptions.setLayoutManager(llm);
        rvOptions.setItemAnimator(new DefaultItemAnimator());

        // The adapter starts empty but knows the selected option from construction; items are
        // added in bindData.
        adapter = new SelectedOptionAdapter(getContext(), new ArrayList<>(), selectedOption);
        adapter.setOnItemClickListener(this);
        rvOptions.setAdapter(adapter);

        if (isSearchable) {
            setupSearch();
        } else {
            searchContainer.setVisibility(View.GONE);
            // Without the search bar, the list gets a fixed top margin instead.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rvOptions.getLayoutParams();
            params.setMargins(0, 45, 0, 0);
            rvOptions.setLayoutParams(params);
        }
    }

    private void bindData() {
        // A null title hides both the title bar and the subtitle; otherwise setupTitle shows
        // exactly one of them.
        if (optionTitle != null) {
            setupTitle();
        } else {
            titleBar.setVisibility(View.GONE);
            subTitle.setVisibility(View.GONE);
        }
        if (options != null) adapter.addItems(options);

        if (isSearchable) {
            // A searchable sheet is made as tall as the screen by setting the root view's height
            // directly.
            vgRoot.getLayoutParams().height = ViewUtils.getScreenHeight(getActivity());
        }
    }

    private void setupTitle() {
        // isTitleBarVisible picks where the title goes: the title bar or the subtitle view, with
        // the other one hidden.
        if (isTitleBarVisible) {
            titleBar.setVisibility(View.VISIBLE);
            ViewEventTracker.setTextValue(tvTitle, optionTitle);
            subTitle.setVisibility(View.GONE);
        } else {
            titleBar.setVisibility(View.GONE);
            subTitle.setVisibility(View.VISIBLE);
            ViewEventTracker.setTextValue(subTitle, optionTitle);
        }
    }

    //region setup view
    private void setupSearch() {
        ViewEventTracker.addTextChangedListener(searchEt, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change rebuilds the list from the full options, not from the shown items,
                // so deleting characters widens the result again.
                String search = s.toString();
                List filterListItem = new ArrayList();

                try {
                    // Pattern.quote makes the text literal, so "." or "(" match only themselves,
                    // and find() matches it anywhere in the display name, ignoring case. Typing
                    // "ne" keeps "New" and "Phone" but drops "Open". An empty search matches every
                    // option.
                    Pattern ignoreCasePattern = Pattern.compile(Pattern.quote(search), Pattern.CASE_INSENSITIVE);

                    for (Object item : options) {
                        Matcher map = ignoreCasePattern.matcher(((Option) item).getDisplayName());
                        if (map.find()) {
                            filterListItem.add(item);
                        }
                    }
                } catch (PatternSyntaxException e) {
                    Logger2.logException(TAG, e);
                }

                // The shown items are replaced in full, then notifyDataSetChanged redraws the
                // list.
                adapter.clearItems();
                adapter.addItems(filterListItem);
                adapter.notifyDataSetChanged();
            }
        });
    }

    //endregion

    @OnClick(R.id.tv_cancel)
    public void onCancelClicked() {
        dismiss();
    }

    /**
     * The position indexes the adapter's current, possibly filtered, items, so it maps to the row
     * that was tapped. An option whose isSelected is true closes the sheet without calling the
     * listener.
     */
    @Override
    public void onItemClick(RecyclerView adapter, View view, int position) {
        Option option = (Option) this.adapter.getItem(position);
        if (option != null && !option.isSelected() && listener != null) {
            listener.onSelected(option);
        }
        dismiss();
    }

    //region view lifecycle
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_option_chooser, container, false);
        // unbinder is kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);

        setupRecyclerView();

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
        Bundle arguments = getArguments();
        readArguments(arguments);
        // A sheet brought back after recreation has lost its listener, so it closes.
        if (savedInstanceState != null && listener == null) dismiss();
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    protected void putArguments(String title, List items, OnSelectionListener listener, Option selectedOption, boolean isSearchable, boolean isTitleBarVisible) {
        Bundle bundle = new Bundle();
        bundle.putString("extras_key_option_title", title);
        // Copying into a new ArrayList accepts any non-null List; its elements must still be
        // Parcelable.
        bundle.putParcelableArrayList("extras_key_options", new ArrayList<>(items));
        bundle.putParcelable("extra_key_selected_option", selectedOption);
        bundle.putBoolean("extra_key_is_searchable", isSearchable);
        bundle.putBoolean("extra_key_is_title_bar_visible", isTitleBarVisible);
        setArguments(bundle);
        this.listener = listener;
    }
    //endregion
}

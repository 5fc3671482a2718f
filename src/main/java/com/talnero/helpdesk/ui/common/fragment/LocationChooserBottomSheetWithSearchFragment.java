/*
 * Presents a bottom sheet listing location options, with a search box that filters them by name.
 * The title, option list and flat location list arrive through fragment arguments. onCreate reads
 * them. onCreateView binds the views, builds the empty adapter and search watcher, and links each
 * location to its parent. onActivityCreated then fills in the title and the full option list.
 * Typing replaces the adapter contents with matching locations indented by depth, and an empty
 * query restores the original options. Tapping a row reports the option to the listener unless it
 * is already selected, then closes the sheet.
 */
package com.talnero.helpdesk.ui.common.fragment;

import app.list.scroll.OnItemClickListener;
import app.list.scroll.OnSelectionListener;
import app.viewmodel.LocationViewModel;

import account.Option;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.common.adapter.SelvoLinAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ui.tracking.ViewEventTracker;

public class LocationChooserBottomSheetWithSearchFragment extends BottomSheetDialogFragment implements OnItemClickListener {
    @BindView(R.id.rv_options_dfso)
    RecyclerView rvOptions;

    @BindView(R.id.tv_options_title_dfso)
    TextView tvTitle;

    @BindView(R.id.search_in_list)
    EditText searchInList;

    private OnSelectionListener listener;
    private Unbinder unbinder;
    private String title;
    private List options;
    private SelvoLinAdapter adapter;
    /**
     * Each element must be a LocationViewModel, listed so that every entry follows its parent, as
     * sortByHierarchy relies on.
     */
    private List locations;

    public static LocationChooserBottomSheetWithSearchFragment newInstance(String title, List selectableOptions, List locationList, OnSelectionListener listener) {
        LocationChooserBottomSheetWithSearchFragment fragment = new LocationChooserBottomSheetWithSearchFragment();
        fragment.putArguments(title, selectableOptions, locationList, listener);
        return fragment;
    }

    /**
     * Returns the default display height in pixels, used to give the list a minimum height.
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return Math.round(displayMetrics.heightPixels);
    }

    /**
     * Reorders nothing: it sets each location's immediate parent by scanning backwards from it.
     * For depths [0, 1, 2, 1], the first entry finds nothing and is left unchanged, and the second
     * and third take the entry just before them. The fourth skips the depth-2 entry, meets its
     * depth-1 sibling and copies that sibling's parent, which is the first entry.
     */
    private void sortByHierarchy() {
        int index = 0;

        // Link each location to the nearest earlier entry one level up, or to the parent of the nearest earlier sibling
        for (Object locObj : locations) {
            LocationViewModel loc = (LocationViewModel) locObj;
            // listIterator(index) is positioned just before the current entry, so previous() walks
            // only earlier entries, nearest first.
            ListIterator listIterator = locations.listIterator(index);
            while (listIterator.hasPrevious()) {
                LocationViewModel previousLoc = (LocationViewModel) listIterator.previous();
                if (previousLoc.getDepth() == (loc.getDepth() - 1)) {
                    loc.setImmediateParent(previousLoc);
                    break;
                } else if (previousLoc.getDepth() == loc.getDepth()) {
                    loc.setImmediateParent(previousLoc.getImmediateParent());
                    break;
                }
            }
            index++;
        }
    }

    private void readArguments(Bundle args) {
        if (args != null) {
            // A missing title becomes an empty string, while missing lists stay null.
            title = args.getString("extras_key_option_title", "");
            options = args.getParcelableArrayList("extras_key_options");
            locations = args.getParcelableArrayList("extras_key_locations");
        }
    }

    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvOptions.setLayoutManager(layoutManager);
        rvOptions.setItemAnimator(new DefaultItemAnimator());
        // The minimum height is three quarters of the screen, so 2000 px gives 1500, and a short
        // filtered list does not shrink the list view below that.
        rvOptions.setMinimumHeight((int) (getScreenHeight(getContext()) * 0.75));

        // The adapter starts empty, and bindData adds the unfiltered options later in
        // onActivityCreated.
        adapter = new SelvoLinAdapter(getContext(), new ArrayList<>());
        adapter.setOnItemClickListener(this);
        rvOptions.setAdapter(adapter);

        setupSearch();
    }

    private void bindData() {
        ViewEventTracker.setTextValue(tvTitle, title);

        if (options != null) {
            adapter.addItems(options);
        }
    }

    private void setupSearch() {
        ViewEventTracker.addTextChangedListener(searchInList, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke rebuilds the rows from scratch, so results never accumulate
                // across queries.
                adapter.clearItems();
                if (!TextUtils.isEmpty(s)) {
                    // Pattern.quote makes the query literal, and find() matches it anywhere in the
                    // name while ignoring case, so "fl" matches "2nd Floor".
                    Pattern pattern = Pattern.compile(Pattern.quote(s.toString()), Pattern.CASE_INSENSITIVE);
                    LinkedList<LocationViewModel> matchedLocations = new LinkedList<>();
                    // Word search
                    for (Object location : locations) {
                        LocationViewModel candidate = (LocationViewModel) location;
                        Matcher matcher = pattern.matcher(candidate.getName());
                        if (matcher.find()) {
                            matchedLocations.add(candidate);
                        }
                    }

                    List<Option> matchedOptions = new ArrayList<>();
                    // Display with correct hierarchy
                    for (LocationViewModel loc : matchedLocations) {
                        StringBuilder hierarchyPrefix = new StringBuilder();
                        // One tab per depth level: a match at depth 2 named "Floor 2" is shown as
                        // two tabs followed by "Floor 2", paired with the location's id.
                        for (int i = 0; i < loc.getDepth(); i++) {
                            hierarchyPrefix.append("\t");
                        }
                        hierarchyPrefix.append(loc.getName());
                        matchedOptions.add(new Option(hierarchyPrefix.toString(), loc.getId()));
                    }
                    adapter.addItems(matchedOptions);
                } else if (options != null) {
                    adapter.addItems(options);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        Option option = (Option) adapter.getItem(position);
        // Already-selected options and a missing listener skip the callback, but the sheet closes
        // in every case.
        if (option != null && !option.isSelected() && listener != null) {
            listener.onSelected(option);
        }
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_scrollable_options_with_search, container, false);
        unbinder = ButterKnife.bind(this, view);

        setupRecycler();
        // Runs after setupRecycler; onCreate has already read locations, which the parent linking
        // needs.
        sortByHierarchy();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindData();
    }

    protected void putArguments(String title, List selectableOptions, List locationList, OnSelectionListener listener) {
        Bundle args = new Bundle();
        args.putString("extras_key_option_title", title);
        // Both lists must be ArrayList instances, or these casts throw ClassCastException.
        args.putParcelableArrayList("extras_key_options", (ArrayList) selectableOptions);
        args.putParcelableArrayList("extras_key_locations", (ArrayList) locationList);
        setArguments(args);

        this.listener = listener;
    }

    @OnClick(R.id.btn_cancel_dfso)
    void onCancelClicked() {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments(getArguments());
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the view fields and the cancel click listener.
        unbinder.unbind();
        super.onDestroyView();
    }
}

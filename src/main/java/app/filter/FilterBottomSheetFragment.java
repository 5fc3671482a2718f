/*
 * Bottom sheet where the user picks options for a selectable-list form field and hands them back
 * to the caller. onCreateView builds the view in a fixed order: header, then the list from
 * loadItems, then the search watcher and click listeners, and last restoreSelection, which needs
 * the adapter and chip group to exist. selectedItems is the shared state: the adapter reads it
 * through getSelectedOptions, chips mirror it, and applySelection writes it into the field. In
 * single-selection mode typed text goes to searchListener, and the host sends results back through
 * showProgress, updateItems, clearItems and hideProgress. In multi-selection mode typing filters
 * items locally.
 */
package app.filter;

import app.form.FormSelectableListFieldViewModel;

import app.form.fields.FormPresentationUtil;

import app.ui.binding.ChipFormBinding;

import account.Option;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talnero.helpdesk.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import ui.options.OptionAdapter;

import ui.tracking.ViewEventTracker;

public class FilterBottomSheetFragment extends BottomSheetDialogFragment implements OptionAdapter.OptionListener {
    private OptionAdapter adapter;
    private FilterApplyListener applyListener;
    private ChipFormBinding binding;
    /**
     * Maps an option id to the view id of its chip; addChip uses it to skip duplicates and
     * removeChip to find the chip.
     */
    private Map<String, Integer> chipIds = new HashMap();
    private FormSelectableListFieldViewModel filterState;
    /**
     * The list that searches and label lookups run against; loadItems fills it and updateItems
     * replaces it.
     */
    private List<Option> items;
    private SearchListener searchListener;
    /**
     * Membership uses Option's equals and hashCode, and iteration order is not click order.
     */
    private Set<Option> selectedItems = new HashSet();
    /**
     * Chooses the search hint and whether typing searches remotely or filters locally.
     */
    private boolean singleSelection;

    public interface FilterApplyListener {
        void onFilterApplied(FormSelectableListFieldViewModel formSelectableListFieldViewModel);
    }

    public interface SearchListener {
        void onSearchQueryChanged(String str);
    }

    /**
     * The system recreates a shown sheet through this constructor, without the field and listeners,
     * so onCreate closes it.
     */
    public FilterBottomSheetFragment() {
    }

    /**
     * The field model is changed in place: loadItems may set its lists and applySelection sets its
     * selected values.
     */
    public FilterBottomSheetFragment(FormSelectableListFieldViewModel formSelectableListFieldViewModel, FilterApplyListener filterApplyListener, SearchListener searchListener, boolean z10) {
        this.filterState = formSelectableListFieldViewModel;
        this.applyListener = filterApplyListener;
        this.searchListener = searchListener;
        this.singleSelection = z10;
    }

    /**
     * Clicking subtitleText applies the selection and clicking titleText cancels; each click is
     * first reported to ViewEventTracker.
     */
    private void bindClickListeners() {
        this.binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                FilterBottomSheetFragment.this.onApplyClicked(view);
            }
        });
        this.binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                FilterBottomSheetFragment.this.onCancelButtonClicked(view);
            }
        });
    }

    /**
     * Adds at most one chip per option id, so a second call for the same id returns at once. The
     * label comes from items, so an id not in items gets a chip with empty text.
     */
    private void addChip(final Option option) {
        final String id2 = option.getId();
        if (this.chipIds.containsKey(id2)) {
            return;
        }
        // Inflated without attaching, so the addView below adds it exactly once.
        Chip chip = (Chip) LayoutInflater.from(getContext()).inflate(R.layout.layout_filter_chip, this.binding.chipGroup, false);
        chip.setCloseIconVisible(true);
        ViewEventTracker.setTextValue(chip, getLabelForId(id2));
        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                FilterBottomSheetFragment.this.onChipCloseClicked(id2, chip, option, view);
            }
        });
        this.binding.chipGroup.addView(chip);
        this.chipIds.put(id2, Integer.valueOf(chip.getId()));
        // The chip row is hidden whenever no chip remains.
        if (this.binding.chipGroup.getChildCount() > 0) {
            this.binding.scrollView.setVisibility(View.VISIBLE);
        } else {
            this.binding.scrollView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns a copy, unfiltered when there are no included and no excluded ids. Otherwise an
     * option that FormPresentationUtil.isOptionIdNull accepts always passes. Any other option must
     * be in the included ids when that set is non-empty, and not in the excluded ids when that set
     * is non-empty. Example: included {1,2}, excluded {2}: id 1 passes, 2 fails exclusion, 3 fails
     * inclusion.
     */
    private List<Option> filterByState(List<Option> list) {
        ArrayList arrayList = new ArrayList(list);
        if ((this.filterState.getIncludedIds() == null || this.filterState.getIncludedIds().isEmpty()) && (this.filterState.getExcludedIds() == null || this.filterState.getExcludedIds().isEmpty())) {
            return arrayList;
        }
        // The copy is emptied and refilled, so passing options keep their input order.
        arrayList.clear();
        for (Option option : list) {
            if (FormPresentationUtil.isOptionIdNull(option)) {
                arrayList.add(option);
            } else {
                boolean z10;
                if (this.filterState.getIncludedIds() != null && !this.filterState.getIncludedIds().isEmpty()) {
                    z10 = this.filterState.getIncludedIds().contains(option.getId());
                } else {
                    z10 = true;
                }
                if (this.filterState.getExcludedIds() != null && !this.filterState.getExcludedIds().isEmpty()) {
                    z10 = z10 && !this.filterState.getExcludedIds().contains(option.getId());
                }
                if (z10) {
                    arrayList.add(option);
                }
            }
        }
        return arrayList;
    }

    /**
     * Linear search with a null-safe id comparison; returns the first match's trimmed display
     * name, or empty text when none matches.
     */
    private String getLabelForId(String str) {
        for (Option option : this.items) {
            if (str == null ? option.getId() == null : str.equals(option.getId())) {
                return option.getDisplayName().trim();
            }
        }
        return "";
    }

    private void setupHeader() {
        ViewEventTracker.setTextValue(this.binding.emptyText, this.filterState.getLabel());
        if (this.singleSelection) {
            this.binding.inputText.setHint(R.string.filter_field_select_hint);
        } else {
            this.binding.inputText.setHint(R.string.insert_search_terms_hint);
        }
    }

    private void onCancelClicked() {
        dismiss();
    }

    private void onApplyClicked(View view) {
        ViewEventTracker.onViewClick(view);
        applySelection();
    }

    private void onCancelButtonClicked(View view) {
        ViewEventTracker.onViewClick(view);
        onCancelClicked();
    }

    /**
     * Undoes a selection from its chip by dropping the map entry, the chip view and the selected
     * option. The adapter is then refreshed so it reads the smaller set, and the chip row is
     * hidden once empty.
     */
    private void onChipCloseClicked(String str, Chip chip, Option option, View view) {
        ViewEventTracker.onViewClick(view);
        this.chipIds.remove(str);
        this.binding.chipGroup.removeView(chip);
        this.selectedItems.remove(option);
        this.adapter.notifyDataSetChanged();
        if (this.binding.chipGroup.getChildCount() > 0) {
            this.binding.scrollView.setVisibility(View.VISIBLE);
        } else {
            this.binding.scrollView.setVisibility(View.GONE);
        }
    }

    /**
     * Copies selectedItems into a new list, writes it into the field, notifies applyListener and
     * closes the sheet.
     */
    private void applySelection() {
        ArrayList arrayList = new ArrayList(this.selectedItems);
        this.filterState.setSelectedValues(arrayList);
        this.applyListener.onFilterApplied(this.filterState);
        dismiss();
    }

    /**
     * Does nothing when the id has no chip; otherwise it finds the chip by its stored view id
     * inside chipGroup.
     */
    private void removeChip(String str) {
        if (this.chipIds.get(str) != null) {
            Chip chip = (Chip) this.binding.chipGroup.findViewById(this.chipIds.get(str).intValue());
            this.chipIds.remove(str);
            this.binding.chipGroup.removeView(chip);
            if (this.binding.chipGroup.getChildCount() > 0) {
                this.binding.scrollView.setVisibility(View.VISIBLE);
            } else {
                this.binding.scrollView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Null selected values or options are replaced by empty lists on the field itself, so later
     * steps can iterate them.
     */
    private void loadItems() {
        if (this.filterState.getSelectedValues() == null) {
            this.filterState.setSelectedValues(new ArrayList());
        }
        if (this.filterState.getMultiAutoCompleteOptions() == null) {
            this.filterState.setMultiAutoCompleteOptions(new ArrayList());
        }
        List<Option> filterByState = filterByState(this.filterState.getMultiAutoCompleteOptions());
        // Filtered options come first, then selected values not already present, with duplicates
        // dropped by equals. Example: options [A,B] and selected [B,C] give items [A,B,C].
        // Selected values are added even when filterByState removed them.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        linkedHashSet.addAll(filterByState);
        linkedHashSet.addAll(this.filterState.getSelectedValues());
        this.items = new LinkedList(linkedHashSet);
    }

    /**
     * loadItems must run first because the adapter is built on items; this fragment is the
     * listener, so row clicks reach onOptionClicked.
     */
    private void setupRecyclerView() {
        loadItems();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        this.binding.recyclerView.setLayoutManager(linearLayoutManager);
        OptionAdapter optionAdapter = new OptionAdapter(this.items);
        this.adapter = optionAdapter;
        this.binding.recyclerView.setAdapter(optionAdapter);
        this.adapter.setListener(this);
    }

    private void setupSearchWatcher() {
        ViewEventTracker.addTextChangedListener(this.binding.inputText, new TextWatcher() {
            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
            }

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i10) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence charSequence, int i2, int i3, int i10) {
                String charSequence2 = charSequence.toString();
                ArrayList arrayList = new ArrayList();
                if (FilterBottomSheetFragment.this.singleSelection) {
                    // The query goes out only when its length reaches both the field's threshold
                    // and 2. With threshold 3, "ab" does nothing and "abc" is sent; with threshold
                    // 0, "ab" is sent. Shorter text leaves the list as it is.
                    if (charSequence.length() >= FilterBottomSheetFragment.this.filterState.getDynamicOptionSearchThreshold() && charSequence.length() >= 2) {
                        FilterBottomSheetFragment.this.searchListener.onSearchQueryChanged(charSequence2);
                        return;
                    }
                    return;
                }
                // Multi selection filters locally. Pattern.quote makes the query literal, and
                // CASE_INSENSITIVE makes "ab" match "Lab". Matching always runs against
                // items, so each query starts from the full list, and an empty query matches
                // everything.
                Pattern compile = Pattern.compile(Pattern.quote(charSequence2), Pattern.CASE_INSENSITIVE);
                for (Option option : FilterBottomSheetFragment.this.items) {
                    if (compile.matcher(option.getDisplayName()).find()) {
                        arrayList.add(option);
                    }
                }
                FilterBottomSheetFragment.this.adapter.setOptions(arrayList);
                FilterBottomSheetFragment.this.adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Seeds selectedItems and chips from the field's selected values, which loadItems made
     * non-null. It must follow setupRecyclerView because it refreshes the adapter.
     */
    private void restoreSelection() {
        if (this.filterState.getSelectedValues().size() > 0) {
            for (Option option : (List<Option>) (List) this.filterState.getSelectedValues()) {
                this.selectedItems.add(option);
                addChip(option);
            }
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Toggles the option: a selected one is removed along with its chip. A new one is added only
     * when the token limit is -1 or the selection is below the limit. With limit 1 and one option
     * selected, a second pick is ignored until the first is removed; with limit 0 nothing can be
     * picked.
     */
    @Override // ui.options.OptionAdapter.OptionListener
    public void onOptionClicked(Option option) {
        if (this.selectedItems.contains(option)) {
            this.selectedItems.remove(option);
            removeChip(option.getId());
            this.adapter.notifyDataSetChanged();
            return;
        }
        int selectionLimit = this.filterState.getTokenLimit();
        if (selectionLimit == -1 || this.selectedItems.size() < selectionLimit) {
            this.selectedItems.add(option);
            addChip(option);
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the live set rather than a copy, so the adapter sees each change after
     * notifyDataSetChanged.
     */
    @Override // ui.options.OptionAdapter.OptionListener
    public Set<Option> getSelectedOptions() {
        return this.selectedItems;
    }

    /**
     * Uses the binding, so it is valid only after onCreateView.
     */
    public void showProgress() {
        this.binding.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces items with the filtered host results. Unlike loadItems, selected values absent from
     * the results are not merged in, so label lookups and later searches use the new list.
     */
    public void updateItems(List<Option> list) {
        this.items = filterByState(list);
        this.adapter.setOptions(this.items);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Empties only what the adapter shows; items is kept, so chip labels still resolve.
     */
    public void clearItems() {
        ArrayList arrayList = new ArrayList();
        this.adapter.setOptions(arrayList);
        this.adapter.notifyDataSetChanged();
    }

    public void hideProgress() {
        this.binding.progressBar.setVisibility(View.GONE);
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A sheet brought back after recreation has lost its field and listeners, so it closes.
        if (bundle != null && this.applyListener == null) {
            dismiss();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ChipFormBinding inflate = ChipFormBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflate;
        setupHeader();
        setupRecyclerView();
        setupSearchWatcher();
        bindClickListeners();
        restoreSelection();
        return this.binding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
    }
}

/*
 * Shows a bottom sheet in which the user picks options of a DropDownField from a list, shows each
 * pick as a closable chip, and on submit hands the field back with its selected options replaced.
 * onCreateView binds the views, builds the master item list, attaches the adapter and a
 * SelectionTracker, hooks up search, and then re-selects the saved options. Taps toggle tracker
 * selection, and a selection observer adds or removes chips; selectedChipIds is the record of
 * picks that submit reads. In server mode, typed queries go to QueryListener, and the host answers
 * through mergeItems, clearSearchResults and the progress methods.
 */
package com.talnero.helpdesk.ui.user.common.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.selection.SelectionPredicates;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.selection.StorageStrategy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.form.model.field.DropDownField;
import com.talnero.helpdesk.domain.form.model.util.FormOptionUtils;
import com.talnero.helpdesk.domain.form.entity.DropDownItem;
import com.talnero.helpdesk.ui.user.home.adapter.DropDownItemAdapter;
import com.talnero.helpdesk.ui.user.home.adapter.RecyclerItemKeyProvider;
import com.talnero.helpdesk.ui.user.home.adapter.SelectedItemsAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SelectableDropDownAutoCompBottomSheetFragment extends BottomSheetDialogFragment {

  @BindView(R.id.form_item_chip_group) ChipGroup formItemChipGroup;
  @BindView(R.id.horizontal_scrollable_chips_container) HorizontalScrollView horizontalScrollView;
  @BindView(R.id.selectable_recycler_view_as_drop_down)
  RecyclerView mRecyclerView;
  @BindView(R.id.search_in_list) EditText searchInList;
  @BindView(R.id.search_expanded_title_bar) LinearLayout searchExpandedTitleBar;
  @BindView(R.id.search_collapsed_title_bar) LinearLayout searchCollapsedTitleBar;
  @BindView(R.id.search_collapsed_label) TextView searchCollapsedTitleLabel;
  @BindView(R.id.progress_bar) ProgressBar progressBar;

  /**
   * Chooses between forwarding queries to QueryListener and filtering items locally, and decides
   * which title bar setupTitleBar shows.
   */
  private boolean isServerSearch;
  private DropDownField field;
  private SelectedItemsAdapter selectedItemsAdapter;
  private DropDownItemAdapter dropDownItemAdapter;
  private SelectionTracker<String> selectionTracker;
  /**
   * Maps item id to chip view id; its key set is exactly what onSubmitClicked turns into the
   * selected options.
   */
  private Map<String, Integer> selectedChipIds = new HashMap<>();
  /**
   * Master list of every item seen, including server results merged later, used to resolve ids to
   * display names and items; the adapters may be showing only a filtered subset of it.
   */
  private List<DropDownItem> items;
  private SubmitListener submitListener;
  private QueryListener queryListener;
  private Unbinder unbinder;

  /**
   * The system recreates a shown sheet through this constructor, without the field and listeners,
   * so onCreate closes it.
   */
  public SelectableDropDownAutoCompBottomSheetFragment() {
  }

  public SelectableDropDownAutoCompBottomSheetFragment(DropDownField field, SubmitListener submitListener,
      QueryListener queryListener, boolean isServerSearch) {
    this.field = field;
    this.submitListener = submitListener;
    this.queryListener = queryListener;
    this.isServerSearch = isServerSearch;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A sheet brought back after recreation has lost its field and listeners, so it closes.
    if (savedInstanceState != null && submitListener == null) dismiss();
  }

  @Nullable @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.selectable_drop_down_multi_auto_comp_view, container, false);

    // Views must be bound before the setup calls touch them, and selectExisting runs last because
    // it needs the tracker from setupRecyclerView.
    unbinder = ButterKnife.bind(this, view);
    setupTitleBar();
    setupRecyclerView();
    setupSearch();
    selectExisting();
    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
  }

  private void setupTitleBar() {
    if (isServerSearch) {
      searchExpandedTitleBar.setVisibility(View.VISIBLE);
      searchInList.setHint(R.string.form_domtype_text_placeholder_twoOrMore);
    } else {
      searchCollapsedTitleBar.setVisibility(View.VISIBLE);
      searchCollapsedTitleLabel.setText(field.getLabel());
      searchInList.setHint(field.getLabel());
    }
  }

  public void showProgress() {
    progressBar.setVisibility(View.VISIBLE);
  }

  public void hideProgress() {
    progressBar.setVisibility(View.GONE);
  }

  /**
   * buildItems must run first because both adapters are built on the items list it creates.
   */
  private void setupRecyclerView() {
    buildItems();

    LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
    mRecyclerView.setLayoutManager(mLinearLayoutManager);

    dropDownItemAdapter = new DropDownItemAdapter(items);
    dropDownItemAdapter.setMaxSelections(field.getMaxSelections());
    mRecyclerView.setAdapter(dropDownItemAdapter);

    setupSelection();
  }

  private void setupSelection() {
    selectedItemsAdapter = new SelectedItemsAdapter(1, items);
    // Keys are item id strings kept with string storage, and the predicate lets any row be
    // selected.
    selectionTracker = new SelectionTracker.Builder<>("recycler-view-id", mRecyclerView, selectedItemsAdapter,
        new RecyclerItemKeyProvider(mRecyclerView), StorageStrategy.createStringStorage()).withSelectionPredicate(
        SelectionPredicates.createSelectAnything())
        .withOnItemActivatedListener((item, e) -> onItemActivated(item, e))
        .build();
    selectionTracker.addObserver(new SelectionTracker.SelectionObserver() {
      @Override
      public void onItemStateChanged(@NonNull Object key, boolean selected) {
        handleStateChange((String) key, selected);
      }

      // A chip is added only while under the limit; for example, with a limit of 3 and 3 chips, 3
      // < 3 is false, so no fourth chip appears.
      public void handleStateChange(@NonNull String key, boolean isSelected) {
        super.onItemStateChanged(key, isSelected);
        if (isSelected) {
          // -1 means there is no limit on the number of selections
          boolean isMultiAllowed = field.getMaxSelections() == -1;
          boolean hasNotReachedMaxSelectable = selectedChipIds.size() < field.getMaxSelections();
          if (isMultiAllowed || hasNotReachedMaxSelectable) {
            addChip(key);
          }
        } else {
          // Reached both by tracker deselection and by removeChip; removeChipForKey returns early
          // when the chip is already gone.
          removeChipForKey(key);
        }
      }
    });
    dropDownItemAdapter.setSelectionTracker(selectionTracker);
  }

  /**
   * Each tap toggles selection, and the observer then adds or removes the matching chip.
   */
  private boolean onItemActivated(@NonNull ItemDetailsLookup.ItemDetails<String> item, @NonNull MotionEvent e) {
    if (!selectionTracker.isSelected(item.getSelectionKey())) {
      selectionTracker.select(item.getSelectionKey());
    } else {
      selectionTracker.deselect(item.getSelectionKey());
    }
    return false;
  }

  /**
   * Null option lists are replaced by empty ones so that later code, including selectExisting and
   * submit, can iterate without null checks.
   */
  private void buildItems() {
    if (field.getSelectedOptions() == null) {
      field.setSelectedOptions(new ArrayList<>());
    }

    if (field.getOptions() == null) {
      field.setOptions(new ArrayList<>());
    }

    List<DropDownItem> itemList = new ArrayList<>(field.getOptions());
    // Restrict the options to the dependent list when one is set
    if (field.getDependentOptions() != null && !field.getDependentOptions().isEmpty()) {
      itemList.clear();
      // Keep a leading placeholder option in the restricted list
      if (field.getOptions().size() > 0 && FormOptionUtils.isPlaceholderOption(field.getOptions().get(0))) {
        itemList.add(field.getOptions().get(0));
      }
      itemList.addAll(field.getDependentOptions());
    }
    // Drop the excluded options
    if (field.getExcludedOptions() != null && !field.getExcludedOptions().isEmpty()) {
      itemList.removeAll(field.getExcludedOptions());
    }
    // Merging through a set keeps saved selections present even if filtering removed them, and
    // collapses equal items. For example, options [P,A,B,C] with placeholder P, dependent [B,C],
    // excluded [C] and selected [D] give [P,B], then {P,B,D}. The final order follows HashSet
    // iteration, not the option order.
    Set<DropDownItem> updatedSet = new HashSet<>();
    updatedSet.addAll(itemList);
    updatedSet.addAll(field.getSelectedOptions());
    items = new LinkedList<>(updatedSet);
  }

  /**
   * Calling addChip directly gives every saved pick a chip even when the observer's limit check
   * skipped it, and the containsKey guard stops a second chip.
   */
  private void selectExisting() {
    for (DropDownItem prevSavedItem : field.getSelectedOptions()) {
      selectionTracker.select(prevSavedItem.getId());
      addChip(prevSavedItem.getId());
    }
  }

  private void setupSearch() {
    searchInList.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        String query = s.toString();

        if (!isServerSearch) {
          List<DropDownItem> filteredItems = new ArrayList<>();
          // Pattern.quote makes the query literal, so this is a case-insensitive substring match;
          // an empty query matches every item and restores the full list.
          final Pattern pattern = Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE);
          for (DropDownItem item : items) {
            Matcher matcher = pattern.matcher(item.getDisplayName());
            if (matcher.find()) {
              filteredItems.add(item);
            }
          }
          dropDownItemAdapter.setItems(filteredItems);
          dropDownItemAdapter.notifyDataSetChanged();
          // Both adapters are given the same filtered list.
          selectedItemsAdapter.setItems(filteredItems);
        } else {
          // The query must satisfy both minimums; a field minimum of 3 needs 3 characters, and a
          // minimum of 0 still needs 2.
          boolean isValidQuery = s.length() >= field.getMinSearchLength() && s.length() >= 2;
          if (isValidQuery) {
            queryListener.onQueryChanged(query);
          }
        }
      }

      @Override
      public void afterTextChanged(Editable s) {}
    });
  }

  /**
   * Server results are added to items so chips and submit can later find them by id, while the
   * list shows only the new results.
   */
  public void mergeItems(@NonNull List<DropDownItem> data) {
    Set<DropDownItem> updatedSet = new HashSet<>(items);
    updatedSet.addAll(data);
    items.clear();
    items.addAll(updatedSet);

    dropDownItemAdapter.setItems(data);
    dropDownItemAdapter.notifyDataSetChanged();
    selectedItemsAdapter.setItems(data);
  }

  /**
   * Only the displayed rows are emptied; items keeps every entry, so existing chips still resolve
   * on submit.
   */
  public void clearSearchResults() {
    List<DropDownItem> filteredItems = new ArrayList<>();
    dropDownItemAdapter.setItems(filteredItems);
    dropDownItemAdapter.notifyDataSetChanged();
    selectedItemsAdapter.setItems(filteredItems);
  }

  // Chips
  private void addChip(String key) {
    if (!selectedChipIds.containsKey(key)) {
      Chip chip = new Chip(getContext());
      chip.setCloseIconVisible(true);
      chip.setText(findDisplayName(key));
      chip.setOnCloseIconClickListener(v -> removeChip(key, chip, v));

      // The container is scrolled to its right end both before and after the chip is added.
      horizontalScrollView.fullScroll(View.FOCUS_RIGHT);
      formItemChipGroup.addView(chip);
      horizontalScrollView.fullScroll(View.FOCUS_RIGHT);

      int chipId = chip.getId();
      selectedChipIds.put(key, chipId);
      // Keeps the adapter's own selected-key set in step with the chips.
      dropDownItemAdapter.getSelectedKeys().add(key);
    }
  }

  /**
   * The map entry is removed before deselect, so the observer's removeChipForKey call finds no
   * entry and returns without touching the view again.
   */
  private void removeChip(String key, Chip chip, View v) {
    selectedChipIds.remove(key);
    formItemChipGroup.removeView(chip);
    horizontalScrollView.fullScroll(View.FOCUS_RIGHT);
    selectionTracker.deselect(key);
    dropDownItemAdapter.getSelectedKeys().remove(key);
  }

  /**
   * Does a linear scan and takes the first item whose id matches, falling back to the empty string
   * when none matches.
   */
  private String findDisplayName(String key) {
    String displayName = "";
    for (DropDownItem item : items) {
      if (item.getId().equals(key)) {
        displayName = item.getDisplayName();
        break;
      }
    }
    return displayName;
  }

  private void removeChipForKey(@NonNull String key) {
    if (selectedChipIds.get(key) == null) {
      return;
    }

    int chipId = selectedChipIds.get(key);
    Chip chip = formItemChipGroup.findViewById(chipId);

    selectedChipIds.remove(key);
    formItemChipGroup.removeView(chip);
    horizontalScrollView.fullScroll(View.FOCUS_RIGHT);

    dropDownItemAdapter.getSelectedKeys().remove(key);
  }

  @OnClick(R.id.expand_search)
  public void onSearchClicked() {
    searchCollapsedTitleBar.setVisibility(View.GONE);
    searchExpandedTitleBar.setVisibility(View.VISIBLE);
  }

  /**
   * Every item in items whose id matches a chip key is collected, in HashMap key order. A key with
   * no matching item is dropped, and the same field instance is passed to the listener before the
   * sheet closes.
   */
  @OnClick({R.id.search_expanded_submit, R.id.search_collapsed_submit})
  public void onSubmitClicked() {
    List<DropDownItem> selectedItems = new ArrayList<>();
    Set<String> selectedKeysSet = selectedChipIds.keySet();
    for (String key : selectedKeysSet) {
      for (DropDownItem item : items) {
        if (item.getId().equals(key)) {
          selectedItems.add(item);
        }
      }
    }
    field.setSelectedOptions(selectedItems);
    submitListener.onSubmit(field);
    dismiss();
  }

  /**
   * Receives the same field instance with its selected options replaced.
   */
  public interface SubmitListener {
    void onSubmit(DropDownField field);
  }

  /**
   * Called only in server mode, and only for queries that meet both length minimums.
   */
  public interface QueryListener {
    void onQueryChanged(String query);
  }
}

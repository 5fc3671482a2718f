/*
 * Shows a bottom sheet listing DropDownItem options with a search box that filters them, and
 * reports the chosen item to a listener. newInstance stores the title, options and preselected
 * item in the arguments bundle but keeps the listener only in a field. onCreate reads the
 * arguments back, onCreateView binds views and builds an empty adapter with the search watcher,
 * and onActivityCreated fills in the title and full option list. Typing replaces the adapter's
 * contents with the matching subset of the full list; tapping an item reports it unless it is
 * disabled, then closes the sheet.
 */
package com.talnero.helpdesk.ui.common.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.common.option.DropDownItem;
import com.talnero.helpdesk.ui.common.adapter.OptionAdapter;
import com.talnero.helpdesk.ui.common.listener.OnOptionSelectedListener;
import app.list.scroll.OnItemClickListener;
import app.user.navigation.ViewUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.heapanalytics.android.internal.HeapInternal;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SelvoLinBottomSheetWithSearchFragment extends BottomSheetDialogFragment
    implements OnItemClickListener {
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.rv_options)
  RecyclerView rvOptions;
  @BindView(R.id.vg_root)
  View vgRoot;
  @BindView(R.id.search_et)
  EditText searchEt;

  /**
   * The full, unfiltered list from the arguments; search always filters from this, never from the
   * adapter's current contents.
   */
  private List<DropDownItem> options;
  private OnOptionSelectedListener listener;
  private Unbinder unbinder;
  private OptionAdapter adapter;
  private String title;
  private DropDownItem selectedOption;

  public static SelvoLinBottomSheetWithSearchFragment newInstance(String title, List<DropDownItem> options, OnOptionSelectedListener listener, DropDownItem selectedOption) {
    SelvoLinBottomSheetWithSearchFragment fragment = new SelvoLinBottomSheetWithSearchFragment();
    fragment.initArguments(title, options, listener, selectedOption);

    return fragment;
  }

  /**
   * options is cast to ArrayList, so the caller must pass an ArrayList or null; the listener is
   * not stored in the bundle and lives only in this field.
   */
  protected void initArguments(String title, List<DropDownItem> options, OnOptionSelectedListener listener, DropDownItem selectedOption) {
    Bundle args = new Bundle();
    args.putString("extras_key_option_title", title);
    args.putParcelableArrayList("extras_key_options", (ArrayList<DropDownItem>) options);
    args.putParcelable("extra_key_selected_option", selectedOption);

    setArguments(args);
    this.listener = listener;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    readArguments(getArguments());
    // A sheet brought back after recreation has lost its listener, so it closes.
    if (savedInstanceState != null && listener == null) dismiss();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_option_chooser_bottom_sheet_with_search, container, false);
    unbinder = ButterKnife.bind(this, root);

    setupRecyclerView();

    return root;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    bindData();
  }

  @Override
  public void onDestroyView() {
    unbinder.unbind();
    super.onDestroyView();
  }

  @Override
  public void onItemClick(RecyclerView parent, View view, int position) {
    DropDownItem selectedItem = (DropDownItem) adapter.getItem(position);
    // A null or disabled item produces no callback, yet the sheet still closes.
    if (selectedItem != null && !selectedItem.isDisabled() && listener != null) listener.onSelected(selectedItem);
    dismiss();
  }

  @OnClick
  public void onCancelClicked() {
    dismiss();
  }

  private void readArguments(@Nullable Bundle arguments) {
    if (arguments != null) {
      // A missing title becomes the empty string, while missing options or selection stay null;
      // bindData skips null options.
      title = arguments.getString("extras_key_option_title", "");
      options = arguments.getParcelableArrayList("extras_key_options");
      selectedOption = (DropDownItem) arguments.getParcelable("extra_key_selected_option");
    }
  }

  private void setupRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    rvOptions.setLayoutManager(layoutManager);

    DividerItemDecoration divider = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
    divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.fading_grey_divider));
    rvOptions.addItemDecoration(divider);

    rvOptions.setItemAnimator(new DefaultItemAnimator());

    // The adapter starts empty and is filled in bindData; readArguments has already run in
    // onCreate, so selectedOption is set by now.
    adapter = new OptionAdapter(getContext(), new ArrayList<>(), selectedOption);
    adapter.setOnItemClickListener(this);
    rvOptions.setAdapter(adapter);

    addSearchListener();
  }

  private void bindData() {
    HeapInternal.suppress_android_widget_TextView_setText(tvTitle, title);

    if (options != null) {
      adapter.setOptions(options);
    }

    // Sets the root's layout height directly to the screen height that ViewUtils reports for the
    // activity.
    vgRoot.getLayoutParams().height = ViewUtils.getScreenHeight(getActivity());
  }

  private void addSearchListener() {
    HeapInternal.instrument_android_widget_TextView_addTextChangedListener(searchEt, new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Filtering runs after each edit and keeps labels containing the query anywhere; for
        // instance "net" keeps both "Network" and "Ethernet". An empty query matches every label,
        // so clearing the box restores the full list.
        String searchString = s.toString();

        List<DropDownItem> searchList = new ArrayList<>();

        // The search text is matched literally, ignoring case.
        Pattern p = Pattern.compile(Pattern.quote(searchString), Pattern.CASE_INSENSITIVE);

        for (DropDownItem item : options) {
          Matcher m = p.matcher(item.getLabel());

          if (m.find()) {
            searchList.add(item);
          }
        }

        // The adapter is cleared and refilled rather than filtered in place, then told to redraw
        // all rows.
        adapter.clear();
        adapter.setOptions(searchList);
        adapter.notifyDataSetChanged();
      }
    });
  }
}

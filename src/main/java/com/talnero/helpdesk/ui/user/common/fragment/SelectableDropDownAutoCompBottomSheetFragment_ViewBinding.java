/*
 * Connects a SelectableDropDownAutoCompBottomSheetFragment to the views of an inflated layout and
 * undoes that link on unbind. The constructor looks up each required view by id, stores it in the
 * fragment's field, and attaches click handlers that call onSearchClicked or onSubmitClicked.
 * unbind clears those fields and handlers and can run only once per binding, which is why the
 * fragment drops its Unbinder after calling it.
 */
package com.talnero.helpdesk.ui.user.common.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnero.helpdesk.R;
import com.google.android.material.chip.ChipGroup;

public class SelectableDropDownAutoCompBottomSheetFragment_ViewBinding implements Unbinder {

  private SelectableDropDownAutoCompBottomSheetFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the fragment's
   * fields are cleared.
   */
  private View expandSearchView;
  private View expandedSubmitView;
  private View collapsedSubmitView;

  @UiThread
  public SelectableDropDownAutoCompBottomSheetFragment_ViewBinding(
      final SelectableDropDownAutoCompBottomSheetFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup takes a description naming the target field, used when a view is missing or has
    // the wrong type.
    target.formItemChipGroup =
        Utils.findRequiredViewAsType(source, R.id.form_item_chip_group, "field 'formItemChipGroup'", ChipGroup.class);
    target.horizontalScrollView =
        Utils.findRequiredViewAsType(source, R.id.horizontal_scrollable_chips_container, "field 'horizontalScrollView'", HorizontalScrollView.class);
    target.mRecyclerView =
        Utils.findRequiredViewAsType(source, R.id.selectable_recycler_view_as_drop_down, "field 'mRecyclerView'", RecyclerView.class);
    target.searchInList = Utils.findRequiredViewAsType(source, R.id.search_in_list, "field 'searchInList'", EditText.class);
    target.searchExpandedTitleBar =
        Utils.findRequiredViewAsType(source, R.id.search_expanded_title_bar, "field 'searchExpandedTitleBar'", LinearLayout.class);
    target.searchCollapsedTitleBar =
        Utils.findRequiredViewAsType(source, R.id.search_collapsed_title_bar, "field 'searchCollapsedTitleBar'", LinearLayout.class);
    target.searchCollapsedTitleLabel =
        Utils.findRequiredViewAsType(source, R.id.search_collapsed_label, "field 'searchCollapsedTitleLabel'", TextView.class);
    target.progressBar =
        Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.expand_search, "method 'onSearchClicked'");
    expandSearchView = view;
    // DebouncingOnClickListener drops a click that follows too closely after another, so a fast
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClicked();
      }
    });
    // The expanded and collapsed submit buttons both call onSubmitClicked, so either title bar can
    // submit.
    view =
        Utils.findRequiredView(source, R.id.search_expanded_submit, "method 'onSubmitClicked'");
    expandedSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClicked();
      }
    });
    view =
        Utils.findRequiredView(source, R.id.search_collapsed_submit, "method 'onSubmitClicked'");
    collapsedSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectableDropDownAutoCompBottomSheetFragment target = this.target;
    // Clearing target first makes any second call fail here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formItemChipGroup = null;
    target.horizontalScrollView = null;
    target.mRecyclerView = null;
    target.searchInList = null;
    target.searchExpandedTitleBar = null;
    target.searchCollapsedTitleBar = null;
    target.searchCollapsedTitleLabel = null;
    target.progressBar = null;

    // Removing the listeners stops a click arriving after unbind from reaching the fragment's
    // handlers once its views are cleared.
    expandSearchView.setOnClickListener(null);
    expandSearchView = null;
    expandedSubmitView.setOnClickListener(null);
    expandedSubmitView = null;
    collapsedSubmitView.setOnClickListener(null);
    collapsedSubmitView = null;
  }
}

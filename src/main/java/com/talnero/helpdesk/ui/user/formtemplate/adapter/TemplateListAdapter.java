/*
 * Feeds a RecyclerView a template list with an optional header section. When headerItems is
 * non-empty, position 0 is a header title row, followed by the header items, then the regular
 * items. getItemCount, getItemViewType and onBindViewHolder all rely on that position layout, so
 * they must change together. A row click does not call back directly: it posts a
 * TemplateClickEvent on the shared EventBus. setItems and clearItems replace both lists and redraw
 * everything.
 */
package com.talnero.helpdesk.ui.user.formtemplate.adapter;

import app.templates.FormTemplateItemViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnero.helpdesk.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ui.tracking.ViewEventTracker;

import events.TemplateClickEvent;

public class TemplateListAdapter extends RecyclerView.Adapter {

  private final int TYPE_HEADER = 1;
  private final int TYPE_ITEM = 2;

  private EventBus eventBus;

  private List<FormTemplateItemViewModel> headerItems;
  private List<FormTemplateItemViewModel> items;

  public TemplateListAdapter(
      final EventBus eventBus,
      final List<FormTemplateItemViewModel> headerItems,
      final List<FormTemplateItemViewModel> items) {
    this.eventBus = eventBus;
    this.headerItems = headerItems;
    this.items = items;
  }

  public void clearItems() {
    this.headerItems = new ArrayList<>();
    this.items = new ArrayList<>();
    notifyDataSetChanged();
  }

  public void setItems(
      final List<FormTemplateItemViewModel> headerItems,
      final List<FormTemplateItemViewModel> items) {
    this.headerItems = headerItems;
    this.items = items;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    int itemCount = 0;
    if (headerItems.size() > 0) {
      // Example: 2 header items and 3 items give 1 + 2 + 3 = 6 rows; with no header items the
      // count is just 3 and there is no title row.
      itemCount += 1 + headerItems.size(); // +1 is for header title
    }
    itemCount += items.size();
    return itemCount;
  }

  @Override
  public int getItemViewType(final int position) {
    // Only position 0 can be the title row, and only when header items exist; header items
    // themselves use the item layout.
    if (position == 0 && headerItems.size() > 0) {
      return TYPE_HEADER;
    }
    return TYPE_ITEM;
  }

  @Override
  public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
    if (holder.getItemViewType() == TYPE_ITEM) {
      // headerEndIndex is the first position after the header section. With 2 header items it is
      // 3: positions 1 and 2 map to headerItems 0 and 1 through position - 1, and position 3 maps
      // to items 0.
      final int headerEndIndex = headerItems.size() > 0 ? (headerItems.size() + 1) : 0;
      FormTemplateItemViewModel item;
      boolean showDivider = false;
      if (position < headerEndIndex) {
        item = headerItems.get(position - 1);
        // The divider shows only under the last header item (position 2 in that example),
        // separating it from the regular items.
        showDivider = (position == headerEndIndex - 1); // last header item
      } else {
        item = this.items.get(position - headerEndIndex);
      }
      ((TemplateItemViewHolder) holder).bind(item, showDivider);
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(
      @NonNull final ViewGroup parent, final int viewType
  ) {
    if (viewType == TYPE_HEADER) {
      final View view = LayoutInflater
          .from(parent.getContext())
          .inflate(2131493158, parent, false);
      return new HeaderViewHolder(view);
    }
    final View view = LayoutInflater
        .from(parent.getContext())
        .inflate(2131493155, parent, false);
    return new TemplateItemViewHolder(view, eventBus);
  }

  /**
   * onBindViewHolder binds nothing into this holder, so the title row shows only what its layout
   * holds.
   */
  class HeaderViewHolder extends RecyclerView.ViewHolder {

    HeaderViewHolder(@NonNull final View itemView) {
      super(itemView);
    }
  }

  class TemplateItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.vDivider)
    View vDivider;

    @BindView(R.id.tvName)
    TextView tvName;

    View itemView;

    private EventBus eventBus;

    TemplateItemViewHolder(
        @NonNull final View itemView,
        final EventBus eventBus
    ) {
      super(itemView);
      this.eventBus = eventBus;
      this.itemView = itemView;
      bindViews();
    }

    private void bindViews() {
      ButterKnife.bind(this, itemView);
    }

    void bind(
        @NonNull final FormTemplateItemViewModel item,
        final boolean showDivider
    ) {
      ViewEventTracker.setTextValue(tvName, item.getName());
      vDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
      // The listener is set again on every bind, so a recycled holder posts the item it now shows,
      // not an earlier one.
      itemView.setOnClickListener((final View view) -> onItemClick(item, view));
    }

    private void onItemClick(
        @NonNull final FormTemplateItemViewModel item,
        final View view) {
      ViewEventTracker.onViewClick(view);

      this.eventBus.post(new TemplateClickEvent(item));
    }
  }
}

/*
 * Adds one footer row after the item rows of a BaseSelectableAdapter list, showing a loading view,
 * an all-loaded message or a tappable load-more prompt. Subclasses create and bind the item rows;
 * this class decides from the position whether a row is an item or the footer, and from
 * loadMoreState whether the footer exists and what it shows. Callers change the footer with
 * setLoadMoreState, which refreshes the whole list, and must register an OnLoadMoreListener before
 * using CLICKABLE_LOAD_MORE.
 */
package com.talnero.helpdesk.ui.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnero.helpdesk.R;

import java.util.List;

import ui.tracking.ViewEventTracker;

public abstract class FSBaseWithLoadMoreAdapter extends BaseSelectableAdapter {

  public enum LoadMoreState { NONE, LOADING, ALL_RESULTS_LOADED, CLICKABLE_LOAD_MORE }

  public interface OnLoadMoreListener { void onLoadMore(); }

  private static final int VIEW_TYPE_ITEM = 1;
  private static final int VIEW_TYPE_LOAD_MORE = 2;

  /**
   * NONE removes the footer row; any other state adds it while items is non-empty.
   */
  protected LoadMoreState loadMoreState = LoadMoreState.NONE;

  private OnLoadMoreListener loadMoreListener;

  public FSBaseWithLoadMoreAdapter(List items) {
    super(items);
  }

  @Override
  public BaseSelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == VIEW_TYPE_ITEM) {
      return createItemViewHolder(parent, viewType);
    } else if (viewType == VIEW_TYPE_LOAD_MORE) {
      View loadMoreView = LayoutInflater.from(parent.getContext())
          .inflate(2131493132, parent, false);
      return new LoadMoreViewHolder(loadMoreView);
    } else {
      // Any view type other than the two defined ones yields null.
      return null;
    }
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindViewHolder((BaseSelectableViewHolder) holder, position);
  }

  @Override public int getItemViewType(int position) {
    // Every position past the last item is the footer, so with 3 items position 3 is
    // VIEW_TYPE_LOAD_MORE.
    return position < items.size() ? VIEW_TYPE_ITEM : VIEW_TYPE_LOAD_MORE;
  }

  public abstract BaseSelectableViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType);

  public abstract void bindItemViewHolder(BaseSelectableViewHolder holder, int position);

  /**
   * Dispatches on the holder's own view type; the footer always shows the current loadMoreState,
   * not the state it had when it was created.
   */
  public void bindViewHolder(BaseSelectableViewHolder holder, int position) {
    if (holder.getItemViewType() == VIEW_TYPE_ITEM) {
      bindItemViewHolder(holder, position);
    } else if (holder.getItemViewType() == VIEW_TYPE_LOAD_MORE) {
      LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
      loadMoreViewHolder.updateLoadMoreState(loadMoreState);
    }
  }

  @Override public int getItemCount() {
    int itemCount = items.size();

    // With 3 items and LOADING the count is 4; with 0 items it is 0 in every state, so an empty
    // list never shows a footer.
    if (loadMoreState != LoadMoreState.NONE && items.size() > 0) {
      ++itemCount;
    }

    return itemCount;
  }

  public void setLoadMoreState(LoadMoreState loadMoreState) {
    this.loadMoreState = loadMoreState;
    // A full refresh is needed because the row count may change by one and the footer must rebind
    // with the new state.
    notifyDataSetChanged();
  }

  public LoadMoreState getLoadMoreState() {
    return loadMoreState;
  }

  public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
    this.loadMoreListener = loadMoreListener;
  }

  /**
   * Tests the last row; with no rows it checks position -1, which counts as an item, so the result
   * is false.
   */
  public boolean hasLoadMoreItem() {
    return getItemViewType(getItemCount() - 1) == VIEW_TYPE_LOAD_MORE;
  }

  @Override public Object getItem(int position) {
    // Returns null for the footer position instead of reading past the end of items.
    return getItemViewType(position) == VIEW_TYPE_ITEM ? super.getItem(position) : null;
  }

  public abstract String getLoadedResultsText(int count);

  class LoadMoreViewHolder extends BaseSelectableViewHolder {
    @BindView(R.id.vgLoading) ViewGroup vgLoading;
    @BindView(R.id.vgAllResultsLoaded) ViewGroup vgAllResultsLoaded;
    @BindView(R.id.tvAllResultsLoaded) TextView tvAllResultsLoaded;

    LoadMoreViewHolder(View itemView) {
      super(itemView, FSBaseWithLoadMoreAdapter.this);

      bindViews();

      // Cleared after the superclass constructor runs, so only updateLoadMoreState decides whether
      // the footer reacts to taps.
      itemView.setOnClickListener(null);
      itemView.setOnLongClickListener(null);
    }

    private void bindViews() {
      ButterKnife.bind(this, itemView);
    }

    void updateLoadMoreState(LoadMoreState loadMoreState) {
      // Cleared first so a holder last bound as CLICKABLE_LOAD_MORE does not keep its tap handler
      // in the other states.
      itemView.setOnClickListener(null);
      switch (loadMoreState) {
        case NONE:
          vgLoading.setVisibility(View.GONE);
          vgAllResultsLoaded.setVisibility(View.GONE);
          break;
        case LOADING:
          vgLoading.setVisibility(View.VISIBLE);
          vgAllResultsLoaded.setVisibility(View.GONE);
          break;
        case ALL_RESULTS_LOADED:
          vgLoading.setVisibility(View.GONE);
          vgAllResultsLoaded.setVisibility(View.VISIBLE);
          // Passes the item count, for example 20, so the subclass can word the message.
          ViewEventTracker.setTextValue(tvAllResultsLoaded, getLoadedResultsText(items.size()));
          break;
        case CLICKABLE_LOAD_MORE:
          vgLoading.setVisibility(View.GONE);
          vgAllResultsLoaded.setVisibility(View.VISIBLE);
          ViewEventTracker.setTextValue(tvAllResultsLoaded, itemView.getContext().getString(2131886987));
          itemView.setOnClickListener(this::onLoadMoreClicked);
          break;
        default:
          // nop
      }
    }

    private void onLoadMoreClicked(View view) {
      ViewEventTracker.onViewClick(view);
      // Needs setLoadMoreListener to have been called; the tap is reported to ViewEventTracker
      // before the listener runs.
      loadMoreListener.onLoadMore();
    }
  }

}

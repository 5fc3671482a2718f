/*
 * Watches a RecyclerView's scrolling and asks the subclass for the next page when the last visible
 * item nears the end of the list. onScrolled first checks the adapter, then reads the item count
 * and the last visible position from the layout manager. The loading flag and
 * previousTotalItemCount act as a latch, so onLoadMore fires once per growth of the list.
 * resetState returns that latch to its start when the list is refilled.
 */
package app.list.scroll;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter;

import app.logging.Logger2;

public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

	/**
	 * The number of rows from the end at which the next page is requested.
	 */
	private int visibleThreshold = 2;
	private int currentPage = 0;
	private int previousTotalItemCount = 0;
	/**
	 * Starts true, so nothing is requested until the item count has first grown above the
	 * baseline.
	 */
	private boolean loading = true;
	private int startingPageIndex = 0;

	RecyclerView.LayoutManager layoutManager;

	public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
		this.layoutManager = layoutManager;
	}

	/**
	 * Returns the largest entry, since a staggered grid reports one last position per span. For
	 * [3, 7, 5] it gives 7, and for an empty array it gives 0.
	 */
	public int findMaxPosition(int[] lastVisibleItemPositions) {
		int maxPosition = 0;
		for (int i = 0; i < lastVisibleItemPositions.length; i++) {
			if (i == 0) {
				maxPosition = lastVisibleItemPositions[i];
			} else if (lastVisibleItemPositions[i] > maxPosition) {
				maxPosition = lastVisibleItemPositions[i];
			}
		}
		return maxPosition;
	}

	public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);

	@Override
	public void onScrolled(RecyclerView view, int dx, int dy) {
		super.onScrolled(view, dx, dy);

		// Skips calls that carry no movement, which RecyclerView also makes after layout changes.
		if (dx == 0 && dy == 0) return;

		if (view.getAdapter() instanceof FSBaseWithLoadMoreAdapter) {
			FSBaseWithLoadMoreAdapter adapter = (FSBaseWithLoadMoreAdapter) view.getAdapter();

			// Go on only without a load-more item or with a clickable one
			if (adapter.hasLoadMoreItem() && (!adapter.hasLoadMoreItem() || adapter.getLoadMoreState() != FSBaseWithLoadMoreAdapter.LoadMoreState.CLICKABLE_LOAD_MORE)) {
				return;
			}
		} else {
			// Any other adapter type stops here with an exception, so this listener works only
			// with that adapter base class.
			throw new ClassCastException("To use EndlessRecyclerViewScrollListener, RecyclerView adapter should be of type FSBaseWithLoadMoreAdapter.");
		}

		int totalItemCount = layoutManager.getItemCount();

		int lastVisibleItemPosition = 0;
		if (layoutManager instanceof StaggeredGridLayoutManager) {
			int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
			// get maximum element within the list
			lastVisibleItemPosition = findMaxPosition(lastVisibleItemPositions);
		} else if (layoutManager instanceof GridLayoutManager) {
			lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
		} else if (layoutManager instanceof LinearLayoutManager) {
			lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
		}

		// A smaller count means the data was replaced or cleared. Paging restarts from
		// startingPageIndex, and an empty list sets loading again to wait for new items.
		if (totalItemCount < previousTotalItemCount) {
			this.currentPage = this.startingPageIndex;
			this.previousTotalItemCount = totalItemCount;
			if (totalItemCount == 0) {
				this.loading = true;
			}
		}

		// Growth since the last request means the pending load has arrived, so loading is cleared
		// and the new count becomes the baseline.
		if (loading && (totalItemCount > previousTotalItemCount)) {
			Logger2.debug("Scroll", "Previous : " + previousTotalItemCount + " Total : " + totalItemCount);
			loading = false;
			previousTotalItemCount = totalItemCount;
		}

		// With 20 items and a threshold of 2, position 18 gives 20 and waits, while position 19
		// gives 21 and requests page currentPage+1. Setting loading afterwards blocks repeat
		// requests until the count grows.
		if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
			currentPage++;
			onLoadMore(currentPage, totalItemCount, view);
			loading = true;
		}
	}

	/**
	 * Call this when the list's data is replaced, so the next growth counts from startingPageIndex
	 * again.
	 */
	public void resetState() {
		this.currentPage = this.startingPageIndex;
		this.previousTotalItemCount = 0;
		this.loading = true;
	}
}

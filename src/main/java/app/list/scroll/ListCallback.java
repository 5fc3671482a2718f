package app.list.scroll;

import java.util.ArrayList;

public interface ListCallback {
	/**
	 * The list is a raw ArrayList, so the compiler does not check element types.
	 */
	void onItemsLoaded(ArrayList items);

	void onPageChanged(int nextPage);
}

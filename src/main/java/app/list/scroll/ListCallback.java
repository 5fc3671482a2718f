/*
 * Callback for a paged option list, receiving loaded items and page changes.
 */
package app.list.scroll;

import java.util.ArrayList;

import account.Option;

public interface ListCallback {
	void onItemsLoaded(ArrayList<Option> items);

	void onPageChanged(int nextPage);
}

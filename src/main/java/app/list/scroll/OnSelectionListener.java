/*
 * Callback that receives the Option a user has selected.
 */
package app.list.scroll;

import account.Option;

public interface OnSelectionListener {
    void onSelected(Option option);
}

/*
 * A view contract that adds to AccountView one callback, which receives an updated list of items.
 */
package listeners;

import java.util.List;

import app.presenter.AccountView;

public interface ListCallback extends AccountView {
    void onItemsUpdated(List items);

}

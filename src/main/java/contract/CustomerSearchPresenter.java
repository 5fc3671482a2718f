package contract;

import app.presenter.Presenter;
import app.customer.model.CustomerItem;

/**
 * Searches the requesters as the query changes, paged, for picking one.
 */
public interface CustomerSearchPresenter extends Presenter {

    void onQueryChanged(String query);

    void onPause();

    void onCustomerClicked(CustomerItem item);
}

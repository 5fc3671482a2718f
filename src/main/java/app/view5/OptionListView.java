/*
 * View contract for a paged item list: per-page loading indicators, adding and clearing items, an
 * all-loaded state and opening a customer.
 */
package app.view5;

import java.util.List;

import app.presenter.AccountView;

import app.customer.model.CustomerItem;

public interface OptionListView extends AccountView {

  void showAllLoaded();
    void addItems(List items);
    void openCustomerDetail(CustomerItem customer);
    void clearItems();
  void showPageLoading(int page);
  void hidePageLoading(int page);
}

package app.view5;

import java.util.List;

import app.presenter.AccountView;

import app.customer.model.CustomerItem;

/**
 * Option list contract, with items passed as a raw List.
 */
public interface OptionListView extends AccountView {

  void clearItems();
    void showItems(List items);
    void showSelectedItem(CustomerItem option);
    void hideProgress();
  void showErrorCode(int code);
  void showCount(int countResolId);
}

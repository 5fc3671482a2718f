/*
 * Account-bound view that shows one RequestedItemViewModel and shows or hides a progress
 * indicator.
 */
package app.ticket.detail;

import app.presenter.AccountView;
import ticket.viewmodel.RequestedItemViewModel;

public interface RequestedItemView extends AccountView {
  void showRequestedItem(RequestedItemViewModel requestedItemViewModel);

  void showProgress();

  void hideProgress();
}

/*
 * Account-bound view for loading, showing, retrying and failing an OcsGroupsViewModel.
 */
package app.ticket.detail;

import ticket.viewmodel.OcsGroupsViewModel;

import app.presenter.AccountView;

public interface OcsGroupsView extends AccountView {
  void showProgress();

  void hideProgress();

  void showOcsGroups(OcsGroupsViewModel ocsGroupsViewModel);

  void retry();

  void showError();
}

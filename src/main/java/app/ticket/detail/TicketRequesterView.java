/*
 * Account-bound view for a list of requesters held as UserItem entries. It adds, updates at a
 * position, clears, reads back and counts them, and toggles the empty and progress states.
 */
package app.ticket.detail;

import java.util.List;

import app.args.UserItem;
import app.presenter.AccountView;

public interface TicketRequesterView extends AccountView {
  void updateRequester(int position, UserItem userItem);

  void showProgress();

  void hideProgress();

  void showEmptyView();

  void addRequesters(List users);

  void hideEmptyView();

  List getRequesters();

  void clearRequesters();

  int getItemCount();

  void close();
}

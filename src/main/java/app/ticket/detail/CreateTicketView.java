/*
 * Account-bound view for the create-ticket flow. It covers showing items, progress, titles,
 * messages and errors, opening the create form and closing.
 */
package app.ticket.detail;

import talnero.features.ticket.data.model.TicketType;
import talnero.libraries.common.business.data.model.Portal;

import java.util.List;

import app.args.UserItem;
import app.presenter.AccountView;

public interface CreateTicketView extends AccountView {
  void showError(String message);

  /**
   * Every value the create form needs arrives in this one call. workspaceId is a boxed Long, so it
   * may be null. fields and values are raw Lists.
   */
  void openCreateTicket(String title, Portal portal, TicketType ticketType, UserItem userItem, String description, List fields, List values, String source, boolean isChild, boolean enabled, String parentId, Long workspaceId);

  void showMessage(String message);

  void showTitle(String title);

  void showProgress();

  void showItems(List items);

  void close();
}

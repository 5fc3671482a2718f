package app.ticket.detail;

import java.util.List;

import app.presenter.AccountView;

/**
 * Contract with a single method that hands the related tickets to the screen.
 */
public interface RelatedTicketsView extends AccountView {
  void showRelatedTickets(List tickets);
}

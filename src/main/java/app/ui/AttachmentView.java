/*
 * Presenter contract for merge search: query changes, toggling results by position and adding the
 * selected tickets.
 */
package app.ui;

import app.presenter.Presenter;

import ticket.viewmodel.TicketMergeSearchItemViewModel;

public interface AttachmentView extends Presenter {

	void	addSelectedTickets				();

	void	onSearchQueryChanged	(String query);

	void	toggleTicket			(int position, TicketMergeSearchItemViewModel item);
}

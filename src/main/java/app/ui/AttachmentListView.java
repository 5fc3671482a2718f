/*
 * Presenter contract for canned responses: load the list, then add or preview a
 * CannedResponseViewModel.
 */
package app.ui;

import app.presenter.Presenter;

import ticket.viewmodel.CannedResponseViewModel;

public interface AttachmentListView extends Presenter {

	/**
	 * Loads the workspace's canned responses.
	 */
	void	loadCannedResponses			();

	void	addCannedResponse			(CannedResponseViewModel item);

	void	previewCannedResponse				(CannedResponseViewModel item);
}

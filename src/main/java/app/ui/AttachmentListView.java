package app.ui;

import app.presenter.Presenter;

import ticket.viewmodel.CannedResponseViewModel;

public interface AttachmentListView extends Presenter {

	/**
	 * Clears the attachments.
	 */
	void	clearAttachments			();

	void	removeAttachment			(CannedResponseViewModel item);

	void	showAttachment				(CannedResponseViewModel item);
}

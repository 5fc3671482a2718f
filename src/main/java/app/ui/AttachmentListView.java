package app.ui;

import app.presenter.Presenter;

import ticket.viewmodel.CannedResponse2;

public interface AttachmentListView extends Presenter {

	/**
	 * Clears the attachments.
	 */
	void	clearAttachments			();

	void	removeAttachment			(CannedResponse2 item);

	void	showAttachment				(CannedResponse2 item);
}

/*
 * Add or edit note screen. The presenter shows agents, errors and progress, and reads recipients,
 * description and attachments back.
 */
package views;

import java.util.List;

import app.presenter.ErrorView;

/**
 * The add or edit note screen (AddEditNoteActivity) as its presenter drives it.
 */
public interface NoteView extends ErrorView {

    void showAgents(List<?> agents);

    void showGenericError();

    void showDescriptionError(String message);

    void showToError(String message);

    void hideErrors();

    void showProgress();

    void hideProgress();

    void hideAgentsProgress();

    void hideToField();

    void hideAttachmentsInput();

    void returnSuccessResult();

    /**
     * Recipients and attachments come back as wildcard lists, so callers must cast their elements.
     */
    List<?> getRecipients();

    String getDescriptionText();

    void setDescriptionHtml(String bodyHtml);

    List<?> getAttachments();

    void clearRecipients();

    void onBackRequested();

    void onEditingEnabled();
}

/*
 * Presenter contract for the ticket form and detail screen. It covers loading or reloading a
 * ticket by id and paging its conversations. It also has form-state setters (required, visible,
 * checkbox, submit and save enabled, uploading) and conversation and summary actions chosen by
 * Option. Requester, group and field views are built from an OcsDetailViewModel, and it also
 * handles due dates, attachments and WebView requests.
 */
package app.ui;

import app.presenter.Presenter;

import app.action.model.FieldActionProvider.ActionFieldProperty;

import account.Option;

import app.error.MessageException;

import ticket.content.TicketUtils.TicketAction2;

import ticket.viewmodel.OcsDetailViewModel;

import ticket.viewmodel.RequestedItemViewModel;

import ticket.viewmodel.SummaryState;

import ticket.viewmodel.TicketConversationViewModel;

import ticket.viewmodel.TicketDueDateViewModel.DueDateOption;

import android.webkit.WebResourceRequest;

import android.webkit.WebResourceResponse;

import java.time.ZonedDateTime;

public interface TicketFormView extends Presenter {

    void setRequired(boolean required);

    void setCheckboxChecked(boolean value);

    void setVisible(boolean visible);

    void setSubmitEnabled(boolean enabled);

    void setSaveEnabled(boolean enabled);

    void toggleTranslation(TicketConversationViewModel item);

    void onConversationActionSelected(TicketConversationViewModel item, Option option);

    void showCustomField(TicketConversationViewModel item);

    void showFieldValue(String query, String message, String label);

    void loadTicket(String ticketId);

    void reloadTicket();

    void loadMoreConversations();

    void showGeneralError();

    void showSubmitting();

    void onSummaryActionSelected(SummaryState item, Option position);

    void showGroup(Option option, OcsDetailViewModel state);

    void showRequester(OcsDetailViewModel state);

    void showRequesterDetail(OcsDetailViewModel state);

    void moveTicket(lantarix.LantaRixResult option);

    /**
     * Pairs a DueDateOption with a ZonedDateTime, which carries its own time zone.
     */
    void updateDueBy(DueDateOption option, ZonedDateTime time);

    void openAttachment(ticket.attachment.Attachment2 attachment);

    void onSummaryMoreActionsClicked(SummaryState pendingItem);

    void showTicketFields(Option option, OcsDetailViewModel state);

    void showTemplate(RequestedItemViewModel item);

    void clearFields();

    void hideSubmitting();

    void setUploading(boolean visible);

    void onCloseConfirmed();

    void onConversationActionsClicked(TicketConversationViewModel item);

    String getApprovalStatus();

    /**
     * Both action methods declare the checked MessageException, so callers must catch it or
     * rethrow it.
     */
    void performAction(TicketAction2 action) throws MessageException;

    void loadItem(TicketAction2 action) throws MessageException;

    /**
     * The three getters return an ActionFieldProperty for the resolution-notes, associated-asset
     * and child-ticket actions.
     */
    ActionFieldProperty getResolutionNotesAction();

    ActionFieldProperty getAssociatedAssetAction();

    ActionFieldProperty getAddChildTicketAction();

    /**
     * Takes an android.webkit WebResourceRequest and returns a WebResourceResponse, the same shape
     * as WebViewClient.shouldInterceptRequest.
     */
    WebResourceResponse interceptRequest(WebResourceRequest request);
}

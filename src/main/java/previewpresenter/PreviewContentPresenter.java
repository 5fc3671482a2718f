package previewpresenter;

import account.SolutionDetailViewModel;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import app.presenter.Presenter;
import app.view.ChangeActionsView;

import ticket.attachment.Attachment2;
import ticket.attachment.CloudAttachmentItemViewModel;

/**
 * The preview of a solution or canned response: its link, its insertion into a ticket, its
 * attachments and the web view's resource requests.
 */
public interface PreviewContentPresenter extends Presenter {
    void attachView(ChangeActionsView view);

    void onInsertMenuClicked();

    void addContent(SolutionDetailViewModel item);

    WebResourceResponse interceptRequest(WebResourceRequest request);

    void downloadAttachment(Attachment2 attachment);

    void openCloudAttachment(CloudAttachmentItemViewModel item);
}

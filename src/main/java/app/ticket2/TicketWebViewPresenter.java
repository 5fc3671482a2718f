/*
 * Drives a screen that shows a solution article and lets the agent insert it into a ticket as a
 * canned response, copy it to the clipboard, or open and download its attachments. Public actions
 * check that a view is attached, start an interactor call, and send results through small private
 * callbacks. Each callback hides the matching progress indicator before it shows content or an
 * error. Subscriptions go into the base class's disposables, while web resource loading and the
 * app review request block the calling thread.
 */
package app.ticket2;

import account.SolutionDetailViewModel;

import android.content.Context;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import app.formfield.FormFieldMapper;
import app.presenter.BaseAccountPresenter;
import app.presenter.Schedulers;
import app.template.TemplateRenderer;
import app.view.ChangeActionsView;

import com.talnero.helpdesk.R;
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor;
import com.talnero.helpdesk.domain.common.model.AttachmentUrl;
import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.base.extension.NonFailableUseCaseExtensionKt;
import com.talnero.helpdesk.v2.domain.base.extension.UseCaseExtensionKt;

import talnero.libraries.common.business.domain.usecase.GetWebViewResourceResponseUseCase;
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase;

import io.reactivex.disposables.Disposable;

import previewpresenter.PreviewContentPresenter;

import ticket.attachment.Attachment2;
import ticket.attachment.CloudAttachmentItemViewModel;

public class TicketWebViewPresenter extends BaseAccountPresenter<ChangeActionsView> implements PreviewContentPresenter {

    private final AppReviewUseCase appReviewUseCase;
    /**
     * The article shown when a view attaches and the one the clipboard action copies. addContent
     * takes its own item parameter, which shadows this field.
     */
    private SolutionDetailViewModel item;

    private Context context;
    private FSCommonInteractor commonInteractor;

    private TicketInteractor ticketInteractor;
    private GetWebViewResourceResponseUseCase webViewResourceUseCase;

    /**
     * addContent needs this id and does nothing when it is null.
     */
    private String ticketId;
    /**
     * Read only in requestAppReview; when it is true, disposing the presenter reports a
     * ReadSolutionArticle review action.
     */
    private Boolean shouldRequestAppReview;

    public TicketWebViewPresenter(UserInteractor userInteractor,
                                  Context context,
                                  FSCommonInteractor commonInteractor,
                                  TicketInteractor ticketInteractor,
                                  GetWebViewResourceResponseUseCase webViewResourceUseCase,
                                  SolutionDetailViewModel item,
                                  String ticketId,
                                  Boolean shouldRequestAppReview,
                                  AppReviewUseCase appReviewUseCase) {
        super(userInteractor);
        this.item = item;
        this.context = context;
        this.commonInteractor = commonInteractor;
        this.ticketInteractor = ticketInteractor;
        this.webViewResourceUseCase = webViewResourceUseCase;
        this.ticketId = ticketId;
        this.shouldRequestAppReview = shouldRequestAppReview;
        this.appReviewUseCase = appReviewUseCase;
    }

    /**
     * Error path for the attachment URL lookup. It ends the attachment busy state, then reports
     * the error as a message, and does nothing when no view is attached.
     */
    private void showErrorMessage(Throwable throwable) {
        if (view != null) {
            view.hideAttachmentProgress();
            handleError(throwable, ErrorDisplay.Message);
        }
    }

    /**
     * When the URL is null, only hideAttachmentProgress runs, so the busy state ends but no link is
     * offered.
     */
    private void showAttachmentUrl(String cloudAttachmentName, AttachmentUrl attachmentUrl) {
        if (view != null) {
            view.hideAttachmentProgress();
            if (attachmentUrl.getUrl() != null) {
                view.showSnackbar(context.getString(R.string.cloud_attachment_button_text));
                view.downloadFile(cloudAttachmentName, attachmentUrl.getUrl());
            }
        }
    }

    /**
     * Error path for canned response loading, so it hides the canned response progress that
     * addContent started.
     */
    private void showAttachmentError(Throwable throwable) {
        if (view != null) {
            view.hideCannedResponseProgress();
            handleError(throwable, ErrorDisplay.Message);
        }
    }

    /**
     * Passes on the attachments of the item that was requested, which may differ from the item
     * field.
     */
    private void showCannedResponse(SolutionDetailViewModel item, String content) {
        if (view != null) {
            view.hideCannedResponseProgress();
            view.returnCannedResponse(content, item.getAttachments());
        }
    }

    private void onAttachmentUrlLoaded(String cloudAttachmentName, AttachmentUrl attachmentUrl) {
        showAttachmentUrl(cloudAttachmentName, attachmentUrl);
    }

    private void onCannedResponseLoaded(SolutionDetailViewModel item, String content) {
        showCannedResponse(item, content);
    }

    private void requestAppReview() {
        // blockingAwait waits until the review use case completes, so dispose cannot move on until
        // the request is done.
        if (shouldRequestAppReview) {
            NonFailableUseCaseExtensionKt.invokeRXCompletable(
                appReviewUseCase,
                new AppReviewUseCase.Param(AppReviewUseCase.UserAction.ReadSolutionArticle)
            ).blockingAwait();
        }
    }

    @Override
    public void onInsertMenuClicked() {
        if (view != null) {
            view.copyToClipboard(item.getClipBoardData());
            // The shared text goes through TemplateRenderer before it is shown.
            view.showSnackbar(TemplateRenderer.INSTANCE.render(context.getString(R.string.solution_shared_text)));
        }
    }

    @Override
    public void addContent(SolutionDetailViewModel item) {
        boolean hasView = view != null;
        boolean hasTicketId = this.ticketId != null;

        // Both a view and a ticket id are required; if either is missing, the call is ignored and
        // the user sees no feedback.
        if (hasView & hasTicketId) {
            view.showCannedResponseProgress();
            // The item is recorded as recently used before its content is fetched, so it stays
            // recorded even if the fetch then fails.
            ticketInteractor.saveCannedResponseToRecentlyUsed(item.getId());
            Disposable subscription = ticketInteractor
                    .getCannedResponseContent(this.ticketId, item.getId())
                    .compose(Schedulers.completableSchedulers())
                    .subscribe((content) -> onCannedResponseLoaded(item, content), (throwable) -> showAttachmentError(throwable));
            // Added to the disposables container it shares with the base presenter.
            disposables.add(subscription);
        }
    }

    @Override
    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        GetWebViewResourceResponseUseCase.Param param = new GetWebViewResourceResponseUseCase.Param(request);
        try {
            // blockingGet waits on the calling thread for the use case's result. Any exception is
            // printed and turned into a null response.
            return (WebResourceResponse) UseCaseExtensionKt.invokeRX(webViewResourceUseCase, param).blockingGet();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    @Override
    public void downloadAttachment(Attachment2 cloudAttachment) {
        if (view != null) {
            // The suffixed name is the key for the existing-download lookup and also the name
            // given to downloadFile, so both must keep using the same helper.
            String cloudAttachmentName =
                    FormFieldMapper.appendSuffixToFileName(cloudAttachment.getName(), cloudAttachment.getId());
            // A result of -1 leads to fetching the URL. Any other value is passed to openDownload
            // as the download id and skips the network call.
            long isDownloaded = FormFieldMapper.findCompletedDownloadId(context, cloudAttachmentName);
            if (isDownloaded == -1) {
                view.showAttachmentProgress();
                // The download starts only after the URL arrives, and the callback receives the
                // name captured above.
                Disposable subscription = commonInteractor
                        .getAttachmentUrl(cloudAttachment.getId())
                        .compose(Schedulers.completableSchedulers())
                        .subscribe((attachmentUrl) -> onAttachmentUrlLoaded(cloudAttachmentName,
                                attachmentUrl), (throwable) -> showErrorMessage(throwable));
                disposables.add(subscription);
            } else {
                view.openDownload(isDownloaded);
            }
        }
    }

    public void attachTypedView(ChangeActionsView view) {
        super.attachView(view);
        view.showContent(item);
    }

    @Override
    public void dispose() {
        // The review request runs and finishes before the base dispose, because requestAppReview
        // blocks until it completes.
        requestAppReview();
        super.dispose();
    }

    @Override
    public void openCloudAttachment(CloudAttachmentItemViewModel item) {
        view.openUrl(item.getAttachmentUrl());
    }

    @Override
    public void attachView(ChangeActionsView view) {
        // Goes through attachTypedView, so the base attach runs first and the item is then shown
        // on the new view.
        attachTypedView(view);
    }
}

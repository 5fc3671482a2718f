/*
 * Shows a workspace's canned responses and lets the user insert or preview one. The list and a
 * response's content are loaded asynchronously through RxJava; previewing builds a detail model
 * from data the list item already holds. Both asynchronous paths add their Disposable to the
 * disposables collection the presenter inherits. Every result and error handler returns at once
 * when view is null, so a callback that arrives after the view detaches does nothing.
 */
package app.ticket.presenter;

import io.reactivex.disposables.Disposable;

import account.SolutionDetailViewModel;

import app.presenter.BaseAccountPresenter;
import app.presenter.Schedulers;

import app.ticket.detail.CannedResponsesView;

import app.ticket.mapper.CannedResponseMapper;

import app.ui.AttachmentListView;

import com.talnero.helpdesk.domain.ticket.interactor.TicketInteractor;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import ticket.viewmodel.CannedResponseViewModel;

import java.util.List;

/**
 * The AttachmentListView overrides drive canned responses. loadCannedResponses loads the workspace's
 * list, addCannedResponse fetches one response's content, and previewCannedResponse opens its detail.
 */
public class CannedResponsesPresenter extends BaseAccountPresenter implements AttachmentListView {

  /**
   * Set once in the constructor and passed to both interactor calls, the list load and the content
   * fetch.
   */
  private String workspaceId;

  private TicketInteractor ticketInteractor;

  private CannedResponseMapper mapper;

  public CannedResponsesPresenter(
      UserInteractor userInteractor, TicketInteractor ticketInteractor, CannedResponseMapper mapper, String workspaceId
  ) {
    super(userInteractor);
    this.workspaceId = workspaceId;
    this.ticketInteractor = ticketInteractor;
    this.mapper = mapper;
  }

  /**
   * Error path of loadCannedResponses. It ends the list progress through showEmptyView, then gives
   * the error to the inherited handleError for display in the view.
   */
  private void showViewError(Throwable throwable) {
    if (view == null) {
      return;
    }

    getCannedResponsesView().showEmptyView();

    handleError(throwable, ErrorDisplay.View);
  }

  /**
   * Success path of loadCannedResponses. The raw list holds whatever mapCannedResponses emitted.
   */
  private void showCannedResponses(List items) {
    if (view == null) {
      return;
    }

    getCannedResponsesView().showEmptyView();

    getCannedResponsesView().onFoldersLoaded(items);
  }

  private void showMessageError(Throwable throwable) {
    if (view == null) {
      return;
    }

    // Pairs with showProgressDialog in addCannedResponse. The list load uses the separate
    // showProgress and showEmptyView pair.
    getCannedResponsesView().hideProgressDialog();

    handleError(throwable, ErrorDisplay.Message);
  }

  private void showCannedResponseContent(CannedResponseViewModel cannedResponse, String contentHtml) {
    if (view == null) {
      return;
    }

    getCannedResponsesView().hideProgressDialog();

    getCannedResponsesView().showSelection(contentHtml, cannedResponse.getAttachments());
  }

  /**
   * Does nothing while no view is attached. Each call starts a new subscription, and nothing here
   * cancels an earlier load.
   */
  @Override
  public void loadCannedResponses() {
    if (view == null) {
      return;
    }

    getCannedResponsesView().showProgress();

    // Because the mapper runs inside flatMap, a mapping error reaches showViewError the same way a
    // load error does.
    Disposable disposable = ticketInteractor.getCannedResponses(workspaceId)
        .flatMap(mapper::mapCannedResponses)
        .compose(Schedulers.completableSchedulers())
        .subscribe(this::showCannedResponses, this::showViewError);

    disposables.add(disposable);
  }

  /**
   * Gives the success lambda a named target; it only delegates.
   */
  private void forwardCannedResponseContent(CannedResponseViewModel cannedResponse, String contentHtml) {
    showCannedResponseContent(cannedResponse, contentHtml);
  }

  @Override
  public void addCannedResponse(CannedResponseViewModel cannedResponse) {
    if (view == null) {
      return;
    }

    getCannedResponsesView().showProgressDialog();

    // Runs before the content fetch starts, whatever the fetch's outcome. Any value the call
    // returns is not used.
    ticketInteractor.saveCannedResponseToRecentlyUsed(cannedResponse.getId());

    // The lambda captures cannedResponse, which supplies the attachments shown next to the fetched
    // HTML.
    Disposable disposable = ticketInteractor.getCannedResponseContent(workspaceId, cannedResponse.getId())
        .compose(Schedulers.completableSchedulers())
        .subscribe(content -> forwardCannedResponseContent(cannedResponse, content), this::showMessageError);

    disposables.add(disposable);
  }

  @Override
  public void previewCannedResponse(CannedResponseViewModel cannedResponse) {
    if (view == null) {
      return;
    }

    // Needs no network call. The fourth and sixth constructor arguments are passed as null.
    SolutionDetailViewModel model = new SolutionDetailViewModel(
        cannedResponse.getId(),
        cannedResponse.getTitle(),
      cannedResponse.getContentHtml(),
      null,
      cannedResponse.getAttachments(),
      null
    );

    getCannedResponsesView().showPreview(model);
  }

  /**
   * Casts on every use, so the attached view must implement CannedResponsesView or this throws
   * ClassCastException.
   */
  private CannedResponsesView getCannedResponsesView() {
    return (CannedResponsesView) view;
  }
}

/*
 * Account-bound view for a solution's detail. It covers the SolutionDetailViewModel, content with
 * its items, attachments, progress, an error view and closing.
 */
package app.ticket.detail;

import java.util.List;

import account.SolutionDetailViewModel;
import app.presenter.AccountView;

public interface SolutionDetailView extends AccountView {
  void showProgress();

  void showAttachments(List attachments);

  void showContent(String content, List items);

  void hideProgress();

  void showErrorView();

  void close();

  void showSolution(SolutionDetailViewModel solutionDetailViewModel);
}

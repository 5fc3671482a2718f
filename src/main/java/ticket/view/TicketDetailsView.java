/*
 * Contract a presenter uses to drive a ticket details screen: title, subject and content display,
 * skeleton and loading states, page selection, errors carrying a code, an update dialog taking a
 * DeeplinkHost, and domain details.
 */
package ticket.view;

import app.presenter.LoadingErrorView;
import com.talnero.helpdesk.domain.login.model.DomainDetail;
import login.domain.LoginDomainExtraData;
import deeplink.DeeplinkHost;

public interface TicketDetailsView extends LoadingErrorView {
    void showTitle(String title);

    void showSubjectText(String text);

    void showContent();

    void showError(int errorCode, String message);

    void selectPage(int index);

    void showSkeleton();

    void showLoading();

    void hideLoading();

    void hideProgressDialog();

    void retryLoading();

    void showUpdateDialog(String message, DeeplinkHost updateType, Boolean canCancel);

    void hideUpdateDialog();

    void showDomainDetails(DomainDetail domainDetail, LoginDomainExtraData tracingData);
}

package app.login.contract;

import account.Option;
import app.change2.ChangeAttachmentMapper;
import app.presenter.Presenter;
import change.ChangeBulkActionViewModel;
import change.ChangeListViewModel;
import lantarix.LantaRixResult;

import java.util.Map;

/**
 * View contract for item actions, progress and result display on the domain screen.
 */
public interface DomainLoginView extends Presenter {
    void showSsoLogin(ChangeAttachmentMapper.ItemAction attachment, Map<String, String> params);

    ChangeBulkActionViewModel getDomainDetail();

    /**
     * Raw Map parameters, so key and value types are unchecked; showGoogleLogin and
     * showNormalLogin take the same kind.
     */
    void showOrgLogin(ChangeAttachmentMapper.ItemAction action, Map params);

    void setDomainInputEnabled(boolean enabled);

    void clearDomainInput();

    void showGoogleLogin(ChangeAttachmentMapper.ItemAction action, Map params);

    void showNavigation(ChangeListViewModel viewModel);

    void showKeyboard();

    void hideProgress();

    void showSafetyNetError(Option option);

    void showDomainResult(LantaRixResult result);

    /**
     * A single call carries both the outcome flag and the text to show.
     */
    void setSubmitState(boolean success, String message);

    void showDomainError();

    void showNormalLogin(ChangeAttachmentMapper.ItemAction action, Map params);
}

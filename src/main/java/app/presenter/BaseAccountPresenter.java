/*
 * Presenter base that turns failures into error dialogs or toasts and handles notifications meant
 * for another signed-in account. handleError is the entry for errors: it shows an HTTP application
 * error's own server message when one is usable, and otherwise maps the error through ErrorMapper
 * to a network, access-denied or unknown display. handleAccountSwitchNotification attaches the
 * view, stores the incoming intent and starts an asynchronous user switch, reporting success
 * through onAccountSwitched and failure through handleError. Every display call casts the view to
 * AccountView.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.content.ErrorType;
import app.core.AppSwitcherIntentStore;
import com.ralrolor.httpclient.HttpClientException;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import talnero.libraries.common.business.data.datasource.remote.httpclient1.validator.FSHttpResponseValidator;
import talnero.libraries.user.data.datasource.local.db.entity.UserEntity;
import errors.ErrorMapper;
import app.logging.Logger2;
import com.talnero.helpdesk.R;

public abstract class BaseAccountPresenter<V extends ErrorView> extends DefaultPresenter<V> {
    protected UserInteractor userInteractor;

    public BaseAccountPresenter(UserInteractor userInteractor) {
        this.userInteractor = userInteractor;
    }

    /**
     * View shows a dialog with icon, title and message; Message shows only a toast.
     */
    public enum ErrorDisplay {
        View,
        Message
    }

    /**
     * Non-Exception throwables, such as Errors, go straight to the unknown-error display; an
     * ErrorType with no case here shows nothing.
     */
    private void handleGenericError(Throwable th, ErrorDisplay errorDisplay) {
        if (th instanceof Exception) {
            ErrorType errorType = ErrorMapper.getErrorType((Exception) th);
            switch (errorType) {
                case NETWORK:
                    showNetworkError(errorDisplay);
                    break;
                case ACCESS_DENIED:
                    showAccessDeniedError(errorDisplay);
                    break;
                case UNKNOWN:
                    showUnknownError(errorDisplay);
                    break;
                default:
                    break;
            }
        } else {
            showUnknownError(errorDisplay);
        }
    }

    private void showAccessDeniedError(ErrorDisplay errorDisplay) {
        if (this.view != null) {
            if (errorDisplay == ErrorDisplay.View) {
                ((AccountView) this.view).showErrorDialog(2131231336, R.string.account_invalid_access_title, R.string.account_invalid_access_message);
            } else {
                ((AccountView) this.view).showErrorToast(R.string.account_invalid_access_message);
            }
        }
    }

    private void showNetworkError(ErrorDisplay errorDisplay) {
        if (this.view != null) {
            if (errorDisplay == ErrorDisplay.View) {
                ((AccountView) this.view).showErrorDialog(2131231264, R.string.fs_generic_error_title, R.string.fs_generic_error_message_net_error);
            } else {
                ((AccountView) this.view).showErrorToast(R.string.fs_generic_error_message_net_error);
            }
        }
    }

    private void showUnknownError(ErrorDisplay errorDisplay) {
        if (this.view != null) {
            if (errorDisplay == ErrorDisplay.View) {
                ((AccountView) this.view).showErrorDialog(2131231336, R.string.fs_generic_something_wrong, R.string.fs_generic_error_message);
            } else {
                ((AccountView) this.view).showErrorToast(R.string.fs_generic_error_message);
            }
        }
    }

    /**
     * The dialog title comes from resource id i while the text is the server's string; Message
     * mode shows that same string as a toast.
     */
    private void showApplicationError(ErrorDisplay errorDisplay, int i, String str) {
        if (this.view != null) {
            if (errorDisplay == ErrorDisplay.View) {
                ((AccountView) this.view).showErrorDialogWithMessage(2131231336, i, str);
                return;
            }
            ((AccountView) this.view).showToastMessage(str);
        }
    }

    /**
     * Returns early when no view is attached, so errors arriving after dispose are dropped.
     */
    protected void handleError(Throwable th, ErrorDisplay errorDisplay) {
        if (this.view == null) {
            return;
        }
        if (th instanceof HttpClientException) {
            HttpClientException httpClientException = (HttpClientException) th;
            // True only when all three hold: the type is APPLICATION_ERROR, the body's application
            // code is not ACCESS_DENIED, and the body has a non-empty message. An application
            // error with an empty message, or an access-denied one, falls through to
            // handleGenericError and gets a localized message instead of the server's.
            if ((httpClientException.getErrorType() != HttpClientException.ErrorCode.APPLICATION_ERROR || FSHttpResponseValidator.getApplicationErrorCode(httpClientException.getResponseBody()) == FSHttpResponseValidator.ErrorCode.ACCESS_DENIED || TextUtils.isEmpty(FSHttpResponseValidator.getResponseErrorMsg(httpClientException.getResponseBody()))) ? false : true) {
                showApplicationError(errorDisplay, R.string.fs_generic_something_wrong, FSHttpResponseValidator.getResponseErrorMsg(httpClientException.getResponseBody()));
                return;
            }
        }
        handleGenericError(th, errorDisplay);
    }

    // Returns true when the notification targets an account other than the current one.
    protected boolean handleAccountSwitchNotification(AccountView accountView, String currentAccountId, Intent intent, Context context) {
        // Attaching first sets the view and a fresh CompositeDisposable, which the switch
        // subscription below is added to; it runs even for a null accountView, which then returns
        // false.
        super.attachView(accountView);
        boolean shouldSwitch = false;
        if (accountView == null) {
            return false;
        }
        // Null when no stored user has that account id, which leads to onAccountSwitchSkipped.
        UserEntity userEntityForAccountId = this.userInteractor.getUserEntityForAccountId(currentAccountId);
        // Not inside a try, unlike isAccountSwitchRequired, so a failure reading the current user
        // propagates to the caller.
        boolean equals = this.userInteractor.getCurrentUserEntity().getAccountId().equals(currentAccountId);
        if (!equals) {
            shouldSwitch = true;
        }
        if (shouldSwitch) {
            Logger2.debug(accountView.getClass().getSimpleName(), "Current user is not the one intended for in the incoming notification, so switching is needed");
            // Stored whenever a switch is needed, before knowing whether the switch runs or
            // succeeds.
            AppSwitcherIntentStore.INSTANCE.storeIntent(context, intent);
            if (userEntityForAccountId != null && userEntityForAccountId.getUserPk() != null) {
                // The switch runs on io and reports on the main thread; success calls
                // invokeAccountSwitch, failure goes to handleError as a toast, and disposing the
                // presenter cancels it.
                disposables.add(this.userInteractor.switchUser(userEntityForAccountId.getUserPk()).compose(Schedulers.observableSchedulers()).subscribe(() -> invokeAccountSwitch(), throwable -> onSwitchAccountError((Throwable) throwable)));
            } else {
                onAccountSwitchSkipped();
            }
        }
        // True even when the switch is skipped or later fails, since it completes asynchronously.
        return shouldSwitch;
    }

    // Whether the given account id differs from the current user's account.
    protected boolean isAccountSwitchRequired(String accountId) {
        boolean shouldSwitch = false;
        try {
            // With a null accountId, equals returns false, so a switch is reported as required.
            if (!this.userInteractor.getCurrentUserEntity().getAccountId().equals(accountId)) {
                shouldSwitch = true;
            }
            return shouldSwitch;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Hook called when a switch is needed but no stored user matches the account; does nothing
     * unless overridden.
     */
    protected void onAccountSwitchSkipped() {
    }

    private void onSwitchAccountError(Throwable th) {
        // The view may have been cleared by dispose before the asynchronous result arrives.
        if (this.view != null) {
            handleError(th, ErrorDisplay.Message);
        }
    }

    private void invokeAccountSwitch() {
        if (this.view != null) {
            Logger2.debug(((AccountView) this.view).getClass().getSimpleName(), "Invoking account switch");
            ((AccountView) this.view).onAccountSwitched();
        }
    }
}

/*
 * Validates a new customer's name, email and phone input, then sends a create request and reports
 * the outcome to the attached view. createCustomer checks input through validateInput, which shows
 * at most one field error per call. On valid input it builds a CreateCustomer and subscribes to
 * the interactor, keeping the subscription in the inherited disposables. The result arrives in
 * onCreateSuccess or onCreateError, and each of them returns early once the view is gone. Every
 * view call casts the inherited view to SettingsView, so the attached view must implement it.
 */
package app.customer.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import com.talnero.helpdesk.data.customers.model.CreateCustomerResult;
import com.talnero.helpdesk.domain.customers.interactor.CustomerInteractor;
import com.talnero.helpdesk.domain.customers.model.CreateCustomer;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import io.reactivex.disposables.Disposable;

import app.analytics2.AnalyticsTracker;
import app.analytics3.AnalyticsEvents;
import app.presenter.BaseAccountPresenter;
import app.presenter.Schedulers;
import app.view5.SettingsView;

import contract.CreateCustomerContract;

public class CreateCustomerPresenter extends BaseAccountPresenter implements CreateCustomerContract {
    private Context context;
    private CustomerInteractor customerInteractor;
    private AnalyticsTracker tracker;

    public CreateCustomerPresenter(UserInteractor interactor, Context context,
                                   CustomerInteractor customerInteractor,
                                   AnalyticsTracker tracker) {
        super(interactor);
        this.context = context;
        this.customerInteractor = customerInteractor;
        this.tracker = tracker;
    }

    /**
     * The checks form an else-if chain, so only the first failure is shown: a missing name, then a
     * non-empty email that fails Patterns.EMAIL_ADDRESS, then an email and number that are both
     * empty. For example, name "Ann" with email "" and number "" passes the first two checks and
     * fails the third.
     */
    private boolean validateInput(String name, String email, String number) {
        boolean valid = true;
        if (TextUtils.isEmpty(name)) {
            valid = false;
            ((SettingsView) view).showNameError();
        } else if (!TextUtils.isEmpty(email) && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            valid = false;
            ((SettingsView) view).showEmailError(context.getString(2131886823));
        } else if (TextUtils.isEmpty(email) && TextUtils.isEmpty(number)) {
            valid = false;
            ((SettingsView) view).showEmailError(context.getString(2131886823));
        }
        return valid;
    }

    @Override
    public void createCustomer(String name, String email, String number, String mobile, String title) {
        if (null == view) return;
        ((SettingsView) view).clearErrors();
        // The mobile argument fills validateInput's number parameter, so either the email or the
        // mobile must be present for input to pass.
        boolean isValid = validateInput(name, email, mobile);
        if (!isValid) return;
        ((SettingsView) view).hideLoading();
        CreateCustomer customer = new CreateCustomer(name, email, number, mobile, title);
        // A request that completes but reports failure still reaches onCreateSuccess, which
        // chooses between the failure message and finishing.
        Disposable subscribe = customerInteractor.createCustomer(customer).compose(Schedulers.completableSchedulers()).subscribe(result -> onCreateSuccess((CreateCustomerResult) result), e -> onCreateError((Throwable) e));
        disposables.add(subscribe);
    }

    private void onCreateError(Throwable throwable) {
        if (null == view) return;
        ((SettingsView) view).showLoading();
        handleError(throwable, ErrorDisplay.Message);
    }

    private void onCreateSuccess(CreateCustomerResult result) {
        if (null == view) return;
        ((SettingsView) view).showLoading();
        // Only a successful result is tracked and passes its requester id back to the view;
        // otherwise a string resource message is shown.
        if (!result.isSuccess()) {
            ((SettingsView) view).showCreateFailed(context.getString(2131886518));
        }else {
            tracker.setScreenName(AnalyticsEvents.requesterAddedEvent);
            ((SettingsView) view).finishWithNewRequester(result.getRequesterId());
        }
    }
}

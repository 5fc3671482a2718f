/*
 * Answers three legal-link actions by passing a fixed address string to the attached view, which
 * it casts to UserNameView before calling showName. Each action does nothing while no view is
 * attached.
 */
package app.accountsettings.presenter;

import app.presenter.BaseAccountPresenter;

import com.talnero.helpdesk.domain.user.interactor.UserInteractor;

import contract.LegalLinksContract;

import user.view.UserNameView;

public class LegalLinksPresenter extends BaseAccountPresenter implements LegalLinksContract {
    public LegalLinksPresenter(UserInteractor userInteractor) {
        super(userInteractor);
    }

    @Override
    public void openPrivacyPolicy() {
        // The view field inherited from BaseAccountPresenter is null until a view is attached. The
        // cast assumes any attached view implements UserNameView and throws ClassCastException
        // otherwise.
        if (view != null) {
            ((UserNameView) view).showName("https://vendor.example/privacy");
        }
    }

    @Override
    public void openTermsOfService() {
        if (view != null) {
            ((UserNameView) view).showName("https://vendor.example/terms");
        }
    }

    @Override
    public void openThirdPartyLicenses() {
        if (view != null) {
            ((UserNameView) view).showName("https://vendor.example/third-party-licenses-android");
        }
    }
}

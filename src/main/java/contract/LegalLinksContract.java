package contract;

import app.presenter.Presenter;

/**
 * The about screen's presenter: each call hands the view the address of one legal page.
 */
public interface LegalLinksContract extends Presenter {
    void openPrivacyPolicy();

    void openTermsOfService();

    void openThirdPartyLicenses();
}

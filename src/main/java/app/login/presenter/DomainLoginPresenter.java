/*
 * Drives the domain step of login. attachView either submits a domain from the deep-link
 * parameters or prefills one, and setQuery normalises and validates the text. verifyPlayIntegrity
 * then requests an integrity token and fetchDomainDetail looks the domain up. onDomainSuccess
 * keeps the returned DomainDetail in a field, runs the attestation, blocked-domain and MSP checks,
 * and routeDomain picks org sign-in, SSO or the normal login title. Failures at each stage end in
 * a page selection or an error toast.
 */
package app.login.presenter;

import io.reactivex.disposables.Disposable;

import android.content.Context;
import android.text.TextUtils;

import activityutil.ActivityHelper;

import app.analytics2.AnalyticsTracker;
import app.presenter.DefaultPresenter;
import app.presenter.Schedulers;
import app.remoteconfig.AppComponentAccessor;
import app.remoteconfig.RemoteConfigReader;
import login.domain.LoginDomainExtraData;

import com.talnero.helpdesk.app.util.PlayIntegrityUtil;
import com.talnero.helpdesk.domain.common.util.DomainUtil;
import com.talnero.helpdesk.domain.login.exceptions.ExistingDomainException;
import com.talnero.helpdesk.domain.login.exceptions.InvalidDomainException;
import com.talnero.helpdesk.domain.login.interactor.LoginInteractor;
import com.talnero.helpdesk.domain.login.model.AccountMode;
import com.talnero.helpdesk.domain.login.model.DomainDetail;

import java.util.Collections;
import java.util.List;

import deeplink.DeeplinkHost;

import ticket.view.TicketDetailsView;
import app.presenter.ErrorView;
import ui.contract.SearchView2;
import validation.LoginValidator;

public class DomainLoginPresenter extends DefaultPresenter<TicketDetailsView> implements SearchView2 {
    private LoginInteractor interactor;
    private LoginValidator resourceProvider;
    /**
     * Holds the trimmed, prefix-stripped text from the last setQuery; it starts as an empty string
     * and is echoed back in the blocked-domain error.
     */
    private String domainInput;
    private Context context;
    private DeeplinkHost ssoParams;
    /**
     * Set by onDomainSuccess and read later by showNoResults.
     */
    private DomainDetail domainDetail;
    private AnalyticsTracker analytics;
    private ActivityHelper activityHelper;

    public DomainLoginPresenter(LoginInteractor interactor, LoginValidator resourceProvider, Context context,
            DeeplinkHost ssoParams, AnalyticsTracker analytics, ActivityHelper activityHelper) {
        this.domainInput = "";
        this.interactor = interactor;
        this.resourceProvider = resourceProvider;
        this.ssoParams = ssoParams;
        this.analytics = analytics;
        this.context = context;
        this.activityHelper = activityHelper;
    }

    /**
     * Wraps the chosen browser's package, if known, as a one-item list; a null package gives an
     * empty list rather than a list holding null.
     */
    private LoginDomainExtraData buildSsoTarget() {
        String browserName = AppComponentAccessor.getBrowserName(this.context.getApplicationContext(), this.activityHelper);
        String browserPackage = AppComponentAccessor.getBrowserPackage(browserName);
        List<String> packages = browserPackage == null ? Collections.emptyList() : Collections.singletonList(browserPackage);
        return new LoginDomainExtraData(browserName, packages);
    }

    /**
     * The OrgV2 flag wins over the SSO flag. Only when both are off does the normal login title
     * show, with the deep-link display name or null when no deep-link parameters exist.
     */
    private void routeDomain(DomainDetail domainDetail) {
        if (domainDetail.isOrgV2Enabled()) {
            view.showDomainDetails(domainDetail, buildSsoTarget());
        } else if (domainDetail.isSsoEnabled()) {
            view.showUpdateDialog(interactor.getSsoLoginUrl(), this.ssoParams, domainDetail.getBlockNormalLogin());
        } else {
            String accountName = null;
            if (this.ssoParams != null) {
                accountName = this.ssoParams.getDisplayName();
            }
            view.showTitle(accountName);
        }
    }

    /**
     * Exception type picks the feedback: an invalid domain and an already logged-in domain each
     * select a page, and other errors show a toast chosen by isRecoverableError. Nothing runs once
     * the view has detached.
     */
    private void onDomainFailure(Throwable error) {
        if (view != null) {
            this.analytics.setScreenName("Login domain failure");
            view.hideProgressDialog();
            if (error instanceof InvalidDomainException) {
                view.selectPage(2131886599);
            } else if (error instanceof ExistingDomainException) {
                this.analytics.setScreenName("Login domain already Logged in");
                view.selectPage(2131886519);
            } else if (isRecoverableError(error)) {
                view.showErrorToast(2131886521);
            } else {
                view.showErrorToast(2131886518);
            }
        }
    }

    private void onDomainSuccess(DomainDetail domainDetail) {
        if (view != null) {
            this.analytics.setScreenName("Login domain successful");
            this.domainDetail = domainDetail;
            view.hideProgressDialog();

            // A failed attestation stops here after showing content, leaving the blocked-domain,
            // MSP and routing checks to showNoResults. Example: attestation passes, domain not
            // blocked, mode MSP, so the MSP error shows and routeDomain is never reached.
            if (!PlayIntegrityUtil.isAttestationValid(domainDetail)) {
                this.analytics.setScreenName("Login domain - Play Integrity Attestation Failed");
                view.showContent();
            } else if (RemoteConfigReader.isDomainBlocked(domainDetail.getFullDomain())) {
                view.showError(2131886508, domainInput);
            } else if (domainDetail.getAccountMode() == AccountMode.MSP) {
                view.showError(2131886632, null);
            } else {
                routeDomain(domainDetail);
            }
        }
    }

    @Override
    public void clearResults() {
        view.hideUpdateDialog();
    }

    /**
     * Routes the detail stored by onDomainSuccess after the blocked-domain and MSP checks.
     */
    @Override
    public void showNoResults() {
        this.analytics.setScreenName("Login domain - SafetyNet Attestation Failed but user proceeded");
        // Precondition: onDomainSuccess must already have stored a detail, since domainDetail is
        // read here without a null check.
        if (RemoteConfigReader.isDomainBlocked(this.domainDetail.getFullDomain())) {
            view.showError(2131886508, domainInput);
        } else if (this.domainDetail.getAccountMode() == AccountMode.MSP) {
            view.showError(2131886632, null);
        } else {
            routeDomain(this.domainDetail);
        }
    }

    private void prefillDomain() {
        if (view != null) {
            String prefilledDomain = AppComponentAccessor.getPrefilledDomain(this.context, this.activityHelper);
            // Only a non-empty prefilled domain is written to the input; null or empty leaves the
            // field as it is.
            if (!TextUtils.isEmpty(prefilledDomain)) {
                view.showSubjectText(prefilledDomain);
            }
        }
    }

    /**
     * The domain is trimmed again before the lookup. attestationToken is null when no remote
     * config was present. The result arrives through onDomainSuccess or onDomainFailure, and the
     * subscription is kept in the inherited disposables.
     */
    private void fetchDomainDetail(String domain, String attestationToken) {
        Disposable disposable = interactor.getDomainDetail(domain.trim(), attestationToken)
                .compose(Schedulers.completableSchedulers())
                .subscribe(detail -> onDomainSuccess((DomainDetail) detail), error -> onDomainFailure((Throwable) error));
        this.disposables.add(disposable);
    }

    /**
     * A received token continues to the lookup. On error the progress dialog hides. Without remote
     * config the lookup still runs, with a null token. Otherwise a network error and any other
     * error each show their own toast, and the lookup is skipped.
     */
    private void verifyPlayIntegrity(String domain) {
        PlayIntegrityUtil.requestIntegrityToken(domain, this.context.getApplicationContext(), new PlayIntegrityUtil.IntegrityCallback() {
            @Override
            public void onTokenReceived(String attestationToken) {
                DomainLoginPresenter.this.analytics.setScreenName("Login domain - Play Integrity attest() successful");
                DomainLoginPresenter.this.fetchDomainDetail(domain, attestationToken);
            }

            @Override
            public void onError(boolean isRemoteConfigPresent, boolean isNetworkError) {
                DomainLoginPresenter.this.analytics.setScreenName("Login domain - Play Integrity attest() failure");

                if (DomainLoginPresenter.this.view != null) {
                    DomainLoginPresenter.this.view.hideProgressDialog();

                    if (!isRemoteConfigPresent) {
                        DomainLoginPresenter.this.fetchDomainDetail(domain, null);
                    } else if (isNetworkError) {
                        DomainLoginPresenter.this.view.showErrorToast(2131886521);
                    } else {
                        DomainLoginPresenter.this.view.showErrorToast(2131886518);
                    }
                }
            }
        });
    }

    /**
     * The text is trimmed and passed through DomainUtil's prefix removal, then stored before
     * validation. The validator returns -1 for valid input; any other value is a message id sent
     * to selectPage. Only valid input starts the integrity check.
     */
    @Override
    public void setQuery(CharSequence domain) {
        if (view != null) {
            domain = DomainUtil.removeProtocolPrefixIfAnyFromDomainUrl(domain.toString().trim());
            this.domainInput = domain.toString();
            int errorMessageId = this.resourceProvider.validateDomain(domain);
            if (errorMessageId == -1) {
                view.showSubjectText(domain.toString());
                view.hideLoading();
                view.showSkeleton();
                verifyPlayIntegrity(domain.toString());
            } else {
                view.selectPage(errorMessageId);
            }
        }
    }

    @Override
    public void showKeyboard() {
        view.retryLoading();
    }

    /**
     * A deep-link domain is submitted at once through setQuery. When ssoParams is null, or holds a
     * null domain, the field is prefilled instead and nothing is submitted.
     */
    @Override
    public void attachView(ErrorView view) {
        super.attachView(view);
        if (this.ssoParams == null || this.ssoParams.getDomain() == null) {
            prefillDomain();
        } else {
            setQuery(this.ssoParams.getDomain());
        }
    }
}

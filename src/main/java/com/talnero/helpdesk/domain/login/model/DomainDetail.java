/*
 * Holds the login options reported for a helpdesk domain: plain, Google and SSO sign-in flags and
 * URLs, org V2 login settings, an attestation result and the account mode. The constructor fills
 * eleven of the fields. The others have getters, and only blockNormalLogin has a setter; no code
 * here assigns the rest, so they read as null unless set from outside this class. getAccountMode
 * turns the stored mode string into an AccountMode, and toString prints every field.
 */
package com.talnero.helpdesk.domain.login.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DomainDetail {
    private AttestationResult attestation;
    private Boolean blockNormalLogin;
    private String defaultSsoUrl;
    private String fullDomain;
    private boolean googleSigninEnabled;
    private Boolean orgV2Enabled;
    private String orgDomain;
    private String orgV2ClientId;
    private String orgV2LoginUrl;
    private String orgV2LogoutUrl;
    private String orgV2Prompt;
    private String orgV2Slug;
    @Nullable
    private String regionalDomain;
    private int resultCode;

    /**
     * Stored as the raw string; getAccountMode maps null or unknown values to ITSM when it is
     * read.
     */
    @Nullable
    private final String accountMode;

    private boolean ssoEnabled;
    private String ssoFullUrl;
    private String ssoLogoutUrl;

    public DomainDetail(String ssoLogoutUrl, boolean ssoEnabled, String fullDomain, int resultCode, boolean googleSigninEnabled, String ssoFullUrl, boolean orgV2Enabled, String orgV2LoginUrl, String orgV2LogoutUrl, AttestationResult attestation, @Nullable String accountMode) {
        this.ssoLogoutUrl = ssoLogoutUrl;
        this.ssoEnabled = ssoEnabled;
        this.fullDomain = fullDomain;
        this.resultCode = resultCode;
        this.googleSigninEnabled = googleSigninEnabled;
        this.ssoFullUrl = ssoFullUrl;
        // The primitive argument is boxed here, so after this constructor runs isOrgV2Enabled
        // returns TRUE or FALSE rather than null.
        this.orgV2Enabled = Boolean.valueOf(orgV2Enabled);
        this.orgV2LoginUrl = orgV2LoginUrl;
        this.orgV2LogoutUrl = orgV2LogoutUrl;
        this.attestation = attestation;
        this.accountMode = accountMode;
    }

    @NonNull
    public AccountMode getAccountMode() {
        // Only an exact, case-sensitive match of the MSP value string yields MSP, and null and
        // every other string fall back to ITSM. For example, null gives ITSM, "msp" gives MSP, and
        // "MSP" or "itsm" both give ITSM.
        String value = this.accountMode;
        if (value == null) {
            return AccountMode.ITSM;
        }
        AccountMode accountMode = AccountMode.MSP;
        return !value.equals(accountMode.getValue()) ? AccountMode.ITSM : accountMode;
    }

    public AttestationResult getAttestation() {
        return this.attestation;
    }

    /**
     * Returns the boxed value, which stays null after construction until setBlockNormalLogin
     * stores something. Unboxing it straight into a boolean would then throw NullPointerException.
     */
    public Boolean getBlockNormalLogin() {
        return this.blockNormalLogin;
    }

    public String getDefaultSsoUrl() {
        return this.defaultSsoUrl;
    }

    public String getFullDomain() {
        return this.fullDomain;
    }

    public String getOrgDomain() {
        return this.orgDomain;
    }

    public String getOrgV2ClientId() {
        return this.orgV2ClientId;
    }

    public String getOrgV2LoginUrl() {
        return this.orgV2LoginUrl;
    }

    public String getOrgV2LogoutUrl() {
        return this.orgV2LogoutUrl;
    }

    public String getOrgV2Prompt() {
        return this.orgV2Prompt;
    }

    public String getOrgV2Slug() {
        return this.orgV2Slug;
    }

    @Nullable
    public String getRegionalDomain() {
        return this.regionalDomain;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public String getSsoLogoutUrl() {
        return this.ssoLogoutUrl;
    }

    public boolean isGoogleSigninEnabled() {
        return this.googleSigninEnabled;
    }

    public Boolean isOrgV2Enabled() {
        return this.orgV2Enabled;
    }

    public boolean isSsoEnabled() {
        return this.ssoEnabled;
    }

    public void setBlockNormalLogin(Boolean blockNormalLogin) {
        this.blockNormalLogin = blockNormalLogin;
    }

    @Override
    public String toString() {
        // Prints accountMode as its raw stored string, not the AccountMode that getAccountMode
        // maps it to.
        return "DomainDetail{ssoLogoutUrl='" + this.ssoLogoutUrl + "', ssoEnabled=" + this.ssoEnabled + ", fullDomain='" + this.fullDomain + "', resultCode=" + this.resultCode + ", googleSigninEnabled=" + this.googleSigninEnabled + ", ssoFullUrl='" + this.ssoFullUrl + "', blockNormalLogin=" + this.blockNormalLogin + ", orgV2Enabled=" + this.orgV2Enabled + ", orgV2LoginUrl='" + this.orgV2LoginUrl + "', orgV2LogoutUrl='" + this.orgV2LogoutUrl + "', defaultSsoUrl='" + this.defaultSsoUrl + "', orgDomain='" + this.orgDomain + "', orgV2ClientId='" + this.orgV2ClientId + "', orgV2Prompt='" + this.orgV2Prompt + "', orgV2Slug='" + this.orgV2Slug + "', attestation='" + this.attestation + "', regionalDomain='" + this.regionalDomain + "', accountMode='" + this.accountMode + "'}";
    }
}

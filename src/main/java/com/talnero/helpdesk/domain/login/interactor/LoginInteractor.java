package com.talnero.helpdesk.domain.login.interactor;

import Dk.b_2;
import Dk.w_2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.domain.login.model.LoginDetail;
import com.talnero.helpdesk.domain.login.model.LoginSsoUserDetail;

public interface LoginInteractor {
	int DOMAIN_DETAIL_SUCCESS_RESULT_CODE = 1;

	void setAppDefaultsBasedOnUser();
	void setAppVersionCode(int versionCode);
	/**
	 * The code verifier must be the one whose challenge was sent with the request that produced
	 * this authorization code.
	 */
	w_2 getMobileAuthTokenFreshIdV2(@NonNull String clientId, @NonNull String clientSecret, @NonNull String authorizationCode, @NonNull String codeVerifier);
	w_2 getDomainDetail(String accountName, @Nullable String versionCode);
	b_2 sendUserDomainDetails(@NonNull String email);
	b_2 loadUserDetails(@Nullable String accountId);
	b_2 saveFreshIdOrgV2UserAndLoadDetails(@NonNull LoginDetail loginDetail);
	b_2 saveSsoUserAndLoadDetails(@NonNull LoginSsoUserDetail ssoUserDetail, String accountName);
	b_2 loginUser(String email, String password);
	b_2 loginGoogleUser(String domain, String email);
	b_2 clearUserDetails();
	b_2 resetPassword(String email);
	/**
	 * Declared non-null, so callers may use the result without a null check.
	 */
	@NonNull w_2 getAllUserAccounts();
	int getUsersCount();
	String getOrgV2LoginUrl();
	String getOrgV2LogoutUrl();
	String getSsoLoginUrl();
	String getGoogleSignInServerClientId();
	boolean getIsGoogleSignInEnabled();
	boolean getIsOrgV2Enabled();
	boolean isOnboardingScreenShown();
	/**
	 * Takes no flag: this interface can mark onboarding as shown but cannot unset it.
	 */
	void setOnboardingScreenShown();
}

/*
 * Declares the login operations: token exchange, domain lookup, saving and loading users, password
 * and Google sign-in, password reset and clearing user details. It also declares plain getters and
 * setters for configuration URLs, feature flags and the onboarding flag. Longer work returns an
 * RxJava Single or Completable, so results and errors arrive through the stream rather than as
 * return values or thrown exceptions.
 */
package com.talnero.helpdesk.domain.login.interactor;

import io.reactivex.Completable;
import io.reactivex.Single;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.domain.login.model.LoginDetail;
import com.talnero.helpdesk.domain.login.model.LoginSsoUserDetail;

public interface LoginInteractor {
	/**
	 * Named as the success result code for domain-detail lookups.
	 */
	int DOMAIN_DETAIL_SUCCESS_RESULT_CODE = 1;

	void setAppDefaultsBasedOnUser();
	void setAppVersionCode(int versionCode);
	Single<LoginDetail> getMobileAuthTokenFreshIdV2(@NonNull String clientId, @NonNull String clientSecret, @NonNull String authorizationCode, @NonNull String codeVerifier);
	/**
	 * Raw Single, so the emitted type is undeclared and callers must cast it.
	 */
	Single getDomainDetail(String accountName, @Nullable String versionCode);
	Completable sendUserDomainDetails(@NonNull String email);
	Completable loadUserDetails(@Nullable String accountId);
	Completable saveFreshIdOrgV2UserAndLoadDetails(@NonNull LoginDetail loginDetail);
	Completable saveSsoUserAndLoadDetails(@NonNull LoginSsoUserDetail ssoUserDetail, String accountName);
	Completable loginUser(String email, String password);
	Completable loginGoogleUser(String domain, String email);
	Completable clearUserDetails();
	Completable resetPassword(String email);
	@NonNull Single getAllUserAccounts();
	int getUsersCount();
	String getOrgV2LoginUrl();
	String getOrgV2LogoutUrl();
	String getSsoLoginUrl();
	String getGoogleSignInServerClientId();
	boolean getIsGoogleSignInEnabled();
	boolean getIsOrgV2Enabled();
	boolean isOnboardingScreenShown();
	void setOnboardingScreenShown();
}

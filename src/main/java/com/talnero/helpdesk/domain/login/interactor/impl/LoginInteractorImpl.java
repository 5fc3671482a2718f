/*
 * Drives helpdesk sign-in. A typed domain is resolved through the login API, following a regional
 * domain when one is returned, then checked and stored locally. Password, Google, SSO or org-level
 * token logins then store the signed-in user and fetch and persist that user's account details.
 * The shared state is the key of the active domain row. It is seeded in the constructor from the
 * current user and replaced whenever a domain is saved, and every later domain-dependent call
 * reads it. Many local reads happen when a method is called, not when its stream is subscribed, so
 * call order matters as much as subscription order.
 */
package com.talnero.helpdesk.domain.login.interactor.impl;

import io.reactivex.SingleSource;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import app.user.navigation.SystemUtils;

import app.analytics2.AnalyticsTracker;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.app.database.TalneRoDatabase;
import com.talnero.helpdesk.data.common.AppStore;
import com.talnero.helpdesk.data.common.util.PropertyReader;
import com.talnero.helpdesk.data.login.LoginApi;
import com.talnero.helpdesk.data.login.util.LoginDataConstants;
import com.talnero.helpdesk.domain.common.util.DomainUtil;
import com.talnero.helpdesk.domain.login.exceptions.ExistingDomainException;
import com.talnero.helpdesk.domain.login.exceptions.GoogleLoginFailedException;
import com.talnero.helpdesk.domain.login.exceptions.InvalidDomainException;
import com.talnero.helpdesk.domain.login.exceptions.LoginFailedException;
import com.talnero.helpdesk.domain.login.exceptions.UserNotAvailableException;
import com.talnero.helpdesk.domain.login.interactor.LoginInteractor;
import com.talnero.helpdesk.domain.login.model.DomainDetail;
import com.talnero.helpdesk.domain.login.model.GoogleLoginDetail;
import com.talnero.helpdesk.domain.login.model.LoginDetail;
import com.talnero.helpdesk.domain.login.model.LoginSsoUserDetail;
import com.talnero.helpdesk.domain.login.model.SendUserDomainDetailsResponse;
import com.talnero.helpdesk.v2.domain.user.extension.UserInteractor2ExtensionKt;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import talnero.features.change.data.datasource.local.db.enitity.ChangeStoreEntity;
import talnero.features.supportportal.data.datasource.local.db.entity.TicketSupportPortalStoreEntity;
import talnero.libraries.user.data.datasource.local.db.entity.DomainEntity;
import talnero.libraries.user.data.datasource.local.db.entity.UserEntity;
import talnero.libraries.user.data.datasource.model.AccountDetailAPIModel;
import talnero.libraries.user.data.datasource.model.DomainAndUserPOJO;
import talnero.libraries.user.data.datasource.model.UserAccountDetailAPIModel;
import talnero.libraries.user.data.datasource.model.UserAccountDetailAPIResponse;
import talnero.libraries.user.data.datasource.model.UserDetailAPIModel;
import talnero.libraries.user.data.model.domain.DomainDetail2;
import talnero.libraries.user.data.model.user.User;
import talnero.libraries.user.data.model.user.UserDetail;
import talnero.libraries.user.domain.interactor.UserInteractor2;

import app.text.StringUtils;

import app.logging.Logger2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginInteractorImpl implements LoginInteractor {
   private static final String TAG = LoginInteractorImpl.class.getCanonicalName();

   private final Context           context;
   private final LoginApi          loginApi;
   private final AppStore          appStore;
   private final AnalyticsTracker analytics;
   private final UserInteractor2   userInteractor2;
   private final PropertyReader    propertyReader;
   private final TalneRoDatabase fsDatabase;
   /**
    * Key of the active domain row. It is null until a current user exists at construction or
    * validateAndSaveDomain saves a domain. It is written inside the domain-save stream and read by
    * the login, reset and URL methods.
    */
   private       Long                 domainEntityPk = null;

   public LoginInteractorImpl(
         @NonNull Context context,
         @NonNull LoginApi loginApi,
         @NonNull AppStore appStore,
         @NonNull AnalyticsTracker analytics,
         @NonNull UserInteractor2 userInteractor2,
         @NonNull PropertyReader propertyReader,
         @NonNull TalneRoDatabase fsDatabase
   ) {
      this.context = context;
      this.loginApi = loginApi;
      this.appStore = appStore;
      this.analytics = analytics;
      this.userInteractor2 = userInteractor2;
      this.propertyReader = propertyReader;
      this.fsDatabase = fsDatabase;
      // Seeds the active domain from whichever user is current at construction, so a relaunch with
      // a signed-in user can log in and build URLs without resolving a domain again.
      UserEntity currentUserEntity = UserInteractor2ExtensionKt.getCurrentUserEntitySync(userInteractor2);
      if (currentUserEntity != null) {
         domainEntityPk = currentUserEntity.getDomainFk();
      }
   }


   /**
    * Returns the stored domain name for the key, or an empty string when no row matches, so
    * callers send "" to the API instead of failing here.
    */
   private @NonNull String getDomain(long domainEntityPk) {
      DomainDetail2 domainEntity = UserInteractor2ExtensionKt.getDomainDetailForPKSync(userInteractor2, domainEntityPk);
      return domainEntity != null ? domainEntity.getDomain() : "";
   }

   /**
    * True only when a domain row for this exact string exists and has a user attached; a domain
    * row without a user counts as free.
    */
   private boolean isAnyUserSignedInDomain(@NonNull String domain) {
      DomainAndUserPOJO domainAndUserPOJO = UserInteractor2ExtensionKt.getDomainWithUserForDomainSync(userInteractor2, domain);
      return domainAndUserPOJO != null && domainAndUserPOJO.getUser() != null;
   }

   /**
    * A domain is usable only when the API result code is 1 and it carries a non-empty full domain.
    * Any other code, or code 1 with an empty domain, is rejected.
    */
   private static boolean isValidDomain(@NonNull DomainDetail domainDetail) {
      return domainDetail.getResultCode() == 1 && !TextUtils.isEmpty(domainDetail.getFullDomain());
   }

   private List getAllDomainsWithUser() {
      return UserInteractor2ExtensionKt.getAllDomainsWithUserSync(userInteractor2);
   }

   // Follows the regional domain when the account is hosted in another region
   private SingleSource getRegionalDomainOrDefault(String domain, String deviceId, DomainDetail domain1) {
      // When the regional domain is null or empty, the first lookup's detail passes through
      // unchanged. Otherwise a second API call for the regional domain, with the original domain
      // and device id, supplies the detail that is validated and saved.
      if (domain1.getRegionalDomain() != null && !StringUtils.isEmpty(domain1.getRegionalDomain())) {
         return loginApi.getRegionalDomainDetail(domain1.getRegionalDomain(), domain, deviceId);
      }
      return Single.just(domain1);
   }

   /**
    * Validity is checked before the signed-in check. The protocol prefix is stripped so the lookup
    * uses the bare form. Only a successful save switches the active key, so a rejected domain
    * leaves the previous key in place.
    */
   private void validateAndSaveDomain(DomainDetail domain, String ssoLoginUrl, SingleEmitter emitter) {
      if (isValidDomain(domain)) {
         if (isAnyUserSignedInDomain(DomainUtil.removeProtocolPrefixIfAnyFromDomainUrl(domain.getFullDomain()))) {
            emitter.onError(new ExistingDomainException());
         } else {
            domainEntityPk = saveDomain(domain, ssoLoginUrl);
            emitter.onSuccess(domain);
         }
      } else {
         emitter.onError(new InvalidDomainException());
      }
   }

   private Single createDomainSaveSingle(String ssoLoginUrl, DomainDetail domain) {
      // Single.create defers validation and the database write until subscription, and every
      // subscription repeats them.
      return Single.create(emitter -> validateAndSaveDomain(domain, ssoLoginUrl, emitter));
   }

   /**
    * Used inside map so the response is adjusted in place and still flows on to the save step.
    */
   private UserAccountDetailAPIResponse updateUserDetailAndReturn(UserAccountDetailAPIResponse res) {
      updateUserDetail(res);
      return res;
   }

   private Boolean saveUserDetailAndReturnTrue(UserAccountDetailAPIResponse userDetail) {
      saveUserDetail(userDetail);
      return true;
   }

   private Single createGoogleLoginSingle(String domain, String email, GoogleLoginDetail googleLoginDetail) {
      return Single.create(emitter -> handleGoogleLogin(googleLoginDetail, domain, email, emitter));
   }

   /**
    * The literal "success" is the only accepted login value; anything else, including null,
    * becomes an error carrying the server's error code. Google logins store both occasional-agent
    * flags as false.
    */
   private void handleGoogleLogin(GoogleLoginDetail googleLoginDetail, String domain, String email, SingleEmitter emitter) {
      if ("success".equals(googleLoginDetail.getLogin())) {
         saveUserAndInitializeSettings(domain, email, googleLoginDetail.isAgent() ? User.UserType.AGENT : User.UserType.REQUESTER, googleLoginDetail.getAuthToken(), false, false);
         emitter.onSuccess(googleLoginDetail);
      } else {
         emitter.onError(new GoogleLoginFailedException(googleLoginDetail.getErrorCode()));
      }
   }

   /**
    * Same shape as handleGoogleLogin, but password logins keep the occasional-agent and day-pass
    * flags from the server and fail with a LoginFailedException that carries no server detail.
    */
   private void handleLogin(LoginDetail loginDetail, String domain, String email, SingleEmitter emitter) {
      if ("success".equals(loginDetail.getLogin())) {
         saveUserAndInitializeSettings(domain, email, loginDetail.isAgent() ? User.UserType.AGENT : User.UserType.REQUESTER, loginDetail.getAuthToken(),
               loginDetail.isOccasionalAgent(),
               loginDetail.isDayPassConsumed());
         emitter.onSuccess(loginDetail);
      } else {
         emitter.onError(new LoginFailedException());
      }
   }

   private Single createLoginSingle(String domain, String email, LoginDetail loginDetail) {
      return Single.create(emitter -> handleLogin(loginDetail, domain, email, emitter));
   }

   /**
    * The domain comes from the active key, not from the login detail, so a domain must already be
    * saved; the email and token come from the detail.
    */
   private Boolean saveFreshIdUserAndReturnTrue(LoginDetail loginDetail) {
      User.UserType requestorOrAgent = loginDetail.isAgent() ? User.UserType.AGENT : User.UserType.REQUESTER;
      saveUserAndInitializeSettings(getDomain(this.domainEntityPk), loginDetail.getEmail(), requestorOrAgent,
            loginDetail.getAuthToken(),
            loginDetail.isOccasionalAgent(), loginDetail.isDayPassConsumed());
      return true;
   }

   /**
    * The Boolean is ignored. Building the load here delays it until the user has been saved, since
    * loadUserDetails reads the current user when it is called.
    */
   private CompletableSource loadUserDetailsAfterSave(Boolean success) {
      return loadUserDetails(null);
   }

   /**
    * The SSO user name is saved against whichever user is current, so it must follow
    * saveUserAndInitializeSettings, which makes the new user current.
    */
   private Boolean saveSsoUserAndReturnTrue(LoginSsoUserDetail loginSsoUserDetail, String ssoUsername) {
      saveUserAndInitializeSettings(getDomain(this.domainEntityPk), loginSsoUserDetail.getEmail(),
            loginSsoUserDetail.getUserType(),
            loginSsoUserDetail.getAuthToken(), false, false);
      UserInteractor2ExtensionKt.saveCurrentUserSSOUserNameSync(userInteractor2, ssoUsername);
      return true;
   }

   /**
    * Same role as loadUserDetailsAfterSave, for the SSO path.
    */
   private CompletableSource loadUserDetailsAfterSsoSave(Boolean success) {
      return loadUserDetails(null);
   }

   /**
    * Turns the server's availability flag into completion or a UserNotAvailableException.
    */
   private static CompletableSource checkUserAvailable(SendUserDomainDetailsResponse response) {
      if (response.isAvailable()) {
         return Completable.complete();
      } else {
         return Completable.error(new UserNotAvailableException());
      }
   }

   /**
    * Builds a domain row with a null key, the full domain and the given ssoLoginUrl value, passing
    * null for the two columns after the default SSO URL. The key returned by the insert-or-update
    * becomes the active domain.
    */
   private long saveDomain(@NonNull DomainDetail domainDetail, String ssoLoginUrl) {

      DomainEntity domainEntity = new DomainEntity(null,
            domainDetail.getFullDomain(),
            ssoLoginUrl,
            domainDetail.isGoogleSigninEnabled(),
            domainDetail.isOrgV2Enabled(),
            domainDetail.getOrgV2LoginUrl(),
            domainDetail.getOrgV2LogoutUrl(),
            domainDetail.getDefaultSsoUrl(),
            null,
            null,
            domainDetail.getOrgDomain());

      return UserInteractor2ExtensionKt.insertOrUpdateDomainSync(userInteractor2, domainEntity);
   }

   private void saveUserAndInitializeSettings(
         @NonNull String domain,
         @NonNull String emailOfTheUser,
         @NonNull User.UserType userType,
         @NonNull String authToken,
         boolean occasionalAgent,
         boolean dayPassConsumedAndOccasionalAgent) {

      // Anyone who is not an agent is stored as a requester
      User.UserType storedUserType = userType != User.UserType.AGENT ? User.UserType.REQUESTER : User.UserType.AGENT;

      // The stored row uses the collapsed type, while the branch below tests the original type.
      User user = new User(domain, emailOfTheUser, storedUserType, authToken, occasionalAgent, dayPassConsumedAndOccasionalAgent);
      // The returned key ties the per-user store rows below to this user.
      long userEntityPk = UserInteractor2ExtensionKt.insertCurrentUserSync(userInteractor2, user);

      // Only the REQUESTER type gets a support-portal store row. Every other type, agents
      // included, gets a change store row and then has its user type written with the original,
      // uncollapsed value.
      if (userType == User.UserType.REQUESTER) {
         TicketSupportPortalStoreEntity ticketSupportPortalStoreEntity = new TicketSupportPortalStoreEntity(null, null, null, null, userEntityPk);
         fsDatabase.getTicketSupportPortalDao().insertTicketSupportPortalStoreEntity(ticketSupportPortalStoreEntity);
      } else {
         ChangeStoreEntity changeStoreEntity = new ChangeStoreEntity(null, null, null, userEntityPk);
         fsDatabase.getChangeDao().insertChangeStoreEntity(changeStoreEntity);
         fsDatabase.getDomainDao().updateUserType(userEntityPk, userType);
      }
   }


   /**
    * Account info is written before the current user is re-read, so the type sent to analytics
    * comes from the updated record. Analytics and crash keys are set only when a current user
    * exists, the response has both user and account, and the account enables analytics. Otherwise
    * only the account info is saved.
    */
   private void saveUserDetail(UserAccountDetailAPIResponse userDetail) {
      UserInteractor2ExtensionKt.updateUserAccountInfoSync(userInteractor2, userDetail);

      User currentUser = UserInteractor2ExtensionKt.getCurrentUserSync(userInteractor2);

      UserAccountDetailAPIModel userAccountDetail = userDetail.getUserAccountDetail();

      if (currentUser != null &&
            userAccountDetail.getUser() != null &&
            userAccountDetail.getAccount() != null &&
            userAccountDetail.getAccount().isAnalyticsEnabled()) {
         AccountDetailAPIModel accountDetail = userAccountDetail.getAccount();
         UserDetailAPIModel user = userAccountDetail.getUser();

         setUserDetailsForAnalytics(accountDetail.getId(),
               accountDetail.getFullDomain(),
               accountDetail.getPlanName(),
               user.getId(),
               user.getUserTimeZone(),
               currentUser.getUserType(),
               accountDetail.getCurrencySymbol(),
               accountDetail.isHybridView());

         setUserDetailsForFirebaseCrashlytics(accountDetail.getId(),
               accountDetail.getPlanName(),
               user.getUserTimeZone(),
               currentUser.getUserType(),
               accountDetail.getCurrencySymbol(),
               accountDetail.isHybridView());
      }
   }

   /**
    * Logs an event keyed by the user id. Agent maps to "agent", every other type to "requester",
    * and hybrid view to "1" or "0". Any exception is logged and swallowed, so an analytics failure
    * does not fail the login stream.
    */
   private void setUserDetailsForAnalytics(@NonNull String accountId,
         @NonNull String fullDomain,
         @NonNull String plan,
         @NonNull String userId,
         @NonNull String userTimeZone,
         @NonNull User.UserType userType,
         @NonNull String currencySymbol,
         @NonNull boolean hybridView) {
      try {
         Map attributes = new HashMap<>();

         attributes.put("Account ID", accountId);
         attributes.put("Helpdesk URL", fullDomain);
         attributes.put("Plan", plan);

         attributes.put("User ID", userId);
         attributes.put("User's Timezone", userTimeZone);

         attributes.put("User Type", userType == User.UserType.AGENT ? "agent" : "requester");
         attributes.put("Currency", currencySymbol);
         attributes.put("Hybrid View", hybridView ? "1" : "0");

         this.analytics.logEvent(userId, attributes);
      } catch (Exception e) {
         Logger2.logException(TAG, e);
      }
   }

   /**
    * Sets the same attributes minus domain and user id; like analytics, errors are only logged.
    */
   private void setUserDetailsForFirebaseCrashlytics(@NonNull String accountId,
         @NonNull String plan,
         @NonNull String userTimeZone,
         @NonNull User.UserType userType,
         @NonNull String currencySymbol,
         @NonNull boolean hybridView) {
      try {
         FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

         crashlytics.setCustomKey("Account ID", accountId);
         crashlytics.setCustomKey("Plan", plan);

         crashlytics.setCustomKey("User's Timezone", userTimeZone);
         crashlytics.setCustomKey("User Type", userType == User.UserType.AGENT ? "agent" : "requester");
         crashlytics.setCustomKey("Currency", currencySymbol);

         crashlytics.setCustomKey("Hybrid View", hybridView ? "1" : "0");
      } catch (Exception e) {
         Logger2.logException(TAG, e);
      }
   }

   /**
    * Mutates the response in place, copying the notification URL, the CI attachment and portal CI
    * search flags, and the user fields from the config section onto the objects saveUserDetail
    * persists. Config meta, asset configuration, user and user properties must all be present.
    */
   private void updateUserDetail(@NonNull UserAccountDetailAPIResponse userDetail) {
      String irisUrl = userDetail.getConfigMeta().getIrisNotificationUrl();
      userDetail.getUserAccountDetail().getUser().setIrisUrl(irisUrl);
      boolean isAttachCiVisible = userDetail.getConfigMeta().getAssetConfiguration().isAttachCiVisible();
      userDetail.getUserAccountDetail().getUser().setAttachCiVisible(isAttachCiVisible);

      boolean isCiSearchPortalEnabled = userDetail.getConfigMeta().getAssetConfiguration().getPortalCiSearchEnabled();
      userDetail.getUserAccountDetail().getUser().setPortalCiSearchEnabled(isCiSearchPortalEnabled);

      userDetail.getUserAccountDetail().getUserProperties().setUserFields(userDetail.getConfigMeta().getUserFields());

      String timeZoneId = userDetail.getUserAccountDetail().getUser().getUserTimeZone();

      if (timeZoneId != null) {
         // Whitespace is stripped before the lookup, so "Eastern Time (US & Canada)" becomes
         // "EasternTime(US&Canada)". An unknown zone yields null, which becomes "", and that empty
         // value is both applied to the app and stored. A null server zone skips this step and
         // keeps the original value.
         String localTimeZone = propertyReader.getTimeZone(timeZoneId.replaceAll("\\s", ""));
         localTimeZone = (localTimeZone != null) ? localTimeZone : "";
         SystemUtils.setTimeZone(localTimeZone);
         userDetail.getUserAccountDetail().getUser().setUserTimeZone(localTimeZone);
      }
   }

   @Override
   public Completable clearUserDetails() {
      // The delete runs only when the Completable is subscribed.
      return Completable.fromAction(() -> UserInteractor2ExtensionKt.deleteCurrentUserSync(userInteractor2));
   }

   @NonNull
   @Override
   public Single getAllUserAccounts() {
      // The query runs on subscription, not when this method is called.
      return Single.fromCallable(this::getAllDomainsWithUser);
   }

   @Override
   public @NonNull Single getDomainDetail(@NonNull String domain, @Nullable String deviceId) {
      // Strips any protocol prefix so both API calls and the signed-in check use the bare domain.
      // This cleaned value is also what saveDomain receives as its ssoLoginUrl argument.
      final String cleanedUpDomain = DomainUtil.removeProtocolPrefixIfAnyFromDomainUrl(domain);

      return loginApi.getDomainDetail(cleanedUpDomain, deviceId)
            .flatMap(domainDetail -> getRegionalDomainOrDefault(cleanedUpDomain, deviceId, (DomainDetail) domainDetail))
            .flatMap(domainDetail -> createDomainSaveSingle(cleanedUpDomain, (DomainDetail) domainDetail));
   }

   @Override
   public String getGoogleSignInServerClientId() {
      return LoginDataConstants.GOOGLE_SIGN_IN_SERVER_CLIENT_ID;
   }

   @Override
   public boolean getIsGoogleSignInEnabled() {
      boolean result = false;

      // False both when no domain is active and when the key has no row.
      if (this.domainEntityPk != null) {
         DomainDetail2 domainEntity = UserInteractor2ExtensionKt.getDomainDetailForPKSync(userInteractor2, domainEntityPk);
         if (domainEntity != null) {
            result = domainEntity.getGoogleSignInEnabled();
         }
      }

      return result;
   }

   @Override
   public boolean getIsOrgV2Enabled() {
      DomainDetail2 domainDetail2 = UserInteractor2ExtensionKt.getDomainDetailForPKSync(userInteractor2, this.domainEntityPk);

      // False when the lookup finds no row.
      return domainDetail2 != null && domainDetail2.getOrgV2Enabled();
   }

   @Override
   public Single getMobileAuthTokenFreshIdV2(
         @NonNull String grantType, @NonNull String tenantCode, @NonNull String callbackUrl, @NonNull String accessCode) {

      // Fails the stream before any API call when no domain is active; a missing row still
      // proceeds, with an empty domain.
      if (this.domainEntityPk == null) {
         Exception exception = new Exception("DomainEntityPk is null");
         return Single.error(exception);
      }

      String domain = "";

      DomainDetail2 domainEntity = UserInteractor2ExtensionKt.getDomainDetailForPKSync(userInteractor2, this.domainEntityPk);

      if (domainEntity != null) {
         // The display domain, not the full domain, is sent to the token endpoint.
         domain = domainEntity.getDisplayDomain();
      }

      return loginApi.getMobileAuthTokenFreshIdV2(domain, grantType, tenantCode, callbackUrl, accessCode);
   }

   @Override
   public String getOrgV2LoginUrl() {
      DomainDetail2 domainEntity = UserInteractor2ExtensionKt.getDomainDetailForPKSync(userInteractor2, this.domainEntityPk);
      // Empty string when no row matches; getOrgV2LogoutUrl below behaves the same way.
      return domainEntity != null ? domainEntity.getOrgV2LoginUrl() : "";
   }

   @Override
   public String getOrgV2LogoutUrl() {
      DomainDetail2 domainEntity = UserInteractor2ExtensionKt.getDomainDetailForPKSync(userInteractor2, this.domainEntityPk);
      return domainEntity != null ? domainEntity.getOrgV2LogoutUrl() : "";
   }

   @Override
   public @NonNull String getSsoLoginUrl() {
      DomainDetail2 domainEntity = UserInteractor2ExtensionKt.getDomainDetailForPKSync(userInteractor2, this.domainEntityPk);
      // Builds the portal login page from the display domain; with no row the host part is empty.
      return "https://" + (domainEntity != null ? domainEntity.getDisplayDomain() : "") + "/support/login";
   }

   @Override
   public int getUsersCount() {
      return UserInteractor2ExtensionKt.getUsersCountSync(userInteractor2);
   }

   @Override
   public boolean isOnboardingScreenShown() {
      return appStore.isOnboardingScreenShown();
   }

   @Override
   public @NonNull Completable loadUserDetails(@Nullable String onBoardingVersion) {
      // The current user is read when this method is called, not on subscription, so callers chain
      // it after any save of a new user. Agents and requesters hit different preloader endpoints
      // with the user's token and the active domain. The response is adjusted by updateUserDetail,
      // then persisted by saveUserDetail.
      User currentUser = UserInteractor2ExtensionKt.getCurrentUserSync(userInteractor2);

      Single<UserAccountDetailAPIResponse> loadUserSingle = (currentUser != null)
            ? ((currentUser.isAgent())
                  ? loginApi.mobilePreLoaderForAgent(currentUser.getAuthToken(), onBoardingVersion,
                  getDomain(this.domainEntityPk))
                  : loginApi.mobilePreLoaderForRequester(currentUser.getAuthToken(), onBoardingVersion,
                        getDomain(this.domainEntityPk)))
            .map(res -> updateUserDetailAndReturn((UserAccountDetailAPIResponse) res))
            : Single.fromCallable(() -> null);

      // With no current user this completes at once and loadUserSingle is never subscribed.
      // Otherwise the save's Boolean is dropped, so callers see only completion or the first
      // error.
      return (currentUser != null)
            ? Completable.fromSingle(loadUserSingle.map(this::saveUserDetailAndReturnTrue))
            : Completable.complete();
   }


   @Override
   public Completable loginGoogleUser(String email, String authCode) {
      // The domain is resolved when the method is called, before any request.
      String domain = getDomain(domainEntityPk);
      // Server login runs first; handleGoogleLogin then stores the user or turns a non-success
      // reply into an error.
      Single source = loginApi.loginGoogleUser(authCode, domain)
            .flatMap(googleLoginDetail -> createGoogleLoginSingle(domain, email, (GoogleLoginDetail) googleLoginDetail));
      return source.toCompletable();
   }

   @NonNull
   @Override
   public Completable loginUser(@NonNull String emailId, @NonNull String password) {
      // Without an active domain no request is made and the stream fails with
      // LoginFailedException.
      if (this.domainEntityPk != null) {
         String domain = getDomain(domainEntityPk);
         return loginApi.loginUser(emailId, password, domain)
               .flatMap(loginDetail -> createLoginSingle(domain, emailId, (LoginDetail) loginDetail))
               .toCompletable();
      } else {
         return Completable.create(e -> e.onError(new LoginFailedException()));
      }
   }

   @Override
   public Completable resetPassword(String emailId) {
      // The response body is ignored; only success or error reaches the caller.
      return loginApi.resetPassword(emailId, getDomain(domainEntityPk))
            .flatMapCompletable(response -> Completable.complete());
   }

   @Override
   public @NonNull Completable saveFreshIdOrgV2UserAndLoadDetails(@NonNull LoginDetail loginDetail) {
      // The user is saved on subscription, and only then is the detail load built, so it sees the
      // new current user.
      return Single.fromCallable(() -> saveFreshIdUserAndReturnTrue(loginDetail))
            .flatMapCompletable(this::loadUserDetailsAfterSave);
   }

   @Override
   public @NonNull Completable saveSsoUserAndLoadDetails(@NonNull LoginSsoUserDetail loginSsoUserDetail, String ssoUserName) {
      // Same save-then-load order as the org-level path, with the SSO user name stored during the
      // save.
      return Single.fromCallable(() -> saveSsoUserAndReturnTrue(loginSsoUserDetail, ssoUserName))
            .flatMapCompletable(this::loadUserDetailsAfterSsoSave);
   }

   @Override
   public Completable sendUserDomainDetails(@NonNull String orgName) {
      // Completes only when the server reports the user as available.
      return loginApi.sendUserDomainDetails(orgName)
            .flatMapCompletable(response -> checkUserAvailable((SendUserDomainDetailsResponse) response));
   }

   @Override
   public void setAppDefaultsBasedOnUser() {
      // Nothing happens when no current user exists. Otherwise the app time zone is set from the
      // stored user's zone id, and the language only when it is non-empty, keeping the current
      // language otherwise.
      UserDetail user = UserInteractor2ExtensionKt.getCurrentUserDetailSync(userInteractor2);
      if (user != null) {
         SystemUtils.setTimeZone(user.getUserTimeZone().getId());
         if (StringUtils.isNotEmpty(user.getLanguage())) {
            TalneRoApp.from(this.context).setAppLanguage(user.getLanguage());
         }
      }
   }

   @Override
   public void setAppVersionCode(int versionCode) {
      // Stores the version code through the app store, with no check on the value.
      appStore.setAppVersionCode(versionCode);
   }

   @Override
   public void setOnboardingScreenShown() {
      appStore.setOnboardingScreenShown(true);
   }
}

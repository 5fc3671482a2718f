/*
 * Answers questions about the signed-in helpdesk user and tears their session down. Most reads are
 * synchronous lookups through Kotlin extension helpers over the authenticated-user store, covering
 * the user, account, domain, workspaces and translations. Every privilege check forwards to a
 * same-named synchronous helper on the privilege interactor. Two logout paths chain RxJava
 * Completables in a fixed order: server logout through the settings interactor, device
 * unregistration and notification clearing, deletion of the local user record, then FreshID SDK
 * logout when an org URL exists. The current-user path also dispatches analytics and ends with the
 * app-variant logout hook. The workspace list drives derived answers such as ESM mode,
 * single-workspace mode, navigation entries and which workspace id goes to backend APIs.
 */
package com.talnero.helpdesk.domain.user.interactor.impl;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import app.remoteconfig.RemoteConfigReader;

import app.analytics2.AnalyticsTracker;

import activityutil.ActivityHelper;

import account.ModuleType2;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnero.helpdesk.domain.base.BaseAuthenticatedInteractor;
import com.talnero.helpdesk.domain.common.util.DomainUtil;
import com.talnero.helpdesk.domain.notifications.interactor.NotificationInteractor;
import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor;
import com.talnero.helpdesk.domain.user.helper.AppVariantConfigurationManagerExtensionKt;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.domain.user.model.NavigationAction;
import com.talnero.helpdesk.v2.domain.common.extension.CommonInteractorExtensionKt;
import com.talnero.helpdesk.v2.domain.user.extension.AuthenticatedUserInteractorExtensionKt;
import com.talnero.helpdesk.v2.domain.user.extension.UserPrivilegeInteractorExtensionKt;
import com.dorvalin.freshidsession.FreshIdSdk;
import com.dorvalin.freshidsession.callbacks.LogoutCallback;
import com.dorvalin.freshidsession.exceptions.FreshidSdkException;

import talnero.libraries.common.business.domain.interactor.CommonInteractor;
import talnero.libraries.user.data.datasource.local.db.entity.DomainEntity;
import talnero.libraries.user.data.datasource.local.db.entity.UserEntity;
import talnero.libraries.user.data.model.account.AccountDetail;
import talnero.libraries.user.data.model.account.AccountPortal;
import talnero.libraries.user.data.model.account.AttachmentConfiguration;
import talnero.libraries.user.data.model.account.CustomTranslations;
import talnero.libraries.user.data.model.account.Workspace;
import talnero.libraries.user.data.model.domain.DomainDetail2;
import talnero.libraries.user.data.model.user.User;
import talnero.libraries.user.data.model.user.UserDetail;
import talnero.libraries.user.data.model.user.UserField;
import talnero.libraries.user.data.model.user.UserProperties;
import talnero.libraries.user.domain.helper.extension.UserDetail2ExtensionKt;
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor;
import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.core.UserSessionHandler;
import org.apache.commons.lang.StringUtils;

/**
 * The base class supplies getAuthenticatedUserInteractor, getCurrentUser and getCurrentUserDetail.
 * Each public query here calls them again, so answers reflect the store at call time and nothing
 * is cached on this object.
 */
public class UserInteractorImpl extends BaseAuthenticatedInteractor implements UserInteractor {
    /**
     * Read only by isUser24HrFormat, which falls back to the device clock setting when the user's
     * own time-format preference is neither "24h" nor "12h".
     */
    private Context context;
    /**
     * Passed as the receiver to every privilege and feature helper, including the per-workspace
     * checks inside the hasMoreThanOneITWorkspace... loops.
     */
    private UserPrivilegeInteractor userPrivilegeInteractor;
    /**
     * Performs the server-side logout calls and pushes FCM tokens; the local clean-up steps are
     * chained after its logout Completables.
     */
    private SettingsInteractor settingsInteractor;
    /**
     * Called first in both clear paths. If it fails, andThen stops the chain before the local user
     * record is deleted.
     */
    private NotificationInteractor notificationInteractor;
    /**
     * Read only in getWorkspaceIdToCallBackendAPIs, to count the agent ticket workspaces for the
     * TICKETS module.
     */
    private CommonInteractor commonInteractor;
    /**
     * Dispatched in clearCurrentUserData right after the current user is deleted, inside the same
     * action.
     */
    private AnalyticsTracker analytics;
    /**
     * Used only by switchUser.
     */
    private UserSessionHandler userManager;
    /**
     * Supplies the final step of clearCurrentUserData through onAppLogoutCompletable;
     * clearUserData does not call it.
     */
    private ActivityHelper appVariantConfigurationManager;

    @Override
    public boolean isUserAgent() {
        // Reads the agent flag from the current user supplied by the base class.
        return getUser().isAgent();
    }

    @Override
    public boolean isUserAgent(String accountId) {
        // Looks up the user stored for the given account. An account with no stored user yields
        // false, so unknown accounts are treated as non-agents.
        User user = AuthenticatedUserInteractorExtensionKt.getUserForAccountSync(getAuthenticatedUserInteractor(), accountId);
        if (user == null) return false;
        return user.isAgent();
    }

    public UserInteractorImpl(
        @NonNull AuthenticatedUserInteractor authenticatedUserInteractor,
        @NonNull Context context,
        @NonNull UserPrivilegeInteractor userPrivilegeInteractor,
        @NonNull SettingsInteractor settingsInteractor,
        @NonNull NotificationInteractor notificationInteractor,
        @NonNull CommonInteractor commonInteractor,
        @NonNull AnalyticsTracker analytics,
        @NonNull UserSessionHandler userManager,
        @NonNull ActivityHelper appVariantConfigurationManager
    ) {
        // The base class keeps the authenticated-user interactor; every store lookup in this class
        // reaches it through getAuthenticatedUserInteractor.
        super(authenticatedUserInteractor);
        this.context = context;
        this.userPrivilegeInteractor = userPrivilegeInteractor;
        this.settingsInteractor = settingsInteractor;
        this.notificationInteractor = notificationInteractor;
        this.commonInteractor = commonInteractor;
        this.analytics = analytics;
        this.userManager = userManager;
        this.appVariantConfigurationManager = appVariantConfigurationManager;
    }

    /**
     * Clears the stored user with the given primary key, which need not be the current user. It
     * runs the same notification, delete and FreshID steps as clearCurrentUserData, but skips the
     * analytics dispatch and the app-variant hook. When no entity exists for the key, it returns a
     * Completable that does nothing.
     */
    @NonNull
    private Completable clearUserData(long currentPk) {
        // Read eagerly while the chain is assembled, so the account id and domain foreign key come
        // from the record before deleteUserSync removes it.
        UserEntity userEntity = AuthenticatedUserInteractorExtensionKt.getUserEntityForPKSync(getAuthenticatedUserInteractor(), currentPk);
        if (userEntity != null) {
            String accountId = userEntity.getAccountId();
            // Notifications are cleared first because that step needs the account id and key of a
            // user that still exists. An error here skips deletion and logout.
            return notificationInteractor
                .unregisterDeviceAndClearAllNotificationsForTheAccount(currentPk, accountId)
                .andThen(
                    Completable.fromAction(() -> AuthenticatedUserInteractorExtensionKt.deleteUserSync(getAuthenticatedUserInteractor(), currentPk)).andThen(
                        Completable.create(emitter -> {
                            // Runs at subscription time, after the user row has been deleted. The
                            // domain is found through the domain foreign key captured before
                            // deletion, not through the removed user.
                            String orgUrl = AuthenticatedUserInteractorExtensionKt.getDomainDetailForPKSync(getAuthenticatedUserInteractor(), userEntity.getDomainFk()).getOrgUrl();
                            if (orgUrl != null) {
                                // Bridges the SDK callback into the emitter. A FreshID failure
                                // reaches the subscriber as an error even though the local user is
                                // already gone.
                                FreshIdSdk.logout(orgUrl, new LogoutCallback() {
                                    @Override
                                    public void onLogoutSuccess() {
                                        emitter.onComplete();
                                    }

                                    @Override
                                    public void onLogoutFailed(@NonNull FreshidSdkException e) {
                                        emitter.onError(e);
                                    }
                                });
                            } else {
                                // With no org URL the SDK is not called and the step completes at
                                // once.
                                emitter.onComplete();
                            }
                        })
                    )
                );
        }
        // No entity for this key means nothing to clear; subscribers see an immediate completion.
        return Completable.fromAction(() -> {
        });
    }

    /**
     * Each can… method below passes the nullable workspace id straight to the matching synchronous
     * helper, which decides what a null id means. The ForAtleastOneWorkspace variants take no id
     * and ask the helper about the user's workspaces as a whole.
     */
    @Override
    public boolean canCancelTicketApprovals(@Nullable String workspaceId) {
        return UserPrivilegeInteractorExtensionKt.canCancelTicketApprovalsSync(userPrivilegeInteractor, workspaceId);
    }

    @Override
    public boolean canCreateChangeApprovalGroup(@Nullable String workspaceId) {
        return UserPrivilegeInteractorExtensionKt.canCreateChangeApprovalGroupSync(userPrivilegeInteractor, workspaceId);
    }

    @Override
    public boolean canCreateChanges(@Nullable String workspaceId) {
        return UserPrivilegeInteractorExtensionKt.canCreateChangesSync(userPrivilegeInteractor, workspaceId);
    }

    @Override
    public boolean canCreateChangesForAtleastOneWorkspace() {
        return UserPrivilegeInteractorExtensionKt.canCreateChangesForAtLeastOneWorkspaceSync(userPrivilegeInteractor);
    }

    @Override
    public boolean canCreateTicketApprovalGroup(@Nullable String workspaceId) {
        return UserPrivilegeInteractorExtensionKt.canCreateTicketApprovalGroupSync(userPrivilegeInteractor, workspaceId);
    }

    @Override
    public boolean canDeleteChanges(@Nullable String workspaceId) {
        return UserPrivilegeInteractorExtensionKt.canDeleteChangesSync(userPrivilegeInteractor, workspaceId);
    }

    @Override
    public boolean canDeleteChangesForAtleastOneWorkspace() {
        return UserPrivilegeInteractorExtensionKt.canDeleteChangesForAtLeastOneWorkspaceSync(userPrivilegeInteractor);
    }

    @Override
    public boolean canDeleteCi(@Nullable String workspaceId) {
        return UserPrivilegeInteractorExtensionKt.canDeleteCISync(userPrivilegeInteractor, workspaceId);
    }

    @Override
    public boolean canDeleteContact(@Nullable String workspaceId) {
        return UserPrivilegeInteractorExtensionKt.canDeleteContactSync(userPrivilegeInteractor, workspaceId);
    }

    @Override
    public boolean canDeleteContactForAtleastOneWorkspace() {
        return UserPrivilegeInteractorExtensionKt.canDeleteContactForAtLeastOneWorkspaceSync(userPrivilegeInteractor);
    }

    @Override
    public boolean canDeleteTicket(@Nullable String workspaceId) {
        return UserPrivilegeInteractorExtensionKt.canDeleteTicketSync(userPrivilegeInteractor, workspaceId);
    }

    @Override
    public boolean canDeleteTicketForAtleastOneWorkspace() {
        return UserPrivilegeInteractorExtensionKt.canDeleteTicketForAtLeastOneWorkspaceSync(userPrivilegeInteractor);
    }

    @Override
    public boolean canEditChanges(@Nullable String workspaceId) {
        return UserPrivilegeInteractorExtensionKt.canEditChangesSync(userPrivilegeInteractor, workspaceId);
    }

    @Override
    public boolean canEditConversation(@Nullable String workspaceId) {
        return UserPrivilegeInteractorExtensionKt.canEditConversationSync(userPrivilegeInteractor, workspaceId);
    }

    @Override
    public boolean canEditTicketProperties(@Nullable String workspaceId) {
        return UserPrivilegeInteractorExtensionKt.canEditTicketPropertiesSync(userPrivilegeInteractor, workspaceId);
    }

    @Override
    public boolean canEditTicketPropertiesForAtleastOneWorkspace() {
        return UserPrivilegeInteractorExtensionKt.canEditTicketPropertiesForAtLeastOneWorkspaceSync(userPrivilegeInteractor);
    }

    @Override
    public boolean canEditTimeEntries(@Nullable String workspaceId) {
        return UserPrivilegeInteractorExtensionKt.canEditTimeEntriesSync(userPrivilegeInteractor, workspaceId);
    }

    @Override
    public boolean canForwardTicket(@Nullable String workspaceId) {
        return UserPrivilegeInteractorExtensionKt.canForwardTicketSync(userPrivilegeInteractor, workspaceId);
    }

    @Override
    public boolean canManageChangetTasks(@Nullable String workspaceId) {
        return UserPrivilegeInteractorExtensionKt.canManageChangeTasksSync(userPrivilegeInteractor, workspaceId);
    }

    @Override
    public boolean canManageCi(@Nullable String workspaceId) {
        return UserPrivilegeInteractorExtensionKt.canManageCISync(userPrivilegeInteractor, workspaceId);
    }

    @Override
    public boolean canManageCiForAtleastOneWorkspace() {
        return UserPrivilegeInteractorExtensionKt.canManageCIForAtLeastOneWorkspaceSync(userPrivilegeInteractor);
    }

    @Override
    public boolean canManageContact(@Nullable String workspaceId) {
        return UserPrivilegeInteractorExtensionKt.canManageContactSync(userPrivilegeInteractor, workspaceId);
    }

    @Override
    public boolean canManageScenarios(@Nullable String workspaceId) {
        return UserPrivilegeInteractorExtensionKt.canManageScenariosSync(userPrivilegeInteractor, workspaceId);
    }

    @Override
    public boolean canManageTicketTasks(@Nullable String workspaceId) {
        return UserPrivilegeInteractorExtensionKt.canManageTicketTasksSync(userPrivilegeInteractor, workspaceId);
    }

    @Override
    public boolean canManageTickets(@Nullable String workspaceId) {
        return UserPrivilegeInteractorExtensionKt.canManageTicketsSync(userPrivilegeInteractor, workspaceId);
    }

    @Override
    public boolean canMergeOrSplitTickets(@Nullable String workspaceId) {
        return UserPrivilegeInteractorExtensionKt.canMergeOrSplitTicketsSync(userPrivilegeInteractor, workspaceId);
    }

    @Override
    public boolean canMergeOrSplitTicketsForAtleastOneWorkspace() {
        return UserPrivilegeInteractorExtensionKt.canMergeOrSplitTicketsForAtLeastOneWorkspaceSync(userPrivilegeInteractor);
    }

    @Override
    public boolean canMoveChanges(@Nullable String workspaceId) {
        return UserPrivilegeInteractorExtensionKt.canMoveChangesSync(userPrivilegeInteractor, workspaceId);
    }

    @Override
    public boolean canMoveTickets(@Nullable String workspaceId) {
        return UserPrivilegeInteractorExtensionKt.canMoveTicketsSync(userPrivilegeInteractor, workspaceId);
    }

    @Override
    public boolean canReplyTicket(@Nullable String workspaceId) {
        return UserPrivilegeInteractorExtensionKt.canReplyTicketSync(userPrivilegeInteractor, workspaceId);
    }

    /**
     * canViewCiForAtleastOneWorkspace, canViewChangesForAtleastOneWorkspace,
     * canViewContactsForAtleastOneWorkspace and canViewSolutionsForAtleastOneWorkspace below also
     * gate the ASSETS, CHANGE, REQUESTERS and SOLUTIONS entries in getEligibleNavigationActions.
     */
    @Override
    public boolean canViewChanges(@Nullable String workspaceId) {
        return UserPrivilegeInteractorExtensionKt.canViewChangesSync(userPrivilegeInteractor, workspaceId);
    }

    @Override
    public boolean canViewChangesForAtleastOneWorkspace() {
        return UserPrivilegeInteractorExtensionKt.canViewChangesForAtLeastOneWorkspaceSync(userPrivilegeInteractor);
    }

    @Override
    public boolean canViewCi(@Nullable String workspaceId) {
        return UserPrivilegeInteractorExtensionKt.canViewCISync(userPrivilegeInteractor, workspaceId);
    }

    @Override
    public boolean canViewCiForAtleastOneWorkspace() {
        return UserPrivilegeInteractorExtensionKt.canViewCIForAtLeastOneWorkspaceSync(userPrivilegeInteractor);
    }

    @Override
    public boolean canViewContacts(@Nullable String workspaceId) {
        return UserPrivilegeInteractorExtensionKt.canViewContactsSync(userPrivilegeInteractor, workspaceId);
    }

    @Override
    public boolean canViewContactsForAtleastOneWorkspace() {
        return UserPrivilegeInteractorExtensionKt.canViewContactsForAtLeastOneWorkspaceSync(userPrivilegeInteractor);
    }

    @Override
    public boolean canViewSolutions(@Nullable String workspaceId) {
        return UserPrivilegeInteractorExtensionKt.canViewSolutionsSync(userPrivilegeInteractor, workspaceId);
    }

    @Override
    public boolean canViewSolutionsForAtleastOneWorkspace() {
        return UserPrivilegeInteractorExtensionKt.canViewSolutionsForAtLeastOneWorkspaceSync(userPrivilegeInteractor);
    }

    @Override
    public boolean canViewTimeEntries(@Nullable String workspaceId) {
        return UserPrivilegeInteractorExtensionKt.canViewTimeEntriesSync(userPrivilegeInteractor, workspaceId);
    }

    @Override
    @NonNull
    public Completable clearCurrentUserData() {
        UserEntity userEntity = getCurrentUserEntity();
        // Without a current user, Completable.complete() is returned and neither notifications nor FreshID are
        // touched.
        if (userEntity == null) {
            return Completable.complete();
        }
        // The account id, key and org URL are captured before the chain is built, because
        // deleteCurrentUserSync later removes the current user and its domain can no longer be
        // found through it.
        String accountId = userEntity.getAccountId();
        long currentPk = userEntity.getUserPk();
        String orgUrl = AuthenticatedUserInteractorExtensionKt.getCurrentDomainDetailSync(getAuthenticatedUserInteractor()).getOrgUrl();
        // The order is fixed: unregister and clear notifications, delete the user and dispatch
        // analytics, FreshID logout, then the app-variant logout hook. Any error stops the later
        // steps. For example, a FreshID failure leaves the user deleted locally while the
        // app-variant hook never runs.
        return notificationInteractor
            .unregisterDeviceAndClearAllNotificationsForTheAccount(currentPk, accountId)
            .andThen(Completable.fromAction(() -> {
                AuthenticatedUserInteractorExtensionKt.deleteCurrentUserSync(getAuthenticatedUserInteractor());
                // Dispatched immediately after deletion. It runs only if the notification step
                // succeeded and the delete call did not throw.
                analytics.dispatch();
            }).andThen(Completable.create(emitter -> {
                if (orgUrl != null) {
                    FreshIdSdk.logout(orgUrl, new LogoutCallback() {
                        @Override
                        public void onLogoutSuccess() {
                            emitter.onComplete();
                        }

                        @Override
                        public void onLogoutFailed(@NonNull FreshidSdkException e) {
                            emitter.onError(e);
                        }
                    });
                } else {
                    emitter.onComplete();
                }
            })).andThen(AppVariantConfigurationManagerExtensionKt.onAppLogoutCompletable(appVariantConfigurationManager)));
    }

    @Override
    public String getAccountDateFormat() {
        // Unwraps the value of the current account's date-format setting.
        return getAccountDetail().getDateFormat().getValue();
    }

    @Override
    public AccountDetail getAccountDetail() {
        return AuthenticatedUserInteractorExtensionKt.getCurrentUserAccountDetailSync(getAuthenticatedUserInteractor());
    }

    @NonNull
    @Override
    public String getAccountId() {
        // Taken from the current account detail rather than from the user entity.
        return getAccountDetail().getId();
    }

    @Override
    public long getActiveWorkspacesCount() {
        // Counts only workspaces whose state is ACTIVE. For example, two ACTIVE workspaces and one
        // in another state give 2, and an empty list gives 0.
        return getWorkspaces().stream()
            .filter(workspace -> workspace.getState() == Workspace.State.ACTIVE)
            .count();
    }

    @NonNull
    @Override
    public Single getAllUserAccounts() {
        // Single.fromCallable defers the store read until subscription. It runs on the subscribing
        // scheduler, and an exception from the lookup becomes onError.
        return Single.fromCallable(() -> AuthenticatedUserInteractorExtensionKt.getAllDomainsWithUserSync(getAuthenticatedUserInteractor()));
    }

    @NonNull
    @Override
    public Single getAttachmentConfiguration() {
        // Deferred like getAllUserAccounts; the attachment configuration is read only when a
        // subscriber arrives.
        return Single.fromCallable(() -> AuthenticatedUserInteractorExtensionKt.getCurrentUserAttachmentConfigurationSync(getAuthenticatedUserInteractor()));
    }

    @Override
    public String getAuthorizationToken() {
        // Passes the current user's raw auth token to DomainUtil, which builds the Basic
        // authorization value.
        return DomainUtil.getBasicAuthorizationToken(getUser().getAuthToken());
    }

    @Override
    public String getCurrencySymbol() {
        return getAccountDetail().getCurrencySymbol();
    }

    @Nullable
    @Override
    @Deprecated(since = "Use GetAgentCurrentAccountPortalUseCase instead for Agent")
    public AccountPortal getCurrentAccountPortal() {
        return AuthenticatedUserInteractorExtensionKt.getCurrentAccountPortal((getAuthenticatedUserInteractor()));
    }

    @NonNull
    @Override
    public String getCurrentUserDisplayDomain() {
        // Taken from the current domain detail; getUserDisplayInfo reads the display domain from
        // the domain entity instead.
        return AuthenticatedUserInteractorExtensionKt.getCurrentDomainDetailSync(getAuthenticatedUserInteractor()).getDisplayDomain();
    }

    @NonNull
    @Override
    public UserEntity getCurrentUserEntity() {
        return AuthenticatedUserInteractorExtensionKt.getCurrentUserEntitySync(getAuthenticatedUserInteractor());
    }

    @NonNull
    @Override
    public List<UserField> getCurrentUserFields() {
        return AuthenticatedUserInteractorExtensionKt.getCurrentUserFieldsSync(getAuthenticatedUserInteractor());
    }

    @NonNull
    @Override
    public UserProperties getCurrentUserProperties() {
        return AuthenticatedUserInteractorExtensionKt.getCurrentUserPropertiesSync(getAuthenticatedUserInteractor());
    }

    @NonNull
    @Override
    public Map<String, String> getCustomTranslationsForAccountId(String accountId) {
        CustomTranslations customTranslations = AuthenticatedUserInteractorExtensionKt.getCustomTranslationsForAccountSync(getAuthenticatedUserInteractor(), accountId);
        // An account without custom translations yields a new empty mutable map, so callers can
        // look up module names without a null check.
        return customTranslations != null ? customTranslations.getModuleNames() : new HashMap<>();
    }

    @Override
    public String getDomainForCurrentAccount() {
        // Resolves the domain through the user's domain foreign key. An empty string is returned
        // when there is no current user or no domain detail for that key.
        UserEntity currentUser = getCurrentUserEntity();
        if (currentUser != null) {
            long domainPk = currentUser.getDomainFk();
            DomainDetail2 domainDetail = AuthenticatedUserInteractorExtensionKt.getDomainDetailForPKSync(getAuthenticatedUserInteractor(), domainPk);
            if (domainDetail != null) {
                return domainDetail.getDomain();
            }
        }
        return "";
    }

    @Override
    public String getDomainForTheAccountId(String accountId) {
        // Same lookup as getDomainForCurrentAccount, but starting from the user stored for the
        // given account id; either missing link gives an empty string.
        UserEntity userEntity = getUserEntityForAccountId(accountId);
        if (userEntity != null) {
            long domainPk = userEntity.getDomainFk();
            DomainDetail2 domainDetail = AuthenticatedUserInteractorExtensionKt.getDomainDetailForPKSync(getAuthenticatedUserInteractor(), domainPk);
            if (domainDetail != null) {
                return domainDetail.getDomain();
            }
        }
        return "";
    }

    @NonNull
    @Override
    public Observable getEligibleNavigationActions() {
        // Built inside Observable.fromCallable, so the rules run on each subscription and emit one
        // fresh set before completing. The set is a HashSet, so iteration order does not follow
        // the order of the add calls.
        return Observable.fromCallable(() -> {
            User loggedInUser = getUser();

            // REPORT_INCIDENT, TICKETS, APPROVALS and SETTINGS are added for every user. For
            // example, a requester on an account with the service catalog feature gets six
            // actions: REPORT_INCIDENT, REQUEST_ITEM, TICKETS, APPROVALS, SOLUTIONS and SETTINGS.
            Set<NavigationAction.Action> navigationActionSet = new HashSet<>();
            navigationActionSet.add(NavigationAction.Action.REPORT_INCIDENT);
            // REQUEST_ITEM depends only on the account feature, not on the user type.
            if (hasServiceCatalogFeature()) {
                navigationActionSet.add(NavigationAction.Action.REQUEST_ITEM);
            }
            if (loggedInUser.getUserType() == User.UserType.AGENT) {
                navigationActionSet.add(NavigationAction.Action.TODO);
            }
            navigationActionSet.add(NavigationAction.Action.TICKETS);
            if (loggedInUser.getUserType() == User.UserType.AGENT) {
                navigationActionSet.add(NavigationAction.Action.ANNOUNCEMENTS);
            }
            if (loggedInUser.getUserType() == User.UserType.AGENT) {
                navigationActionSet.add(NavigationAction.Action.TASKS);
            }
            if (loggedInUser.getUserType() == User.UserType.AGENT && isOnCallShiftsFeatureEnabled()) {
                navigationActionSet.add(NavigationAction.Action.SHIFTS);
            }
            navigationActionSet.add(NavigationAction.Action.APPROVALS);
            if (loggedInUser.getUserType() == User.UserType.AGENT && canViewCiForAtleastOneWorkspace()) {
                navigationActionSet.add(NavigationAction.Action.ASSETS);
            }
            if (loggedInUser.getUserType() == User.UserType.AGENT && canViewChangesForAtleastOneWorkspace()) {
                navigationActionSet.add(NavigationAction.Action.CHANGE);
            }
            if (loggedInUser.getUserType() == User.UserType.AGENT && canViewContactsForAtleastOneWorkspace()) {
                navigationActionSet.add(NavigationAction.Action.REQUESTERS);
            }
            // This is an OR, unlike the agent checks. A requester always gets SOLUTIONS, while any
            // other user type gets it only with a solutions-view privilege somewhere.
            if (loggedInUser.getUserType() == User.UserType.REQUESTER || canViewSolutionsForAtleastOneWorkspace()) {
                navigationActionSet.add(NavigationAction.Action.SOLUTIONS);
            }
            navigationActionSet.add(NavigationAction.Action.SETTINGS);
            return navigationActionSet;
        });
    }

    @Override
    public String getPortalName() {
        return getAccountDetail().getPortalName();
    }

    @Nullable
    @Override
    public Workspace getPrimaryWorkspace() {
        // Returns the first workspace flagged primary in list order, or null when none is flagged
        // or the list is empty.
        for (Workspace workspace : getWorkspaces()) {
            if (workspace.getPrimary()) {
                return workspace;
            }
        }
        return null;
    }

    @NonNull
    @Override
    public User getUser() {
        // Delegates to the base class. getUserDetail does the same for the detail, which also
        // backs getUserId and getUserName.
        return super.getCurrentUser();
    }

    @NonNull
    @Override
    public UserDetail getUserDetail() {
        return super.getCurrentUserDetail();
    }

    @NonNull
    @Override
    public Map<String, String> getUserDisplayInfo() {
        DomainEntity domainEntity = AuthenticatedUserInteractorExtensionKt.getCurrentDomainEntitySync(getAuthenticatedUserInteractor());
        UserDetail userDetail = getCurrentUserDetail();
        Map<String, String> map = new HashMap<>();
        // The map has four fixed keys: IMAGE and NAME from the user detail, EMAIL from the User,
        // and DOMAIN from the current domain entity's display domain.
        map.put("IMAGE", userDetail.getAvatarUrl());
        map.put("NAME", userDetail.getDisplayName());
        map.put("EMAIL", getUser().getEmail());
        map.put("DOMAIN", domainEntity.getDisplayDomain());
        return map;
    }

    @Override
    public UserEntity getUserEntityForAccountId(String accountId) {
        return AuthenticatedUserInteractorExtensionKt.getUserEntityForAccountSync(getAuthenticatedUserInteractor(), accountId);
    }

    @Override
    public String getUserId() {
        // The id comes from the user detail, not from the stored UserEntity key used by the logout
        // paths.
        return getCurrentUserDetail().getId();
    }

    @Override
    public String getUserName() {
        return getCurrentUserDetail().getDisplayName();
    }

    @Nullable
    @Override
    public Workspace getWorkspace(@NonNull String workspaceId) {
        // Returns the first workspace for which StringUtils.equals(id, workspaceId) holds, or null.
        for (Workspace workspace : getWorkspaces()) {
            if (StringUtils.equals(workspace.getId(), workspaceId)) {
                return workspace;
            }
        }
        return null;
    }

    @Nullable
    @Override
    public String getWorkspaceIdToCallBackendAPIs(
        @Nullable String workspaceId,
        boolean shouldIgnoreRequesterWorkspaceCheck,
        @Nullable ModuleType2 moduleType
    ) {
        // Stays null, and is returned as null, when ESM is off (the user has no workspaces) or
        // when a single-workspace case finds no primary workspace.
        String workspaceIdForAPI = null;
        // ESM is on exactly when getWorkspaces is non-empty; otherwise every argument is ignored.
        if (isESMEnabled()) {
            // Only one workspace applies to the module: use the primary one
            if ((moduleType == ModuleType2.TICKETS && (CommonInteractorExtensionKt.getAgentTicketWorkspacesSync(commonInteractor).size() <= 1)) ||
                (moduleType != ModuleType2.TICKETS && hasSingleWorkspace())) {
                // The TICKETS count comes from the agent ticket workspaces on commonInteractor, so
                // zero such workspaces also takes this path. Other modules use the full workspace
                // list and need exactly one. For example, a non-ticket module with one workspace
                // that is not flagged primary returns null.
                Workspace workspace = getPrimaryWorkspace();
                if (workspace != null) {
                    workspaceIdForAPI = workspace.getId();
                }
            } else {
                // When StringUtils.isNotBlank accepts the given id it is passed through unchanged. Otherwise the id
                // falls back to "1", unless the tickets rule below replaces it with the primary
                // workspace. Example: TICKETS, three agent ticket workspaces, an id that StringUtils.isNotBlank
                // rejects, and requester visibility off gives the primary workspace's id.
                if (StringUtils.isNotBlank(workspaceId)) {
                    workspaceIdForAPI = workspaceId;
                } else {
                    workspaceIdForAPI = "1";
                    // Tickets whose workspace is hidden from requesters go to the primary workspace
                    if (!shouldIgnoreRequesterWorkspaceCheck && moduleType == ModuleType2.TICKETS
                        && !AuthenticatedUserInteractorExtensionKt.getCurrentUserFormFieldConfigurationSync(getAuthenticatedUserInteractor())
                        .getTicket().getRequesterWorkspaceVisibility()) {
                        // If no workspace is flagged primary, the "1" fallback set above is kept.
                        Workspace workspace = getPrimaryWorkspace();
                        if (workspace != null) {
                            workspaceIdForAPI = workspace.getId();
                        }
                    }
                }
            }
        }
        return workspaceIdForAPI;
    }

    @NonNull
    @Override
    public List<Workspace> getWorkspaces() {
        // Every workspace-based method calls this again. getWorkspaceIdToCallBackendAPIs may fetch
        // the list three times: through isESMEnabled, hasSingleWorkspace and getPrimaryWorkspace.
        return AuthenticatedUserInteractorExtensionKt.getCurrentUserWorkspacesSync(getAuthenticatedUserInteractor());
    }

    @Override
    public boolean hasFormTemplateFeature() {
        return UserPrivilegeInteractorExtensionKt.hasFormTemplateFeatureSync(userPrivilegeInteractor);
    }

    @Override
    public boolean hasMoreThanOneITWorkspaceWithChangeEditPrivilege() {
        // Counts non-business workspaces where the user can edit changes, and returns true as soon
        // as a second one is found. For example, a business workspace with the privilege, an IT
        // workspace with it, an IT one without it and another IT one with it gives true at the
        // fourth. An empty list gives false.
        int count = 0;
        for (Workspace workspace : getWorkspaces()) {
            if (!workspace.getBusinessWorkspace() && UserPrivilegeInteractorExtensionKt.canEditChangesSync(userPrivilegeInteractor, workspace.getId())) {
                count++;
            }
            if (count > 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasMoreThanOneITWorkspaceWithChangeMovePrivilege() {
        // Same early-exit count as the edit variant, but it tests the move-changes privilege on
        // each non-business workspace.
        int count = 0;
        for (Workspace workspace : getWorkspaces()) {
            if (!workspace.getBusinessWorkspace() && UserPrivilegeInteractorExtensionKt.canMoveChangesSync(userPrivilegeInteractor, workspace.getId())) {
                count++;
            }
            if (count > 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasServiceCatalogFeature() {
        return UserPrivilegeInteractorExtensionKt.hasServiceCatalogFeatureSync(userPrivilegeInteractor);
    }

    @Override
    public boolean hasSingleWorkspace() {
        // True only for exactly one workspace; zero workspaces, which also means ESM is off, gives
        // false.
        return (getWorkspaces().size() == 1);
    }

    @Override
    public boolean isAdminTasks(@Nullable String workspaceId) {
        return UserPrivilegeInteractorExtensionKt.hasAdminTasksSync(userPrivilegeInteractor, workspaceId);
    }

    @Override
    public boolean isAnalyticsEnabled() {
        return UserPrivilegeInteractorExtensionKt.isAnalyticsEnabledSync(userPrivilegeInteractor);
    }

    @Override
    public boolean isAttachCiVisible() {
        return UserPrivilegeInteractorExtensionKt.isAttachCiVisibleSync(userPrivilegeInteractor);
    }

    @Override
    public boolean isESMEnabled() {
        // An empty workspace list turns ESM off and makes getWorkspaceIdToCallBackendAPIs return
        // null.
        return getWorkspaces().size() != 0;
    }

    @Override
    public boolean isHybridWeb() {
        return UserPrivilegeInteractorExtensionKt.isHybridWebSync(userPrivilegeInteractor);
    }

    @Override
    public boolean isOnCallShiftsFeatureEnabled() {
        // The answer depends on whether the account's plan name is in the supported-plan
        // collection from remote config, so editing that collection changes it without touching
        // this code.
        String planName = getAccountDetail().getPlanName();
        return RemoteConfigReader.getOnCallShiftsSupportedPlans().contains(planName);
    }

    @Override
    public boolean isPortalCiSearchEnabled() {
        return UserPrivilegeInteractorExtensionKt.isPortalCiSearchEnabledSync(userPrivilegeInteractor);
    }

    @Override
    public boolean isPortalRequesterSearch() {
        return UserPrivilegeInteractorExtensionKt.isPortalRequesterSearchSync(userPrivilegeInteractor);
    }

    @NonNull
    @Override
    public Boolean isRegisteredForPush() {
        String pipeId = AuthenticatedUserInteractorExtensionKt.getCurrentUserPipeIdSync(getAuthenticatedUserInteractor());
        // Only null counts as unregistered here. An empty pipe id returns true, while
        // logoutCurrentUser treats the same empty value as missing via TextUtils.isEmpty.
        return pipeId != null;
    }

    @Override
    public boolean isUser24HrFormat() {
        // The user's setting wins when it matches "24h" or "12h" ignoring case, so "24H" gives
        // true. A null or any other value falls through to the device setting.
        String is24Hr = getCurrentUserDetail().getUserTimeFormat().getValue();
        if (is24Hr != null) {
            if (is24Hr.equalsIgnoreCase("24h")) {
                return true;
            } else if (is24Hr.equalsIgnoreCase("12h")) {
                return false;
            }
        }
        return DateFormat.is24HourFormat(context);
    }

    @Override
    public boolean isUserMemberOfGroup(@Nullable String workspaceId, String groupId) {
        // Group ids come from the user detail for the given workspace, resolved against the
        // current workspace list. An empty groupId returns false without scanning. The loop keeps
        // running after a match, but the result is only true or false.
        List<String> groupIds = UserDetail2ExtensionKt.getGroupIdsForGivenWorkspace(getUserDetail(), workspaceId, getWorkspaces());
        boolean groupFound = false;
        if (!groupId.isEmpty()) {
            for (String gid : groupIds) {
                if (gid.equals(groupId)) {
                    groupFound = true;
                }
            }
        }
        return groupFound;
    }

    @NonNull
    @Override
    public Single logoutCurrentUser() {
        // Requires a non-empty pipe token and a current user with a non-null key. Failing any of
        // these returns Single.error with a plain, message-less Exception, and no logout is
        // attempted.
        String pipeToken = AuthenticatedUserInteractorExtensionKt.getCurrentUserPipeIdSync(getAuthenticatedUserInteractor());
        UserEntity currentUser = getCurrentUserEntity();
        if (TextUtils.isEmpty(pipeToken) || currentUser == null || currentUser.getUserPk() == null) {
            return Single.error(new Exception());
        } else {
            // The server logout with the pipe token runs first and the local clear follows only if
            // it succeeds. On success the Single emits the domain foreign key of the entity read
            // before clearing, so the value outlives the deletion.
            return settingsInteractor
                .logoutCurrentUser(pipeToken)
                .andThen(clearCurrentUserData())
                .toSingle(currentUser::getDomainFk);
        }
    }

    @NonNull
    @Override
    public Completable logoutUser(long currentPk) {
        // The token stored for this key, not the current user's, is sent with the server logout.
        String fcmToken = AuthenticatedUserInteractorExtensionKt.getFcmTokenForPKSync(getAuthenticatedUserInteractor(), currentPk);
        // Tokens that StringUtils.isEmpty flags are sent as an empty string. clearUserData is built only from
        // the completion of the server logout.
        if (StringUtils.isEmpty(fcmToken)) {
            fcmToken = "";
        }
        // Turning the server Completable into a Single of TRUE lets flatMapCompletable create the
        // local clear lazily. An error from either the server call or clearUserData reaches the
        // subscriber.
        return settingsInteractor.logout(currentPk, fcmToken).toSingle(() -> Boolean.TRUE).flatMapCompletable(completed -> clearUserData(currentPk));
    }

    @NonNull
    @Override
    public Completable registerForNotifications(@NonNull String token) {
        // The token is saved locally when this method is called, before any subscription, so it
        // stays stored even if the returned upload is never subscribed or fails.
        AuthenticatedUserInteractorExtensionKt.saveCurrentUserFcmTokenSync(getAuthenticatedUserInteractor(), token);
        return settingsInteractor.updateTokenInIris(token);
    }

    @Override
    public void saveDayPassConsumed(boolean isDayPassConsumed) {
        // Written synchronously to the current user's stored record; there is no server call.
        AuthenticatedUserInteractorExtensionKt.saveCurrentUserDayPassConsumedSync(getAuthenticatedUserInteractor(), isDayPassConsumed);
    }

    @Override
    public void saveIsOccasionalAgent(boolean isOccasionalAgent) {
        // Synchronous local write on the current user, like saveDayPassConsumed.
        AuthenticatedUserInteractorExtensionKt.saveCurrentUserIsOccasionalAgentSync(getAuthenticatedUserInteractor(), isOccasionalAgent);
    }

    @Override
    public Completable switchUser(long userId) {
        // The id is passed unchanged to the session handler, and its Completable is returned
        // without extra steps.
        return userManager.switchUserCompletable(userId);
    }

}

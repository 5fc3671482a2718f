/*
 * Declares the contract for reading the signed-in user's account, profile, workspaces and
 * per-workspace privileges. It also covers session actions such as logging out, switching users
 * and registering for push notifications. Plain getters return values directly, while
 * account-changing operations return RxJava Single, Completable or Observable types. Many
 * privilege checks take a nullable workspace id, and some have a ForAtleastOneWorkspace companion
 * that asks across all workspaces.
 */
package com.talnero.helpdesk.domain.user.interactor;

import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.Single;
import talnero.libraries.user.data.datasource.model.DomainAndUserPOJO;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import account.ModuleType2;

import talnero.libraries.user.data.datasource.local.db.entity.UserEntity;
import talnero.libraries.user.data.model.account.AccountDetail;
import talnero.libraries.user.data.model.account.AccountPortal;
import talnero.libraries.user.data.model.account.Workspace;
import talnero.libraries.user.data.model.user.User;
import talnero.libraries.user.data.model.user.UserDetail;
import talnero.libraries.user.data.model.user.UserField;
import talnero.libraries.user.data.model.user.UserProperties;

import java.util.List;
import java.util.Map;
import java.util.Set;
import com.talnero.helpdesk.domain.user.model.NavigationAction;

public interface UserInteractor {

    String KEY_NAME = "NAME";
    String KEY_EMAIL = "EMAIL";
    String KEY_IMAGE = "IMAGE";
    String KEY_DOMAIN = "DOMAIN";
    /**
     * Declared non-null, so callers may use the account detail without a null check.
     */
    @NonNull
    AccountDetail getAccountDetail();

    String getUserId();

    String getPortalName();

    @NonNull
    UserDetail getUserDetail();

    @NonNull
    List<Workspace> getWorkspaces();

    String getDomainForCurrentAccount();

    String getAuthorizationToken();

    String getCurrencySymbol();

    /**
     * May return null. UserDomainUtil checks for null before reading the primary workspace's id.
     */
    @Nullable
    Workspace getPrimaryWorkspace();

    String getDomainForTheAccountId(String accountId);

    @NonNull
    String getCurrentUserDisplayDomain();

    @NonNull
    Map<String, String> getUserDisplayInfo();

    boolean isHybridWeb();
    boolean isAnalyticsEnabled();

    boolean isUserAgent();

    UserEntity getUserEntityForAccountId(String accountId);

    /**
     * Returns a boxed Boolean marked non-null, so callers may unbox it directly.
     */
    @NonNull
    Boolean isRegisteredForPush();

    @NonNull
    UserEntity getCurrentUserEntity();

    @NonNull
    String getAccountId();

    String getUserName();

    /**
     * Logging out reports its outcome as a Single that emits one Long or an error.
     */
    @NonNull
    Single<Long> logoutCurrentUser();

    boolean hasMoreThanOneITWorkspaceWithChangeEditPrivilege();

    boolean hasMoreThanOneITWorkspaceWithChangeMovePrivilege();

    /**
     * Emitted as an Observable, so the set of allowed navigation actions can arrive more than once
     * over time.
     */
    @NonNull
    Observable<Set<NavigationAction.Action>> getEligibleNavigationActions();

    /**
     * The id argument is required, but the result may be null.
     */
    @Nullable
    Workspace getWorkspace(@NonNull String workspaceId);

    /**
     * Per-workspace privilege checks accept a null workspace id. How null is treated is left to
     * the implementation.
     */
    boolean canReplyTicket(@Nullable String workspaceId);

    boolean canEditTicketProperties(@Nullable String workspaceId);

    boolean canDeleteTicket(@Nullable String workspaceId);

    boolean canMergeOrSplitTickets(@Nullable String workspaceId);

    boolean canForwardTicket(@Nullable String workspaceId);

    boolean canManageTicketTasks(@Nullable String workspaceId);

    boolean canManageChangetTasks(@Nullable String workspaceId);

    boolean isAdminTasks(@Nullable String workspaceId);

    /**
     * Returns a long count rather than a list.
     */
    long getActiveWorkspacesCount();

    boolean canEditConversation(@Nullable String workspaceId);

    boolean canManageContact(@Nullable String workspaceId);

    boolean canDeleteContact(@Nullable String workspaceId);

    boolean canManageTickets(@Nullable String workspaceId);

    boolean canMoveTickets(@Nullable String workspaceId);

    boolean canManageCi(@Nullable String workspaceId);

    boolean canDeleteCi(@Nullable String workspaceId);

    boolean canViewChanges(@Nullable String workspaceId);

    boolean canViewCi(@Nullable String workspaceId);

    /**
     * UserDomainUtil.checkPermissionForWorkspaceId uses this together with getPrimaryWorkspace to
     * choose the workspace id when only one workspace exists.
     */
    boolean hasSingleWorkspace();

    boolean canViewContacts(@Nullable String workspaceId);

    boolean canViewSolutions(@Nullable String workspaceId);

    boolean canViewTimeEntries(@Nullable String workspaceId);

    boolean canMoveChanges(@Nullable String workspaceId);

    boolean canCancelTicketApprovals(@Nullable String workspaceId);

    boolean canCreateTicketApprovalGroup(@Nullable String workspaceId);

    boolean canCreateChangeApprovalGroup(@Nullable String workspaceId);

    /**
     * Resolves which workspace id to send to backend calls, given the caller's id, the
     * isIRRequestFilter flag and an optional module type. The result may be null.
     */
    @Nullable
    String getWorkspaceIdToCallBackendAPIs(@Nullable String workspaceId, boolean isIRRequestFilter, @Nullable ModuleType2 moduleType);

    boolean canCreateChanges(@Nullable String workspaceId);

    boolean canDeleteChanges(@Nullable String workspaceId);

    boolean canEditChanges(@Nullable String workspaceId);

    /**
     * Account-wide variants that take no id and report whether the privilege holds in at least one
     * workspace.
     */
    boolean canViewSolutionsForAtleastOneWorkspace();

    boolean canViewChangesForAtleastOneWorkspace();

    boolean canCreateChangesForAtleastOneWorkspace();

    boolean canDeleteChangesForAtleastOneWorkspace();

    boolean canDeleteTicketForAtleastOneWorkspace();

    boolean canEditTicketPropertiesForAtleastOneWorkspace();

    boolean canManageCiForAtleastOneWorkspace();

    boolean canDeleteContactForAtleastOneWorkspace();

    boolean canViewContactsForAtleastOneWorkspace();

    boolean canViewCiForAtleastOneWorkspace();

    boolean canManageScenarios(@Nullable String workspaceId);

    boolean canMergeOrSplitTicketsForAtleastOneWorkspace();

    boolean canEditTimeEntries(@Nullable String workspaceId);

    boolean isAttachCiVisible();

    boolean isUser24HrFormat();

    String getAccountDateFormat();

    @NonNull
    UserProperties getCurrentUserProperties();

    void saveIsOccasionalAgent(boolean value);

    boolean hasFormTemplateFeature();

    /**
     * Completes with no value once registration for the given ticket id succeeds, or signals an
     * error.
     */
    @NonNull
    Completable registerForNotifications(@NonNull String ticketId);

    /**
     * Marked deprecated, with the annotation text directing agent code to
     * GetAgentCurrentAccountPortalUseCase. The result may be null.
     */
    @Deprecated(since = "Use GetAgentCurrentAccountPortalUseCase instead for Agent")
    @Nullable
    AccountPortal getCurrentAccountPortal();

    /**
     * Acts on a user by numeric id and signals only completion or an error.
     */
    Completable switchUser(long userId);

    /**
     * Emits every stored account pairing of domain and user as one list.
     */
    @NonNull
    Single<List<DomainAndUserPOJO>> getAllUserAccounts();

    Completable logoutUser(long userId);

    @NonNull
    Completable clearCurrentUserData();

    @NonNull
    Map<String, String> getCustomTranslationsForAccountId(String accountId);

    /**
     * An overload of isUserAgent that takes a ticket id, unlike the no-argument form above.
     */
    boolean isUserAgent(String ticketId);

    /**
     * The group id is required, while the workspace id may be null.
     */
    boolean isUserMemberOfGroup(@Nullable String workspaceId, @NonNull String groupId);

    /**
     * Returns a raw Single, so callers receive the configuration untyped and must cast it
     * themselves.
     */
    @NonNull
    Single getAttachmentConfiguration();

    @NonNull
    boolean isOnCallShiftsFeatureEnabled();

    boolean isPortalRequesterSearch();

    boolean isPortalCiSearchEnabled();

    boolean isESMEnabled();


    void saveDayPassConsumed(boolean value);

    boolean hasServiceCatalogFeature();

    @NonNull
    List<UserField> getCurrentUserFields();

    @NonNull
    User getUser();
}

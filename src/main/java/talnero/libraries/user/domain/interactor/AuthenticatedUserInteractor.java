package talnero.libraries.user.domain.interactor;

import talnero.libraries.user.data.model.user.User;

import kotlin.coroutines.Continuation;

/**
 * Read and write access to the signed-in user. Most current-user getters have ForPK or ForAccount
 * counterparts for other stored users. Every method except saveOccasionalAgentLocalUserType
 * completes through its continuation.
 */
public interface AuthenticatedUserInteractor {
    Object deleteCurrentUser(Continuation continuation);

    Object deleteUser(long pk, Continuation continuation);

    Object getAllDomainsWithUser(Continuation continuation);

    Object getCurrentAccountPortal(Continuation continuation);

    Object getCurrentDomainDetail(Continuation continuation);

    Object getCurrentDomainEntity(Continuation continuation);

    Object getCurrentUser(Continuation continuation);

    Object getCurrentUserAccountDetail(Continuation continuation);

    Object getCurrentUserAccountInfo(Continuation continuation);

    Object getCurrentUserAndAccountInfo(Continuation continuation);

    Object getCurrentUserAssetConfiguration(Continuation continuation);

    Object getCurrentUserAttachmentConfiguration(Continuation continuation);

    Object getCurrentUserCustomTranslations(Continuation continuation);

    Object getCurrentUserDetail(Continuation continuation);

    Object getCurrentUserEntity(Continuation continuation);

    Object getCurrentUserEntityPK(Continuation continuation);

    Object getCurrentUserFcmToken(Continuation continuation);

    Object getCurrentUserFields(Continuation continuation);

    Object getCurrentUserFormFieldConfiguration(Continuation continuation);

    Object getCurrentUserInfo(Continuation continuation);

    Object getCurrentUserNotificationConfigChangeVersion(Continuation continuation);

    Object getCurrentUserPipeId(Continuation continuation);

    Object getCurrentUserProperties(Continuation continuation);

    Object getCurrentUserWorkspaces(Continuation continuation);

    Object getCustomTranslationsForAccount(String account, Continuation continuation);

    Object getDomainDetailForPK(long pk, Continuation continuation);

    Object getFcmTokenForPK(long pk, Continuation continuation);

    Object getUserAccountInfoForAccount(String account, Continuation continuation);

    Object getUserAccountInfoForPK(long pk, Continuation continuation);

    Object getUserEntityForAccount(String account, Continuation continuation);

    Object getUserEntityForPK(long pk, Continuation continuation);

    Object getUserForAccount(String account, Continuation continuation);

    Object getUserForPK(long pk, Continuation continuation);

    Object saveCurrentUserDayPassConsumed(boolean dayPassConsumed, Continuation continuation);

    Object saveCurrentUserFcmToken(String fcmToken, Continuation continuation);

    Object saveCurrentUserIsOccasionalAgent(boolean isOccasionalAgent, Continuation continuation);

    Object saveCurrentUserNotificationConfigChangeVersion(int version, Continuation continuation);

    /**
     * Void with no continuation, so it returns no result and reports no failure through one.
     */
    void saveOccasionalAgentLocalUserType(User.UserType userType);
}

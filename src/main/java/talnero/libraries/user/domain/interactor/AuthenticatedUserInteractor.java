package talnero.libraries.user.domain.interactor;

import talnero.libraries.user.data.model.user.User;

import gl.d;

/**
 * Read and write access to the signed-in user. Most current-user getters have ForPK or ForAccount
 * counterparts for other stored users. Every method except saveOccasionalAgentLocalUserType
 * completes through its continuation.
 */
public interface AuthenticatedUserInteractor {
    Object deleteCurrentUser(d continuation);

    Object deleteUser(long pk, d continuation);

    Object getAllDomainsWithUser(d continuation);

    Object getCurrentAccountPortal(d continuation);

    Object getCurrentDomainDetail(d continuation);

    Object getCurrentDomainEntity(d continuation);

    Object getCurrentUser(d continuation);

    Object getCurrentUserAccountDetail(d continuation);

    Object getCurrentUserAccountInfo(d continuation);

    Object getCurrentUserAndAccountInfo(d continuation);

    Object getCurrentUserAssetConfiguration(d continuation);

    Object getCurrentUserAttachmentConfiguration(d continuation);

    Object getCurrentUserCustomTranslations(d continuation);

    Object getCurrentUserDetail(d continuation);

    Object getCurrentUserEntity(d continuation);

    Object getCurrentUserEntityPK(d continuation);

    Object getCurrentUserFcmToken(d continuation);

    Object getCurrentUserFields(d continuation);

    Object getCurrentUserFormFieldConfiguration(d continuation);

    Object getCurrentUserInfo(d continuation);

    Object getCurrentUserNotificationConfigChangeVersion(d continuation);

    Object getCurrentUserPipeId(d continuation);

    Object getCurrentUserProperties(d continuation);

    Object getCurrentUserWorkspaces(d continuation);

    Object getCustomTranslationsForAccount(String account, d continuation);

    Object getDomainDetailForPK(long pk, d continuation);

    Object getFcmTokenForPK(long pk, d continuation);

    Object getUserAccountInfoForAccount(String account, d continuation);

    Object getUserAccountInfoForPK(long pk, d continuation);

    Object getUserEntityForAccount(String account, d continuation);

    Object getUserEntityForPK(long pk, d continuation);

    Object getUserForAccount(String account, d continuation);

    Object getUserForPK(long pk, d continuation);

    Object saveCurrentUserDayPassConsumed(boolean dayPassConsumed, d continuation);

    Object saveCurrentUserFcmToken(String fcmToken, d continuation);

    Object saveCurrentUserIsOccasionalAgent(boolean isOccasionalAgent, d continuation);

    Object saveCurrentUserNotificationConfigChangeVersion(int version, d continuation);

    /**
     * Void with no continuation, so it returns no result and reports no failure through one.
     */
    void saveOccasionalAgentLocalUserType(User.UserType userType);
}

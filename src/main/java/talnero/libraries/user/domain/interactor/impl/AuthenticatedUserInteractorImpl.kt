/*
 * Serves the signed-in user's data and account settings by passing each call through to
 * UserRepository. A missing current user is sent to UserNotAvailableErrorHandler instead. Most
 * current-user getters build on getCurrentUserAndAccountInfo or getCurrentUserEntity, so each call
 * reads the repository again and nothing is cached here. Lookups by account or PK return the
 * repository's nullable results unchanged. The save methods forward single-field updates for the
 * current user.
 */
package talnero.libraries.user.domain.interactor.impl

import talnero.libraries.user.data.model.UserAccountInfo
import talnero.libraries.user.data.model.account.AccountPortal
import talnero.libraries.user.data.model.user.User
import talnero.libraries.user.data.model.user.UserInfo
import talnero.libraries.user.data.repository.UserRepository
import talnero.libraries.user.domain.helper.util.UserNotAvailableErrorHandler
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor

/**
 * Holds no state of its own, so every result reflects whatever the repository returns at call
 * time.
 */
class AuthenticatedUserInteractorImpl(
    private val userRepository: UserRepository,
    private val userNotAvailableErrorHandler: UserNotAvailableErrorHandler
) : AuthenticatedUserInteractor {
    override suspend fun deleteCurrentUser() {
        userRepository.deleteCurrentUser()
    }

    override suspend fun deleteUser(pk: Long) {
        userRepository.deleteUser(pk)
    }

    override suspend fun getAllDomainsWithUser() =
        userRepository.getAllDomainsWithUser()

    /**
     * Reads the account detail and the domain detail separately. It gives the portal named
     * portalName the URL fullDomain, then returns the first portal whose URL equals displayDomain,
     * or null if none matches. Example: portals A(url x) and B(url y), portalName B, fullDomain z,
     * displayDomain z gives B with url z.
     */
    override suspend fun getCurrentAccountPortal(): AccountPortal? {
        val currentUserAccountDetail = getCurrentUserAccountDetail()
        val currentDomainDetail = getCurrentDomainDetail()
        return currentUserAccountDetail.portals.map {
            if (it.name == currentUserAccountDetail.portalName) {
                it.copy(portalUrl = currentUserAccountDetail.fullDomain)
            } else {
                it
            }
        }.firstOrNull { currentDomainDetail.displayDomain == it.portalUrl }
    }

    /**
     * The !! throws NullPointerException when no domain detail is stored, rather than going
     * through the error handler like the user getters.
     */
    override suspend fun getCurrentDomainDetail() =
        userRepository.getCurrentDomainDetail()!!

    override suspend fun getCurrentDomainEntity() =
        userRepository.getCurrentDomainEntity()!!

    /**
     * The elvis branch never yields a value, so the inferred return type stays non-null.
     */
    override suspend fun getCurrentUser() =
        userRepository.getCurrentUser() ?: handleUserNotAvailableInUserScopeError()

    override suspend fun getCurrentUserAccountDetail() =
        getCurrentUserAccountInfo().accountDetail

    override suspend fun getCurrentUserAccountInfo() =
        getCurrentUserAndAccountInfo().accountInfo

    /**
     * Base of the account-info, account-detail, configuration and user-info getters below, so all
     * of them share this null handling.
     */
    override suspend fun getCurrentUserAndAccountInfo() =
        userRepository.getCurrentUserAccountInfo()
            ?: handleUserNotAvailableInUserScopeError()

    override suspend fun getCurrentUserAssetConfiguration() =
        getCurrentUserAccountInfo().configuration.assetConfiguration

    override suspend fun getCurrentUserAttachmentConfiguration() =
        getCurrentUserAccountInfo().configuration.attachmentConfiguration

    override suspend fun getCurrentUserCustomTranslations() =
        getCurrentUserAccountInfo().customTranslations

    override suspend fun getCurrentUserDetail() =
        getCurrentUserInfo().userDetail

    override suspend fun getCurrentUserEntity() =
        userRepository.getCurrentUserEntity() ?: handleUserNotAvailableInUserScopeError()

    /**
     * Two cases reach the handler: no current entity at all, or an entity whose userPk is null.
     */
    override suspend fun getCurrentUserEntityPK() =
        getCurrentUserEntity().userPk ?: handleUserNotAvailableInUserScopeError()

    override suspend fun getCurrentUserFcmToken() =
        getCurrentUserEntity().mainProjectFcmToken

    override suspend fun getCurrentUserFields() =
        getCurrentUserInfo().userFields

    override suspend fun getCurrentUserFormFieldConfiguration() =
        getCurrentUserAccountInfo().configuration.formFieldConfiguration

    override suspend fun getCurrentUserInfo(): UserInfo =
        getCurrentUserAndAccountInfo().userInfo

    /**
     * A stored null version is reported as 0, so callers comparing versions always get a number.
     */
    override suspend fun getCurrentUserNotificationConfigChangeVersion() =
        getCurrentUserEntity().notificationConfigChangeVersion ?: 0

    override suspend fun getCurrentUserPipeId() =
        getCurrentUserEntity().mainProjectPipeId

    override suspend fun getCurrentUserProperties() =
        getCurrentUserInfo().userProperties

    override suspend fun getCurrentUserWorkspaces() =
        getCurrentUserAccountInfo().configuration.workspaces

    /**
     * Null when the repository has no record for the account or that record has no accountInfo,
     * never through the error handler.
     */
    override suspend fun getCustomTranslationsForAccount(account: String) =
        getUserAccountInfoForAccount(account)?.accountInfo?.customTranslations

    override suspend fun getDomainDetailForPK(pk: Long) =
        userRepository.getDomainDetailForPK(pk)

    /**
     * Null when no entity exists for the PK; unlike the current-user path, this does not call the
     * handler.
     */
    override suspend fun getFcmTokenForPK(pk: Long) =
        getUserEntityForPK(pk)?.mainProjectFcmToken

    override suspend fun getUserAccountInfoForAccount(account: String): UserAccountInfo? =
        userRepository.getUserAccountInfoForAccount(account)

    override suspend fun getUserAccountInfoForPK(pk: Long): UserAccountInfo? =
        userRepository.getUserAccountInfoForPK(pk)

    override suspend fun getUserEntityForAccount(account: String) =
        userRepository.getUserEntityForAccount(account)

    override suspend fun getUserEntityForPK(pk: Long) =
        userRepository.getUserEntityForPK(pk)

    override suspend fun getUserForAccount(account: String) =
        userRepository.getUserForAccount(account)

    override suspend fun getUserForPK(pk: Long) =
        userRepository.getUserForPK(pk)

    override suspend fun saveCurrentUserDayPassConsumed(dayPassConsumed: Boolean) {
        userRepository.updateCurrentUserDayPassConsumed(dayPassConsumed)
    }

    override suspend fun saveCurrentUserFcmToken(token: String) {
        userRepository.updateCurrentUserFcmToken(token)
    }

    override suspend fun saveCurrentUserIsOccasionalAgent(isOccasionalAgent: Boolean) {
        userRepository.updateCurrentUserIsOccasionalAgent(isOccasionalAgent)
    }

    override suspend fun saveCurrentUserNotificationConfigChangeVersion(version: Int) {
        userRepository.updateCurrentUserNotificationConfigChangeVersion(version)
    }

    /**
     * This is the only non-suspending method here, so it can be called outside a coroutine, and
     * the null user type is passed through as given.
     */
    override fun saveOccasionalAgentLocalUserType(localUserType: User.UserType?) {
        userRepository.updateOccasionalAgentLocalUserType(localUserType)
    }

    /**
     * The Nothing return type means this call never returns normally, which lets it sit on the
     * right of ?: in getters of any type.
     */
    private fun handleUserNotAvailableInUserScopeError(): Nothing =
        userNotAvailableErrorHandler.handleUserNotAvailableInUserScopeError()
}

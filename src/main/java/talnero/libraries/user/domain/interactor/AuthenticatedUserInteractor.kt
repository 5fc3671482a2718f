/*
 * Declares the domain layer's access to signed-in users: current-user getters for the user,
 * domain, account, configuration and settings; lookups of other stored users by pk or account; and
 * setters for a few current-user fields. Current-user getters mostly return non-null types, so an
 * implementation cannot answer null there, while the ForPK and ForAccount lookups can.
 */
package talnero.libraries.user.domain.interactor

import talnero.libraries.user.data.datasource.local.db.entity.DomainEntity
import talnero.libraries.user.data.datasource.local.db.entity.UserEntity
import talnero.libraries.user.data.datasource.model.DomainAndUserPOJO
import talnero.libraries.user.data.model.UserAccountInfo
import talnero.libraries.user.data.model.account.AccountDetail
import talnero.libraries.user.data.model.account.AccountInfo
import talnero.libraries.user.data.model.account.AccountPortal
import talnero.libraries.user.data.model.account.AssetConfiguration
import talnero.libraries.user.data.model.account.AttachmentConfiguration
import talnero.libraries.user.data.model.account.CustomTranslations
import talnero.libraries.user.data.model.account.FormFieldConfiguration
import talnero.libraries.user.data.model.account.Workspace
import talnero.libraries.user.data.model.domain.DomainDetail2
import talnero.libraries.user.data.model.user.User
import talnero.libraries.user.data.model.user.UserDetail
import talnero.libraries.user.data.model.user.UserField
import talnero.libraries.user.data.model.user.UserInfo
import talnero.libraries.user.data.model.user.UserProperties

/**
 * Read and write access to the signed-in user. Most current-user getters have ForPK or ForAccount
 * counterparts for other stored users. Every method except saveOccasionalAgentLocalUserType
 * completes through its continuation.
 */
interface AuthenticatedUserInteractor {
    suspend fun deleteCurrentUser(): Unit

    /**
     * Takes a pk, unlike deleteCurrentUser, so any stored user can be removed.
     */
    suspend fun deleteUser(pk: Long): Unit

    suspend fun getAllDomainsWithUser(): List<DomainAndUserPOJO>

    /**
     * Among the current-user getters only this, the attachment configuration, the FCM token and
     * the pipe id are nullable.
     */
    suspend fun getCurrentAccountPortal(): AccountPortal?

    suspend fun getCurrentDomainDetail(): DomainDetail2

    /**
     * Non-null, unlike the nullable UserRepository.getCurrentDomainEntity, so an implementation
     * must deal with a missing entity itself; getCurrentDomainDetail, getCurrentUser and
     * getCurrentUserEntity differ from the repository in the same way.
     */
    suspend fun getCurrentDomainEntity(): DomainEntity

    suspend fun getCurrentUser(): User

    suspend fun getCurrentUserAccountDetail(): AccountDetail

    suspend fun getCurrentUserAccountInfo(): AccountInfo

    suspend fun getCurrentUserAndAccountInfo(): UserAccountInfo

    suspend fun getCurrentUserAssetConfiguration(): AssetConfiguration

    suspend fun getCurrentUserAttachmentConfiguration(): AttachmentConfiguration?

    suspend fun getCurrentUserCustomTranslations(): CustomTranslations

    suspend fun getCurrentUserDetail(): UserDetail

    suspend fun getCurrentUserEntity(): UserEntity

    /**
     * Returns the current user's pk as a non-null Long, the key type the ForPK methods take.
     */
    suspend fun getCurrentUserEntityPK(): Long

    suspend fun getCurrentUserFcmToken(): String?

    suspend fun getCurrentUserFields(): List<UserField>

    suspend fun getCurrentUserFormFieldConfiguration(): FormFieldConfiguration

    suspend fun getCurrentUserInfo(): UserInfo

    suspend fun getCurrentUserNotificationConfigChangeVersion(): Int

    suspend fun getCurrentUserPipeId(): String?

    suspend fun getCurrentUserProperties(): UserProperties

    /**
     * Never null; a user with no workspaces can only yield an empty list.
     */
    suspend fun getCurrentUserWorkspaces(): List<Workspace>

    /**
     * Nullable, unlike getCurrentUserCustomTranslations, so callers must handle null for an
     * account.
     */
    suspend fun getCustomTranslationsForAccount(account: String): CustomTranslations?

    suspend fun getDomainDetailForPK(pk: Long): DomainDetail2?

    suspend fun getFcmTokenForPK(pk: Long): String?

    suspend fun getUserAccountInfoForAccount(account: String): UserAccountInfo?

    suspend fun getUserAccountInfoForPK(pk: Long): UserAccountInfo?

    suspend fun getUserEntityForAccount(account: String): UserEntity?

    suspend fun getUserEntityForPK(pk: Long): UserEntity?

    suspend fun getUserForAccount(account: String): User?

    suspend fun getUserForPK(pk: Long): User?

    suspend fun saveCurrentUserDayPassConsumed(dayPassConsumed: Boolean): Unit

    /**
     * Setters act on the current user only; no setter here takes a pk.
     */
    suspend fun saveCurrentUserFcmToken(token: String): Unit

    suspend fun saveCurrentUserIsOccasionalAgent(isOccasionalAgent: Boolean): Unit

    suspend fun saveCurrentUserNotificationConfigChangeVersion(version: Int): Unit

    /**
     * Void with no continuation, so it returns no result and reports no failure through one.
     */
    fun saveOccasionalAgentLocalUserType(localUserType: User.UserType?)
}

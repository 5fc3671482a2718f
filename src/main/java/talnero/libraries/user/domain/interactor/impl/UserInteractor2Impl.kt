/*
 * Implements UserInteractor2 by forwarding every call to UserRepository, so reads, inserts,
 * deletes and switching of users and domains all go through that single repository. Most methods
 * delegate one to one with the same arguments and take their return types from the repository.
 * Reading the SSO user name is the only method that derives its value, by taking a field off the
 * current user entity.
 */
package talnero.libraries.user.domain.interactor.impl

import talnero.libraries.user.data.datasource.local.db.entity.DomainEntity
import talnero.libraries.user.data.datasource.model.UserAccountDetailAPIResponse
import talnero.libraries.user.data.model.user.User
import talnero.libraries.user.data.repository.UserRepository
import talnero.libraries.user.domain.interactor.UserInteractor2

class UserInteractor2Impl(
    private val userRepository: UserRepository
) : UserInteractor2 {

    override suspend fun getCurrentUser() = userRepository.getCurrentUser()
    override suspend fun getCurrentUserEntity() = userRepository.getCurrentUserEntity()
    override suspend fun getDomainWithUserForDomain(domain: String) =
        userRepository.getDomainWithUserForDomain(domain)

    override suspend fun getCurrentDomainDetail() = userRepository.getCurrentDomainDetail()
    override suspend fun getDomainDetailForPK(id: Long) = userRepository.getDomainDetailForPK(id)
    override suspend fun insertCurrentUser(user: User) = userRepository.insertCurrentUser(user)
    override suspend fun insertOrUpdateDomain(entity: DomainEntity) =
        userRepository.insertOrUpdateDomain(entity)

    override suspend fun deleteDomainForPK(id: Long) = userRepository.deleteDomainForPK(id)
    override suspend fun deleteCurrentUser() = userRepository.deleteCurrentUser()
    override suspend fun getAllDomainsWithUser() = userRepository.getAllDomainsWithUser()
    override suspend fun getUsersCount(): Int = userRepository.getUsersCount()
    override suspend fun switchCurrentUser(id: Long) = userRepository.switchCurrentUser(id)
    /**
     * This forwards to the repository's getUserEntityForAccount, which has a different name, and
     * passes the account id through unchanged.
     */
    override suspend fun getUserEntityForAccountId(accountId: String) =
        userRepository.getUserEntityForAccount(accountId)

    override suspend fun getCurrentUserAccountDetail() =
        userRepository.getCurrentUserAccountInfo()

    /**
     * Returns null when the repository has no current user entity, because of the safe call. It
     * also returns null when that entity's ssoUserName is itself null.
     */
    override suspend fun getCurrentUserSSOUserName(): String? {
        return userRepository.getCurrentUserEntity()?.ssoUserName
    }

    override suspend fun saveCurrentUserSSOUserName(ssoUserName: String) {
        userRepository.updateCurrentUserSSOUserName(ssoUserName)
    }

    override suspend fun updateCurrentUserAccountInfo(response: UserAccountDetailAPIResponse) {
        userRepository.updateCurrentUserAccountInfo(response)
    }
}

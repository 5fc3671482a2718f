/*
 * Suspending access to stored users and domains. It covers the current user as a model, an entity,
 * account details and SSO user name, and the current domain. It also offers lookups by primary
 * key, account id or domain name, a user count, and insert, update, switch and delete calls. Every
 * get call returns a nullable value except getAllDomainsWithUser and getUsersCount.
 */
package talnero.libraries.user.domain.interactor

import talnero.libraries.user.data.datasource.local.db.entity.DomainEntity
import talnero.libraries.user.data.datasource.local.db.entity.UserEntity
import talnero.libraries.user.data.datasource.model.DomainAndUserPOJO
import talnero.libraries.user.data.datasource.model.UserAccountDetailAPIResponse
import talnero.libraries.user.data.model.UserAccountInfo
import talnero.libraries.user.data.model.domain.DomainDetail2
import talnero.libraries.user.data.model.user.User

interface UserInteractor2 {
    suspend fun deleteCurrentUser(): Unit

    suspend fun deleteDomainForPK(id: Long): Unit

    suspend fun getAllDomainsWithUser(): List<DomainAndUserPOJO>

    suspend fun getCurrentDomainDetail(): DomainDetail2?

    suspend fun getCurrentUser(): User?

    suspend fun getCurrentUserAccountDetail(): UserAccountInfo?

    suspend fun getCurrentUserEntity(): UserEntity?

    suspend fun getCurrentUserSSOUserName(): String?

    suspend fun getDomainDetailForPK(id: Long): DomainDetail2?

    suspend fun getDomainWithUserForDomain(domain: String): DomainAndUserPOJO?

    suspend fun getUserEntityForAccountId(accountId: String): UserEntity?

    suspend fun getUsersCount(): Int

    /**
     * Both insert calls return a Long, the type of the ids that switchCurrentUser,
     * deleteDomainForPK and getDomainDetailForPK take.
     */
    suspend fun insertCurrentUser(user: User): Long

    suspend fun insertOrUpdateDomain(entity: DomainEntity): Long

    suspend fun saveCurrentUserSSOUserName(ssoUserName: String): Unit

    suspend fun switchCurrentUser(id: Long): Unit

    suspend fun updateCurrentUserAccountInfo(response: UserAccountDetailAPIResponse): Unit
}

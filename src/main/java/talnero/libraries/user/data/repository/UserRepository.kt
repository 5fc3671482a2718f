/*
 * Declares the storage contract for users and their domains: reads and writes of the current
 * user's fields, lookups of other stored users by pk or account, domain rows, and bootstrap and
 * day-pass data. Current-user reads here return nullable types, so an implementation can answer
 * null and callers must handle it.
 */
package talnero.libraries.user.data.repository

import talnero.libraries.core.data.repository.Repository
import talnero.libraries.user.data.datasource.local.db.entity.DomainEntity
import talnero.libraries.user.data.datasource.local.db.entity.UserEntity
import talnero.libraries.user.data.datasource.model.DomainAndUserPOJO
import talnero.libraries.user.data.datasource.model.UserAccountDetailAPIResponse
import talnero.libraries.user.data.model.ConsumeDayPassResponse
import talnero.libraries.user.data.model.DayPassConsumptionStatus
import talnero.libraries.user.data.model.UserAccountInfo
import talnero.libraries.user.data.model.account.BootstrapAccount
import talnero.libraries.user.data.model.account.RequesterBootstrapAccount
import talnero.libraries.user.data.model.domain.DomainDetail2
import talnero.libraries.user.data.model.user.BootstrapMe
import talnero.libraries.user.data.model.user.User

/**
 * Store for users and their domains. Lookups are keyed by pk, by account string, or by the current
 * user. Every method that takes a trailing continuation returns Object and completes through that
 * continuation.
 */
interface UserRepository : Repository {
    /**
     * Callers must handle the declared ServerException and TransportException.
     */
    suspend fun consumeDayPass(): ConsumeDayPassResponse

    /**
     * deleteCurrentUser takes no key; deleteDomainForPK and deleteUser below take a pk.
     */
    suspend fun deleteCurrentUser(): Unit

    suspend fun deleteDomainForPK(pk: Long): Unit

    suspend fun deleteUser(pk: Long): Unit

    /**
     * Never null; an empty store can only yield an empty list.
     */
    suspend fun getAllDomainsWithUser(): List<DomainAndUserPOJO>

    suspend fun getAllUserPk(): List<Long>

    /**
     * Each pair holds a user's pk and a secondary project pipe id that may be null for that user.
     */
    suspend fun getAllUsersPKAndSecondaryProjectPipeId(): List<Pair<Long, String?>>

    /**
     * Nullable, so a caller must handle the case where no bootstrap account is available.
     */
    suspend fun getBootstrapAccountFromLocal(): BootstrapAccount?

    suspend fun getBootstrapMe(): BootstrapMe

    suspend fun getCurrentDomainDetail(): DomainDetail2?

    suspend fun getCurrentDomainEntity(): DomainEntity?

    suspend fun getCurrentUser(): User?

    suspend fun getCurrentUserAccountInfo(): UserAccountInfo?

    suspend fun getCurrentUserEntity(): UserEntity?

    suspend fun getDayPassConsumptionStatusFromRemote(): DayPassConsumptionStatus

    /**
     * The ForPK and ForAccount lookups all return nullable values, so an unmatched key need not
     * throw.
     */
    suspend fun getDomainDetailForPK(pk: Long): DomainDetail2?

    suspend fun getDomainEntityForPK(pk: Long): DomainEntity?

    suspend fun getDomainWithUserForDomain(domain: String): DomainAndUserPOJO?

    suspend fun getRequesterBootstrapAccountFromLocal(): RequesterBootstrapAccount?

    suspend fun getUserAccountInfoForAccount(account: String): UserAccountInfo?

    suspend fun getUserAccountInfoForPK(pk: Long): UserAccountInfo?

    suspend fun getUserEntityForAccount(account: String): UserEntity?

    suspend fun getUserEntityForPK(pk: Long): UserEntity?

    suspend fun getUserForAccount(account: String): User?

    suspend fun getUserForPK(pk: Long): User?

    suspend fun getUsersCount(): Int

    /**
     * Insert methods return a Long from the store for the written row.
     */
    suspend fun insertCurrentUser(user: User): Long

    suspend fun insertOrUpdateDomain(domainEntity: DomainEntity): Long

    suspend fun insertUser(userEntity: UserEntity): Long

    suspend fun saveBootstrapAccountToLocal(account: BootstrapAccount): Unit

    suspend fun saveRequesterBootstrapAccountToLocal(account: RequesterBootstrapAccount): Unit

    /**
     * Takes a pk, the same kind of key that getAllUserPk lists.
     */
    suspend fun switchCurrentUser(pk: Long): Unit

    /**
     * Takes the raw API response, so mapping it into stored fields happens behind this interface.
     */
    suspend fun updateCurrentUserAccountInfo(userAccountDetailAPIResponse: UserAccountDetailAPIResponse): Unit

    /**
     * Each updateCurrentUser method sets one field of the current user; updateUserFcmToken and
     * updateUserPipeID set a field for a given pk instead.
     */
    suspend fun updateCurrentUserDayPassConsumed(isDayPassConsumed: Boolean): Unit

    suspend fun updateCurrentUserFcmToken(fcmToken: String): Unit

    suspend fun updateCurrentUserIrisID(irisId: String): Unit

    suspend fun updateCurrentUserIsOccasionalAgent(isOccasionalAgent: Boolean): Unit

    suspend fun updateCurrentUserNotificationConfigChangeVersion(version: Int): Unit

    suspend fun updateCurrentUserPipeID(pipeId: String): Unit

    suspend fun updateCurrentUserSSOUserName(ssoUserName: String): Unit

    /**
     * Unlike insertOrUpdateDomain, this returns no Long.
     */
    suspend fun updateDomain(domainEntity: DomainEntity): Unit

    /**
     * Unlike the other methods, this is void and takes no continuation, so it gives no result and
     * cannot report an outcome through one.
     */
    fun updateOccasionalAgentLocalUserType(type: User.UserType?)

    suspend fun updateUserFcmToken(fcmToken: String, pk: Long): Unit

    suspend fun updateUserPipeID(pipeId: String, pk: Long): Unit
}

/*
 * Provides user, account, domain and bootstrap data, mostly by forwarding each call to the local
 * data source, with a few calls going to the remote one. Nearly every method is a one-line
 * delegation with no added logic or caching. getBootstrapMe is the only method that uses both
 * sources: it runs under a mutex guard and gives fetchDataFromDataSource a local read, a local
 * write and a remote fetch. Day-pass consumption and its status come only from the remote source,
 * while updating the local day-pass flag is a separate, caller-driven step.
 */
package talnero.libraries.user.data.repository.impl

import app.concurrency.MutexGuard
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import talnero.libraries.user.data.datasource.local.UserLocalDataSource
import talnero.libraries.user.data.datasource.local.db.entity.DomainEntity
import talnero.libraries.user.data.datasource.local.db.entity.UserEntity
import talnero.libraries.user.data.datasource.model.UserAccountDetailAPIResponse
import talnero.libraries.user.data.datasource.remote.UserRemoteDataSource
import talnero.libraries.user.data.model.DayPassConsumptionStatus
import talnero.libraries.user.data.model.account.BootstrapAccount
import talnero.libraries.user.data.model.account.RequesterBootstrapAccount
import talnero.libraries.user.data.model.user.User
import talnero.libraries.user.data.repository.UserRepository

/**
 * Both data sources come in through the constructor, and its only state of its own is the
 * bootstrap guard, so the same sources can be shared with other components.
 */
class UserRepositoryImpl(
  private val userRemoteDS: UserRemoteDataSource,
  private val userLocalDS: UserLocalDataSource,
) : UserRepository {

  override suspend fun getBootstrapAccountFromLocal() = userLocalDS.getBootstrapAccount()

  override suspend fun getRequesterBootstrapAccountFromLocal() = userLocalDS.getRequesterBootstrapAccount()

  // Runs bootstrap fetches one at a time
  private val bootstrapMeSingleRunner = MutexGuard()

  /**
   * Each caller waits on bootstrapMeSingleRunner before the fetch begins, so by the guard's own
   * comment two concurrent calls cannot run the local read, remote fetch and local write at the
   * same time.
   */
  override suspend fun getBootstrapMe() =
    bootstrapMeSingleRunner.withLock {
      // The lambdas are passed in a fixed order: local getter, then local setter that receives the
      // fetched value as it, then remote getter; the leading argument is false for this call.
      fetchDataFromDataSource(
        false,
        { userLocalDS.getBootstrapMe() },
        { userLocalDS.setBootstrapMe(it) },
        { userRemoteDS.getBootstrapMe() }
      )
    }

  override suspend fun saveBootstrapAccountToLocal(account: BootstrapAccount) {
    userLocalDS.setBootstrapAccount(account)
  }

  override suspend fun saveRequesterBootstrapAccountToLocal(account: RequesterBootstrapAccount) {
    userLocalDS.setRequesterBootstrapAccount(account)
  }

  override suspend fun getCurrentUserEntity() = userLocalDS.getCurrentUserEntity()

  override suspend fun getUserEntityForPK(pk: Long) = userLocalDS.getUserEntityForPK(pk)

  override suspend fun getCurrentUserAccountInfo() = userLocalDS.getCurrentUserAccountInfo()

  override suspend fun getUserAccountInfoForPK(pk: Long) = userLocalDS.getUserAccountInfoForPK(pk)

  override suspend fun getCurrentUser() = userLocalDS.getCurrentUser()

  override suspend fun getAllUserPk() = userLocalDS.getAllUsersPk()

  override suspend fun getUsersCount(): Int = userLocalDS.getUsersCount()

  override suspend fun getAllUsersPKAndSecondaryProjectPipeId() =
    userLocalDS.getAllUsersPKAndSecondaryProjectPipeId()

  override suspend fun insertCurrentUser(user: User): Long = userLocalDS.insertCurrentUser(user)

  override suspend fun insertUser(userEntity: UserEntity): Long = userLocalDS.insertUser(userEntity)

  override suspend fun getUserForPK(pk: Long): User? = userLocalDS.getUserForPK(pk)

  override suspend fun getUserForAccount(account: String): User? =
    userLocalDS.getUserForAccount(account)

  override suspend fun getUserEntityForAccount(account: String): UserEntity? =
    userLocalDS.getUserEntityForAccount(account)

  override suspend fun getUserAccountInfoForAccount(account: String) =
    userLocalDS.getUserAccountInfoForAccount(account)

  /**
   * The annotation declares the remote source's server and transport exceptions for Java callers;
   * nothing here catches them, so they reach whoever called consumeDayPass.
   */
  @Throws(HttpClient2Exception.ServerException::class, HttpClient2Exception.TransportException::class)
  override suspend fun consumeDayPass() = userRemoteDS.consumeDayPass()

  override suspend fun updateCurrentUserNotificationConfigChangeVersion(version: Int) =
    userLocalDS.updateCurrentUserNotificationConfigChangeVersion(version)

  /**
   * The status is read from the remote source on every call and is not written to local storage
   * here; storing it is left to updateCurrentUserDayPassConsumed.
   */
  override suspend fun getDayPassConsumptionStatusFromRemote(): DayPassConsumptionStatus =
    userRemoteDS.getDayPassConsumptionStatus()

  /**
   * Both hooks have empty bodies because this repository keeps no per-user cache that would need
   * clearing on a switch or logout.
   */
  override suspend fun onUserSwitched() {}

  override suspend fun onUserLoggedOut() {}

  override suspend fun deleteUser(pk: Long) {
    userLocalDS.deleteUser(pk)
  }

  override suspend fun deleteCurrentUser() {
    userLocalDS.deleteCurrentUser()
  }

  /**
   * The API response goes to the local source's updateCurrentUser unchanged, so mapping its fields
   * onto the stored user happens there.
   */
  override suspend fun updateCurrentUserAccountInfo(userAccountDetailAPIResponse: UserAccountDetailAPIResponse) =
    userLocalDS.updateCurrentUser(userAccountDetailAPIResponse)

  override suspend fun updateCurrentUserDayPassConsumed(isDayPassConsumed: Boolean) =
    userLocalDS.updateCurrentUserDayPassConsumed(isDayPassConsumed)

  override suspend fun updateCurrentUserIsOccasionalAgent(isOccasionalAgent: Boolean) =
    userLocalDS.updateCurrentUserIsOccasionalAgent(isOccasionalAgent)

  /**
   * This is the only non-suspend override, so it can be called outside a coroutine and runs the
   * local update on the caller's thread.
   */
  override fun updateOccasionalAgentLocalUserType(type: User.UserType?) =
    userLocalDS.updateOccasionalAgentLocalUserType(type)

  override suspend fun updateCurrentUserFcmToken(fcmToken: String) =
    userLocalDS.updateCurrentUserFcmToken(fcmToken)

  override suspend fun updateCurrentUserPipeID(pipeId: String) =
    userLocalDS.updateCurrentUserPipeID(pipeId)

  override suspend fun updateCurrentUserIrisID(irisId: String) =
    userLocalDS.updateCurrentUserIrisID(irisId)

  override suspend fun updateCurrentUserSSOUserName(ssoUserName: String) =
    userLocalDS.updateCurrentUserSSOUserName(ssoUserName)

  override suspend fun updateUserFcmToken(fcmToken: String, pk: Long) =
    userLocalDS.updateUserFcmToken(fcmToken, pk)

  override suspend fun updateUserPipeID(pipeId: String, pk: Long) =
    userLocalDS.updateUserPipeID(pipeId, pk)

  /**
   * Switching changes only which stored user is current; no remote call or cache reset happens
   * here.
   */
  override suspend fun switchCurrentUser(pk: Long) = userLocalDS.switchCurrentUser(pk)


  override suspend fun getCurrentDomainEntity(): DomainEntity? =
    userLocalDS.getCurrentDomainEntity()

  override suspend fun getDomainEntityForPK(pk: Long): DomainEntity? =
    userLocalDS.getDomainEntityForPK(pk)

  override suspend fun getAllDomainsWithUser() = userLocalDS.getAllDomainsWithUser()

  override suspend fun deleteDomainForPK(pk: Long) = userLocalDS.deleteDomainForPK(pk)

  /**
   * Unlike updateDomain below, this also covers a domain that is not yet stored.
   */
  override suspend fun insertOrUpdateDomain(domainEntity: DomainEntity) =
    userLocalDS.insertOrUpdateDomain(domainEntity)

  override suspend fun getCurrentDomainDetail() = userLocalDS.getCurrentDomainDetail()

  override suspend fun getDomainDetailForPK(pk: Long) = userLocalDS.getDomainDetailForPK(pk)

  override suspend fun getDomainWithUserForDomain(domain: String) =
    userLocalDS.getDomainWithUserForDomain(domain)

  override suspend fun updateDomain(domainEntity: DomainEntity) =
    userLocalDS.updateDomain(domainEntity)
}

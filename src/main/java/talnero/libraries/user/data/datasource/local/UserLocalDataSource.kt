/*
 * Local store for the signed-in user and their domains, wrapping the DAO so user and domain rows
 * are encrypted before writes and decrypted after reads. A coroutine started at construction
 * collects the DAO's current-user stream, decrypts each row and republishes it on three replay-one
 * shared flows: the raw entity, the mapped User and the mapped UserAccountInfo. The
 * getCurrentUser* readers take the first value from those flows. Many writes that touch the
 * current user then call resetCurrentUserEntityStream, which clears the cached values so later
 * readers wait for a fresh emission. The bootstrap account objects are held only in memory and
 * never reach the DAO.
 */
package talnero.libraries.user.data.datasource.local

import talnero.libraries.core.data.local.LocalDataSource
import talnero.libraries.user.data.datasource.local.db.dao.UserDao
import talnero.libraries.user.data.datasource.local.db.entity.DomainEntity
import talnero.libraries.user.data.datasource.local.db.entity.UserEntity
import talnero.libraries.user.data.datasource.local.helper.encryption.DomainEntityEncryption
import talnero.libraries.user.data.datasource.local.helper.encryption.UserEntityEncryption
import talnero.libraries.user.data.datasource.local.helper.mapper.DomainEntityMapper
import talnero.libraries.user.data.datasource.local.helper.mapper.UserEntityMapper
import talnero.libraries.user.data.datasource.model.DomainAndUserPOJO
import talnero.libraries.user.data.datasource.model.UserAccountDetailAPIResponse
import talnero.libraries.user.data.datasource.model.UserAndDomainPOJO
import talnero.libraries.user.data.model.UserAccountInfo
import talnero.libraries.user.data.model.account.BootstrapAccount
import talnero.libraries.user.data.model.account.RequesterBootstrapAccount
import talnero.libraries.user.data.model.user.BootstrapMe
import talnero.libraries.user.data.model.user.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class UserLocalDataSource(
    private val userDao: UserDao,
    private val applicationCoroutineScope: CoroutineScope,
    private val domainEntityEncryption: DomainEntityEncryption,
    private val userEntityEncryption: UserEntityEncryption,
    private val userEntityMapper: UserEntityMapper,
    private val domainEntityMapper: DomainEntityMapper
) : LocalDataSource {

    /**
     * With replay = 1, first() returns the latest decrypted value at once; after resetReplayCache
     * it suspends until the collector emits again, and that value may be null when there is no
     * current user.
     */
    private val currentUserEntityStream = MutableSharedFlow<UserEntity?>(replay = 1)
    private val currentUserStream = MutableSharedFlow<User?>(replay = 1)
    private val currentUserAccountInfoStream = MutableSharedFlow<UserAccountInfo?>(replay = 1)
    /**
     * Kept so a reset can cancel the running collector before launching a new one; otherwise two
     * collectors would emit into the same flows.
     */
    private var currentUserJob: Job? = null

    /**
     * Passed to mapToUser2 both for the current-user stream and for the per-account and per-pk
     * User lookups, so changing it alters every User this class builds.
     */
    private var currentUserOALocalUserType: User.UserType? = null

    /**
     * These bootstrap values live only in this instance and start as null; the setters below
     * replace them with no validation.
     */
    private var bootstrapAccount: BootstrapAccount? = null
        private set
    private var bootstrapMe: BootstrapMe? = null
        private set
    private var requesterBootstrapAccount: RequesterBootstrapAccount? = null
        private set

    /**
     * Starts the collector right away so the current-user flows fill as soon as the DAO emits,
     * before any reader calls first().
     */
    init {
        collectCurrentUserEntityStream()
    }

    fun getBootstrapAccount(): BootstrapAccount? {
        return bootstrapAccount
    }

    fun setBootstrapAccount(bootstrapAccount: BootstrapAccount) {
        this.bootstrapAccount = bootstrapAccount
    }

    fun getBootstrapMe(): BootstrapMe? {
        return bootstrapMe
    }

    fun setBootstrapMe(bootstrapMe: BootstrapMe) {
        this.bootstrapMe = bootstrapMe
    }

    fun getRequesterBootstrapAccount(): RequesterBootstrapAccount? {
        return requesterBootstrapAccount
    }

    fun setRequesterBootstrapAccount(bootstrapAccount: RequesterBootstrapAccount) {
        this.requesterBootstrapAccount = bootstrapAccount
    }

    /**
     * Each DAO emission is decrypted once and then mapped twice; a null row yields null on all
     * three flows, so readers see "no current user" instead of suspending.
     */
    private fun collectCurrentUserEntityStream() {
        currentUserJob = applicationCoroutineScope.launch {
            userDao.getCurrentUserStream()
                .collect { userPOJO ->
                    val decryptedUserPOJO = userPOJO?.let { u -> userEntityEncryption.decryptUserEntity(u) }
                    val decryptedUser = decryptedUserPOJO?.let { userEntityMapper.mapToUser2(it, currentUserOALocalUserType) }
                    val decryptedUserAccountInfo = decryptedUserPOJO?.let { userEntityMapper.mapToUserAccountInfoV2(it) }
                    currentUserEntityStream.emit(decryptedUserPOJO)
                    currentUserStream.emit(decryptedUser)
                    currentUserAccountInfoStream.emit(decryptedUserAccountInfo)
                }
        }
    }

    /**
     * The domain is always decrypted, but the user side may be null for a domain with no user, and
     * then it stays null.
     */
    private fun decryptDomainAndUser(domainAndUserPOJO: DomainAndUserPOJO): DomainAndUserPOJO {
        val domain = domainEntityEncryption.decryptDomainEntity(domainAndUserPOJO.domain)
        val user = domainAndUserPOJO.user?.let { u -> userEntityEncryption.decryptUserEntity(u) }
        return DomainAndUserPOJO(domain, user)
    }

    private fun decryptUserAndDomain(userAndDomainPOJO: UserAndDomainPOJO): UserAndDomainPOJO {
        val domainPOJO = domainEntityEncryption.decryptDomainEntity(userAndDomainPOJO.domain)
        val userPOJO = userEntityEncryption.decryptUserEntity(userAndDomainPOJO.user)
        return UserAndDomainPOJO(user = userPOJO, domain = domainPOJO)
    }

    /**
     * The order matters: cancelling first stops the old collector from refilling the caches after
     * they are cleared. Clearing before relaunching keeps readers from getting a stale user, and
     * the new collector then runs asynchronously in the application scope.
     */
    private fun resetCurrentUserEntityStream() {
        currentUserJob?.cancel()
        currentUserEntityStream.resetReplayCache()
        currentUserStream.resetReplayCache()
        currentUserAccountInfoStream.resetReplayCache()
        collectCurrentUserEntityStream()
    }

    /**
     * The reset drops the cached deleted user, so readers get whatever the DAO emits next.
     */
    suspend fun deleteCurrentUser() {
        userDao.deleteCurrentUser()
        resetCurrentUserEntityStream()
    }

    suspend fun deleteDomainForPK(pk: Long) {
        userDao.deleteDomainForPK(pk)
    }

    suspend fun deleteUser(pk: Long) {
        userDao.deleteUser(pk)
    }

    suspend fun getAllDomainsWithUser(): List<DomainAndUserPOJO> {
        return userDao.getAllDomainsWithUser()
            .map { domainAndUserPOJO -> decryptDomainAndUser(domainAndUserPOJO) }
    }

    suspend fun getAllUsersPk(): List<Long> {
        return userDao.getAllUsersPK()
    }

    /**
     * The !! throws if any stored user row has a null pk; the pipe ID may be null.
     */
    suspend fun getAllUsersPKAndSecondaryProjectPipeId(): List<Pair<Long, String?>> {
        return userDao.getAllUsers()
            .map { userPOJO -> Pair(userPOJO.userPk!!, userPOJO.pipeId) }
    }

    suspend fun getCurrentDomainDetail() =
        getCurrentDomainEntity()?.let { domainEntity ->
            domainEntityMapper.mapToDomainDetail(domainEntity)
        }

    /**
     * Chains the cached current user to its domainFk row, giving null when there is no current
     * user or no matching domain.
     */
    suspend fun getCurrentDomainEntity(): DomainEntity? {
        val userPOJO = getCurrentUserEntity() ?: return null
        val domain = userDao.getDomainForPk(userPOJO.domainFk) ?: return null
        val decryptedDomain = domainEntityEncryption.decryptDomainEntity(domain)
        return decryptedDomain
    }

    suspend fun getCurrentUser(): User? {
        return currentUserStream.first()
    }

    suspend fun getCurrentUserAccountInfo(): UserAccountInfo? {
        return currentUserAccountInfoStream.first()
    }

    /**
     * Reads the DAO directly rather than the cached stream, so it reflects the table even between
     * a write and the collector's next emission.
     */
    suspend fun getCurrentUserAndDomainEntity(): UserAndDomainPOJO? {
        return userDao.getCurrentUserAndDomain()
            ?.let { userAndDomainPOJO -> decryptUserAndDomain(userAndDomainPOJO) }
    }

    suspend fun getCurrentUserEntity(): UserEntity? {
        return currentUserEntityStream.first()
    }

    suspend fun getDomainDetailForPK(pk: Long) =
        getDomainEntityForPK(pk)?.let { domainEntity ->
            domainEntityMapper.mapToDomainDetail(domainEntity)
        }

    suspend fun getDomainEntityForPK(pk: Long): DomainEntity? {
        val domain = userDao.getDomainForPk(pk) ?: return null
        val decryptedDomain = domainEntityEncryption.decryptDomainEntity(domain)
        return decryptedDomain
    }

    suspend fun getDomainWithUserForDomain(domain: String): DomainAndUserPOJO? {
        val domainPOJO =
            userDao.getDomainWithUserForDomain(domain) ?: return null
        return decryptDomainAndUser(domainPOJO)
    }

    suspend fun getUserAccountInfoForAccount(account: String): UserAccountInfo? {
        return getUserEntityForAccount(account)?.let { userEntity ->
            userEntityMapper.mapToUserAccountInfoV2(userEntity)
        }
    }

    suspend fun getUserAccountInfoForPK(pk: Long): UserAccountInfo? {
        return getUserEntityForPK(pk)?.let { userEntity ->
            userEntityMapper.mapToUserAccountInfoV2(userEntity)
        }
    }

    suspend fun getUserEntityForAccount(account: String): UserEntity? {
        val userPOJO = userDao.getUserForAccount(account) ?: return null
        val decryptedUserPOJO = userEntityEncryption.decryptUserEntity(userPOJO)
        return decryptedUserPOJO
    }

    suspend fun getUserEntityForPK(pk: Long): UserEntity? {
        val userPOJO = userDao.getUserForPk(pk) ?: return null
        val decryptedUserPOJO = userEntityEncryption.decryptUserEntity(userPOJO)
        return decryptedUserPOJO
    }

    suspend fun getUserForAccount(account: String): User? {
        return getUserEntityForAccount(account)?.let { userEntity ->
            userEntityMapper.mapToUser2(userEntity, currentUserOALocalUserType)
        }
    }

    suspend fun getUserForPK(pk: Long): User? {
        return getUserEntityForPK(pk)?.let { userEntity ->
            userEntityMapper.mapToUser2(userEntity, currentUserOALocalUserType)
        }
    }

    /**
     * The DAO count is narrowed with toInt().
     */
    suspend fun getUsersCount(): Int {
        return userDao.getUsersCount()
            .toInt()
    }

    /**
     * Returns -1 without writing anything when no domain row matches user.domain. Otherwise the
     * domain's userEmail is replaced with the user's email, both rows are encrypted, and one DAO
     * call stores them and updates the current-user state before the streams reset.
     */
    suspend fun insertCurrentUser(user: User): Long {
        val oldDomain = userDao.getDomainForDomain(user.domain) ?: return -1
        val userEntity = userEntityMapper.mapFromUser(oldDomain.domainPk!!, user)
        val newUser = userEntityEncryption.encryptUserEntity(userEntity)
        val newDomain = oldDomain.copy(userEmail = user.email)
        val domainEntity = domainEntityEncryption.encryptDomainEntity(newDomain)
        val pk = userDao.insertUserAndUpdateCurrentUserState(newUser, domainEntity)
        resetCurrentUserEntityStream()
        return pk
    }

    /**
     * When a row with the same domain name exists, the argument overwrites it but keeps the stored
     * pk, userName and userEmail, and the existing pk is returned. Otherwise the argument is
     * inserted and the DAO's new pk is returned. Neither path encrypts the entity.
     */
    suspend fun insertOrUpdateDomain(domain: DomainEntity): Long {
        val domainPOJO = userDao.getDomainForDomain(domain.domain ?: "")
        if (domainPOJO != null) {
            val newDomain = domain.copy(
                domainPk = domainPOJO.domainPk,
                userName = domainPOJO.userName,
                userEmail = domainPOJO.userEmail,
            )
            userDao.updateDomain(newDomain)
            return newDomain.domainPk!!
        }

        val pk = userDao.insertDomain(domain)
        return pk
    }

    /**
     * Stores the entity exactly as given and then resets the current-user streams.
     */
    suspend fun insertUser(user: UserEntity): Long {
        val pk = userDao.insertUser(user)
        resetCurrentUserEntityStream()
        return pk
    }

    /**
     * Logout needs no cleanup here; the LocalDataSource hook is left empty.
     */
    override suspend fun onUserLoggedOut() {
        // Do nothing
    }

    override suspend fun onUserSwitched() {
        // Do nothing
    }

    /**
     * The reset after switching makes the cached flows drop the previous user and wait for the
     * newly selected one.
     */
    suspend fun switchCurrentUser(pk: Long) {
        userDao.switchCurrentUser(pk)
        resetCurrentUserEntityStream()
    }

    /**
     * Does nothing if there is no current user. Otherwise it merges the API response into the
     * decrypted current user and re-encrypts the result. The domain copy takes the merged email
     * and the response's display name, one DAO call writes both rows, and the streams then reset.
     */
    suspend fun updateCurrentUser(userAccountDetailAPIResponse: UserAccountDetailAPIResponse) {
        val userAndDomainEntity = getCurrentUserAndDomainEntity() ?: return
        val mergedUser = userEntityMapper.mapFromUserAccountResponse(
            userEntity = userAndDomainEntity.user,
            response = userAccountDetailAPIResponse
        )
        val newUser = userEntityEncryption.encryptUserEntity(mergedUser)
        val newDomain = userAndDomainEntity.domain.copy(
            userEmail = mergedUser.userEmail,
            userName = userAccountDetailAPIResponse.userAccountDetail.user.displayName
        )
        val domainEntity = domainEntityEncryption.encryptDomainEntity(newDomain)
        val newUserAndDomainEntity = UserAndDomainPOJO(user = newUser, domain = domainEntity)
        userDao.updateUserAndDomain(newUserAndDomainEntity)
        resetCurrentUserEntityStream()
    }

    suspend fun updateCurrentUserDayPassConsumed(dayPassConsumed: Boolean) {
        userDao.updateCurrentUserDayPassConsumed(dayPassConsumed)
        resetCurrentUserEntityStream()
    }

    /**
     * The token is encrypted before storage, but no reset follows, so the cached current-user
     * values change only if the DAO stream emits again.
     */
    suspend fun updateCurrentUserFcmToken(token: String) {
        val encryptedToken = userEntityEncryption.encryptFcmToken(token)
        userDao.updateCurrentUserFcmToken(encryptedToken)
    }

    suspend fun updateCurrentUserIrisID(irisId: String) {
        userDao.updateCurrentUserIrisID(irisId)
        resetCurrentUserEntityStream()
    }

    suspend fun updateCurrentUserIsOccasionalAgent(isOccasionalAgent: Boolean) {
        userDao.updateCurrentUserIsOccasionalAgent(isOccasionalAgent)
        resetCurrentUserEntityStream()
    }

    /**
     * Like the pipe ID and SSO name updates below, this writes the value unencrypted and without a
     * stream reset.
     */
    suspend fun updateCurrentUserNotificationConfigChangeVersion(version: Int) {
        userDao.updateCurrentUserNotificationConfigChangeVersion(version)
    }

    suspend fun updateCurrentUserPipeID(pipeId: String) {
        userDao.updateCurrentUserPipeID(pipeId)
    }

    suspend fun updateCurrentUserSSOUserName(userName: String) {
        userDao.updateCurrentUserSSOUserName(userName)
    }

    suspend fun updateDomain(domain: DomainEntity) {
        userDao.updateDomain(domain)
    }

    /**
     * This is not a suspend function; the reset only launches a new collector, so the re-mapped
     * User appears on the flow later.
     */
    fun updateOccasionalAgentLocalUserType(currentUserOALocalUserType: User.UserType?) {
        this.currentUserOALocalUserType = currentUserOALocalUserType
        resetCurrentUserEntityStream()
    }

    /**
     * Targets a user by pk rather than the current user; the token is encrypted, and the cached
     * streams are left as they are.
     */
    suspend fun updateUserFcmToken(token: String, pk: Long) {
        val encryptedToken = userEntityEncryption.encryptFcmToken(token)
        userDao.updateUserFcmToken(encryptedToken, pk)
    }

    suspend fun updateUserPipeID(pipeId: String, pk: Long) {
        userDao.updateUserPipeID(pipeId, pk)
    }
}

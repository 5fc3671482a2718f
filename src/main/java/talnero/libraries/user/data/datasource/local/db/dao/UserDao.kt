/*
 * Room DAO storing user and domain rows locally, with one user marked current through the
 * isCurrentUser flag. Reads that return domain-user or user-domain pairs run as transactions so
 * both sides come from one snapshot. The multi-step transactional methods load every user, rewrite
 * the flags in memory and write them back in one transaction. The single-column updates target
 * either the flagged current user or a user by primary key.
 */
package talnero.libraries.user.data.datasource.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import talnero.libraries.user.data.datasource.local.db.entity.DomainEntity
import talnero.libraries.user.data.datasource.local.db.entity.UserEntity
import talnero.libraries.user.data.datasource.model.DomainAndUserPOJO
import talnero.libraries.user.data.datasource.model.UserAndDomainPOJO
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {

    /**
     * Returns the row id Room assigns to the inserted user.
     */
    @Insert
    suspend fun insertUser(user: UserEntity) : Long

    /**
     * This is not a suspend function, so it runs on the calling thread.
     */
    @Insert
    fun insertDomain(user: DomainEntity) : Long

    /**
     * If several rows carry the flag, LIMIT 1 returns just one of them without a defined order.
     */
    @Transaction
    @Query("SELECT * FROM UserEntity WHERE isCurrentUser = 1 LIMIT 1")
    suspend fun getCurrentUserAndDomain() : UserAndDomainPOJO?

    @Transaction
    @Query("SELECT * FROM DomainEntity WHERE DomainEntity.domain = :domain ORDER BY DomainEntity.domainPk DESC LIMIT 1")
    suspend fun getDomainWithUserForDomain(domain: String) : DomainAndUserPOJO?

    @Transaction
    @Query("SELECT * FROM DomainEntity")
    suspend fun getAllDomainsWithUser() : List<DomainAndUserPOJO>

    /**
     * Returns null when no user has this key.
     */
    @Query("SELECT * FROM UserEntity WHERE userPk = :userPk LIMIT 1")
    suspend fun getUserForPk(userPk: Long): UserEntity?

    @Query("SELECT * FROM UserEntity WHERE accountId = :accountID")
    suspend fun getUserForAccount(accountID: String): UserEntity?

    @Query("SELECT * FROM DomainEntity WHERE DomainEntity.domainPk = :domainPk")
    suspend fun getDomainForPk(domainPk: Long): DomainEntity?

    @Query("SELECT * FROM DomainEntity WHERE DomainEntity.domain = :domain ORDER BY DomainEntity.domainPk DESC LIMIT 1")
    suspend fun getDomainForDomain(domain: String): DomainEntity?

    @Query("DELETE from DomainEntity WHERE DomainEntity.domainPk = :domainPk")
    suspend fun deleteDomainForPK(domainPk: Long)

    /**
     * Rows are matched by primary key, and entities with no stored row are skipped.
     */
    @Update
    suspend fun updateUsers(users: List<UserEntity>)

    @Query("SELECT * FROM UserEntity")
    suspend fun getAllUsers(): List<UserEntity>

    @Query("SELECT userPk FROM UserEntity")
    suspend fun getAllUsersPK(): List<Long>

    /**
     * Deletes every flagged row, and does nothing if none is flagged.
     */
    @Query("DELETE from UserEntity WHERE isCurrentUser = 1")
    suspend fun deleteCurrentUser()

    @Query("SELECT COUNT(userPk) FROM UserEntity")
    suspend fun getUsersCount(): Int

    @Query("DELETE from UserEntity WHERE userPk = :userPk")
    suspend fun deleteUser(userPk: Long)

    /**
     * The new user does not exist yet when flags are cleared, so clearing before the insert leaves
     * it as the only current user. The domain is only updated, never inserted, so an unstored
     * domain is not saved here.
     */
    @Transaction
    suspend fun insertUserAndUpdateCurrentUserState(userEntity: UserEntity, domainEntity: DomainEntity) : Long {

        if (userEntity.isCurrentUser) {
            val users = getAllUsers()
            for (user in users) { user.isCurrentUser = false }
            updateUsers(users)
        }
        updateDomain(domainEntity)

        return insertUser(user = userEntity)
    }

    @Update
    suspend fun updateDomain(domain: DomainEntity)

    @Update
    suspend fun updateUser(user: UserEntity)

    /**
     * Both rows are written in one transaction, so a failure in either leaves neither changed.
     */
    @Transaction
    suspend fun updateUserAndDomain(userAndDomainPOJO: UserAndDomainPOJO) {
        updateDomain(domain = userAndDomainPOJO.domain)
        updateUser(user = userAndDomainPOJO.user)
    }

    /**
     * Takes users 1, 2 and 3 with pk 3: only user 3 ends up current. A pk that matches no user
     * clears the flag on all of them.
     */
    @Transaction
    suspend fun switchCurrentUser(pk: Long) {
        val usersList = getAllUsers()

        for (user in usersList) {
            user.isCurrentUser = user.userPk == pk
        }

        updateUsers(users = usersList)
    }

    /**
     * The Flow emits again after writes to UserEntity, and emits null while no user is flagged
     * current.
     */
    @Query("SELECT * FROM UserEntity WHERE isCurrentUser = 1 LIMIT 1")
    fun getCurrentUserStream(): Flow<UserEntity?>

    /**
     * This and the following current-user updates change nothing when no row is flagged.
     */
    @Query("UPDATE UserEntity SET mainProjectFcmToken = :mainProjectFcmToken WHERE isCurrentUser = 1")
    suspend fun updateCurrentUserFcmToken(mainProjectFcmToken: String)

    @Query("UPDATE UserEntity SET isOccasionalAgent = :isOccasionalAgent WHERE isCurrentUser = 1")
    suspend fun updateCurrentUserIsOccasionalAgent(isOccasionalAgent: Boolean)

    @Query("UPDATE UserEntity SET notificationConfigChangeVersion = :notificationConfigChangeVersion WHERE isCurrentUser = 1")
    suspend fun updateCurrentUserNotificationConfigChangeVersion(notificationConfigChangeVersion: Int)

    @Query("UPDATE UserEntity SET isDayPassConsumed = :isDayPassConsumed WHERE isCurrentUser = 1")
    suspend fun updateCurrentUserDayPassConsumed(isDayPassConsumed: Boolean)

    @Query("UPDATE UserEntity SET irisId = :irisId WHERE isCurrentUser = 1")
    suspend fun updateCurrentUserIrisID(irisId: String)

    @Query("UPDATE UserEntity SET mainProjectPipeId = :pipeId WHERE isCurrentUser = 1")
    suspend fun updateCurrentUserPipeID(pipeId: String)

    @Query("UPDATE UserEntity SET ssoUserName = :ssoUserName WHERE isCurrentUser = 1")
    suspend fun updateCurrentUserSSOUserName(ssoUserName: String)

    /**
     * Updates only the row with this key, and has no effect if that row is absent.
     */
    @Query("UPDATE UserEntity SET mainProjectFcmToken = :mainProjectFcmToken WHERE userPk = :userPk")
    suspend fun updateUserFcmToken(mainProjectFcmToken: String, userPk: Long)

    @Query("UPDATE UserEntity SET mainProjectPipeId = :pipeId WHERE userPk = :userPk")
    suspend fun updateUserPipeID(pipeId: String, userPk: Long)
}

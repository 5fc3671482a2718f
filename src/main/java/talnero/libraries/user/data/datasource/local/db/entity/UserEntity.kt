package talnero.libraries.user.data.datasource.local.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Room entity holding the stored details of a user.
 *
 * @property userPk Primary key of the user details
 * @property accountId ID that represents a user account
 * @property userDetail User detail string
 * @property userProperties User property string
 * @property accountDetail Account detail string
 * @property userDomain Domain of the User linked
 * @property userEmail Email address of the user
 * @property userType Type of the user
 * @property aTok Token associated with the user
 * @property ssoUserName SSO Username
 * @property domainFk Key of the [DomainEntity] the user belongs to
 */
@Entity(
    foreignKeys = [ForeignKey(
        entity = DomainEntity::class,
        parentColumns = arrayOf("domainPk"),
        childColumns = arrayOf("domainFk"),
        onDelete = ForeignKey.CASCADE //if any domain is deleted the user would also be deleted
    )]
)
/**
 * A null userPk lets SQLite assign the key on insert. domainFk must match an existing DomainEntity
 * row or the insert fails, and deleting that domain deletes its users. The "0" defaults mean rows
 * written without isOccasionalAgent or isDayPassConsumed, such as those added by a migration, read
 * back as false.
 */
data class UserEntity(
    @PrimaryKey(autoGenerate = true)
    val userPk: Long?,
    var accountId: String?,
    var userId: String?,
    var userDetail: String?,
    var userProperties: String?,
    var accountDetail: String?,
    val userDomain: String?,
    var userEmail: String?,
    val userType: String?,
    var aTok: String?,
    var notificationsRegistrationKey: String?,
    var ssoUserName: String?,
    var isRegisteredForPush: Boolean?,
    var notificationConfigChangeVersion: Int?,
    var isCurrentUser: Boolean,
    var irisId: String?,
    var pipeId: String?,
    var customTranslations: String?,
    var workspaces: String?,
    val domainFk: Long,
    var configuration: String?,
    @ColumnInfo(defaultValue = "0")
    var isOccasionalAgent: Boolean,
    @ColumnInfo(defaultValue = "0")
    var isDayPassConsumed: Boolean,
    var mainProjectFcmToken: String?,
    var mainProjectPipeId: String?,
)

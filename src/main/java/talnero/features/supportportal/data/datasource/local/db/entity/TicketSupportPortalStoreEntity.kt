/*
 * Room row storing a user's saved ticket, department and sort filter strings; the foreign key
 * deletes it when the linked user row is deleted.
 */
package talnero.features.supportportal.data.datasource.local.db.entity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

import talnero.libraries.user.data.datasource.local.db.entity.UserEntity

@Entity(
    foreignKeys = [
        ForeignKey(
            entity = UserEntity::class,
            parentColumns = arrayOf("userPk"),
            childColumns = arrayOf("userFk"),
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class TicketSupportPortalStoreEntity(
    @PrimaryKey(autoGenerate = true)
    val uid: Long?,
    var savedFilter: String?,
    var savedDepartmentFilter: String?,
    var savedSortFilter: String?,
    val userFk: Long,
)

package talnero.features.change.data.datasource.local.db.enitity

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

import talnero.libraries.user.data.datasource.local.db.entity.UserEntity

/**
 * Deleting the parent user row also deletes that user's change store rows.
 */
@Entity(
    foreignKeys = [ForeignKey(
        entity = UserEntity::class,
        parentColumns = ["userPk"],
        childColumns = ["userFk"],
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * Room table holding per-user filter strings, linked to the user table through userFk.
 */
data class ChangeStoreEntity(
    @PrimaryKey(autoGenerate = true)
    val uid: Long?,
    var filterList: String?,
    var savedFilter: String?,
    val userFk: Long
)

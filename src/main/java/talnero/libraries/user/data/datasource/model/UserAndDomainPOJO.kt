/*
 * Room query result that pairs one user row with the domain row it points to.
 */
package talnero.libraries.user.data.datasource.model

import androidx.room.Embedded
import androidx.room.Relation
import talnero.libraries.user.data.datasource.local.db.entity.DomainEntity
import talnero.libraries.user.data.datasource.local.db.entity.UserEntity

/**
 * Room loads domain from the row whose domainPk equals this user's domainFk; the field is declared
 * non-null.
 */
data class UserAndDomainPOJO(
    @Embedded
    val user: UserEntity,
    @Relation(
        parentColumn = "domainFk",
        entityColumn = "domainPk",
    )
    val domain: DomainEntity,
)

/*
 * Room query result that pairs one domain row with the user row linked to it.
 */
package talnero.libraries.user.data.datasource.model

import androidx.room.Embedded
import androidx.room.Relation
import talnero.libraries.user.data.datasource.local.db.entity.DomainEntity
import talnero.libraries.user.data.datasource.local.db.entity.UserEntity

/**
 * Room fills user from the row whose domainFk equals this domain's domainPk, leaving it null when
 * no user matches.
 */
data class DomainAndUserPOJO(
    @Embedded
    val domain: DomainEntity,
    @Relation(
        parentColumn = "domainPk",
        entityColumn = "domainFk",
    )
    val user: UserEntity?,
)

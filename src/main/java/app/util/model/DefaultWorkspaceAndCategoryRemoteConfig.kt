/*
 * Serializable config linking an account id to default workspace and category ids, all nullable.
 */
package app.util.model

import kotlinx.serialization.Serializable

@Serializable
data class DefaultWorkspaceAndCategoryRemoteConfig(
    val accountId: Long?,
    val defaultWorkspaceId: Long?,
    val defaultCategoryId: Long?
)

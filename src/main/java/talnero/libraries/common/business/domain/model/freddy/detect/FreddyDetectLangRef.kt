/*
 * Names the entity and entity id a detection message points back to, plus its own id, all
 * nullable.
 */
package talnero.libraries.common.business.domain.model.freddy.detect

import kotlinx.serialization.Serializable

@Serializable
data class FreddyDetectLangRef(
    val entity: String?,
    val entityId: String?,
    val id: String?
)

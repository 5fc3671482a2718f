/*
 * Describes an escalation path decoded from remote JSON, holding a repeat count, a stakeholders
 * object and the escalation levels in JSON array order.
 */
package talnero.features.oncall.data.datasource.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nested models decode through their own serializers, and each of these fields may be null.
 */
@Serializable
data class EscalationPathApiModel(
    @SerialName("id")
    val id: Long?,

    @SerialName("repeatCount")
    val repeatCount: Int?,

    @SerialName("stakeholders")
    val stakeholders: StakeholdersApiModel?,

    @SerialName("escalationLevels")
    val escalationLevels: List<EscalationLevelApiModel>?,
)

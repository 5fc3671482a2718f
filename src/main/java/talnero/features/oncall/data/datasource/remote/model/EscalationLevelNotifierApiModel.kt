/*
 * Holds one notifier entry of an escalation level, decoded from remote JSON; each field is
 * nullable, so an explicit JSON null decodes without error.
 */
package talnero.features.oncall.data.datasource.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * notifierType and rosterType stay raw integers, and nothing here maps them to named values.
 */
@Serializable
data class EscalationLevelNotifierApiModel(
    @SerialName("id")
    val id: Long?,

    @SerialName("notifierId")
    val notifierId: Long?,

    @SerialName("notifierType")
    val notifierType: Int?,

    @SerialName("rosterType")
    val rosterType: Int?,
)

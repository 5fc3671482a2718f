/*
 * Groups a path's repeat count with its optional stakeholders and escalation levels.
 */
package talnero.features.oncall.data.model

data class EscalationPath(
        val id: Long,
        val repeatCount: Int,
        val stakeholders: Stakeholders?,
        val escalationLevels: List<EscalationLevel>?
)

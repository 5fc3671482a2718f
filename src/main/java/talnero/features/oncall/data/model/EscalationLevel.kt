/*
 * Holds one escalation level's number and its optional list of notifiers.
 */
package talnero.features.oncall.data.model

data class EscalationLevel(val id: Long,
                           val level: Int,
                           val escalationLevelNotifiers: List<EscalationLevelNotifier>?)

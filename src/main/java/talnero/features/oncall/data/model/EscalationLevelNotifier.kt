/*
 * One level notifier whose notifier id, type and roster type are all nullable.
 */
package talnero.features.oncall.data.model

data class EscalationLevelNotifier(val id: Long,
                                   val notifierId: Long?,
                                   val notifierType: Int?,
                                   val rosterType: Int?
)

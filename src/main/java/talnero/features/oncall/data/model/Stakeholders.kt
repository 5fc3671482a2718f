/*
 * Carries the stakeholder notification interval as a bare integer with no unit given.
 */
package talnero.features.oncall.data.model

data class Stakeholders(
    val notifyInterval: Int
)

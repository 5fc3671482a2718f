/*
 * Sealed exception hierarchy, so a when over its two subclasses can be exhaustive.
 */
package talnero.features.ticket.domain.model

sealed class QuickActionError : Exception() {
    data class ViolatedBusinessRulesError(override val message: String) : QuickActionError()
    data class ViolatedClosureRulesError(val errorIds: List<String>) : QuickActionError()
}

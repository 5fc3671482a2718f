package talnero.features.ticket.domain.model

/**
 * A closed set of move error codes: because it is sealed and its cases are data objects, a when
 * over it can cover every case without an else.
 */
sealed class MoveErrorCode {
    data object AccessDenied : MoveErrorCode()

    data object BusinessRuleViolated : MoveErrorCode()

    data object BusinessRuleViolatedForSingleItem : MoveErrorCode()

    data object Unknown : MoveErrorCode()
}

/*
 * A sealed family of post-response failures: a field validation error, a mandatory-field error
 * with no data, a business-rule message, and a list of closure-rule error IDs, so a when over them
 * can cover every case.
 */
package talnero.features.ticket.domain.model

sealed class PostResponseError : Exception() {
    data class ValidationError(val field: ValidationErrorField) : PostResponseError()

    object MandatoryFieldNotFilledError : PostResponseError()

    data class ViolatedBusinessRulesError(override val message: String) : PostResponseError()

    data class ViolatedClosureRuleError(
        val errorIds: List<String>
    ) : PostResponseError()
}

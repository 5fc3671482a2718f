/*
 * Pairs an optional ValueType selection with its ChoiceType options.
 */
package talnero.features.ticket.domain.usecase.list.model

data class DependentDateField(
    val value: ValueType?,
    val choices: List<ChoiceType>,
)

/*
 * Carries a nullable id, mutable value and translatedValue, and a required ChoiceOption.
 */
package com.talnero.helpdesk.domain.common.model

data class TaskIdValueModel (
    val id: String?,
    var value: String?,
    var translatedValue: String?,
    val choiceOptions: ChoiceOption
)

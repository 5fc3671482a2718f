package com.talnero.helpdesk.domain.task.model

/**
 * One task form field as the create and edit requests send it; domType is null for fields that
 * are not in the field schema.
 */
data class TaskFormFieldDomainModel(
    val name: String?,
    val value: String?,
    val isDefault: Boolean,
    val domType: String?
)

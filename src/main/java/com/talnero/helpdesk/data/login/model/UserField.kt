/*
 * Carries one field's name, an untyped value, and nullable type flags.
 */
package com.talnero.helpdesk.data.login.model

data class UserField(
    val name: String?,
    val value: Any?,
    val isDefaultField: Boolean?,
    val domType: String?,
    val fieldType: String?
)

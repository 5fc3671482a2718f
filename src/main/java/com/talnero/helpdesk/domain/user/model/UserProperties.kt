/*
 * Groups a user's profile, settings, role, group and department IDs, and extra UserField entries.
 */
package com.talnero.helpdesk.domain.user.model

import com.talnero.helpdesk.data.login.model.UserField

/**
 * Every property is nullable; only email, reportingManagerId and userFields are var, so only they
 * can be reassigned after construction.
 */
data class UserProperties(
    val firstName: String?,
    val lastName: String?,
    val jobTitle: String?,
    val phone: String?,
    val mobile: String?,
    var email: String?,
    val departmentHead: Boolean?,
    val timeZone: String?,
    val timeFormat: String?,
    val language: String?,
    val locationId: String?,
    val description: String?,
    val roleIds: List<String>?,
    val groupIds: List<String>?,
    val departmentIds: List<String>?,
    var reportingManagerId: String?,
    var userFields: List<UserField>?
)

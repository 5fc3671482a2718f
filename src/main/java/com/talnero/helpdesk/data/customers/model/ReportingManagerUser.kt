/*
 * Describes a user's profile, status flags and organisation details, with every field nullable.
 */
package com.talnero.helpdesk.data.customers.model

/**
 * createdAt and updatedAt stay as plain unparsed strings, and departmentNames is a read-only list
 * that may itself be null.
 */
data class ReportingManagerUser(
    val id: String?,
    val name: String?,
    val email: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val active: Boolean?,
    val jobTitle: String?,
    val phone: String?,
    val mobile: String?,
    val description: String?,
    val timeZone: String?,
    val deleted: Boolean?,
    val language: String?,
    val address: String?,
    val externalId: String?,
    val helpdeskAgent: Boolean?,
    val departmentNames: List<String>?,
    val locationName: String?,
)

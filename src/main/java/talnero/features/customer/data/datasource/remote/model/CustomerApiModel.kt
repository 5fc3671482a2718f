/*
 * Holds one customer record as it comes from the remote service, decoded by kotlinx.serialization
 * into this single data class. Every property is nullable, so callers must handle null for each
 * field.
 */
package talnero.features.customer.data.datasource.remote.model

import kotlinx.serialization.Serializable

/**
 * No property has a default value, so with default Json settings an absent key fails decoding
 * while an explicit null is accepted. Keys must match the property names exactly.
 */
@Serializable
data class CustomerApiModel(
    val id: Long?,
    val active: Boolean?,
    val address: String?,
    val backgroundInformation: String?,
    val canSeeAllChangesFromAssociatedDepartments: Boolean?,
    val canSeeAllTicketsFromAssociatedDepartments: Boolean?,
    val createdAt: String?,
    val customFields: Map<String, String?>?,
    val departmentIds: List<Long>?,
    val departmentNames: List<String>?,
    val externalId: String?,
    val firstName: String?,
    val hasLoggedIn: Boolean?,
    val isAgent: Boolean?,
    val jobTitle: String?,
    val language: String?,
    val lastName: String?,
    val locationId: Long?,
    val locationName: String?,
    val mobilePhoneNumber: String?,
    val name: String?,
    val primaryEmail: String?,
    val reportingManagerId: Long?,
    val secondaryEmails: List<String>?,
    val timeFormat: String?,
    val timeZone: String?,
    val updatedAt: String?,
    val vipUser: Boolean?,
    val workPhoneNumber: String?,
    val avatarUrl: String?,
    val reportingManager: ReportingManager?
)

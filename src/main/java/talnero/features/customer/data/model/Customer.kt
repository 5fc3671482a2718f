/*
 * Holds one customer's profile as immutable values, where nullable properties may be absent and
 * timeFormat comes from the nested enum.
 */
package talnero.features.customer.data.model

/**
 * As a data class, equality, hashing and copy() compare every constructor property, not only id.
 */
data class Customer(
    val id: Long,
    val active: Boolean,
    val address: String?,
    val backgroundInformation: String?,
    val createdAt: String,
    val departmentNames: List<String>,
    val firstName: String,
    val hasLoggedIn: Boolean,
    val isAgent: Boolean,
    val jobTitle: String?,
    val language: String?,
    val lastName: String,
    val locationName: String?,
    val mobilePhoneNumber: String?,
    val name: String,
    val primaryEmail: String,
    val timeFormat: TimeFormat,
    val timeZone: String?,
    val workPhoneNumber: String?,
    val avatarUrl: String?,
    val secondaryEmails: List<String>?,
    val reportingManagerName: String?,
    val vipUser: Boolean,
    val canSeeAllChangesFromAssociatedDepartments: Boolean?,
    val canSeeAllTicketsFromAssociatedDepartments: Boolean?,
    val customFields: Map<String, String>?
) {
    /**
     * Each constant keeps its display string in value, such as TWELVE_HOUR with "12h".
     */
    enum class TimeFormat(val value: String) {
        TWELVE_HOUR("12h"),
        TWENTY_FOUR_HOUR("24h")
    }
}

/*
 * Holds a requester's profile, role flags, permissions and avatar links, every field nullable, and
 * joins its department names into one comma-separated string.
 */
package com.talnero.helpdesk.data.customers.model

data class RequesterUser(
    val id: String?,
    val name: String?,
    val email: String?,
    val customerId: String?,
    val jobTitle: String?,
    val phone: String?,
    val mobile: String?,
    val description: String?,
    val userRole: String?,
    val language: String?,
    val address: String?,
    val helpdeskAgent: Boolean?,
    val originalAvatar: String?,
    val mediumAvatar: String?,
    val avatarUrl: String?,
    val isAgent: Boolean?,
    val isCustomer: Boolean?,
    val canReplyTicket: Boolean?,
    val canEditTicketProperties: Boolean?,
    val canDeleteTicket: Boolean?,
    val userTimeZone: String?,
    val canViewTimeEntries: Boolean?,
    val canEditTimeEntries: Boolean?,
    val agentSignature: String?,
    val deleted: Boolean?,
    val departmentNames: List<String>?,
    val reportingManager: ReportingManager?,
    val locationName: String?,
) {
    /**
     * Joins department names with ", " between items; for ["Sales", "IT"] the result is "Sales,
     * IT".
     */
    fun splitArrayIntoString(): String {
        // A null list gives "", and an empty list also gives "" because the loop never runs.
        return this.departmentNames?.let {
            buildString {
                for (i in it.indices) {
                    append(it[i])
                    // The separator is skipped after the last index, so no trailing ", " appears.
                    if (i < it.size - 1) {
                        append(", ")
                    }
                }
            }
        } ?: ""
    }
}

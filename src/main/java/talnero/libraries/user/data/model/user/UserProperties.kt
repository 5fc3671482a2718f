/*
 * Carries one user's profile settings, optional contact and manager fields, and id lists for
 * roles, groups, departments and workspaces.
 */
package talnero.libraries.user.data.model.user

/**
 * Only the two agent flags are var, so they can change after construction.
 */
data class UserProperties(
    val firstName: String,
    val lastName: String,
    val jobTitle: String?,
    val email: String,
    val phone: String?,
    val mobile: String?,
    val departmentHead: Boolean,
    val timeZone: String,
    val timeFormat: UserDetail.TimeFormat,
    val language: String,
    val vipUser: Boolean,
    val locationId: String?,
    val roleIds: List<String>,
    val groupIds: List<String>,
    val departmentIds: List<String>,
    val workspaceIds: List<String>,
    val reportingManagerId: String?,
    var isOccasionalAgent: Boolean,
    var isDayPassConsumed: Boolean
)

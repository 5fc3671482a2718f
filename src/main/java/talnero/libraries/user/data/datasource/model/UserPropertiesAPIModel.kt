/*
 * Carries a user's profile properties, with custom entries nested as a list of UserFieldAPIModel.
 * Gson's SerializedName annotations bind the JSON keys "isOccasionalAgent" and
 * "isDaypassConsumed". The second key's casing differs from the property name isDayPassConsumed.
 */
package talnero.libraries.user.data.datasource.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable. The var properties can be reassigned after construction.
 */
data class UserPropertiesAPIModel(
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
    val vipUser: Boolean?,
    val locationId: String?,
    val description: String?,
    val roleIds: List<String>?,
    val groupIds: List<String>?,
    val departmentIds: List<String>?,
    val workspaceIds: List<String>?,
    var reportingManagerId: String?,
    @field:SerializedName("isOccasionalAgent") var isOccasionalAgent: Boolean?,
    @field:SerializedName("isDaypassConsumed") var isDayPassConsumed: Boolean?,
    var userFields: List<UserFieldAPIModel>?
)

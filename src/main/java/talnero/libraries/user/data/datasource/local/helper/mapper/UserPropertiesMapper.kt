/*
 * Converts the properties API model to UserProperties. Missing names, email and time zone become
 * empty strings, missing flags become false, missing id lists become empty lists, and a missing
 * language becomes "en".
 */
package talnero.libraries.user.data.datasource.local.helper.mapper

import talnero.libraries.user.data.datasource.model.UserPropertiesAPIModel
import talnero.libraries.user.data.model.user.UserProperties

/**
 * timeFormat reuses toTimeFormat from the user detail mapper, so a missing value means TF_12.
 * jobTitle, phone, mobile, locationId and reportingManagerId stay nullable.
 */
fun UserPropertiesAPIModel.toDataModel(): UserProperties {
    return UserProperties(
        firstName = firstName ?: "",
        lastName = lastName ?: "",
        jobTitle = jobTitle,
        email = email ?: "",
        phone = phone,
        mobile = mobile,
        departmentHead = departmentHead ?: false,
        timeZone = timeZone ?: "",
        timeFormat = timeFormat.toTimeFormat(),
        language = language ?: "en",
        vipUser = vipUser ?: false,
        locationId = locationId,
        roleIds = roleIds ?: emptyList(),
        groupIds = groupIds ?: emptyList(),
        departmentIds = departmentIds ?: emptyList(),
        workspaceIds = workspaceIds ?: emptyList(),
        reportingManagerId = reportingManagerId,
        isOccasionalAgent = isOccasionalAgent ?: false,
        isDayPassConsumed = isDayPassConsumed ?: false
    )
}

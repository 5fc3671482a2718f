/*
 * Converts the nullable customer API model into the data-layer Customer, replacing missing
 * required values with defaults while optional fields keep their nulls. The time format string
 * becomes an enum through the private helper below, and the nested reporting manager collapses to
 * just its user's name.
 */
package talnero.features.customer.data.datasource.remote.mapper

import talnero.features.customer.data.datasource.remote.model.CustomerApiModel
import talnero.features.customer.data.model.Customer

/**
 * A missing id becomes -1 and missing text becomes an empty string. A missing active flag defaults
 * to true, while hasLoggedIn, isAgent and vipUser default to false. A null customFields map stays
 * null, but null entries inside it pass through orEmpty.
 */
fun CustomerApiModel.toDataModel(): Customer {
    return Customer(
        id = id ?: -1L,
        active = active ?: true,
        address = address,
        backgroundInformation = backgroundInformation,
        createdAt = createdAt ?: "",
        departmentNames = departmentNames ?: arrayListOf(),
        firstName = firstName ?: "",
        hasLoggedIn = hasLoggedIn ?: false,
        isAgent = isAgent ?: false,
        jobTitle = jobTitle,
        language = language,
        lastName = lastName ?: "",
        locationName = locationName,
        mobilePhoneNumber = mobilePhoneNumber,
        name = name ?: "",
        primaryEmail = primaryEmail ?: "",
        timeFormat = timeFormat.toTimeFormat(),
        timeZone = timeZone,
        workPhoneNumber = workPhoneNumber,
        avatarUrl = avatarUrl,
        secondaryEmails = secondaryEmails,
        reportingManagerName = reportingManager?.user?.name,
        vipUser = vipUser ?: false,
        canSeeAllChangesFromAssociatedDepartments = canSeeAllChangesFromAssociatedDepartments,
        canSeeAllTicketsFromAssociatedDepartments = canSeeAllTicketsFromAssociatedDepartments,
        customFields = customFields?.mapValues { it.value.orEmpty() }
    )
}

// Unknown or missing values fall back to the 12-hour format.
private fun String?.toTimeFormat(): Customer.TimeFormat = when (this) {
    // Matching is exact equality against each constant's value string. For example, a string equal
    // to TWENTY_FOUR_HOUR.value selects TWENTY_FOUR_HOUR.
    Customer.TimeFormat.TWELVE_HOUR.value -> Customer.TimeFormat.TWELVE_HOUR
    Customer.TimeFormat.TWENTY_FOUR_HOUR.value -> Customer.TimeFormat.TWENTY_FOUR_HOUR
    else -> Customer.TimeFormat.TWELVE_HOUR
}

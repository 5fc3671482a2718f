/*
 * Holds the portal CC setting parsed from JSON and derives a typed CC scope from the raw target
 * string.
 */
package com.talnero.helpdesk.domain.servicecatalog.model

import com.google.gson.annotations.SerializedName

data class ServiceCatalogCCInfo(
    @SerializedName("portalcc") val portalCc: Boolean,
    @SerializedName("portalcc_to") val portalCcTo: String
) {

    /**
     * Maps the raw string to a type by exact, case-sensitive match; any other value gives null, so
     * isDepartmentUsersOnly is then false.
     */
    val portalCCType: PortalCCType?
        get() = when (portalCcTo) {
            ALL -> PortalCCType.CC_ALL
            COMPANY -> PortalCCType.CC_COMPANY
            else -> null
        }

    val isDepartmentUsersOnly
        get() = portalCCType === PortalCCType.CC_COMPANY

    enum class PortalCCType(val value: String) {
        CC_ALL("all"), CC_COMPANY("company")
    }

    companion object {
        const val ALL = "all"
        const val COMPANY = "company"
    }
}

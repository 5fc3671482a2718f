/*
 * Gson maps the JSON keys status, updatedBy, updatedAt and actions onto these properties.
 */
package com.talnero.helpdesk.domain.ticket.model.v2

import com.google.gson.annotations.SerializedName

data class OcsDetailsResponse(
    @field:SerializedName("status")
    val ocsStatusInfo: OcsStatusInfo?,
    @field:SerializedName("updatedBy")
    var updatedBy: String?,
    @field:SerializedName("updatedAt")
    var updatedAt: String?,
    @field:SerializedName("actions")
    val ocsActionInfos: List<OcsActionInfo>?
)

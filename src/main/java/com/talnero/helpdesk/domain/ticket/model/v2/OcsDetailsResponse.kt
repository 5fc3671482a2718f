package com.talnero.helpdesk.domain.ticket.model.v2

import Bc.c_2

/**
 * Annotation strings differ from the property names for status and actions; updatedBy and
 * updatedAt are reassignable.
 */
data class OcsDetailsResponse(
    @field:c_2("status")
    val ocsStatusInfo: OcsStatusInfo?,
    @field:c_2("updatedBy")
    var updatedBy: String?,
    @field:c_2("updatedAt")
    var updatedAt: String?,
    @field:c_2("actions")
    val ocsActionInfos: List<OcsActionInfo>?
)

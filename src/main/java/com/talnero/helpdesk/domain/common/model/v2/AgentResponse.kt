/*
 * Maps the JSON keys id, first_name, last_name and email onto agent fields, each of which may be
 * null when absent.
 */
package com.talnero.helpdesk.domain.common.model.v2

import com.google.gson.annotations.SerializedName

data class AgentResponse(
    @SerializedName("id") val id : String?,
    @SerializedName("first_name") val firstName : String?,
    @SerializedName("last_name") val lastName : String?,
    @SerializedName("email") val email : String?
)

/*
 * Gson reads id from the JSON key user_id; both fields may be null.
 */
package com.talnero.helpdesk.domain.common.model.v2

import com.google.gson.annotations.SerializedName

data class Agent(
    @SerializedName("user_id")
    val id: String?,
    val name: String?
)

/*
 * Holds an identity reply; JSON key id fills irisId, all fields nullable.
 */
package com.talnero.helpdesk.domain.settings.model

import com.google.gson.annotations.SerializedName

data class IrisDeclareIdentityResponse(
    @SerializedName("id") val irisId: String?,
    val identifier: String?,
    val accountId: String?,
)

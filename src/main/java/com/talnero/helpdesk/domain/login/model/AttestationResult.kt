/*
 * Device integrity flags, each defaulting to true in the Kotlin constructor. Two of them name
 * their JSON key explicitly.
 */
package com.talnero.helpdesk.domain.login.model

import com.google.gson.annotations.SerializedName

data class AttestationResult(
    val fsIntegrity: Boolean = true,
    @SerializedName("ctsProfileMatch")
    val ctsProfileMatch: Boolean = true,
    @SerializedName("basicIntegrity")
    val basicIntegrity: Boolean = true
)

/*
 * Decodes an error body, reading the JSON key error_description into errorDescription; either
 * value may be null.
 */
package com.dorvalin.freshidsession.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LogoutError(
    val error: String?,
    @SerialName("error_description") val errorDescription: String?
)

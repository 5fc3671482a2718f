/*
 * Encodes the logout request body, writing the token under the JSON key access_token.
 */
package com.dorvalin.freshidsession.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LogoutRequest(
    @SerialName("access_token") val accessToken: String
)

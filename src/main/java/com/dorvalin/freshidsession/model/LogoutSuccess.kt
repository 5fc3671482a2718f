/*
 * Holds a decoded success body whose single status flag may be null.
 */
package com.dorvalin.freshidsession.model

import kotlinx.serialization.Serializable

@Serializable
data class LogoutSuccess(
    val status: Boolean?
)

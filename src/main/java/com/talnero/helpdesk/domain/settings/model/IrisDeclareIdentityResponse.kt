package com.talnero.helpdesk.domain.settings.model

import Bc.c_2

/**
 * Every field is nullable, so callers must handle a missing id.
 */
data class IrisDeclareIdentityResponse(
    @c_2("id") val irisId: String?,
    val identifier: String?,
    val accountId: String?,
)

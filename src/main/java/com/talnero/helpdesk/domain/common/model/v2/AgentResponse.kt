package com.talnero.helpdesk.domain.common.model.v2

import Bc.c_2

/**
 * Every field is nullable; callers must handle missing names or email.
 */
data class AgentResponse(
    @c_2("id") val id : String?,
    @c_2("first_name") val firstName : String?,
    @c_2("last_name") val lastName : String?,
    @c_2("email") val email : String?
)

package com.talnero.helpdesk.domain.common.model.v2

import Bc.c_2

/**
 * Both fields are nullable, so two all-null agents compare equal.
 */
data class Agent(
    @c_2("user_id")
    val id: String?,
    val name: String?
)

package com.talnero.helpdesk.domain.login.model

import Bc.c_2

/**
 * Every flag defaults to true, so an argument-less instance reports all checks passed.
 */
data class AttestationResult(
    val fsIntegrity: Boolean = true,
    @c_2("ctsProfileMatch")
    val ctsProfileMatch: Boolean = true,
    @c_2("basicIntegrity")
    val basicIntegrity: Boolean = true
)

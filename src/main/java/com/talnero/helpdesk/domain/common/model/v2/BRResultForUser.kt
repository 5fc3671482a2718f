/*
 * Groups a list of BREvaluationResult entries under a single email string.
 */
package com.talnero.helpdesk.domain.common.model.v2

data class BRResultForUser(val email: String, val brResult: List<BREvaluationResult>)

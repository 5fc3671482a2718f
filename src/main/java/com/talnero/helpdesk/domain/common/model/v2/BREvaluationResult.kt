/*
 * Pairs a brId string with a list of Boolean results, each of which may be null.
 */
package com.talnero.helpdesk.domain.common.model.v2

data class BREvaluationResult(val brId: String, val brResult: List<Boolean?>)

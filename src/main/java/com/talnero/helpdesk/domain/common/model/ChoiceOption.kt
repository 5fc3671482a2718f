/*
 * An immutable pair of nullable flags, where null stays distinct from false.
 */
package com.talnero.helpdesk.domain.common.model

data class ChoiceOption(
    val deleted: Boolean?,
    val olaTimer: Boolean?,
)

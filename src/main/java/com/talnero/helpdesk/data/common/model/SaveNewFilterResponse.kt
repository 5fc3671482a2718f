/*
 * Pairs an optional Filter with an optional success flag, and either may be null.
 */
package com.talnero.helpdesk.data.common.model

import com.talnero.helpdesk.domain.common.model.Filter

data class SaveNewFilterResponse(
    val filter: Filter?,
    val success: Boolean?,
)

/*
 * Holds a non-null list of Agent values as its only field.
 */
package com.talnero.helpdesk.data.common.model.v2

import com.talnero.helpdesk.domain.common.model.v2.Agent

data class AgentsListResponse(
    val agents: List<Agent>,
)

/*
 * Wraps a nullable list of AgentResponse entries under the agents key.
 */
package com.talnero.helpdesk.domain.common.model.v2

data class AgentListResponse(val agents: List<AgentResponse>?)

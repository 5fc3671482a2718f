/*
 * Wraps one AgentResponse under the agent key; the type declares it non-null.
 */
package com.talnero.helpdesk.domain.common.model.v2

data class AgentResponseWrapper(val agent: AgentResponse)

/*
 * Turns a loosely typed agent scope value into UserDetail.AgentScopeEnum. A flat map of module
 * names to scope strings becomes NonEsm, while a map whose values include nested maps becomes Esm,
 * keyed by scope id. Each module's scope string must be the scope prefix joined by an underscore
 * to that module's plural name.
 */
package talnero.libraries.user.data.datasource.local.helper.mapper

import talnero.libraries.user.data.model.user.AgentScope
import talnero.libraries.user.data.model.user.UserDetail

private const val MODULE_TICKET = "tickets"
private const val MODULE_CHANGE = "changes"
private const val MODULE_ASSET = "assets"
private const val MODULE_SOLUTION = "solutions"

private const val SCOPE_ALL = "all"
private const val SCOPE_GROUP = "group"
private const val SCOPE_SPECIFIC_GROUP = "spec_group"
private const val SCOPE_ASSIGNED = "assigned"

/**
 * Non-map input, including null, yields null; an empty map yields NonEsm(null).
 */
fun Any?.mapToAgentScope(): UserDetail.AgentScopeEnum? {
    return when (this) {
        is Map<*, *> -> {
            // Example: {"1": {"ticket": "group_tickets"}, "2": "x"} becomes Esm with only key "1",
            // since the value for "2" is not a map.
            if (this.values.any { value -> value is Map<*, *> }) {
                // ESM
                val esmScopeMap = this.mapNotNull { (scopeId, agentScope) ->
                    if (agentScope is Map<*, *>) {
                        agentScope.mapToAgentScope()?.let { Pair(scopeId.toString(), it) }
                    } else {
                        null
                    }
                }.toMap()
                UserDetail.AgentScopeEnum.Esm(esmScopeMap)
            } else {
                // NON-ESM
                this.mapToAgentScope().let { UserDetail.AgentScopeEnum.NonEsm(it) }
            }
        }
        else -> null
    }
}

private fun Map<*, *>.mapToAgentScope(): AgentScope? {
    // Keys are singular while the expected values use plural module ids, so {"ticket":
    // "all_tickets"} gives ticket = ALL and leaves the other modules null.
    return if (this.isNotEmpty()) {
        AgentScope(
            ticket = mapToScope(MODULE_TICKET, this["ticket"]),
            change = mapToScope(MODULE_CHANGE, this["change"]),
            asset = mapToScope(MODULE_ASSET, this["asset"]),
            solution = mapToScope(MODULE_SOLUTION, this["solution"])
        )
    } else {
        null
    }
}

private fun mapToScope(moduleId: String, scopeString: Any?): AgentScope.Scope? {
    return if (scopeString is String) {
        when (scopeString) {
            "${SCOPE_ALL}_${moduleId}" -> AgentScope.Scope.ALL
            "${SCOPE_GROUP}_${moduleId}" -> AgentScope.Scope.GROUP
            "${SCOPE_SPECIFIC_GROUP}_${moduleId}" -> AgentScope.Scope.SPECIFIC_GROUP
            "${SCOPE_ASSIGNED}_${moduleId}" -> AgentScope.Scope.ASSIGNED
            else -> null
        }
    } else {
        null
    }
}

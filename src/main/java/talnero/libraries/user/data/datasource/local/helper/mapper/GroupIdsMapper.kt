/*
 * Turns a loosely typed group id value into UserDetail.GroupIdsEnum: a list gives NonEsm, a map of
 * scope ids to lists gives Esm, and anything else gives an empty NonEsm.
 */
package talnero.libraries.user.data.datasource.local.helper.mapper

import talnero.libraries.user.data.model.user.UserDetail

fun Any?.mapToUserGroupIds(): UserDetail.GroupIdsEnum {
    return when (this) {
        is List<*> -> {
            UserDetail.GroupIdsEnum.NonEsm(groupIds = this.toStringList())
        }

        is Map<*, *> -> {
            val esmGroupIds = this.mapNotNull { (scopeId, groupIds) ->
                if (groupIds is List<*>) {
                    Pair(scopeId.toString(), groupIds.toStringList())
                } else {
                    null
                }
            }.toMap()
            UserDetail.GroupIdsEnum.Esm(esmGroupIds)
        }

        else -> UserDetail.GroupIdsEnum.NonEsm(groupIds = emptyList<String>())
    }
}

/**
 * Non-numbers are dropped and numbers are truncated to whole values, so [12.0, 3.7, "a"] gives
 * ["12", "3"].
 */
private fun List<*>.toStringList() = this.filterIsInstance<Number>().map { it.toLong().toString() }

/*
 * Maps a loosely typed privilege value: a Boolean gives NonEsm, a list gives Esm of its numbers as
 * whole-number strings, and anything else gives NonEsm(false).
 */
package talnero.libraries.user.data.datasource.local.helper.mapper

import talnero.libraries.user.data.model.user.UserDetail

fun Any?.mapToPrivilege(): UserDetail.Privilege {
    return when (this) {
        is Boolean -> UserDetail.Privilege.NonEsm(privilege = this)
        is List<*> -> UserDetail.Privilege.Esm(
            this.filterIsInstance<Number>().map { it.toLong().toString() }
        )
        else -> UserDetail.Privilege.NonEsm(privilege = false)
    }
}

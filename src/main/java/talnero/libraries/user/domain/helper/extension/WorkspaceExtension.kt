/*
 * Derives whether a workspace list has exactly one entry and its first primary entry.
 */
package talnero.libraries.user.domain.helper.extension

import talnero.libraries.user.data.model.account.Workspace

val List<Workspace>.hasSingleWorkspace: Boolean
    get() = size == 1

val List<Workspace>.primaryWorkspace: Workspace?
    get() = find { it.primary }

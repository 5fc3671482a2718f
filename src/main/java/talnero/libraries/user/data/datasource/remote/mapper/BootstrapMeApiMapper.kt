/*
 * Converts the bootstrap "me" API model into the app's user model, filling defaults for missing
 * fields.
 */
package talnero.libraries.user.data.datasource.remote.mapper

import talnero.libraries.user.data.datasource.model.BootstrapMeResponse
import talnero.libraries.user.data.model.user.BootstrapMe

internal fun BootstrapMeResponse.AgentApiModel.toDataModel(): BootstrapMe? {
    // A null userId leaves the function early and yields null; other nulls become false or empty,
    // so privileges ["a", null] become ["a", ""], and null entries inside workspace lists are
    // dropped.
    return BootstrapMe(
        userId = userId ?: return null,
        avatarUrl = avatarUrl,
        userName = userName.orEmpty(),
        userEmail = userEmail.orEmpty(),
        isAdmin = isAdmin ?: false,
        isAgent = isAgent ?: false,
        parallelApprovals = parallelApprovals ?: false,
        approvalsWritesToService = approvalsWritesToService ?: false,
        privileges = privileges?.map { it.orEmpty() }.orEmpty(),
        privilegedWorkspaces = privilegedWorkspaces?.entries
            ?.mapNotNull { (key, value) ->
                key to value.filterNotNull()
            }
            ?.toMap()
            ?: emptyMap()
    )
}

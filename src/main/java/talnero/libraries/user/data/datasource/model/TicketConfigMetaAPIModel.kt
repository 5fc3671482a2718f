package talnero.libraries.user.data.datasource.model

import Bc.c_2

/**
 * Null is a third state, separate from false, and callers must handle it.
 */
internal data class TicketConfigMetaAPIModel(
    @c_2("req_workspace_visibility")
    val requesterWorkspaceVisibility: Boolean?
)

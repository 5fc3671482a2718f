/*
 * Filters the current user's workspaces by workspace state and by per-workspace privileges, and
 * checks a language against the supported languages and the user's own. Every method reads user
 * data from the authenticated-user interactor on each call, with no caching.
 */
package talnero.libraries.common.business.domain.interactor.impl

import talnero.libraries.common.business.domain.interactor.CommonInteractor
import talnero.libraries.common.business.domain.util.LanguageUtil
import talnero.libraries.user.data.model.account.Workspace
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor

internal class CommonInteractorImpl(
    private val authenticatedUserInteractor: AuthenticatedUserInteractor,
    private val userPrivilegeInteractor: UserPrivilegeInteractor,
    private val languageUtil: LanguageUtil
) : CommonInteractor {
    override suspend fun getAgentTicketWorkspaces(): List<Workspace> {
        return authenticatedUserInteractor.getCurrentUserWorkspaces().filter {
            when (it.state) {
                // Draft workspaces are kept only for agents allowed to edit ticket properties
                // there; workspaces in every other state pass unchecked.
                Workspace.State.DRAFT -> authenticatedUserInteractor.getCurrentUser().isAgent() && userPrivilegeInteractor.canEditTicketProperties(it.id)
                else -> true
            }
        }
    }

    override suspend fun getAgentTicketWorkspacesWithMovePermission(): List<Workspace> {
        return authenticatedUserInteractor.getCurrentUserWorkspaces().filter {
            // Here every workspace, whatever its state, needs the agent role plus the move
            // privilege.
            authenticatedUserInteractor.getCurrentUser().isAgent() && userPrivilegeInteractor.canMoveTickets(it.id)
        }
    }

    override suspend fun isGivenLanguageSupportedAndIsDifferentFromUserLanguage(language: String): Boolean {
        val currentUserDetail = authenticatedUserInteractor.getCurrentUserDetail()
        val currentUserLanguage = currentUserDetail.language
        val isLanguageSupported = languageUtil.isLanguageSupported(language)

        // Uses exact string equality, so a supported "de" checked against a user language of "de"
        // gives false.
        return isLanguageSupported && currentUserLanguage != language
    }
}

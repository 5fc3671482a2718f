/*
 * Declares suspending queries for the agent's ticket workspaces, a second list limited to those
 * with move permission, and a language check against the user's own language.
 */
package talnero.libraries.common.business.domain.interactor;

import java.util.List;
import talnero.libraries.user.data.model.account.Workspace;

import kotlin.coroutines.Continuation;

public interface CommonInteractor {
    Object getAgentTicketWorkspaces(Continuation<? super List<Workspace>> continuation);

    Object getAgentTicketWorkspacesWithMovePermission(Continuation<? super List<Workspace>> continuation);

    Object isGivenLanguageSupportedAndIsDifferentFromUserLanguage(String language, Continuation<? super Boolean> continuation);
}

package talnero.libraries.common.business.domain.interactor;

import kotlin.coroutines.Continuation;

public interface CommonInteractor {
    Object getAgentTicketWorkspaces(Continuation continuation);

    Object getAgentTicketWorkspacesWithMovePermission(Continuation continuation);

    /**
     * A single Boolean covers both conditions, so callers cannot tell which one failed.
     */
    Object isGivenLanguageSupportedAndIsDifferentFromUserLanguage(String language, Continuation<? super Boolean> continuation);
}

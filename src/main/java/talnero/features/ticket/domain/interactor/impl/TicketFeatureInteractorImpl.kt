/*
 * Decides whether each Freddy ticket feature (reply options, reply suggester, translation, writing
 * assistant) is available to a user by running ordered checks that return false at the first
 * failure. Every public check first requires the current user to be an agent, then a global
 * feature flag, then account-level and user-level privileges. Three of the methods share a private
 * copilot gate. An account skip-addon setting lets reply options, the reply suggester and the
 * writing assistant pass without per-user privilege checks.
 */
package talnero.features.ticket.domain.interactor.impl

import talnero.features.ticket.domain.interactor.TicketFeatureInteractor
import talnero.libraries.common.business.domain.interactor.AccountPrivilegeInteractor
import talnero.libraries.feature.flag.FeatureFlag
import talnero.libraries.feature.flag.FeatureFlagManager
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import talnero.libraries.user.domain.interactor.UserPrivilegeInteractor

class TicketFeatureInteractorImpl(
    private val authenticatedUserInteractor: AuthenticatedUserInteractor,
    private val userPrivilegeInteractor: UserPrivilegeInteractor,
    private val accountPrivilegeInteractor: AccountPrivilegeInteractor
) : TicketFeatureInteractor {

    /**
     * Shared copilot gate: the user must be an agent, the account must have copilot enabled, and
     * the user identified by userId must hold the copilot privilege; a null userId is passed
     * through unchanged.
     */
    private suspend fun isFreddyCopilotAvailableAndPrivileged(userId: String?): Boolean {
        if (!authenticatedUserInteractor.getCurrentUser().isAgent()) return false

        if (!accountPrivilegeInteractor.hasEnabledFreddyCopilot()) return false

        return userPrivilegeInteractor.hasFreddyCopilot(userId)
    }

    override suspend fun isFreddyReplyOptionsAvailableAndEnabled(userId: String?): Boolean {
        if (!authenticatedUserInteractor.getCurrentUser().isAgent()) return false

        if (!FeatureFlagManager.isEnabled(FeatureFlag.FREDDY_RESPONSE_SUGGESTER)) return false

        if (!accountPrivilegeInteractor.hasResponseSuggesterEnabled()) return false

        // The skip-addon account setting returns true here, before any per-user copilot check
        // runs.
        if (accountPrivilegeInteractor.hasSkipFreddyAddonCheck()) return true

        return isFreddyCopilotAvailableAndPrivileged(userId)
    }

    override suspend fun isFreddyReplySuggesterAvailableAndEnabled(userId: String?): Boolean {
        if (!authenticatedUserInteractor.getCurrentUser().isAgent()) return false

        if (!FeatureFlagManager.isEnabled(FeatureFlag.FREDDY_RESPONSE_SUGGESTER)) return false

        if (!accountPrivilegeInteractor.hasResponseSuggesterEnabled()) return false

        if (accountPrivilegeInteractor.hasSkipFreddyAddonCheck()) return true

        // Unlike reply options, the suggester also needs its own user privilege after the copilot
        // gate passes.
        if (!isFreddyCopilotAvailableAndPrivileged(userId)) return false

        return userPrivilegeInteractor.hasFreddyReplySuggester(userId)
    }

    override suspend fun isFreddyTranslationAvailableAndEnabled(userId: String?): Boolean {
        if (!authenticatedUserInteractor.getCurrentUser().isAgent()) return false

        if (!FeatureFlagManager.isEnabled(FeatureFlag.FREDDY_TRANSLATE_FOR_TICKET_DETAIL)) return false

        // Translation has no skip-addon bypass, so copilot privilege is always required; the agent
        // check repeats inside the helper.
        if (!isFreddyCopilotAvailableAndPrivileged(userId)) return false

        return accountPrivilegeInteractor.hasEnabledFreddyTranslations()
    }

    override suspend fun isFreddyWritingAssistantAvailableAndEnabled(userId: String?): Boolean {
        if (!authenticatedUserInteractor.getCurrentUser().isAgent()) return false

        // Gated by the response suggester flag, not a separate writing-assistant flag.
        if (!FeatureFlagManager.isEnabled(FeatureFlag.FREDDY_RESPONSE_SUGGESTER)) return false

        if (!accountPrivilegeInteractor.hasWritingAssistantEnabled()) return false

        // Either the user privilege or the account skip-addon setting is enough on its own; the
        // user privilege is checked first.
        if (userPrivilegeInteractor.hasFreddyWritingAssistant(userId)) return true

        return accountPrivilegeInteractor.hasSkipFreddyAddonCheck()
    }
}

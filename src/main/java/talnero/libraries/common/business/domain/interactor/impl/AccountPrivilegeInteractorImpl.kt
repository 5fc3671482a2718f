/*
 * Answers account-level feature questions by loading the bootstrap account through the injected
 * use case and reading one flag from it. Every query calls the use case again with Unit, except
 * when a null workspace id skips the call, and keeps nothing between calls. Any result other than
 * FSResult.Success gives false, so a failed load reads as disabled.
 */
package talnero.libraries.common.business.domain.interactor.impl

import app.user.bootstrap.GetBootstrapAccountUseCase
import talnero.libraries.common.business.domain.interactor.AccountPrivilegeInteractor
import talnero.libraries.core.domain.model.FSResult

/**
 * Account privilege interactor contains business specific methods which is used for readable & testable code.
 */
class AccountPrivilegeInteractorImpl(private val getBootStrapAccountUseCase: GetBootstrapAccountUseCase) :
    AccountPrivilegeInteractor {

    /**
     * Reads the flag from freddyConfigs, as the other account-wide checks below do.
     */
    override suspend fun hasResponseSuggesterEnabled() = when (val bootStrapAccountResult =
        getBootStrapAccountUseCase(Unit)) {
        is FSResult.Success -> bootStrapAccountResult.data.freddyConfigs.responseSuggesterEnabled
        else -> false
    }

    /**
     * A null wsId skips the fetch and yields null, which falls to else and returns false. A
     * workspace missing from workspaceMap, or one with null preferences, also yields false through
     * the == true check.
     */
    override suspend fun hasEnabledPersonalizedEmailReplies(wsId: String?) = when (val bootStrapAccountResult = wsId?.let { getBootStrapAccountUseCase(Unit) }) {
        is FSResult.Success -> (bootStrapAccountResult.data.workspaceMap[wsId]?.preferences?.personalizedEmailReplies == true)
        else -> false
    }

    override suspend fun hasEnabledFreddyCopilot() = when (val bootStrapAccountResult =
        getBootStrapAccountUseCase(Unit)) {
        is FSResult.Success -> bootStrapAccountResult.data.freddyConfigs.freddyCopilotEnabled
        else -> false
    }

    override suspend fun hasEnabledFreddyTranslations() = when (val bootStrapAccountResult =
        getBootStrapAccountUseCase(Unit)) {
        is FSResult.Success -> bootStrapAccountResult.data.freddyConfigs.freddyTranslationsEnabled
        else -> false
    }

    override suspend fun hasWritingAssistantEnabled() = when (val bootStrapAccountResult =
        getBootStrapAccountUseCase(Unit)) {
        is FSResult.Success -> bootStrapAccountResult.data.freddyConfigs.writingAssistantEnabled
        else -> false
    }

    override suspend fun hasSkipFreddyAddonCheck() = when (val bootStrapAccountResult =
        getBootStrapAccountUseCase(Unit)) {
        is FSResult.Success -> bootStrapAccountResult.data.freddyConfigs.skipFreddyAddonCheck
        else -> false
    }
}

/*
 * Answers customer-feature queries by passing them to the settings store or the user interactor.
 * Each call runs on the injected dispatcher through withContext.
 */
package com.talnero.helpdesk.v2.data.customer

import com.talnero.helpdesk.data.settings.SettingsStore
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import talnero.features.customer.data.datasource.local.CustomerDataProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CustomerDataProviderImpl(
    private val settingsStore: SettingsStore,
    private val userInteractor: UserInteractor,
    private val dispatcher: CoroutineDispatcher
) : CustomerDataProvider {
    override suspend fun getCustomerCustomizationSettings(module: String) = withContext(dispatcher) {
        // Only the field-order map of the module's custom list-view setting is returned, not the
        // whole setting.
        settingsStore.getCustomListViewSetting(module).fieldsOrderMap
    }

    override suspend fun canDeleteContactForAtleastOneWorkspace(): Boolean = withContext(dispatcher) {
        // The workspace checks are left to the user interactor, and this method only moves the
        // call onto the dispatcher.
        userInteractor.canDeleteContactForAtleastOneWorkspace()
    }

    override suspend fun canViewCiForAtleastOneWorkspace(): Boolean = withContext(dispatcher) {
        userInteractor.canViewCiForAtleastOneWorkspace()
    }
}

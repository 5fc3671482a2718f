/*
 * Keeps service catalog categories in memory for the current session only. Logout or a user switch
 * clears them, so readers then get an empty list until new categories are set.
 */
package talnero.features.supportportal.data.datasource.local

import talnero.features.supportportal.data.model.servicecatalog.ServiceCatalogCategory
import talnero.libraries.core.data.local.LocalDataSource

class ServiceCatalogSupportLocalDataSource() : LocalDataSource {
    private var categories: List<ServiceCatalogCategory>? = null

    /**
     * Callers never see null: before any set, or after a reset, the getter returns an empty list.
     */
    var serviceCatalogCategories: List<ServiceCatalogCategory>
        get() = categories ?: emptyList()
        set(value) {
            categories = value
        }

    override suspend fun onUserLoggedOut() {
        categories = null
    }

    override suspend fun onUserSwitched() {
        categories = null
    }
}

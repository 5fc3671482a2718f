package talnero.features.ticket.data.datasource.local

import talnero.libraries.core.data.local.LocalDataSource
import app.service.PGServiceCategory as Category

class ServiceCatalogLocalDataSource : LocalDataSource {
    private var pgServiceCatalogCategories: List<Category>? = null

    override suspend fun onUserLoggedOut() {
        pgServiceCatalogCategories = null
    }

    override suspend fun onUserSwitched() {
        pgServiceCatalogCategories = null
    }

    /**
     * Reads as an empty list until set and again after logout or user switch clears it.
     */
    var serviceCatalogCategories: List<Category>
        get() = pgServiceCatalogCategories ?: emptyList()
        set(value) {
            pgServiceCatalogCategories = value
        }
}

/*
 * Keeps service catalog categories in memory and clears them on logout and on user switch.
 */
package talnero.features.ticket.data.datasource.local

import talnero.libraries.core.data.local.LocalDataSource
import app.service.PGServiceCategory

class ServiceCatalogLocalDataSource : LocalDataSource {
    private var pgServiceCatalogCategories: List<PGServiceCategory>? = null

    override suspend fun onUserLoggedOut() {
        pgServiceCatalogCategories = null
    }

    override suspend fun onUserSwitched() {
        pgServiceCatalogCategories = null
    }

    /**
     * Reads never yield null, because the getter returns an empty list when nothing is stored or
     * after a clear.
     */
    var serviceCatalogCategories: List<PGServiceCategory>
        get() = pgServiceCatalogCategories ?: emptyList()
        set(value) {
            pgServiceCatalogCategories = value
        }
}

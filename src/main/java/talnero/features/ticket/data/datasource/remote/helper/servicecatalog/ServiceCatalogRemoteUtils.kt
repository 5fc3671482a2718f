/*
 * Builds Ktor GET request builders for two service-catalog endpoints, an item's details and its
 * paged additional items; each sets only the path, method and query, so the caller must supply the
 * host.
 */
package talnero.features.ticket.data.datasource.remote.helper.servicecatalog

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.HttpMethod
import io.ktor.http.appendPathSegments

import java.util.Locale

import io.ktor.client.request.request as httpRequestBuilder

/**
 * Utility object for Service Catalog API
 */
object ServiceCatalogRemoteUtils {

    /**
     * Creates HttpRequestBuilder for additional items
     */
    fun getServiceCatalogAdditionalItemsRequestBuilder(
        id: Long,
        page: Int
    ): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                // Locale.ENGLISH keeps the id in ASCII digits whatever the device locale; for id
                // 42 and page 3 the path ends service-items/42/additional-items with the query
                // page=3.
                appendPathSegments("/api/_/catalog/service-items/%d/additional-items".format(Locale.ENGLISH, id))
            }
            method = HttpMethod.Get
            parameter("page", page)
        }
    }

    /**
     * Creates HttpRequestBuilder for service catalog details
     */
    fun getServiceCatalogDetailsRequestBuilder(
        id: Long
    ): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                appendPathSegments("api/_/catalog/service-items/%d".format(Locale.ENGLISH, id))
            }
            method = HttpMethod.Get
        }
    }
}

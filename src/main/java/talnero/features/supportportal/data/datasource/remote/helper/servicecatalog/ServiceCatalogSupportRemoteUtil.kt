/*
 * Builds Ktor request descriptions for the support portal's service catalog endpoints: keyword
 * search, a paged item listing optionally filtered by category, item details, an item's additional
 * items, and submitting a service request. Each function returns an unsent HttpRequestBuilder from
 * Ktor's request builder; the host is not set here, so the caller's client supplies it and
 * executes the request. The functions share no state and can be called in any order. Only the
 * submission builds a JSON body, merging the domain model's API fields with attachment ids.
 */
package talnero.features.supportportal.data.datasource.remote.helper.servicecatalog

import talnero.features.supportportal.data.datasource.remote.mapper.servicecatalog.toAPIJson
import talnero.libraries.common.business.domain.model.servicecatalog.ServiceCatalogRequestItemDomainModel
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import kotlinx.serialization.json.JsonPrimitive
import io.ktor.client.request.request as httpRequestBuilder
import java.util.Locale

object ServiceCatalogSupportRemoteUtil {

    /**
     * Search is fixed at 10 results per page and always sends mobile_v2=true; a null keyword
     * leaves out term, but an empty or blank keyword is still sent as term.
     */
    fun getSearchServiceCatalogRequestBuilder(searchKeyword: String?, page: Int): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                appendPathSegments(String.format(Locale.ENGLISH, "support/search/catalog_items"))
                parameter("per_page", 10)
                parameter("page", page)
                parameter("mobile_v2", true)
                searchKeyword?.let { parameter("term", it) }
            }
            method = HttpMethod.Get
        }
    }

    /**
     * Unlike search, the page size comes from the caller; a null categoryId sends no category_id,
     * so the listing is not narrowed to one category.
     */
    fun getServiceCatalogItemsRequestBuilder(
        perPage: Int,
        page: Int,
        categoryId: Long?
    ): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                appendPathSegments("/support/v2/catalog/items")
                parameter("per_page", perPage)
                parameter("page", page)
                categoryId?.let { parameter("category_id", it) }
            }
            method = HttpMethod.Get
        }
    }

    /**
     * The id is placed in the path rather than the query, e.g. itemId 42 gives
     * /support/v2/catalog/items/42.
     */
    fun getServiceCatalogDetailsRequestBuilder(itemId: Long): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                appendPathSegments(
                    String.format(
                        Locale.ENGLISH,
                        "/support/v2/catalog/items/%s",
                        itemId
                    )
                )
            }
            method = HttpMethod.Get
        }
    }

    /**
     * Creates and returns an `HttpRequestBuilder` for fetching additional items for a specific service catalog item.
     *
     * @param itemId The ID of the service catalog item.
     * @param perPage The number of items per page.
     * @param page The page number.
     * @return An `HttpRequestBuilder` instance configured for the request.
     */
    fun getServiceCatalogAdditionalItemsRequestBuilder(
        itemId: Long,
        perPage: Int,
        page: Int
    ) = httpRequestBuilder {
        url {
            appendPathSegments(
                String.format(
                    Locale.ENGLISH,
                    "/support/v2/catalog/items/%s/additional_items",
                    itemId
                )
            )
            // Paging for additional items goes in the query string, after the path built from
            // itemId.
            parameter("per_page", perPage)
            parameter("page", page)
        }
        method = HttpMethod.Get
    }

    // support/v2/catalog/items/{primary_item_display_id}/service_request
    fun postServiceCatalogRequestRequestBuilder(
        serviceCatalogRequestItemDomainModel: ServiceCatalogRequestItemDomainModel,
        attachmentIds: List<Long>
    ): HttpRequestBuilder {
        // The mapped fields are copied into a mutable map so that attachment entries can be added
        // before the body is set.
        val requestParams = serviceCatalogRequestItemDomainModel.toAPIJson().toMutableMap()

        // Each attachment id becomes its own numbered field, e.g. ids [7, 9] add ticket_file_0 = 7
        // and ticket_file_1 = 9; an empty list adds nothing, and a key of the same name from
        // toAPIJson would be overwritten.
        attachmentIds.forEachIndexed { index, id ->
            requestParams["ticket_file_$index"] = JsonPrimitive(id)
        }

        return httpRequestBuilder {
            url {
                appendPathSegments(
                    String.format(
                        "/support/v2/catalog/items/%s/service_request",
                        serviceCatalogRequestItemDomainModel.primaryItemDisplayId
                    )
                )

                // Although written inside url, contentType, setBody and method resolve to the
                // enclosing HttpRequestBuilder, so they set the request's JSON content type, its
                // body and the POST method.
                contentType(ContentType.Application.Json)
                setBody(requestParams)
                method = HttpMethod.Post
            }
        }
    }
}

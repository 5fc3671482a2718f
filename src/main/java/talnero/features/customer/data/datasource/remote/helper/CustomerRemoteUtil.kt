/*
 * Builds Ktor HttpRequestBuilder objects for the customer feature's server calls, each setting
 * only a URL path, query parameters, the HTTP method and, for restores, a JSON content type. None
 * of them sends anything or sets a host, so whoever executes a returned builder must supply the
 * base URL and read the response. Paged builders take page size and page number as query values,
 * and the list builder picks its filter parameter from CustomerFilter.
 */
package talnero.features.customer.data.datasource.remote.helper

import io.ktor.client.request.request as httpRequestBuilder
import talnero.features.customer.data.datasource.remote.model.RestoreMultipleCustomersBody
import talnero.features.customer.data.model.CustomerFilter
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.path
import java.util.Locale

object CustomerRemoteUtil {

    fun deactivateCustomerRequestBuilder(id: Long) =
        httpRequestBuilder {
            url {
                // The Long id is formatted with %s, so id 42 gives /api/_/requesters/42; the same
                // path with GET fetches one customer.
                path(String.format(locale = Locale.ENGLISH, format = "/api/_/requesters/%s", id))
            }
            method = HttpMethod.Delete
        }

    fun deactivateMultipleCustomersRequestBuilder(customerIds: List<Long>): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                path("/api/_/requesters/delete_multiple")
                // All ids share one comma-joined value, so [3, 7] gives ids=3,7, and an empty list
                // sends an empty ids value.
                parameters.append(name = "ids", value = customerIds.joinToString(","))
            }
            method = HttpMethod.Delete
        }
    }

    fun getCustomerArchivedTicketRequestBuilder(
        customerId: String,
        perPage: Int,
        pageNo: Int
    ): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                path("/api/_/tickets")
                parameter(key = "requester_id", value = customerId)
                parameter(key = "per_page", value = perPage)
                parameter(key = "page", value = pageNo)
                parameter(key = "include", value = "requester,ticket_status")
                // This filter value is the only difference from getCustomerTicketRequestBuilder,
                // which sends the same include list with all_tickets.
                parameter(key = "filter", value = "archived_tickets")
            }
            method = HttpMethod.Get
        }
    }

    fun getObreNexRequestBuilder(
        customerId:String,
        pageNumber: Int
    ): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                path("/cmdb/items/fetch_selected_ci_items")
                parameter(key = "requester_id", value = customerId)
                // Unlike the ticket builders, no page size is sent here, only the page number as
                // text and a fixed format value.
                parameter(key = "page", value = pageNumber.toString())
                parameter(key = "format", value = "nmobile")
            }
            method = HttpMethod.Get
        }
    }

    fun getCustomerListRequestBuilder(
        filter: CustomerFilter,
        perPage: Int,
        pageNo: Int
    ): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                path("/api/_/requesters")
                // ALL maps to active=true with no state parameter; any other filter sends its own
                // value as state instead.
                if (filter == CustomerFilter.ALL) {
                    parameters.append(name = "active",value="true")
                } else {
                    parameters.append(name = "state",value =filter.value)
                }
                // Paging is appended after the filter, so page 2 at 30 per page adds
                // per_page=30&page=2.
                parameters.append(name = "per_page",value =perPage.toString())
                parameters.append(name = "page",value =pageNo.toString())
            }
            method = HttpMethod.Get
        }
    }

    fun getCustomerRequestBuilder(customerId: String) =
        httpRequestBuilder {
            url {
                // Same path as deactivateCustomerRequestBuilder; only the GET method tells the two
                // apart.
                path(String.format(locale = Locale.ENGLISH, format = "/api/_/requesters/%s", customerId))
            }
            method = HttpMethod.Get
        }

    fun getCustomerTicketRequestBuilder(
        customerId: String,
        perPage: Int,
        pageNo: Int
    ): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                path("/api/_/tickets")
                parameter(key = "requester_id", value = customerId)
                parameter(key = "per_page", value = perPage)
                parameter(key = "page", value = pageNo)
                parameter(key = "include", value = "requester,ticket_status")
                parameter(key = "filter", value = "all_tickets")
            }
            method = HttpMethod.Get
        }
    }

    fun restoreCustomerRequestBuilder(
        id: Long
    ): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                path(String.format(locale = Locale.ENGLISH, format = "/api/_/requesters/%s/reactivate", id))
            }
            // The reactivate call declares a JSON content type but sets no body; the id travels
            // only in the path.
            headers { append(HttpHeaders.ContentType, "application/json") }
            method = HttpMethod.Put
        }
    }

    fun restoreMultipleCustomersRequestBuilder(customerIds: List<Long>): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                // This path sits outside the /api/_/requesters prefix used by the single-customer
                // restore.
                path("/contacts/multiple/restore")
            }
            // The ids go in a RestoreMultipleCustomersBody rather than the query string, so the
            // executing client needs content negotiation able to serialize that type as JSON.
            setBody(RestoreMultipleCustomersBody(customerIds))
            headers { append(HttpHeaders.ContentType, "application/json") }
            method = HttpMethod.Put
        }
    }
}

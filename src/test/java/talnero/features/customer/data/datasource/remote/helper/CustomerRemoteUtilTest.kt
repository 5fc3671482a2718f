/*
 * Checks the Ktor request builders behind the requester list: the path, method and query for a
 * filter and page, and the bulk deactivation request. The query helper turns the built URL
 * parameters into a map, so each whole query is compared at once and any extra parameter fails the
 * check.
 */
package talnero.features.customer.data.datasource.remote.helper

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.encodedPath
import org.junit.Assert.assertEquals
import org.junit.Test
import talnero.features.customer.data.model.CustomerFilter

/** The requests behind the requester list and its bulk actions. */
class CustomerRemoteUtilTest {

    private fun HttpRequestBuilder.query() = url.parameters.build().entries().associate { it.key to it.value }

    @Test
    fun allRequestersAreAskedForAsActiveAndOtherFiltersByState() {
        val all = CustomerRemoteUtil.getCustomerListRequestBuilder(CustomerFilter.ALL, 20, 2)
        assertEquals("/api/_/requesters", all.url.encodedPath)
        assertEquals(mapOf("active" to listOf("true"), "per_page" to listOf("20"), "page" to listOf("2")), all.query())

        val blocked = CustomerRemoteUtil.getCustomerListRequestBuilder(CustomerFilter.BLOCKED, 30, 1)
        assertEquals(mapOf("state" to listOf("blocked"), "per_page" to listOf("30"), "page" to listOf("1")), blocked.query())
        assertEquals(HttpMethod.Get, blocked.method)
    }

    @Test
    fun bulkDeactivationSendsEveryIdInOneValue() {
        val request = CustomerRemoteUtil.deactivateMultipleCustomersRequestBuilder(listOf(3L, 7L))
        assertEquals(HttpMethod.Delete, request.method)
        assertEquals("/api/_/requesters/delete_multiple", request.url.encodedPath)
        // Ids 3 and 7 are joined into the one value 3,7 rather than sent as repeated ids
        // parameters.
        assertEquals(mapOf("ids" to listOf("3,7")), request.query())
    }
}

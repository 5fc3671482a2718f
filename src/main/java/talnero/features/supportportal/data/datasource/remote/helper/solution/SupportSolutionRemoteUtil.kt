/*
 * Builds Ktor request descriptions for the support portal's solution endpoints: keyword search,
 * the list of categories, and the folders of one category. Each function returns an unsent
 * HttpRequestBuilder and shares no state with the others. None sets a method, so Ktor's default
 * GET applies.
 */
package talnero.features.supportportal.data.datasource.remote.helper.solution

import extensions.isNotNullOrBlank
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.appendPathSegments
import io.ktor.client.request.request as httpRequestBuilder
import java.util.Locale

object SupportSolutionRemoteUtil {

    fun getSupportSolutionSearchRequestBuilder(
        searchKeyword: String?,
        page: Int
    ): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                appendPathSegments(String.format(Locale.ENGLISH, "/support/search/solutions"))
                parameter("page", page)
                parameter("per_page", 10)
                // Unlike the catalog search, a null, empty or blank keyword omits term entirely.
                if (searchKeyword.isNotNullOrBlank()) {
                    parameter("term", searchKeyword)
                }
                parameter("mobile_v2", true)
            }
        }
    }

    /**
     * Takes no parameters, so no paging or filtering is sent for the category list.
     */
    fun getSupportSolutionCategoriesRequestBuilder(): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                appendPathSegments("/support/v2/solutions")
            }
        }
    }

    /**
     * For example, categoryId 5 and page 2 request
     * /support/v2/solutions/5?exclude=categories&page=2; no per_page is sent, so the page size is
     * left to the server.
     */
    fun getSupportSolutionFoldersRequestBuilder(categoryId: Long, page: Int): HttpRequestBuilder {
        return httpRequestBuilder {
            url {
                appendPathSegments(
                    String.format(
                        Locale.ENGLISH,
                        "/support/v2/solutions/%s",
                        categoryId
                    )
                )
                parameter("exclude", "categories")
                parameter("page", page)
            }
        }
    }
}

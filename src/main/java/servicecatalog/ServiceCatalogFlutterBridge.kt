/*
 * Each of the three calls switches to the given dispatcher, suspends, and resumes from the API's
 * callback. A failed Result rethrows its exception, a response with an error field becomes
 * ServiceCatalogException built from the error type and message, and otherwise the payload is
 * returned. The user interactor is read only to get the workspace id for item lookups.
 */
package servicecatalog

import app.service.AddServiceItemParam
import app.service.CatalogItemRecord
import app.service.PGServiceCatalogFlutterAPI
import app.service.PGServiceCategory
import app.service.ServiceCatalogException
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

// Turns the callback-based Flutter service catalog API into suspend calls; errors reported by the API become exceptions.
class ServiceCatalogFlutterBridge(
    private val serviceCatalogFlutterAPI: PGServiceCatalogFlutterAPI,
    private val userInteractor: UserInteractor,
    private val mainImmediateDispatcher: CoroutineDispatcher
) : ServiceCatalogInteractor {

    /**
     * The API is called on mainImmediateDispatcher; suspendCoroutine then waits for the callback,
     * and a second callback invocation would throw, since a continuation can be resumed only once.
     */
    override suspend fun fetchServiceCatalogCategories(): List<PGServiceCategory> = withContext(mainImmediateDispatcher) {
        suspendCoroutine { c ->
            serviceCatalogFlutterAPI.getServiceCatalogCategoryList { result ->
                val value = result.getOrNull()
                when {
                    // A null payload means the Result failed or held null; the failure is
                    // rethrown, or a generic Unknown error exception when there is none.
                    value == null -> c.resumeWithException(result.exceptionOrNull() ?: Exception("Unknown error"))
                    // The error type is turned into text with toString, and the exception gets no
                    // cause.
                    value.error != null -> c.resumeWithException(ServiceCatalogException(value.error.errorType.toString(), value.error.message, null))
                    else -> c.resume(value.categories.orEmpty().filterNotNull())
                }
            }
        }
    }

    // The Flutter list is not paged: every page asks for the items of the category in the user's primary workspace.
    override suspend fun fetchServiceCatalogItems(page: Long, categoryId: Long?, query: String?): List<CatalogItemRecord> =
        withContext(mainImmediateDispatcher) {
            // A missing primary workspace and a non-numeric id both fall back to 0; for example,
            // id "42" gives 42L, and "ws-1" gives 0L.
            val workspaceId = userInteractor.primaryWorkspace?.id?.toLongOrNull() ?: 0L
            // A null query is sent as an empty string; categoryId is passed as given, null
            // included.
            suspendCoroutine { c ->
                serviceCatalogFlutterAPI.getServiceCatalogItemList(categoryId, workspaceId, query.orEmpty()) { result ->
                    val value = result.getOrNull()
                    when {
                        value == null -> c.resumeWithException(result.exceptionOrNull() ?: Exception("Unknown error"))
                        value.error != null -> c.resumeWithException(ServiceCatalogException(value.error.errorType.toString(), value.error.message, null))
                        else -> c.resume(value.itemList?.serviceCatalogItems.orEmpty())
                    }
                }
            }
        }

    /**
     * Success resumes with Unit, so callers learn only that neither a failure nor an error field
     * came back.
     */
    override suspend fun createServiceCatalogRequest(param: AddServiceItemParam) = withContext(mainImmediateDispatcher) {
        suspendCoroutine<Unit> { c ->
            serviceCatalogFlutterAPI.createServiceCatalogRequest(param) { result ->
                val value = result.getOrNull()
                when {
                    value == null -> c.resumeWithException(result.exceptionOrNull() ?: Exception("Unknown error"))
                    value.error != null -> c.resumeWithException(ServiceCatalogException(value.error.errorType.toString(), value.error.message, null))
                    else -> c.resume(Unit)
                }
            }
        }
    }
}

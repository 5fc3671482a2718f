/*
 * Decides whether a WebView resource request should be answered by the app. Only requests that the
 * checker flags as private inline ones are fetched through the business repository; for every
 * other request the result is null.
 */
package talnero.libraries.common.business.domain.usecase

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import talnero.libraries.common.business.data.repository.CommonBusinessRepository
import talnero.libraries.common.business.domain.util.WebViewPrivateInlineRequestChecker
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetWebViewResourceResponseUseCase(
    coroutineDispatcher: CoroutineDispatcher,
    private val commonBusinessRepository: CommonBusinessRepository,
    private val webViewPrivateInlineRequestChecker: WebViewPrivateInlineRequestChecker,
) : UseCase<GetWebViewResourceResponseUseCase.Param, WebResourceResponse?>(coroutineDispatcher) {

    override suspend fun execute(param: Param): WebResourceResponse? {
        return if (webViewPrivateInlineRequestChecker.isPrivateInlineRequest(param.request)) {
            commonBusinessRepository.getWebViewResourceResponse(param.request)
        } else {
            // Under the WebViewClient.shouldInterceptRequest contract, a null response means the
            // WebView loads the request itself, and the nullable result type matches that
            // contract.
            null
        }
    }

    data class Param(val request: WebResourceRequest)
}

/*
 * Shows one announcement next to a WebView and serves the WebView's resource requests.
 * onUrlChanged reuses the cached announcement if there is one; otherwise it fetches the
 * announcement by id, caches it and hands it to the view, or shows a toast if the fetch fails.
 * interceptRequest resolves each request through a suspend use case. dispose records a "seen
 * announcement" app-review action before the base presenter tears down.
 */
package app.announcement

import android.content.Context
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import app.announcement.view.AnnouncementItemView
import app.content2.WebViewCallback
import app.presenter.BaseAccountPresenter
import app.presenter.Schedulers
import com.talnero.helpdesk.R
import com.talnero.helpdesk.data.announcement.model.AnnouncementListItem
import com.talnero.helpdesk.domain.announcement.interactor.AnnouncementInteractor
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import com.talnero.helpdesk.v2.domain.base.extension.invokeRXCompletable
import talnero.libraries.common.business.domain.usecase.GetWebViewResourceResponseUseCase
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase
import talnero.libraries.core.domain.model.FSResult
import kotlinx.coroutines.runBlocking

class AnnouncementDetailPresenter(
    private val userInteractor: UserInteractor,
    private val resourceResponseUseCase: GetWebViewResourceResponseUseCase,
    private val context: Context,
    private val announcementInteractor: AnnouncementInteractor,
    private val appReviewUseCase: AppReviewUseCase
) : BaseAccountPresenter<AnnouncementItemView>(userInteractor), WebViewCallback {
    /**
     * Cache filled by showAnnouncement; while set, onUrlChanged skips the network fetch.
     */
    private var announcement: AnnouncementListItem? = null

    private fun showLoadError(e: Throwable) {
        (view as AnnouncementItemView?)?.showErrorToast(R.string.an_error_occurred_choose_an_announcement)
    }

    /**
     * The item is cached only when a view is attached, so a result that arrives after detach is
     * dropped and the next onUrlChanged fetches again.
     */
    private fun showAnnouncement(item: AnnouncementListItem) {
        (view as AnnouncementItemView?)?.let {
            announcement = item
            it.onAnnouncementSelected(item)
        }
    }

    private fun markAnnouncementSeen() {
        // blockingAwait holds the calling thread until the review action completes or throws.
        appReviewUseCase.invokeRXCompletable(
            AppReviewUseCase.Param(AppReviewUseCase.UserAction.SeenAnnouncement)
        ).blockingAwait()
    }

    override fun onUrlChanged(announcementID: String) {
        view?.let { u ->
            announcement?.let {
                u.onAnnouncementSelected(it)
            } ?: disposables.add(announcementInteractor.getAnnouncementDetail(announcementID)
                .compose(Schedulers.completableSchedulers()).subscribe({
                    showAnnouncement(it)
                }, {
                    showLoadError(it)
                }))
        }
    }

    override fun interceptRequest(request: WebResourceRequest): WebResourceResponse? {
        // runBlocking stalls the calling thread until the suspend use case returns; an
        // FSResult.Error yields null.
        return runBlocking {
            val param = GetWebViewResourceResponseUseCase.Param(request)
            when (val result = resourceResponseUseCase(param)) {
                is FSResult.Success -> result.data
                is FSResult.Error -> null
            }
        }
    }

    override fun dispose() {
        // Runs before super.dispose so the seen action is recorded before the presenter is torn
        // down.
        markAnnouncementSeen()
        super.dispose()
    }
}

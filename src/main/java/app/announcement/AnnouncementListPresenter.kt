/*
 * Loads active announcements page by page for a list view. Page numbers go through a
 * PublishSubject that is observed on the main thread, and each page number triggers a fetch whose
 * result either shows items and advances currentPage or reports an error. showContent restarts at
 * page 1 and showLoading asks for the page after the last one loaded. attachView must run before
 * either of them, because it creates the lateinit subject.
 */
package app.announcement

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import android.content.Context
import app.announcement.view.AnnouncementListView
import app.content2.AnnouncementListCallback
import app.presenter.BaseAccountPresenter
import app.presenter.ErrorView
import app.presenter.BaseAccountPresenter.ErrorDisplay
import app.presenter.Schedulers
import com.talnero.helpdesk.data.announcement.model.AnnouncementListItem
import com.talnero.helpdesk.domain.announcement.interactor.AnnouncementInteractor
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import app.logging.Logger2 as Logger

class AnnouncementListPresenter(
    private val userInteractor: UserInteractor,
    private val context: Context,
    private val announcementInteractor: AnnouncementInteractor
) : BaseAccountPresenter<AnnouncementListView>(userInteractor), AnnouncementListCallback {
    // emits the page numbers to load
    private lateinit var paginator: PublishSubject<Int>
    /**
     * Next page to request, e.g. showContent sets 1, a non-empty page 1 moves it to 2, and
     * showLoading then emits 2.
     */
    private var currentPage = 0
    /**
     * Tracks the in-flight page request so a newer request can cancel it.
     */
    private var pageDisposable: Disposable? = null

    private fun initPaginator() {
        // A fresh subject and subscription are made on each attach.
        paginator = PublishSubject.create()
        disposables.add(paginator.observeOn(Schedulers.mainThreadScheduler()).subscribe({
            loadPage(it)
        }, {
            Logger.logException("AnnouncementListPresenterImpl", it)
        }))
    }

    private fun loadPage(page: Int) {
        view?.let { t ->
            pageDisposable?.dispose()
            if (page == 1) {
                t.showLoading()
            }
            t.showEmptyState(page)
            disposables.add(announcementInteractor.getActiveAnnouncementsList(page)
                .compose(Schedulers.completableSchedulers()).subscribe(
                    { showPage(it) }, { showError(it) }).apply { pageDisposable = this })
        }
    }

    private fun showError(it: Throwable) {
        view?.let { t ->
            t.showError(currentPage)
            // A failure on the first page is shown as a full error view, and a failure on a later
            // page is shown as a message.
            handleError(it, if (currentPage == 1) ErrorDisplay.View else ErrorDisplay.Message)
        }
    }

    private fun showPage(list: List<AnnouncementListItem>) {
        view?.let {
            it.showError(currentPage)
            if (list.isNotEmpty()) {
                it.showAnnouncements(list)
                // Only a non-empty page advances the counter, so an empty page leaves currentPage
                // unchanged and only hides loading.
                currentPage++
            } else it.hideLoading()
        }
    }

    override fun showLoading() {
        view?.let {
            paginator.onNext(currentPage)
        }
    }

    override fun showContent() {
        view?.let {
            // currentPage becomes 1 before the emit, so error handling for this load treats it as
            // the first page.
            paginator.onNext(1.apply {
                currentPage = this
            })
        }
    }

    override fun onAnnouncementSelected(announcementListItem: AnnouncementListItem) {
        view?.showAnnouncementDetail(announcementListItem)
    }

    override fun attachView(listView: ErrorView) {
        super.attachView(listView)
        initPaginator()
    }

    companion object
}

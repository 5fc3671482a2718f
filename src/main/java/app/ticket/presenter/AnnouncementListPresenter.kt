package app.ticket.presenter

import android.content.Context
import app.presenter.BaseAccountPresenter
import app.presenter.Schedulers
import app.presenter.ErrorView
import app.ticket.detail.HomeTicketListView
import app.ui.ItemListView
import com.talnero.helpdesk.data.announcement.model.AnnouncementListItem
import com.talnero.helpdesk.domain.announcement.interactor.AnnouncementInteractor
import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor
import com.talnero.helpdesk.domain.settings.util.SettingsDomainConstants
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import talnero.libraries.user.data.model.user.User
import app.logging.Logger2

class AnnouncementListPresenter(
    private val userInteractor: UserInteractor,
    private val context: Context,
    private val announcementInteractor: AnnouncementInteractor,
    private val settingsInteractor: SettingsInteractor
) : BaseAccountPresenter<HomeTicketListView>(userInteractor),
    ItemListView {

    private val logTag = AnnouncementListPresenter::class.java.name

    private fun loadUnreadAnnouncements() {
        view ?: return
        val announcementListSubscription = announcementInteractor.getUnreadAnnouncementsList()
            .compose(Schedulers.completableSchedulers())
            .subscribe(
                { list -> showAnnouncements(list) },
                { throwable -> logUnreadError(throwable) }
            )
        disposables.add(announcementListSubscription)
    }

    private fun showAnnouncements(list: List<AnnouncementListItem>) {
        val announcementListView = view ?: return
        announcementListView.showAnnouncements(list)
        // Unseen items are picked from the same list just shown, so both view calls describe one
        // fetch.
        val unseenAnnouncements = announcementInteractor.getUnseenAnnouncementsFromTheList(list)
        announcementListView.updateEmptyState(unseenAnnouncements)
    }

    /**
     * Failures are only logged, and the view is never told.
     */
    private fun logUnreadError(throwable: Throwable) {
        view ?: return
        Logger2.logError(logTag, throwable)
    }

    override fun attachView(view: ErrorView?) {
        super.attachView(view)
        // Unread announcements load only for agents whose home page setting is the ticket page.
        // Everyone else gets no request.
        if (userInteractor.user.userType == User.UserType.AGENT &&
            settingsInteractor.getHomePageSetting() == SettingsDomainConstants.HomePage.TICKET
        ) {
            loadUnreadAnnouncements()
        }
    }

    override fun showItems(announcementList: List<*>?) {
        view ?: return
        val idList = announcementList.orEmpty().map { (it as AnnouncementListItem).id.toLong() }
        // Every listed announcement is marked seen before the view is told, including on a repeat
        // call with the same list.
        announcementInteractor.markAnnouncementsAsSeen(idList)
        val listView = view as HomeTicketListView
        listView.hideAnnouncements()
    }
}

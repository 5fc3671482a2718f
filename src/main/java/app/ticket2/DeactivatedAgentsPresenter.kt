package app.ticket2

import android.content.Context
import com.talnero.helpdesk.domain.common.interactor.FSCommonInteractor
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import contract.DeactivatedAgentsActions
import app.presenter.BaseAccountPresenter
import app.presenter.ErrorView
import app.presenter.Schedulers
import com.talnero.helpdesk.domain.common.model.v2.Agent
import views.DeactivatedAgentsView

class DeactivatedAgentsPresenter(
    private val fsCommonInterractor: FSCommonInteractor,
    private val userInteractor: UserInteractor,
    private val context: Context,
): BaseAccountPresenter<ErrorView>(userInteractor), DeactivatedAgentsActions {

    /**
     * page starts at 1 and only grows, and agents keeps every page fetched so far. A later call
     * continues from the current page with the earlier agents still held.
     */
    private var page = 1
    private val agents = ArrayList<Agent>()

    /**
     * Fetch the list of deactivated agents page by page and save it to the database.
     * Existing data in the database is deleted before the new list is saved.
     */
    override fun loadDeactivatedAgents() {
        // With no view attached the page chain stops here, and pages collected so far are not
        // written to the database.
        if (view != null) {
            fsCommonInterractor.getDeactivatedAgentsList(page)
                .compose(Schedulers.completableSchedulers())
                .subscribe ({
                    appendAgentsPage(it as List<Agent>)
                }, {
                    handleLoadError(it as Throwable)
                })
                .let { disposables.add(it) }
        }
    }

    private fun handleLoadError(error: Throwable) {
        // A load error ends the load without saving and closes the service
        if (view != null) {
            (view as DeactivatedAgentsView).closeService()
        }
    }

    private fun appendAgentsPage(newAgents: List<Agent>) {
        agents.addAll(newAgents)
        // A page with fewer than 100 agents is the last one, and only then is the whole list
        // written. For pages of 100, 100 and 37, three requests are made and 237 agents are saved.
        if (newAgents.size < 100) {
            replaceDeactivatedAgentsInDB(agents)
        } else {
            page += 1
            loadDeactivatedAgents()
        }
    }

    private fun replaceDeactivatedAgentsInDB(agents: List<Agent>) {
        fsCommonInterractor.deleteAllDeactivatedAgentsFromDB()
            .compose(Schedulers.observableSchedulers())
            .subscribe({
                // Insert runs only after the delete completes, so old and new rows never mix. If
                // the delete fails, nothing is inserted.
                saveDeactivatedAgents(agents)
            }, {
                // A delete error closes the service without saving
                if (view != null) {
                    (view as DeactivatedAgentsView).closeService()
                }
            })
            .let { disposables.add(it) }
    }

    private fun saveDeactivatedAgents(agents: List<Agent>) {
        fsCommonInterractor.insertDeactivatedAgentsListToDB(agents)
            .compose(Schedulers.observableSchedulers())
            .subscribe({
                if (view != null) {
                    (view as DeactivatedAgentsView).closeService()
                }
            }, {
                // A save error closes the service
                if (view != null) {
                    (view as DeactivatedAgentsView).closeService()
                }
            })
            .let { disposables.add(it) }
    }
}

package alert

import alert.contract.AlertListContract
import alert.converter.AlertListItemConverter
import alert.model.AlertItem
import app.presenter.BaseAccountPresenter
import app.presenter.ErrorView
import app.presenter.Schedulers
import app.view4.ProfileView
import com.talnero.helpdesk.domain.alert.interactor.AlertInteractor
import com.talnero.helpdesk.domain.user.interactor.UserInteractor

class AlertListPresenter(
    userInteractor: UserInteractor,
    private val alertInteractor: AlertInteractor,
    private val alertListItemConverter: AlertListItemConverter
) : BaseAccountPresenter<ProfileView>(userInteractor), AlertListContract {

    override fun onTaskUpdated(taskItem: AlertItem) {

    }

    /**
     * Last list handed to showAlerts. It stays null until a load succeeds.
     */
    private var alerts: List<AlertItem>? = null
    /**
     * Errors are reported only while a view is attached. Otherwise they are dropped.
     */
    private fun showError(error: Throwable) {
        this.view?.run {
            hideProgress()
            handleError(error, BaseAccountPresenter.ErrorDisplay.View)
        }
    }

    override fun attachView(view: ErrorView) {
        super.attachView(view)
    }

    override fun detach() {
        this.view?.run {
            navigateBack()
        }
    }

    /**
     * Does nothing when no view is attached. Each alert is converted separately and then gathered
     * into one list, so a single failed conversion sends the whole load to showError. An empty
     * result still reaches showAlerts as an empty list. The subscription is kept in
     * disposables.
     */
    override fun filterAlerts(condition: String, operator: String, value: String) {
        this.view?.run {
            clearAlerts()
            showProgress()
            val disposable = alertInteractor.getAlertsForTheGivenParams(condition, operator, value)
                .toObservable()
                .flatMapIterable { alerts -> alerts }
                .flatMapSingle {
                    alertListItemConverter.convert(it)
                }
                .toList()
                .compose(Schedulers.completableSchedulers())
                .subscribe({ showAlerts(it) }) { showError(it) }
            disposables.add(disposable)
        }
    }

    private fun showAlerts(alerts: List<AlertItem>) {
        this.alerts = alerts

        this.view?.let { view ->
            view.hideProgress()
            view.addAlerts(alerts)
            view.showAllLoaded()
            view
        }
    }
}

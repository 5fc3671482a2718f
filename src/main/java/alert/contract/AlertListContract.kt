package alert.contract

import alert.model.AlertItem
import app.presenter.Presenter

/**
 * The alerts list presenter: loads the alerts that match a condition, reacts to a tapped alert and
 * closes the list.
 */
interface AlertListContract : Presenter {
    fun filterAlerts(condition: String, operator: String, value: String)

    fun onTaskUpdated(taskItem: AlertItem)

    fun detach()
}

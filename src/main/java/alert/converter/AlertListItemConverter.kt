package alert.converter

import alert.model.AlertItem
import com.talnero.helpdesk.domain.alert.model.Alert
import io.reactivex.Single

/**
 * Turns a loaded alert into its list row.
 */
class AlertListItemConverter {
    fun convert(alert: Alert): Single<AlertItem> = Single.fromCallable {
        AlertItem(alert.id, alert.state, alert.subject, alert.severity, alert.updatedAt)
    }
}

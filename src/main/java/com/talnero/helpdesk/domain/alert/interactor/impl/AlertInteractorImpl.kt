package com.talnero.helpdesk.domain.alert.interactor.impl

import io.reactivex.Single
import com.talnero.helpdesk.data.alert.AlertApi
import com.talnero.helpdesk.domain.alert.interactor.AlertInteractor
import com.talnero.helpdesk.domain.alert.model.Alert
import com.talnero.helpdesk.domain.base.BaseAuthenticatedInteractor
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor

internal class AlertInteractorImpl(
    authenticatedUserInteractor: AuthenticatedUserInteractor,
    private val api: AlertApi,
) : BaseAuthenticatedInteractor(authenticatedUserInteractor), AlertInteractor {

    /**
     * The three arguments go to the API unchanged. Only the alerts list is emitted; a missing or
     * null list is emitted as an empty one.
     */
    override fun getAlertsForTheGivenParams(
        condition: String,
        operator: String,
        value: String,
    ): Single<List<Alert>?> {
        return api.getAlertsForGivenParams(
            condition,
            operator,
            value,
        ).map { it.alerts.orEmpty() }
    }
}

package com.talnero.helpdesk.domain.alert.model

/**
 * Null alerts reach AlertInteractorImpl callers as an empty list.
 */
data class AlertListResponse(val alerts: List<Alert>?)

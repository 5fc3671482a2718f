/*
 * Holds one alert's fields, each nullable and reassignable, with times, metric value and extra
 * info kept as strings; lists of it arrive in AlertListResponse.
 */
package com.talnero.helpdesk.domain.alert.model

data class Alert(
    var id: String?,
    var resource: String?,
    var metricName: String?,
    var node: String?,
    var alertGroupKey: String?,
    var severity: String?,
    var message: String?,
    var state: String?,
    var tags: List<String>?,
    var additionalInfo: Map<String, String>?,
    var incidentId: String?,
    var metricValue: String?,
    var createdAt: String?,
    var updatedAt: String?,
    var occurrenceTime: String?,
    var integrationId: String?,
    var subject: String?,
)

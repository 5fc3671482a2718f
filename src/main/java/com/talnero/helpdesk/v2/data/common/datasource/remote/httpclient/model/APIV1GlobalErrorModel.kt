/*
 * Four nullable Boolean flags for global error states. Null means the value was not supplied.
 */
package com.talnero.helpdesk.v2.data.common.datasource.remote.httpclient.model

data class APIV1GlobalErrorModel(
    val requireLogin: Boolean?,

    val trialExpired: Boolean?,

    val accountSuspended: Boolean?,

    val daypassNotAvailable: Boolean?
)

/*
 * Pairs an optional error code with an optional message. Either one may be null.
 */
package com.talnero.helpdesk.v2.data.common.datasource.remote.httpclient.model

data class APIV2GlobalErrorModel(
    val code: String?,

    val message: String?
)

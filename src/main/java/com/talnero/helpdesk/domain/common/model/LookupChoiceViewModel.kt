/*
 * Holds an id and display value, plus optional asset tag and serial number.
 */
package com.talnero.helpdesk.domain.common.model

data class LookupChoiceViewModel(
    val id: String,
    val value: String,
    val assetTag: String?,
    val serialNumber: String?
)

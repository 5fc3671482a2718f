/*
 * An immutable group of five required strings describing one nested filter field.
 */
package com.talnero.helpdesk.domain.common.model

data class FilterNestedField(
    val name: String,
    val container: String,
    val condition: String,
    val ffName: String,
    val operator: String
)

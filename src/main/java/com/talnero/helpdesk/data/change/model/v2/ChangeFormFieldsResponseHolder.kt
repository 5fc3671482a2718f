/*
 * Wraps the change form fields as an optional list of untyped key-value maps.
 */
package com.talnero.helpdesk.data.change.model.v2

data class ChangeFormFieldsResponseHolder(
    val changeFields: List<Map<*, *>>?
)

/*
 * Describes one filter entry with its selection, options and nested fields, where each list may be
 * null; searchable defaults to false when omitted.
 */
package com.talnero.helpdesk.domain.common.model

data class FilterViewItem(
    val label: String,
    val name: String,
    val container: String,
    val selectedVal : List<String>?,
    val options : List<CommonIdValueModel>?,
    val searchable : Boolean = false,
    val nestedFields: List<FilterNestedField>?,
    val nestedChoices : List<List<Any>>?,
    val ffName : String,
    val operator : String
)

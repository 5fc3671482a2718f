/*
 * Pairs a module string with a map from integer keys to field strings.
 */
package com.talnero.helpdesk.domain.common.model

data class GenericListItemFieldCustomizationSetting(
    val module: String,
    val fieldsOrderMap: Map<Int, String>
)

/*
 * Wraps a list of FilterViewItem values in a single immutable holder.
 */
package com.talnero.helpdesk.data.common.model

import com.talnero.helpdesk.domain.common.model.FilterViewItem

data class FilterViewItemsResponse(
    val filterOptions: List<FilterViewItem>,
)

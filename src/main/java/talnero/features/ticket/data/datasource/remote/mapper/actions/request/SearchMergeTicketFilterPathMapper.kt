/*
 * Maps a merge-search filter to its URL path segment.
 */
package talnero.features.ticket.data.datasource.remote.mapper.actions.request

import talnero.features.ticket.data.model.actions.SearchTicketsForMergeFilter

/**
 * Each filter has its own fixed segment, so a new filter value needs its own case here.
 */
fun SearchTicketsForMergeFilter.getFilterPathSegment(): String = when (this) {
    SearchTicketsForMergeFilter.SUBJECT -> "subject"
    SearchTicketsForMergeFilter.DISPLAY_ID -> "display_id"
    SearchTicketsForMergeFilter.REQUESTER -> "requester"
}

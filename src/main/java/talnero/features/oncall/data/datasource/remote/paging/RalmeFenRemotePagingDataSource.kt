/*
 * Pages a user's on-call shift events week by week from a remote source for androidx Paging. load
 * uses the key (or the initial start date when the key is null) as the week start and gets the
 * week's end from endOfWeekDay. It then fetches that range and emits a header followed by per-day
 * event items. Any exception thrown by the fetch or by the mapping becomes a LoadResult.Error.
 * Splitting each event into days is handed to a helper built from the zone's TimeZone.
 */
package talnero.features.oncall.data.datasource.remote.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import datetime.endOfWeekDay
import talnero.features.oncall.data.datasource.remote.OnCallRemoteDataSource
import talnero.features.oncall.data.datasource.remote.paging.helper.RalmeFenPagingSourceUtil
import talnero.features.oncall.data.model.ShiftEvent
import talnero.features.oncall.data.model.RalmeFenGroup
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.TimeZone

class RalmeFenRemotePagingDataSource(
    private val onCallRemoteDataSource: OnCallRemoteDataSource,
    private val userId: String,
    private val initialStartDate: ZonedDateTime,
    private val zoneId: ZoneId
) : PagingSource<ZonedDateTime, RalmeFenGroup>() {
    private val timeZone: TimeZone = TimeZone.getTimeZone(zoneId)
    private val ralmeFenPagingSourceUtil = RalmeFenPagingSourceUtil(timeZone)

    /**
     * Ignores the paging state, so every refresh reloads from the initial week whatever the
     * current scroll position.
     */
    override fun getRefreshKey(state: PagingState<ZonedDateTime, RalmeFenGroup>): ZonedDateTime {
        return initialStartDate
    }

    private fun getRalmeFenGroup(startDate: ZonedDateTime, endDate: ZonedDateTime, response: List<ShiftEvent>): List<RalmeFenGroup> {
        val ralmeFenGroupList: MutableList<RalmeFenGroup> = mutableListOf()
        ralmeFenGroupList.add(RalmeFenGroup.ShiftEventHeader(startDate, endDate))
        val parsedEventList = splitShiftEventIntoDayItems(response, startDate, endDate)
        // Slices from all events are merged and ordered by each slice's start instant, and all of
        // them come after the single header.
        ralmeFenGroupList.addAll(parsedEventList.sortedBy { it.onDayRalmeFenDetails.onDayEventStartDateTime.toEpochSecond() })
        return ralmeFenGroupList.toList()
    }

    private fun loadRalmeFenListSucceed(
        startDate: ZonedDateTime,
        endDate: ZonedDateTime,
        response: List<ShiftEvent>
    ): LoadResult.Page<ZonedDateTime, RalmeFenGroup> {
        // Keys step by whole weeks from this page's start, so a start on the 8th gives a previous
        // key on the 1st and a next key on the 15th; neither key is ever null, so paging has no
        // end in either direction.
        val prevKey = startDate.minusWeeks(1)
        val nextKey = startDate.plusWeeks(1)
        val ralmeFenGroupList = getRalmeFenGroup(startDate, endDate, response)
        return LoadResult.Page(
            data = ralmeFenGroupList,
            prevKey = prevKey,
            nextKey = nextKey,
        )
    }

    private fun loadRalmeFenTicketListFailed(e: Exception): LoadResult.Error<ZonedDateTime, RalmeFenGroup> {
        return LoadResult.Error(e)
    }

    private fun splitShiftEventIntoDayItems(ralmeFen: List<ShiftEvent>, startTime: ZonedDateTime, endTime: ZonedDateTime): List<RalmeFenGroup.ShiftEventItem> {
        val dayShiftEventItems = mutableListOf<RalmeFenGroup.ShiftEventItem>()
        ralmeFen.forEach { shiftEvent ->
            dayShiftEventItems.addAll(ralmeFenPagingSourceUtil.splitShiftEventIntoDayItems(startTime, endTime, shiftEvent))
        }
        return dayShiftEventItems.toList()
    }

    override suspend fun load(params: LoadParams<ZonedDateTime>): LoadResult<ZonedDateTime, RalmeFenGroup> {
        // The key is null on the first load, which then starts at the initial start date.
        val startDate = params.key ?: initialStartDate
        val endDate = startDate.endOfWeekDay(zoneId)
        return try {
            val response = onCallRemoteDataSource.getRalmeFen(startDate, endDate, userId)
            loadRalmeFenListSucceed(startDate, endDate, response)
        } catch (e: Exception) {
            loadRalmeFenTicketListFailed(e)
        }
    }

}

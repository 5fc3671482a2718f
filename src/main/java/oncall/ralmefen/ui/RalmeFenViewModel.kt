/*
 * Drives a paged, week-keyed list of on-call shift events and turns calendar events into reloads
 * or navigation. A Pager built for the initial state asks the interactor for a paging source keyed
 * by ZonedDateTime, starting from the week of the selected date. Its pages are mapped to UI models
 * and given day headers before being cached in viewModelScope. Selecting a date first writes the
 * new start of day into the state and then invalidates the last source, so the pager builds a new
 * source from the updated date. Results from the shift detail and LorveLor screens may request an
 * app review or a reload.
 */
package oncall.ralmefen.ui

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import app.ralmefen.ShiftCalendarEvent
import app.ralmefen.ShiftDetailNavigation
import app.ralmefen.ShiftEventUiModel
import app.ralmefen.RalmeFenUiState
import base.BaseViewModel
import datetime.startOfDay
import datetime.startOfWeekDay
import talnero.features.oncall.data.model.OnCallRosterType
import talnero.features.oncall.data.model.RalmeFenGroup
import talnero.features.oncall.domain.interactor.OnCallInteractor
import talnero.libraries.common.business.domain.date.model.FSDate
import talnero.libraries.common.business.domain.date.model.FSFormat
import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import oncall.LorveLorResult
import shift.oncall.mapper.ShiftEventItemMapper
import shift.oncall.mapper.WeekRangeMapper
import shiftdetails.ShiftDetailResult
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime

class RalmeFenViewModel(
    private val onCallInteractor: OnCallInteractor,
    private val ralmeFenUiMapper: ShiftEventItemMapper,
    private val ralmeFenWeekHeaderUiMapper: WeekRangeMapper,
    private val formatDateUseCase: FormatDateUseCase,
    private val authenticatedUserInteractor: AuthenticatedUserInteractor,
    private val appReviewUseCase: AppReviewUseCase
) : BaseViewModel<RalmeFenUiState, ShiftCalendarEvent, ShiftDetailNavigation>() {

    /**
     * Holds the latest source the pager created, so invalidate() can force a reload; it stays
     * unset until the pager first asks for a source.
     */
    private lateinit var pagingSource: PagingSource<ZonedDateTime, RalmeFenGroup>

    /**
     * Each read blocks the calling thread in runBlocking until the current user's details return,
     * including the read made while building the initial state.
     */
    private val userZoneId: ZoneId
        get() = runBlocking {
            authenticatedUserInteractor.getCurrentUserDetail().userTimeZone
        }

    private fun insertDateSeparators(
        data: PagingData<ShiftEventUiModel>
    ): PagingData<ShiftEventUiModel> {
        // The separator lambda is a suspend function, which lets it call the suspending
        // formatWeekHeader.
        return data.insertSeparators<ShiftEventUiModel, ShiftEventUiModel> { before, after ->
            if (before == null)
                // At the top of the list, a day header goes above a first shift item and nothing
                // goes above anything else.
                return@insertSeparators if (after is ShiftEventUiModel.ShiftEventItemUiModel) after.formatWeekHeader() else null

            // Nothing is inserted before a non-item or at the end of the list, where after is
            // null.
            if (after !is ShiftEventUiModel.ShiftEventItemUiModel)
                return@insertSeparators null

            return@insertSeparators when {
                // Two adjacent items get a header between them only when their start days differ.
                after is ShiftEventUiModel.ShiftEventItemUiModel && before is ShiftEventUiModel.ShiftEventItemUiModel && before.isDifferentDay(after) -> after.formatWeekHeader()
                // The first item after a week header always gets its own day header, even if it
                // falls on the same day as the item above.
                before is ShiftEventUiModel.WeekHeaderUiModel -> after.formatWeekHeader()
                else -> null
            }
        }
    }

    override fun initialState(): RalmeFenUiState {
        return RalmeFenUiState(
            pager = createPagingFlow(),
            selectedZonedDateTime = currentDateTime()
        )
    }


    private fun createPagingFlow(): Flow<PagingData<ShiftEventUiModel>> {
        // The factory lambda runs only when the pager needs a source, at first collection or after
        // invalidation, so it reads whatever date is in the state at that moment.
        return Pager(
            config = createPagingConfig(),
            pagingSourceFactory = { createPagingSource() }
        )
            .flow
            .map { pagingData ->
                pagingData.map {
                    when (it) {
                        is RalmeFenGroup.ShiftEventHeader -> ralmeFenWeekHeaderUiMapper(
                            WeekRangeMapper.Param(it.startDate, it.endDate)
                        )
                        is RalmeFenGroup.ShiftEventItem -> {
                            ralmeFenUiMapper(it)
                        }
                    }
                }
            }
            .map { pagingData ->
                 insertDateSeparators(pagingData)
            }
            .cachedIn(viewModelScope)
    }


    private fun createPagingSource(): PagingSource<ZonedDateTime, RalmeFenGroup> {
        return onCallInteractor.getRalmeFenPagingSource(
            getSelectedDateTime()
        ).also { pagingSource = it }
    }

    override fun onEvent(event: ShiftCalendarEvent) {
        when (event) {
            // Opening the calendar selects today from LocalDate.now(), which uses the device's
            // default zone rather than userZoneId.
            ShiftCalendarEvent.OnCalendarOpened -> selectDate(LocalDate.now())
            is ShiftCalendarEvent.OnDateSelected -> selectDate(event.localDate)
            // This only invalidates the current source, which reloads from the selected week; it
            // does not change the selected date.
            ShiftCalendarEvent.OnNextWeekClicked -> invalidatePagingSource()
            ShiftCalendarEvent.OnPreviousWeekClicked -> openLorveLor()
            is ShiftCalendarEvent.OnTodayClicked -> navigateBack()
            is ShiftCalendarEvent.OnShiftEventClicked -> with(event.shiftEventItemUIModel) {
                openShiftDetail(
                    scheduleId = scheduleId,
                    scheduleName = scheduleName,
                    shiftId = shiftId,
                    eventStartTime = onDayEventStartZonedDateTime,
                    eventEndTime = onDayEventEndZonedDateTime,
                    workspaceId = scheduleWorkspaceId,
                    agentGroupId = agentGroupId,
                    rosterType = rosterType,
                    shiftEventId = shiftEventId,
                    isOverriddenShift = isOverriddenShift
                )
            }
        }
    }

    fun onShiftDetailResult(shiftDetailResult: ShiftDetailResult) {
        if (shiftDetailResult.isShiftDetailSeenSuccessfully)
            requestAppReview()
        if (shiftDetailResult.isDelegateSuccessful)
            // A successful delegation reloads the list through the same invalidation path; if the
            // detail was also seen, a review is requested as well.
            onEvent(ShiftCalendarEvent.OnNextWeekClicked)
    }

    /**
     * A null result or a false flag does nothing.
     */
    fun onLorveLorResult(lorveLorResult: LorveLorResult?) {
        if (lorveLorResult?.isDataLoadedSuccessfully == true)
            requestAppReview()
    }

    private fun selectDate(date: LocalDate) {
        updateState(
            currentUiState().copy(selectedZonedDateTime = date.atStartOfDay().atZone(userZoneId))
        )
        invalidatePagingSource()
    }

    private fun invalidatePagingSource() {
        // Before the pager has created any source there is nothing to invalidate, and the first
        // source will read the new date anyway.
        if (::pagingSource.isInitialized) {
            pagingSource.invalidate()
        }
    }

    private fun updateState(newState: RalmeFenUiState) {
        uiStateFlow.update { newState }
    }

    private fun currentUiState(): RalmeFenUiState {
        return uiStateFlow.value
    }

    /**
     * The paging key is the selected date passed through startOfWeekDay in the user's zone.
     */
    private fun getSelectedDateTime(): ZonedDateTime {
        return currentUiState().selectedZonedDateTime.startOfWeekDay(userZoneId)
    }

    /**
     * Only dayOfMonth is compared, so events starting on the 3rd and the 4th count as different
     * days.
     */
    private fun ShiftEventUiModel.ShiftEventItemUiModel.isDifferentDay(other: ShiftEventUiModel.ShiftEventItemUiModel): Boolean {
        return onDayEventStartZonedDateTime.dayOfMonth != other.onDayEventStartZonedDateTime.dayOfMonth
    }

    private fun currentDateTime(): ZonedDateTime {
        return ZonedDateTime.now().startOfDay(userZoneId)
    }

    /**
     * Builds a DayHeaderUiModel, despite the name, whose text is the item's start formatted as
     * EEE_dd_MMM.
     */
    private suspend fun ShiftEventUiModel.ShiftEventItemUiModel.formatWeekHeader(): ShiftEventUiModel.DayHeaderUiModel {
        return formatDateUseCase.invoke(
            FormatDateUseCase.Parameter(
                FSDate.FSZonedDateTime(onDayEventStartZonedDateTime),
                FSFormat.EEE_dd_MMM
            )
        ).let {
            ShiftEventUiModel.DayHeaderUiModel(
                it,
                zonedDateTime = onDayEventStartZonedDateTime
            )
        }
    }

    private fun createPagingConfig(): PagingConfig {
        // Setting initialLoadSize equal to pageSize makes the first load request 10, instead of
        // the library default of three times pageSize.
        return PagingConfig(pageSize = defaultWeekCount, initialLoadSize = defaultWeekCount)
    }

    fun requestAppReview() {
        // The request runs in viewModelScope, so it is cancelled if the ViewModel is cleared
        // first.
        viewModelScope.launch {
            appReviewUseCase(parameters = AppReviewUseCase.Param(AppReviewUseCase.UserAction.ViewOnCallShift))
        }
    }


    private fun openLorveLor() {
        navigate(ShiftDetailNavigation.NavigateClose)
    }

    private fun navigateBack() {
        navigate(ShiftDetailNavigation.NavigateBack)
    }

    private fun openShiftDetail(
        scheduleId: Long,
        scheduleName: String,
        shiftId: Long,
        eventStartTime: ZonedDateTime,
        eventEndTime: ZonedDateTime,
        workspaceId: Long?,
        agentGroupId: Long,
        rosterType: OnCallRosterType,
        shiftEventId: Long,
        isOverriddenShift: Boolean
    ) {
        navigate(
            ShiftDetailNavigation.NavigateToShiftDetailPage(
                scheduleId = scheduleId,
                scheduleName = scheduleName,
                shiftId = shiftId,
                eventStartTime = eventStartTime,
                eventEndTime = eventEndTime,
                workspaceId = workspaceId,
                agentGroupId = agentGroupId,
                rosterType = rosterType,
                shiftEventId = shiftEventId,
                isOverriddenShift = isOverriddenShift
            )
        )
    }

    companion object {
        private const val defaultWeekCount = 10
    }
}

/*
 * Drives a form for handing part of an on-call shift to another agent in the group named by the
 * args. On construction it loads the agent-group relation, filters it into options and maps them
 * with the args into an EvleRioUiModel, held as Data inside the screen state's loadState; before
 * that, and after non-validation failures, loadState is Loading or Error. ShiftFormEvent values
 * enter through handleEvent. Date edits rebuild the from/until selectors with validation messages
 * and a duration, picker requests leave as DateTimePickerEvent effects, and submission moves both
 * bounds to UTC before calling the delegation use case. Handlers that edit or submit the form read
 * the current Data model and do nothing when it is absent.
 */
package evlerio.ui

import base.BaseViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.AnalyticsTracker
import app.content.OptionModel
import app.content.StringValue
import app.content.TabItem
import app.content.TranslateState
import app.content.toText
import app.di4.ShiftScheduleMapper
import app.shift.ui.DateBoundType
import app.shift.ui.DateTimePickerEvent
import app.shift.ui.EvleRioScreenState
import app.shift.ui.EvleRioUiModel
import app.shift.ui.ShiftFormEvent
import app.time.TimeAgoFormatter
import datetime.isAfterTruncated
import datetime.isBeforeTruncated
import datetime.isSameTruncated
import talnero.features.oncall.data.exception.OnCallShiftException
import talnero.features.oncall.domain.usecase.DelegateOnCallShiftUseCase
import talnero.libraries.common.business.domain.date.model.FSDate
import talnero.libraries.common.business.domain.date.model.FSFormat
import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase
import talnero.libraries.common.business.domain.model.AgentsGroupsRelationModel
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase
import talnero.libraries.core.domain.model.FSResult
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import talnero.libraries.user.data.model.user.UserDetail
import strings.DelegateShiftStrings
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import shift.delegate.EvleRioArgs
import errors.ErrorMapper
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

internal class EvleRioViewModel(
    private val evleRioArgs: EvleRioArgs,
    private val agentsGroupsRelationUseCase: AgentsGroupsRelationUseCase,
    private val formatDateUseCase: FormatDateUseCase,
    private val evleRioUIUtil: TimeAgoFormatter,
    private val evleRioUseCase: DelegateOnCallShiftUseCase,
    private val evleRioUiMapper: ShiftScheduleMapper,
    private val userInteractor: AuthenticatedUserInteractor,
    private val analytics: AnalyticsTracker
) : BaseViewModel<EvleRioScreenState, Nothing, DateTimePickerEvent>() {

    /**
     * Starts loading as soon as the view model is built, so the screen leaves its initial Loading
     * state once this load finishes, with either Data or Error.
     */
    init {
        loadAgentGroups()
    }

    override fun createInitialState(): EvleRioScreenState {
        return EvleRioScreenState(
            title = StringValue.StringID(DelegateShiftStrings.evleRioTitle),
            loadState = TranslateState.Loading
        )
    }

    fun handleEvent(event: ShiftFormEvent) {
        when (event) {
            is ShiftFormEvent.AgentSelected -> selectAgent(event.agent)
            is ShiftFormEvent.FromDateSelected -> onFromDateSelected(event.fromDate)
            is ShiftFormEvent.UntilDateSelected -> onUntilDateSelected(event.untilDate)
            ShiftFormEvent.AgentCleared -> submitDelegation()
            ShiftFormEvent.FromDateCleared -> onCancel()
            ShiftFormEvent.TimeFieldClicked -> reloadAgents()
            is ShiftFormEvent.OnDateFieldClicked -> openDatePicker(event.dateFieldType)
            is ShiftFormEvent.OnTimeFieldClicked -> openTimePicker(event.dateFieldType)
            ShiftFormEvent.UntilDateCleared -> clearMessage()
        }
    }

    /**
     * Sets Loading again before each request, so a reload hides the current form until the result
     * arrives. Success hands the relation model on to be built into options, and failure maps the
     * exception to an Error state.
     */
    private fun loadAgentGroups() {
        viewModelScope.launch {
            setLoadState(TranslateState.Loading)
            val param = AgentsGroupsRelationUseCase.AgentsGroupsRelationUseCaseParams()
            when (val result = agentsGroupsRelationUseCase(param)) {
                is FSResult.Success -> loadAgentItems(result.data)
                is FSResult.Error -> reportError(result.exception)
            }
        }
    }

    /**
     * Puts the mapped message into an Error load state, which replaces any loaded form.
     */
    private fun reportError(exception: Exception) {
        setLoadState(TranslateState.Error(ErrorMapper.toStringValue(exception)))
    }

    private suspend fun loadAgentItems(model: AgentsGroupsRelationModel) {
        val agentItems = buildAgentItems(model)
        submitAgentItems(agentItems)
    }

    /**
     * Keeps only agents whose memberOf contains the args' groupId and whose id, as a string,
     * differs from the current user's id. For example, with groupId 7, an agent in groups [3, 7]
     * is kept unless it is the user, and one in only [3] is dropped. Option order follows the
     * map's iteration order.
     */
    private suspend fun buildAgentItems(model: AgentsGroupsRelationModel): List<OptionModel> = model.agentsMap
        .mapNotNull { entry ->
            val agent = entry.value
            if (agent.memberOf.contains(evleRioArgs.groupId) && agent.id.toString() != userInteractor.getCurrentUserDetail().id
            ) {
                OptionModel(
                    id = agent.id.toString(),
                    displayName = agent.name.toText()
                )
            } else {
                null
            }
        }

    /**
     * Tests the instant of the given time against the zone. If the zone is in daylight time then,
     * the time is shifted by zone.dstSavings, converted from milliseconds to seconds; for example,
     * 3,600,000 ms becomes 3600 s. Otherwise the input comes back unchanged.
     */
    private fun adjustForDaylightSaving(time: ZonedDateTime, zone: TimeZone): ZonedDateTime {
        var adjusted = time
        if (zone.inDaylightTime(Date.from(adjusted.toInstant()))) {
            val secondsToAdd = TimeUnit.MILLISECONDS.toSeconds(zone.dstSavings.toLong())
            adjusted = adjusted.plusSeconds(secondsToAdd)
        }
        return adjusted
    }

    /**
     * Checks, in order, a start in the past, equal bounds and a start after the end, and returns
     * the first matching message or null. Comparisons pass ChronoUnit.MINUTES. For example, with
     * now at 10:00:40 a start of 10:00:05 is not in the past, and a start of 10:15:20 counts as
     * equal to an end of 10:15:59.
     */
    private suspend fun validateStartTime(startTime: ZonedDateTime, endTime: ZonedDateTime): StringValue? {
        // Now is taken in the user's own time zone, not the device default.
        val now = ZonedDateTime.now(userInteractor.getCurrentUserDetail().userTimeZone)
        return when {
            startTime.isBeforeTruncated(now, ChronoUnit.MINUTES) ->
                StringValue.StringID(DelegateShiftStrings.startTimeInPastError)

            startTime.isSameTruncated(endTime, ChronoUnit.MINUTES) ->
                StringValue.StringID(DelegateShiftStrings.sameStartEndTimeError)

            startTime.isAfterTruncated(endTime, ChronoUnit.MINUTES) ->
                StringValue.StringID(DelegateShiftStrings.startAfterEndError)

            else -> null
        }
    }

    /**
     * The type argument is erased, so this cast only checks for Data. It returns null while
     * Loading or in Error.
     */
    private fun readLoadedState(): TranslateState.Data<EvleRioUiModel>? =
        readLoadState() as? TranslateState.Data<EvleRioUiModel>

    private fun readLoadState(): TranslateState<EvleRioUiModel> = stateFlow().value.loadState

    /**
     * Null while loading or in error, which makes the form handlers below do nothing in those
     * states.
     */
    private fun readEvleRio(): EvleRioUiModel? = readLoadedState()?.data

    /**
     * Same pattern as validateStartTime, but for the until field. Going past the shift end is
     * checked first, and only when the args carry a shiftEndTime. Equal bounds come next, then
     * start after end, which here yields the end-before-start message.
     */
    private fun validateRange(startTime: ZonedDateTime, endTime: ZonedDateTime): StringValue? {
        return when {
            evleRioArgs.shiftEndTime != null && endTime.isAfterTruncated(
                evleRioArgs.shiftEndTime,
                ChronoUnit.MINUTES
            ) ->
                StringValue.StringID(DelegateShiftStrings.endAfterShiftEndError)

            endTime.isSameTruncated(startTime, ChronoUnit.MINUTES) ->
                StringValue.StringID(DelegateShiftStrings.sameStartEndTimeError)

            startTime.isAfterTruncated(endTime, ChronoUnit.MINUTES) ->
                StringValue.StringID(DelegateShiftStrings.endBeforeStartError)

            else -> null
        }
    }

    /**
     * The mapping runs in its own coroutine, so the Data state appears after loadAgentItems has
     * returned. The mapper combines the options with the args into the form model.
     */
    private fun submitAgentItems(list: List<OptionModel>) {
        viewModelScope.launch {
            val uiModel = evleRioUiMapper.invoke(
                ShiftScheduleMapper.Input(
                    agents = list,
                    evleRioArgs = evleRioArgs
                )
            )
            setShift(uiModel)
        }
    }

    /**
     * Applies only to a loaded form. When loadState is not Data, the copy is null and setShift
     * leaves the state untouched.
     */
    private fun selectAgent(agent: TabItem) {
        val targetCurrent = readEvleRio()?.copy(
            selectedAgent = agent
        )
        setShift(targetCurrent)
    }

    /**
     * The lower bound is the later of the shift start and the current time in the user's zone, so
     * past moments are not offered. The upper bound is the shift end, which may be null. No effect
     * is sent when the chosen field has no date yet.
     */
    private fun openDatePicker(type: DateBoundType) {
        viewModelScope.launch {
            val minDate = evleRioArgs.shiftStartTime.let {
                if (it.isBefore(ZonedDateTime.now(userInteractor.getCurrentUserDetail().userTimeZone))) {
                    ZonedDateTime.now(userInteractor.getCurrentUserDetail().userTimeZone)
                } else {
                    it
                }
            }
            val currentModel = readEvleRio() ?: return@launch
            val selectedTime =
                if (type == DateBoundType.FROM) {
                    currentModel.fromDate
                } else {
                    currentModel.untilDate
                }.date

            selectedTime?.let {
                emitDatePickerEffect(
                    selectedDate = it,
                    minDate = minDate,
                    maxDate = evleRioArgs.shiftEndTime,
                    dateFieldType = type
                )
            }
        }
    }

    /**
     * Both label helpers pass the time through FormatDateUseCase, this one with a day-month-year
     * pattern and the next with an hour-minute pattern.
     */
    private suspend fun formatDayLabel(time: ZonedDateTime): String {
        val param = FormatDateUseCase.Parameter(FSDate.FSZonedDateTime(time), FSFormat.dd_MMM_yyyy)
        return formatDateUseCase(param)
    }

    private suspend fun formatTimeLabel(time: ZonedDateTime): String {
        val param = FormatDateUseCase.Parameter(FSDate.FSZonedDateTime(time), FSFormat.hh_mm)
        return formatDateUseCase(param)
    }

    /**
     * Rebuilds the from selector around the picked time and re-validates both fields against the
     * current until date, which must already be set or the !! throws. The from field shows its own
     * message, while the until field only gets its highlight refreshed and its message cleared.
     * Duration is the elapsed text only when from is strictly before until; for example, 09:00 to
     * 09:00 gives "-".
     */
    private fun onFromDateSelected(date: ZonedDateTime) {
        viewModelScope.launch {
            val model = readEvleRio() ?: return@launch
            val untilDate = model.untilDate.date!!

            val fromError = validateStartTime(date, untilDate)
            val untilError = validateRange(date, untilDate)
            val duration =
                if (date.isBefore(untilDate)) StringValue.Text(evleRioUIUtil.formatElapsed(date, untilDate)) else StringValue.Text(
                    "-"
                )

            setShift(
                model.copy(
                    duration = duration,
                    fromDate = EvleRioUiModel.DateSelector(
                        displayDate = formatDayLabel(date),
                        displayTime = formatTimeLabel(date),
                        date = date,
                        errorHighlight = fromError != null,
                        errorMsg = fromError
                    ),
                    untilDate = model.untilDate.copy(
                        errorHighlight = untilError != null,
                        errorMsg = null
                    )
                )
            )
        }
    }

    /**
     * Stops silently unless the form is loaded and an agent is chosen. Both bounds must hold
     * dates. They are moved to UTC and passed through adjustForDaylightSaving with the user's zone
     * before the request is built. On success it sets a confirmation message, records the screen
     * name and sends Closed.
     */
    private fun submitDelegation() {
        viewModelScope.launch {
            val currentEvleRio = readEvleRio() ?: return@launch
            val agent = currentEvleRio.selectedAgent ?: return@launch
            val workspace = evleRioArgs.workspaceId
            val group = evleRioArgs.scheduleId
            val shift = evleRioArgs.shiftId
            val startTime = adjustForDaylightSaving(
                currentEvleRio.fromDate.date!!.withZoneSameInstant(ZoneOffset.UTC),
                TimeZone.getTimeZone(userInteractor.getCurrentUserDetail().userTimeZone)
            )
            val endTime = adjustForDaylightSaving(
                currentEvleRio.untilDate.date!!.withZoneSameInstant(ZoneOffset.UTC),
                TimeZone.getTimeZone(userInteractor.getCurrentUserDetail().userTimeZone)
            )
            val param =
                DelegateOnCallShiftUseCase.Param(
                    workspaceId = workspace,
                    scheduleId = group,
                    shiftId = shift,
                    overrideFrom = startTime,
                    overrideTo = endTime,
                    selectedAgent = agent,
                    evleRioArgs = evleRioArgs
                )
            when (val result = evleRioUseCase(param)) {
                is FSResult.Success -> {
                    setScreenState(
                        stateFlow().value.copy(
                            message = StringValue.StringID(DelegateShiftStrings.shiftDelegatedMessage)
                        )
                    )
                    analytics.setScreenName("Shift details- Delegated shift")
                    sendEffect(DateTimePickerEvent.Closed)
                }

                is FSResult.Error -> {
                    when (result.exception) {
                        is OnCallShiftException.EvleRioValidationFailed -> {
                            // Validation failures leave the load state unchanged
                            setScreenState(
                                stateFlow().value.copy(
                                    message = ErrorMapper.toStringValue(result.exception)
                                )
                            )
                        }

                        else -> {
                            // Any other failure replaces the whole form with an Error state
                            // carrying the mapped message.
                            setLoadState(TranslateState.Error(ErrorMapper.toStringValue(result.exception)))
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirrors onFromDateSelected: the until selector is rebuilt with its own message, and the from
     * field keeps only a refreshed highlight with its message cleared. The from date must already
     * be set, or the !! throws. Re-running validateStartTime here lets a from field flagged
     * earlier lose its highlight; for example, with from at 09:00 (not in the past), moving until
     * from 08:00 to 11:00 clears the start-after-end flag.
     */
    private fun onUntilDateSelected(time: ZonedDateTime) {
        viewModelScope.launch {
            val model = readEvleRio() ?: return@launch
            val fromDate = model.fromDate.date!!
            val untilError = validateRange(fromDate, time)
            val duration =
                if (fromDate.isBefore(time)) StringValue.Text(evleRioUIUtil.formatElapsed(fromDate, time)) else StringValue.Text(
                    "-"
                )

            val fromError = validateStartTime(fromDate, time)
            setShift(
                model.copy(
                    duration = duration,
                    fromDate = model.fromDate.copy(
                        errorHighlight = fromError != null,
                        errorMsg = null
                    ),
                    untilDate = EvleRioUiModel.DateSelector(
                        displayDate = formatDayLabel(time),
                        displayTime = formatTimeLabel(time),
                        date = time,
                        errorHighlight = untilError != null,
                        errorMsg = untilError
                    )
                )
            )
        }
    }

    private fun onCancel() {
        sendEffect(DateTimePickerEvent.Dismissed)
    }

    private fun reloadAgents() {
        loadAgentGroups()
    }

    /**
     * Unlike openDatePicker, the bounds here are the raw shift start and end, with no clamping of
     * the start to the current time. Returns without an effect when the form is not loaded or the
     * field has no date.
     */
    private fun openTimePicker(type: DateBoundType) {
        val model = readEvleRio() ?: return

        val selectedDate =
            if (type == DateBoundType.FROM) {
                model.fromDate
            } else {
                model.untilDate
            }.date ?: return

        val minDate = evleRioArgs.shiftStartTime
        val maxDate = evleRioArgs.shiftEndTime

        emitTimePickerEffect(
            date = selectedDate,
            minDate = minDate,
            maxDate = maxDate,
            dateFieldType = type
        )
    }

    private fun clearMessage() {
        setScreenState(stateFlow().value.copy(message = null))
    }

    private fun updateLoadStateIfNotNull(state: TranslateState.Data<EvleRioUiModel>?) {
        state?.let { setLoadState(it) }
    }

    /**
     * Goes through update on the flow, so only loadState changes, and fields such as title and
     * message keep their current values.
     */
    private fun setLoadState(loadState: TranslateState<EvleRioUiModel>) = stateFlow().update {
        it.copy(
            loadState = loadState
        )
    }

    /**
     * Ignores the current value inside update and installs the given state as is, so every field,
     * loadState included, is replaced by the passed snapshot.
     */
    private fun setScreenState(state: EvleRioScreenState) = stateFlow().update {
        state
    }

    /**
     * Wraps a model in Data. A null model, as readEvleRio returns before loading, changes nothing.
     */
    private fun setShift(model: EvleRioUiModel?) {
        updateLoadStateIfNotNull(model?.let { TranslateState.Data(it) })
    }

    private fun emitDatePickerEffect(
        selectedDate: ZonedDateTime,
        minDate: ZonedDateTime,
        maxDate: ZonedDateTime?,
        dateFieldType: DateBoundType
    ) = sendEffect(
        DateTimePickerEvent.OnDateFieldClicked(
            dateFieldType = dateFieldType,
            selectedDate = selectedDate,
            minDate = minDate,
            maxDate = maxDate
        )
    )

    private fun emitTimePickerEffect(
        date: ZonedDateTime,
        minDate: ZonedDateTime,
        maxDate: ZonedDateTime?,
        dateFieldType: DateBoundType
    ) {
        // Runs in a coroutine and reads the user's time format when the effect is sent.
        // is24HrFormat is true only for TF_24, and any other format sends false.
        viewModelScope.launch {
            val is24HrFormat = userInteractor.getCurrentUserDetail().userTimeFormat == UserDetail.TimeFormat.TF_24
            sendEffect(
                DateTimePickerEvent.OnTimeFieldClicked(
                    dateFieldType = dateFieldType,
                    selectedDate = date,
                    minDate = minDate,
                    maxDate = maxDate,
                    is24HrFormat = is24HrFormat
                )
            )
        }
    }
}

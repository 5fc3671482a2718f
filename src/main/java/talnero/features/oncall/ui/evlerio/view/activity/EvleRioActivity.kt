/*
 * Hosts a Compose screen for choosing FROM and UNTIL date-times, and turns the view model's
 * effects into native date and time picker dialogs and activity results. onCreate sets the
 * content, injects dependencies through a component built from the launch args, then collects
 * effects while the activity is started. Field-click effects open a picker, and each pick goes
 * back to the view model as a ShiftFormEvent chosen by DateBoundType. A Closed effect finishes
 * with RESULT_OK and a success flag, while a Dismissed effect just finishes.
 */
package talnero.features.oncall.ui.evlerio.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base4.BaseActivity
import evlerio.ui.EvleRioViewModel
import app.shift.ui.DateBoundType
import app.shift.ui.DateTimePickerEvent
import app.shift.ui.ShiftFormEvent
import shift.delegate.EvleRioArgs
import ui.tracking.ViewEventTracker
import talnero.features.oncall.di.OnCallFeatureComponentFactoryProviderProvider
import picker.DatePickerFragment
import picker.TimePickerFragment
import evlerio.ui.components.EvleRioScreen
import kotlinx.coroutines.launch
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar
import javax.inject.Inject

class EvleRioActivity : BaseActivity() {

    /**
     * Set by injectDependencies, so it must not be read before that call.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The delegate builds the view model on first access using viewModelFactory, so any access
     * before injection would hit an uninitialised lateinit property.
     */
    private val viewModel by viewModels<EvleRioViewModel> { viewModelFactory }

    /**
     * Parsed lazily from the launch intent on first use, which is when injectDependencies hands it
     * to the component factory.
     */
    private val args by lazy { EvleRioArgs.fromIntent(intent) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { EvleRioScreen() }
        injectDependencies()
        // Runs after injection, because collecting touches viewModel and therefore the injected
        // factory.
        collectEffects()
    }

    /**
     * Reaches the component factory through the application context, which must implement the
     * provider interface or the cast throws.
     */
    private fun injectDependencies() {
        (applicationContext as OnCallFeatureComponentFactoryProviderProvider)
            .onCallFeatureComponentFactoryProvider()
            .evleRioComponentFactory()
            .create(args)
            .inject(this)
    }

    private fun collectEffects() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED, is cancelled on stop
            // and restarts on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.effects.collect { handleEffect(it) }
                }
            }
        }
    }

    private fun handleEffect(effect: DateTimePickerEvent) {
        when (effect) {
            // Dismissed finishes without setResult, so the caller gets the default cancelled
            // result and no success extra.
            DateTimePickerEvent.Closed -> finishWithSuccess()
            is DateTimePickerEvent.Dismissed -> finish()
            is DateTimePickerEvent.OnDateFieldClicked -> showDatePicker(
                selectedDate = effect.selectedDate,
                minDate = effect.minDate,
                maxDate = effect.maxDate,
                dateFieldType = effect.dateFieldType
            )
            is DateTimePickerEvent.OnTimeFieldClicked -> showTimePicker(
                selectedDate = effect.selectedDate,
                dateFieldType = effect.dateFieldType,
                is24HrFormat = effect.is24HrFormat
            )
        }
    }

    private fun showDatePicker(
        selectedDate: ZonedDateTime,
        minDate: ZonedDateTime,
        maxDate: ZonedDateTime?,
        dateFieldType: DateBoundType
    ) {
        // The Calendar is created when the dialog opens, so its time-of-day fields hold that
        // moment's clock time and only year, month and day are replaced later.
        val calendar = Calendar.getInstance()
        // Lowest selectable date: one second before now, or minDate if that is earlier
        var minDateInMillis = System.currentTimeMillis() - 1000
        if (minDateInMillis > minDate.toInstant().toEpochMilli()) {
            minDateInMillis = minDate.toInstant().toEpochMilli()
        }
        supportFragmentManager.also {
            val ft = it.beginTransaction()
            // Any earlier dialog under the same tag is removed in the same transaction that shows
            // the new one, so at most one date picker with this tag is added.
            val prev = it.findFragmentByTag("FRAGMENT_TAG_DATE_PICKER_DIALOG")
            if (prev != null) ft.remove(prev)
            // The month is zero-based as in Calendar, so a monthValue of 3 is passed as 2.
            DatePickerFragment.newInstance(
                selectedDate.year,
                selectedDate.monthValue - 1,
                selectedDate.dayOfMonth
            ) { view, year, month, day ->
                onDateSelected(
                    calendar = calendar,
                    dateFieldType = dateFieldType,
                    view = view,
                    year = year,
                    month = month,
                    day = day
                )
            }.apply {
                this.setMinDate(minDateInMillis)
                // With no maxDate the picker has no upper bound.
                if (maxDate != null) {
                    this.setMaxDate(maxDate.toInstant().toEpochMilli())
                }
            }.show(ft, "FRAGMENT_TAG_DATE_PICKER_DIALOG")
        }
    }

    /**
     * The picked day reaches the view model as FROM or UNTIL, depending on which field opened the
     * picker.
     */
    private fun onDateSelected(
        calendar: Calendar,
        dateFieldType: DateBoundType,
        view: DatePicker?,
        year: Int,
        month: Int,
        day: Int
    ) {
        ViewEventTracker.onDateChanged(view, year, month, day)
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        // The zone is the system default, not the zone of the date the picker was opened with.
        val selectedDate = calendar.toInstant().atZone(ZoneId.systemDefault())
        when (dateFieldType) {
            DateBoundType.FROM -> viewModel.handleEvent(ShiftFormEvent.FromDateSelected(selectedDate))
            DateBoundType.UNTIL -> viewModel.handleEvent(ShiftFormEvent.UntilDateSelected(selectedDate))
        }
    }

    private fun showTimePicker(
        selectedDate: ZonedDateTime,
        dateFieldType: DateBoundType,
        is24HrFormat: Boolean
    ) {
        supportFragmentManager.also {
            val ft = it.beginTransaction()
            val prev = it.findFragmentByTag("FRAGMENT_TAG_TIME_PICKER_DIALOG")
            if (prev != null) ft.remove(prev)
            // A new Calendar is made for each time dialog.
            val calendar = Calendar.getInstance()
            TimePickerFragment.newInstance(
                selectedDate.hour,
                selectedDate.minute,
                is24HrFormat
            ) { view, hours, minutes ->
                onTimeSelected(
                    calendar = calendar,
                    selectedDate = selectedDate,
                    dateFieldType = dateFieldType,
                    view = view,
                    hours = hours,
                    minutes = minutes
                )
            }.show(ft, "FRAGMENT_TAG_TIME_PICKER_DIALOG")
        }
    }

    /**
     * Sends the picked time to the view model as FROM or UNTIL, depending on which field opened
     * the picker.
     */
    private fun onTimeSelected(
        calendar: Calendar,
        selectedDate: ZonedDateTime,
        dateFieldType: DateBoundType,
        view: TimePicker?,
        hours: Int,
        minutes: Int
    ) {
        ViewEventTracker.onTimeChanged(view, hours, minutes)
        calendar.set(Calendar.HOUR_OF_DAY, hours)
        calendar.set(Calendar.MINUTE, minutes)
        // Keeps the date, zone and seconds of selectedDate and changes only hour and minute, so
        // 09:15:30 with hours 17 and minutes 5 becomes 17:05:30.
        val selectedDateTime = selectedDate.withHour(hours).withMinute(minutes)
        when (dateFieldType) {
            DateBoundType.FROM -> viewModel.handleEvent(ShiftFormEvent.FromDateSelected(selectedDateTime))
            DateBoundType.UNTIL -> viewModel.handleEvent(ShiftFormEvent.UntilDateSelected(selectedDateTime))
        }
    }

    /**
     * Reports success to the caller with RESULT_OK and a boolean extra, then closes.
     */
    private fun finishWithSuccess() {
        val intent = Intent().apply {
            putExtra("IS_DELEGATE_SUCCESSFUL", true)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        /**
         * Builds the launch intent, putting the args under KEY_ARGS.
         */
        fun createIntent(context: Context, evleRioArgs: EvleRioArgs): Intent =
            Intent(context, EvleRioActivity::class.java).apply {
                putExtra(
                    "KEY_ARGS",
                    evleRioArgs
                )
            }
    }
}

/*
 * Renders a two-level date filter form field. The first frame holds a dropdown built from the
 * FormNestedFieldViewModel's choices, and the second frame holds one of two things: a dependent
 * dropdown, or a tappable date-range row that opens a Material date range picker. The constructor
 * injects dependencies, casts the model, inflates a three-frame layout, clears the frames and
 * builds the views, and onModelUpdated repeats the last three steps for a new model. The user's
 * current choice is kept in the model's parentSelection, which the listeners replace as
 * NormalDropDown, DayOrMonth or DateRange values. Dates pass to and from the picker as UTC
 * start-of-day epoch milliseconds.
 */
package com.talnero.helpdesk.ui.common.form.fields

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.util.Pair
import androidx.fragment.app.FragmentManager
import app.form.FormFieldViewModel
import app.form.FormNestedFieldViewModel
import app.form.SingleDropDownFieldViewModel
import app.ui.binding.TextRowBinding
import app.ui.binding.ThreeFrameBinding
import com.talnero.helpdesk.R
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.v2.domain.common.extension.invokeSync
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import talnero.form.state.RequiredFieldValidator
import talnero.libraries.common.business.domain.date.model.FSDate
import talnero.libraries.common.business.domain.date.model.FSFormat
import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase
import account.Option
import ui.tracking.ViewEventTracker
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Calendar
import javax.inject.Inject

class NestedDateFieldView(
    context: Context,
    private var formFieldViewModel: FormFieldViewModel,
    module: String?,
    private val fragmentManager: FragmentManager
) : FormFieldView(context, formFieldViewModel, module) {
    /**
     * A getter rather than a stored value, so each read creates a new listener; buildFieldViews
     * reads it once per build.
     */
    private val onLevel1FieldValueChangeListener: OnFormFieldValueChangeListener
        get() = OnFormFieldValueChangeListener { onLevel1ChoiceChanged(it) }

    /**
     * Set each time showDateRangeField inflates a row, so onDateRangeSelected can update the
     * label; resetFieldViews does not clear it.
     */
    private var dateRangeBinding: TextRowBinding? = null
    private var level1FieldView: OptionDropDownFormFieldView? = null
    private var level2FieldView: FormFieldView? = null
    /**
     * Must be inflated before resetFieldViews or buildFieldViews run, or accessing it throws.
     */
    private lateinit var binding: ThreeFrameBinding

    /**
     * Non-null after bindNestedViewModel, because that method throws when the model has the wrong
     * type.
     */
    private var nestedDateViewModel: FormNestedFieldViewModel? = null

    @Inject
    lateinit var formatDateUseCase: FormatDateUseCase

    /**
     * Injection comes first because formatDateRange needs formatDateUseCase while a saved range is
     * being restored. The model must be bound before building, and the binding must exist before
     * the frames are cleared.
     */
    init {
        TalneRoApp
            .from(this.context)
            .getAppComponent()
            .formComponentBuilder()
            .build()
            .inject(this)

        bindNestedViewModel()
        inflateBinding(context)
        resetFieldViews()
        buildFieldViews()
    }

    private fun resetFieldViews() {
        level1FieldView = null
        binding.firstFrame.removeAllViews()
        level2FieldView = null
        binding.secondFrame.removeAllViews()
    }

    private fun buildFieldViews() {
        nestedDateViewModel?.let { nestedDateVm ->
            val parentSelection = nestedDateVm.parentSelection
            // The level-1 dropdown starts at parentSelection.parentValue, so a previously chosen
            // option stays selected after a rebuild.
            SingleDropDownFieldViewModel(
                nestedDateVm.fieldId,
                nestedDateVm.name,
                nestedDateVm.label,
                parentSelection?.parentValue,
                nestedDateVm.placeholder,
                nestedDateVm.isRequiredAndEditable,
                nestedDateVm.isEditable,
                nestedDateVm.isDefault,
                RequiredFieldValidator(),
                nestedDateVm.choices.map { it.choice },
                nestedDateVm.ffName,
                nestedDateVm.operator
            )
                .let { model ->
                    OptionDropDownFormFieldView(
                        context,
                        model,
                        module,
                        fragmentManager
                    )
                        .also {
                            level1FieldView = it
                            // Registered after construction, so setting the initial value does not
                            // trigger onLevel1ChoiceChanged.
                            it.setOnFormFieldValueChangeListener(onLevel1FieldValueChangeListener)
                        }
                }
                .let { binding.firstFrame.addView(it) }

            // Restore the second-level field for a previously saved selection
            when (parentSelection) {
                is FormNestedFieldViewModel.ParentValue.DayOrMonthParentValue -> {
                    // Looks up the option's name by the saved id. If no choice matches, the name
                    // is an empty string, the name lookup below finds nothing, and the second
                    // dropdown gets an empty list.
                    val selectionName = nestedDateVm.choices
                        .find {
                            it.choice.id == parentSelection.parentValue
                        }?.choice?.name.orEmpty()

                    val dependentChoices = nestedDateVm
                        .choices
                        .filterIsInstance<FormNestedFieldViewModel.ChoiceSelection.DayOrMonthRangePickerChoice>()
                        .find { it.choice.name == selectionName }
                        ?.dependentChoices

                    // Passes the saved value, so showLevel2Field keeps it instead of defaulting to
                    // the first dependent option.
                    showLevel2Field(selectionName, dependentChoices.orEmpty(), parentSelection.value)
                }

                is FormNestedFieldViewModel.ParentValue.DateRangeParentValue -> {
                    // Takes the flag from the first DateRangePickerChoice and falls back to false,
                    // which forbids future dates.
                    val allowFutureDate = nestedDateVm.choices
                        .filterIsInstance<FormNestedFieldViewModel.ChoiceSelection.DateRangePickerChoice>()
                        .firstOrNull()
                        ?.allowFutureDate
                        ?: false
                    showDateRangeField(parentSelection.fromDate, parentSelection.toDate, allowFutureDate)

                }

                else -> {}
            }
        }
    }

    /**
     * Shows the range as text in the second frame. A missing start defaults to one month before
     * today and a missing end defaults to today; minusMonths on the 31st lands on the last day of
     * the shorter month.
     */
    private fun showDateRangeField(
        fromDate: LocalDate? = null,
        toDate: LocalDate? = null,
        allowFutureDate: Boolean
    ) {
        with(TextRowBinding.inflate(LayoutInflater.from(context))) {
            dateRangeBinding = this
            ViewEventTracker.setTextById(footer.labelText, R.string.fs_x_date_range)
            labelText.isClickable = false
            val defaultFromDate = fromDate ?: LocalDate.now().minusMonths(1)
            val defaultToDate = toDate ?: LocalDate.now()

            // Stores the shown defaults in the model only when a parent option is selected. A
            // saved form then carries the displayed range even if the picker is never confirmed.
            nestedDateViewModel?.parentSelection?.parentValue?.let { parentValue ->
                nestedDateViewModel?.parentSelection = FormNestedFieldViewModel.ParentValue.DateRangeParentValue(
                    parentValue = parentValue,
                    fromDate = defaultFromDate,
                    toDate = defaultToDate,
                )
            }
            ViewEventTracker.setTextValue(labelText, formatDateRange(defaultFromDate, defaultToDate))
            // Reads the range from the model at click time rather than from this method's
            // arguments, so the picker reopens on the latest confirmed dates.
            root.setOnClickListener {
                ViewEventTracker.onViewClick(it)
                with(nestedDateViewModel?.parentSelection as? FormNestedFieldViewModel.ParentValue.DateRangeParentValue) {
                    showDatePicker(
                        fromDate = this?.fromDate,
                        toDate = this?.toDate,
                        allowFutureDate = allowFutureDate
                    )
                }
            }
            binding.secondFrame.addView(root)
        }
    }

    private fun showLevel2Field(name: String, dependentChoices: List<Option>, selectionValue: String?) {
        nestedDateViewModel?.let { nestedDateVm ->
            val fieldValue = selectionValue ?: dependentChoices.firstOrNull()?.id.orEmpty()
            nestedDateVm.parentSelection?.parentValue?.let { parentValue ->
                nestedDateVm.parentSelection = FormNestedFieldViewModel.ParentValue.DayOrMonthParentValue(
                    parentValue = parentValue,
                    value = fieldValue,
                )
            }
            // Built as not required and editable, with the choice name used as both name and label
            // and no placeholder.
            SingleDropDownFieldViewModel(
                nestedDateVm.fieldId,
                name,
                name,
                fieldValue,
                null,
                false,
                true,
                nestedDateVm.isDefault,
                RequiredFieldValidator(),
                dependentChoices,
                null,
                null
            )
                .let { model ->
                    OptionDropDownFormFieldView(
                        context,
                        model,
                        module,
                        fragmentManager
                    )
                        .also { fieldView ->
                            this.level2FieldView = fieldView
                            // Uses the model captured here, not the field, so later changes write
                            // to the model this dropdown was built from.
                            fieldView.setOnFormFieldValueChangeListener { onLevel2ValueChanged(nestedDateVm, it) }
                        }
                }
                .let { binding.secondFrame.addView(it) }
        }
    }

    /**
     * Replaces parentSelection with a DayOrMonth value holding the new option id. Nothing changes
     * while no parent option is stored.
     */
    private fun onLevel2ValueChanged(
        nestedDateVm: FormNestedFieldViewModel,
        value: FormFieldViewModel
    ) {
        nestedDateVm.apply {
            parentSelection?.parentValue?.let { parentValue ->
                nestedDateVm.parentSelection = FormNestedFieldViewModel.ParentValue.DayOrMonthParentValue(
                    parentValue = parentValue,
                    value = value.value,
                )
            }
        }
    }

    private fun onLevel1ChoiceChanged(fieldViewModel: FormFieldViewModel) {
        // Values that match no choice id are ignored and leave the second frame untouched.
        val selectedChoice = nestedDateViewModel?.choices?.find { it.choice.id == fieldViewModel.value } ?: return
        binding.secondFrame.removeAllViews()
        // Resetting to a plain parent value drops any sub-value or range left from the previous
        // choice before the new second-level view writes its own.
        nestedDateViewModel?.parentSelection = FormNestedFieldViewModel.ParentValue.NormalDropDownParentValue(
            parentValue = selectedChoice.choice.id
        )
        when (selectedChoice) {
            is FormNestedFieldViewModel.ChoiceSelection.DateRangePickerChoice -> {
                // The row goes in first so that onDateRangeSelected has a label to update; the
                // picker then opens at once with the default range.
                showDateRangeField(allowFutureDate = selectedChoice.allowFutureDate)
                showDatePicker(allowFutureDate = selectedChoice.allowFutureDate)
            }
            is FormNestedFieldViewModel.ChoiceSelection.DayOrMonthRangePickerChoice -> {
                showLevel2Field(selectedChoice.choice.name, selectedChoice.dependentChoices, null)
            }
        }
        // Runs last, after parentSelection already reflects the new choice.
        nestedDateViewModel?.setValue(selectedChoice.choice.id)
    }

    override fun setError(error: String?) {
    }

    private fun bindNestedViewModel() {
        // A type other than FormNestedFieldViewModel throws, which stops construction or the
        // update.
        nestedDateViewModel = formFieldViewModel as? FormNestedFieldViewModel
            ?: throw IllegalArgumentException("FormNestedDateFieldViewModel is expected")
    }

    /**
     * Rebuilds both levels from scratch, restoring the second level from the new model's
     * parentSelection.
     */
    override fun onModelUpdated(formFieldViewModel: FormFieldViewModel) {
        this.formFieldViewModel = formFieldViewModel
        bindNestedViewModel()
        resetFieldViews()
        buildFieldViews()
    }

    private fun inflateBinding(context: Context) {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // Attaches the inflated layout directly to this view.
        binding = ThreeFrameBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun showDatePicker(
        fromDate: LocalDate? = null,
        toDate: LocalDate? = null,
        allowFutureDate: Boolean
    ) {
        // Converted to UTC midnight millis, the same zone onDateRangeSelected uses to read them
        // back, so a date survives the round trip unchanged.
        val defaultFromDate = (fromDate ?: LocalDate.now().minusMonths(1)).toEpochMillis()
        val defaultToDate = (toDate ?: LocalDate.now()).toEpochMillis()

        val constraintsBuilderRange = MaterialDatePicker.Builder.dateRangePicker()
            .setTitleText(context.getString(R.string.fs_x_date_range))
        // When future dates are not allowed, setEnd stops the calendar at today's month and the
        // validator disables days after now within it.
        if (!allowFutureDate) {
            val today = LocalDate.now().toEpochMillis()
            val constraints = CalendarConstraints.Builder()
                .setValidator(NotAfterTodayValidator())
                .setEnd(today)
                .build()
            constraintsBuilderRange.setCalendarConstraints(constraints)
        }

        // Preselects the given or default range.
        val dateRangePicker = constraintsBuilderRange.setSelection(Pair(defaultFromDate, defaultToDate)).build()

        dateRangePicker.addOnPositiveButtonClickListener {
            onDateRangeSelected(dateRangePicker, it)
        }

        // Shown under a fixed tag on the supplied fragment manager.
        dateRangePicker.show(fragmentManager, "FormNestedDateFieldView")
    }

    private fun LocalDate.toEpochMillis(): Long {
        // Gives midnight of the date in UTC; for the epoch date, 1970-01-01, this is 0.
        return atStartOfDay().atZone(
            ZoneId.ofOffset("UTC", ZoneOffset.UTC)
        ).toInstant()
            .toEpochMilli()
    }

    private fun onDateRangeSelected(dateRangePicker: MaterialDatePicker<Pair<Long, Long>>, it: Pair<Long, Long>) {
        // Reads the picker's own selection rather than the listener argument. A selection missing
        // either end is ignored.
        val selection = dateRangePicker.selection
        val zonedDateTime = ZoneId.of("UTC")
        val startDateTimestamp = selection?.first
        val endDateTimestamp = selection?.second
        if (startDateTimestamp == null || endDateTimestamp == null) return
        // Both millis are read in UTC, matching toEpochMillis, to recover the calendar days that
        // were picked.
        val dateRange = Instant
            .ofEpochMilli(startDateTimestamp)
            .atZone(zonedDateTime)
            .toLocalDate() to Instant.ofEpochMilli(endDateTimestamp).atZone(zonedDateTime).toLocalDate()

        dateRangeBinding?.let { dateRangeBinding -> ViewEventTracker.setTextValue(dateRangeBinding.labelText, formatDateRange(dateRange.first, dateRange.second)) }

        // The confirmed range replaces parentSelection only while a parent option is stored.
        nestedDateViewModel?.parentSelection?.parentValue?.let { parentValue ->
            nestedDateViewModel?.parentSelection = FormNestedFieldViewModel.ParentValue.DateRangeParentValue(
                parentValue = parentValue,
                fromDate = dateRange.first,
                toDate = dateRange.second,
            )
        }
    }

    /**
     * Formats each end with the dd_MMM_yyyy pattern and joins them with " - ". The result is null
     * if either date is missing.
     */
    private fun formatDateRange(first: LocalDate?, second: LocalDate?): String? {
        return if (first != null && second != null) {
            val format = FSFormat.dd_MMM_yyyy
            val fromDate = formatDateUseCase.invokeSync(
                FormatDateUseCase.Parameter(
                    FSDate.FSLocalDate(
                        localDate = first
                    ),
                    format
                )
            )
            val toDate = formatDateUseCase.invokeSync(
                FormatDateUseCase.Parameter(
                    FSDate.FSLocalDate(
                        localDate = second
                    ),
                    format
                )
            )
            "$fromDate - $toDate"
        } else {
            null
        }
    }

    // Accepts only dates up to the current moment
    class NotAfterTodayValidator : CalendarConstraints.DateValidator {
        /**
         * Compares against the device clock's current instant. Today's UTC midnight is at or
         * before now, so today stays selectable, while later days fall after now and are rejected.
         */
        override fun isValid(date: Long): Boolean = date <= Calendar.getInstance().timeInMillis

        /**
         * The validator holds no state, so it writes nothing to the parcel and CREATOR rebuilds a
         * fresh instance when the picker restores its constraints.
         */
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = Unit

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<NotAfterTodayValidator> {
                override fun createFromParcel(source: Parcel) = NotAfterTodayValidator()
                override fun newArray(size: Int) = arrayOfNulls<NotAfterTodayValidator>(size)
            }
        }
    }
}

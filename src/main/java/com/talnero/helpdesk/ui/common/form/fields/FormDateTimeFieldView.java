/*
 * Edits a date, and optionally a time, for a DateTimeFieldViewModel: labelText shows the date and
 * opens a date picker, and valueText shows the time and opens a time picker. Picked values go into
 * the date and time fields. updateViewModel then combines them into an ISO offset date-time string
 * in the user's time zone and writes it, along with display strings, to the model. loadValue works
 * the other way, parsing the model string back into date and time. value caches that string so
 * that model updates reload only on a change.
 */
package com.talnero.helpdesk.ui.common.form.fields;

import app.action.model.FormFieldFactory;

import picker.DatePickerFragment;
import picker.TimePickerFragment;

import app.ui.binding.TextRowBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talnero.helpdesk.R;

import app.form.DateTimeFieldViewModel;
import app.form.FormFieldViewModel;

import com.talnero.helpdesk.app.TalneRoApp;
import com.talnero.helpdesk.domain.user.interactor.UserInteractor;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import talnero.libraries.common.business.domain.date.model.FSDate;
import talnero.libraries.common.business.domain.date.model.FSFormat;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import javax.inject.Inject;

import datetime.DateFormats;
import datetime.DateTimeParser;

import app.format.DateFormatsKt;

import app.user.navigation.ViewUtils;

import ui.tracking.ViewEventTracker;

public class FormDateTimeFieldView extends FormFieldView implements View.OnClickListener {

    private DateTimeFieldViewModel viewModel;
    /**
     * Last ISO string read from or written to the model; null while no full value has been chosen.
     */
    private String value;
    /**
     * Chosen date and time; either can be null before the user picks, and time becomes
     * LocalTime.MIN when the field hides its time.
     */
    private LocalDate date;
    private LocalTime time;
    private String timeFormat;

    private TextRowBinding binding;

    @Inject UserInteractor userInteractor;
    @Inject FormatDateUseCaseJava dateFormatter;
    private FragmentManager fragmentManager;


    public FormDateTimeFieldView(Context context, FormFieldViewModel model, String fieldName, FragmentManager fragmentManager) {
        super(context, model, fieldName);
        // Injection must come first, because the next line and loadValue read userInteractor and
        // dateFormatter.
        TalneRoApp.from(getContext()).getAppComponent().formComponentBuilder().build().inject(this);
        timeFormat = userInteractor.isUser24HrFormat() ? "HH:mm" : "hh:mm a";
        this.fragmentManager = fragmentManager;
        // bindViewModel comes before setupView, which reads the label, and click listeners are
        // bound last, after initViews has filled the texts.
        bindViewModel();
        setupView(context);
        resetViews();
        initViews();
        bindClickListeners();
    }

    @Override protected void onModelUpdated(FormFieldViewModel model) {
        refreshView();
    }

    @Override public void onClick(View v) {
        ViewEventTracker.onViewClick(v);
        // The keyboard is hidden before a picker opens; the clicked view's id selects date or
        // time.
        ViewUtils.hideKeyboardFromView(getContext(), v);
        if (v.getId() == R.id.label_text) {
            showDatePicker();
        } else if (v.getId() == R.id.value_text) {
            showTimePickerForCurrent();
        }
    }

    @Override public void setError(@Nullable String error) {
        showError(error);
    }

    private void refreshView() {
        bindViewModel();
        showLabel();
        bindEnabledState();
        // Null-safe comparison against the cached string; unlike the picker path, this reload does
        // not call notifyValueChanged.
        if (viewModel.getValue() != null ? !viewModel.getValue().equals(value) : value != null) {
            loadValue();
        }
    }

    private void bindClickListeners() {
        binding.labelText.setOnClickListener(this);
        binding.valueText.setOnClickListener(this);
    }

    private void bindViewModel() {
        if (!(model instanceof DateTimeFieldViewModel)) {
            throw new ClassCastException("To construct FormDateTimeFieldView field, you need to pass FormDateTimeFieldViewModel");
        }
        this.viewModel = (DateTimeFieldViewModel) model;
    }

    private void setupView(Context context) {
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = TextRowBinding.inflate(LayoutInflater.from(context), this, true);
        binding.labelText.setContentDescription(viewModel.getLabel());
        binding.valueText.setContentDescription(viewModel.getLabel());
    }

    private void resetViews() {
        ViewEventTracker.setTextValue(binding.footer.labelText, "");
        ViewEventTracker.setTextValue(binding.labelText, "");
        ViewEventTracker.setTextValue(binding.valueText, "");
        binding.content.setEnabled(true);
        binding.labelText.setEnabled(true);
        binding.valueText.setEnabled(true);
        ViewEventTracker.setTextValue(binding.header.labelText, "");
        binding.header.labelText.setVisibility(View.GONE);
    }

    private void bindEnabledState() {
        // The time row is shown only when the model asks for time; with it hidden, updateViewModel
        // needs only a date.
        binding.valueText.setVisibility(viewModel.isShowTime() ? View.VISIBLE : View.GONE);
        binding.content.setEnabled(viewModel.isEditable());
        binding.labelText.setEnabled(viewModel.isEditable());
        binding.valueText.setEnabled(viewModel.isEditable());
    }

    private void showError(String error) {
        if (error != null) {
            // Errors go to the header text here, while the label sits in the footer.
            ViewEventTracker.setTextValue(binding.header.labelText, error);
            binding.header.labelText.setVisibility(View.VISIBLE);
            binding.content.setBackgroundResource(R.drawable.bg_form_field_error);
        } else {
            ViewEventTracker.setTextValue(binding.header.labelText, "");
            binding.header.labelText.setVisibility(View.GONE);
            binding.content.setBackgroundResource(R.drawable.bg_form_field_normal);
        }
    }

    private void showTimePicker(LocalTime time) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // A fragment already under this tag is removed in the same transaction that is handed to
        // show, so the earlier one is dropped before the new picker appears.
        Fragment existingFragment = fragmentManager.findFragmentByTag("FRAGMENT_TAG_TIME_PICKER_DIALOG");
        if (null != existingFragment) fragmentTransaction.remove(existingFragment);
        TimePickerFragment
            .newInstance(time.getHour(), time.getMinute(), userInteractor.isUser24HrFormat(), (timePicker, h, m) -> this.onTimeSelected(timePicker, h, m))
            .show(fragmentTransaction, "FRAGMENT_TAG_TIME_PICKER_DIALOG");
    }

    private void showDatePicker(LocalDate date) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment existingFragment = fragmentManager.findFragmentByTag("FRAGMENT_TAG_DATE_PICKER_DIALOG");
        if (null != existingFragment) fragmentTransaction.remove(existingFragment);
        // LocalDate months run from 1 to 12 and the picker's from 0, so March, month value 3,
        // opens as 2.
        DatePickerFragment
            .newInstance(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth(), (picker, y, m, d) -> this.onDateSelected(picker, y, m, d))
            .show(fragmentTransaction, "FRAGMENT_TAG_DATE_PICKER_DIALOG");
    }

    // the picker reports months from 0
    private void onDateSelected(DatePicker picker, int year, int month, int day) {
        ViewEventTracker.onDateChanged(picker, year, month, day);
        // Example: month 11 from the picker becomes 12, December.
        setDate(LocalDate.of(year, month + 1, day));
    }

    private void onTimeSelected(TimePicker timePicker, int h, int m) {
        ViewEventTracker.onTimeChanged(timePicker, h, m);
        setTime(LocalTime.of(h, m));
    }

    private void showLabel() {
        ViewEventTracker.setTextValue(binding.footer.labelText, FormFieldFactory.formatLabel(viewModel.getLabel(), viewModel.isRequiredAndEditable(), getContext()));
    }

    private void showDatePicker() {
        // Opens on the chosen date, or on today when none has been picked.
        if(null != date) {
            showDatePicker(date);
        } else {
            showDatePicker(LocalDate.now());
        }
    }

    private void setDate(LocalDate date) {
        this.date = date;
        // The display text uses the dd_MMM_yyyy format; the model is updated before listeners are
        // notified so they read the new value.
        String dateString = dateFormatter.formatDate(new FSDate.FSLocalDate(date), FSFormat.dd_MMM_yyyy);

        ViewEventTracker.setTextValue(binding.labelText, dateString);
        updateViewModel();
        notifyValueChanged();
    }

    // the value stays empty until a date, and a time when it is shown, has been picked
    private void updateViewModel() {
        boolean showTime = viewModel.isShowTime();
        String tempValue;
        String tempDate, tempTime = null;
        if (this.date == null || (showTime && this.time == null)) {
            tempValue = null;
        } else {
            if (this.time == null) {
                // Writing LocalTime.MIN back to the field means the time display value below is
                // formatted midnight rather than null.
                this.time = LocalTime.MIN;
            }
            // Example: a chosen 14:30 in a zone at offset +05:30 formats as the date followed by
            // T14:30:00+05:30, since ISO_OFFSET_DATE_TIME always prints the seconds.
            ZonedDateTime zonedDateTime = ZonedDateTime.of(this.date, this.time, userInteractor.getUserDetail().getUserTimeZone());
            tempValue = zonedDateTime.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        }

        // The date and time display strings are built independently of tempValue, so picking a
        // date before the time stores its display text while the value is still null.
        if(null  != this.date) {
            tempDate = dateFormatter.formatDate(new FSDate.FSLocalDate(this.date), FSFormat.dd_MMM_yyyy);
        } else {
            tempDate = null;
        }

        if(null != this.time) {
            tempTime = dateFormatter.formatDate(new FSDate.FSLocalTime(this.time), FSFormat.hh_mm);
        }

        this.value = tempValue;
        this.viewModel.setValue(tempValue);
        this.viewModel.setDateValue(tempDate);
        this.viewModel.setTimeValue(tempTime);
    }

    private void showTimePickerForCurrent() {
        if(null != time) {
            showTimePicker(time);
        } else {
            showTimePicker(LocalTime.now());
        }
    }

    private void initViews() {
        showLabel();
        bindEnabledState();
        loadValue();
    }

    private void loadValue() {
        value = viewModel.getValue();
        if (value != null) {
            DateFormats format = DateFormats.ISO_DATE_TIME_FORMAT;
            date = DateTimeParser.parseDate(value, format);
            String formattedDate = dateFormatter.formatDate(new FSDate.FSLocalDate(date), FSFormat.dd_MMM_yyyy);
            String formattedTime;
            // With the time hidden and no time set yet, midnight is assumed and the time text is
            // left blank; otherwise the time is parsed from the same string.
            if (!viewModel.isShowTime() && time == null) {
                time = LocalTime.MIN;
                formattedTime = "";
            } else {
                time = DateTimeParser.parseTime(value, format);
                formattedTime = dateFormatter.formatDate(new FSDate.FSLocalTime(time), FSFormat.hh_mm);
            }
            ViewEventTracker.setTextValue(binding.labelText, formattedDate);
            ViewEventTracker.setTextValue(binding.valueText, formattedTime);
        } else {
            // With no value, the cached date and time are dropped and both texts show the expected
            // date and time format labels from the account and user settings.
            date = null;
            time = null;
            String dateFormat = DateFormatsKt.dataFormatLabel(userInteractor.getAccountDetail().getDateFormat());
            String timeFormat = DateFormatsKt.timeFormatLabel(userInteractor.getUserDetail().getUserTimeFormat());
            ViewEventTracker.setTextValue(binding.labelText, dateFormat);
            ViewEventTracker.setTextValue(binding.valueText, timeFormat);
        }
    }

    private void setTime(LocalTime time) {
        this.time = time;
        // Same flow as setDate: format with hh_mm, show the text, write the model, then notify.
        String timeString = dateFormatter.formatDate(new FSDate.FSLocalTime(time), FSFormat.hh_mm);

        ViewEventTracker.setTextValue(binding.valueText, timeString);
        updateViewModel();
        notifyValueChanged();
    }
}

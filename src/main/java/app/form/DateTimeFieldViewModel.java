package app.form;

import filter.ItemPredicate;

import talnero.libraries.form.lib.data.model.FormFieldDomainModel2;
import talnero.libraries.form.lib.data.model.FormFieldValue;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import datetime.DateFormats;
import datetime.DateTimeParser;

public class DateTimeFieldViewModel extends FormFieldViewModel {

    /**
     * Fixed at construction; there is no setter, so a field cannot switch between date and
     * date-time output later.
     */
    private boolean showTime;
    private String dateValue;
    private String timeValue;

    public DateTimeFieldViewModel(String fieldId, String name, String label, String value, String placeholder,
            boolean isRequired, boolean isEditable, boolean isDefault, ItemPredicate validator, boolean showTime,
            String ffName, String operator) {
        super(fieldId, label, name, placeholder, isRequired, isEditable, isDefault, "DATE_TIME",
              validator, ffName, value, operator);
        this.showTime = showTime;
        this.dateValue = value;
        this.timeValue = value;
    }

    @Override
    public List<FormFieldDomainModel2> toDomainModels() {
        List<FormFieldDomainModel2> modelChanges = new ArrayList<>();
        // A null value yields an empty list, so the field sends no change at all rather than a
        // null entry.
        if (value != null) {
            // The value must match DateFormats.ISO_DATE_TIME_FORMAT; what happens on other text
            // depends on DateTimeParser.
            ZonedDateTime zonedDateTime = DateTimeParser.parse(value, DateFormats.ISO_DATE_TIME_FORMAT);
            if (showTime) {
                modelChanges.add(new FormFieldDomainModel2(name, new FormFieldValue.DateTimeValue(zonedDateTime),
                                                          isDefault));
            } else {
                // toLocalDate keeps the calendar date in the parsed zone and drops the time and
                // zone.
                modelChanges.add(new FormFieldDomainModel2(name, new FormFieldValue.DateValue(zonedDateTime.toLocalDate()),
                                                          isDefault));
            }
        }

        return modelChanges;
    }

    @Override
    public String toString() {
        return "FormDateTimeFieldViewModel{" + "isShowTimeField=" + showTime + ", dateValue='" + dateValue + '\''
                + ", timeValue='" + timeValue + '\'' + '}' + " " + super.toString();
    }

    public String getDateValue() {
        return dateValue;
    }

    public String getTimeValue() {
        return timeValue;
    }

    public boolean isShowTime() {
        return showTime;
    }

    public void setDateValue(String dateValue) {
        this.dateValue = dateValue;
    }

    public void setTimeValue(String timeValue) {
        this.timeValue = timeValue;
    }
}

package picker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Date picker dialog. The month is 0-based, as in DatePickerDialog; the chosen date goes to the
 * listener.
 */
public class DatePickerFragment extends DialogFragment {
    private int year;
    private int month;
    private int day;
    private DatePickerDialog.OnDateSetListener listener;
    private Long minDate;
    private Long maxDate;

    public static DatePickerFragment newInstance(int year, int month, int day,
            DatePickerDialog.OnDateSetListener listener) {
        DatePickerFragment fragment = new DatePickerFragment();
        fragment.year = year;
        fragment.month = month;
        fragment.day = day;
        fragment.listener = listener;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), listener, year, month, day);
        if (minDate != null) dialog.getDatePicker().setMinDate(minDate);
        if (maxDate != null) dialog.getDatePicker().setMaxDate(maxDate);
        return dialog;
    }

    public void setMinDate(long minDate) {
        this.minDate = minDate;
    }

    public void setMaxDate(long maxDate) {
        this.maxDate = maxDate;
    }
}

/*
 * newInstance sets the initial date and the listener, setMinDate and setMaxDate optionally bound
 * the picker, and onCreateDialog builds a DatePickerDialog from these fields. The date and the
 * bounds survive recreation through the saved state bundle. The listener does not survive, so it
 * is looked up again from the parent fragment or the activity.
 */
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
    /**
     * Boxed so that null means no bound; the bounds are saved and applied only when set.
     */
    private Long minDate;
    private Long maxDate;

    /**
     * The values are stored in fields, not in an arguments Bundle. After recreation they come back
     * only through onSaveInstanceState.
     */
    public static DatePickerFragment newInstance(int year, int month, int day,
            DatePickerDialog.OnDateSetListener listener) {
        DatePickerFragment fragment = new DatePickerFragment();
        fragment.year = year;
        fragment.month = month;
        fragment.day = day;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("year", year);
        outState.putInt("month", month);
        outState.putInt("day", day);
        // Bounds are written only when set, so the restore step can tell a missing bound apart by
        // containsKey.
        if (minDate != null) outState.putLong("minDate", minDate);
        if (maxDate != null) outState.putLong("maxDate", maxDate);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The current field value is the default, so a missing key leaves it unchanged.
            year = savedInstanceState.getInt("year", year);
            month = savedInstanceState.getInt("month", month);
            day = savedInstanceState.getInt("day", day);
            if (savedInstanceState.containsKey("minDate")) minDate = savedInstanceState.getLong("minDate");
            if (savedInstanceState.containsKey("maxDate")) maxDate = savedInstanceState.getLong("maxDate");
        }
        // After recreation the listener is null. The parent fragment is tried before the activity.
        // If neither implements OnDateSetListener, the dialog is built with a null listener.
        if (listener == null) {
            if (getParentFragment() instanceof DatePickerDialog.OnDateSetListener) {
                listener = (DatePickerDialog.OnDateSetListener) getParentFragment();
            } else if (getActivity() instanceof DatePickerDialog.OnDateSetListener) {
                listener = (DatePickerDialog.OnDateSetListener) getActivity();
            }
        }
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), listener, year, month, day);
        // Bounds are in milliseconds since the epoch, as DatePicker expects.
        if (minDate != null) dialog.getDatePicker().setMinDate(minDate);
        if (maxDate != null) dialog.getDatePicker().setMaxDate(maxDate);
        return dialog;
    }

    /**
     * The bounds are applied only in onCreateDialog, so a bound set after the dialog is created
     * has no effect until the dialog is rebuilt.
     */
    public void setMinDate(long minDate) {
        this.minDate = minDate;
    }

    public void setMaxDate(long maxDate) {
        this.maxDate = maxDate;
    }
}

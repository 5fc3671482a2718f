/*
 * Shows a TimePickerDialog for a given start time and sends the picked time to a listener.
 * newInstance puts the values both in fields and in the arguments bundle, and onCreateDialog reads
 * them back from the bundle, so they survive the fragment being recreated. The listener is kept
 * only in a field, so after recreation it is looked up again from the parent fragment or the
 * activity.
 */
package picker;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Time picker dialog in 24-hour or 12-hour mode; the chosen time goes to the listener.
 */
public class TimePickerFragment extends DialogFragment {
    private int hour;
    private int minute;
    private boolean is24HourView;
    private TimePickerDialog.OnTimeSetListener listener;

    public static TimePickerFragment newInstance(int hour, int minute, boolean is24HourView,
            TimePickerDialog.OnTimeSetListener listener) {
        TimePickerFragment fragment = new TimePickerFragment();
        fragment.hour = hour;
        fragment.minute = minute;
        fragment.is24HourView = is24HourView;
        fragment.listener = listener;
        Bundle args = new Bundle();
        args.putInt("hour", hour);
        args.putInt("minute", minute);
        args.putBoolean("is24HourView", is24HourView);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // The current field values serve only as defaults for keys missing from the arguments.
            hour = args.getInt("hour", hour);
            minute = args.getInt("minute", minute);
            is24HourView = args.getBoolean("is24HourView", is24HourView);
        }
        // A parent fragment is tried before the activity; if neither implements the listener
        // interface, listener stays null.
        if (listener == null && getParentFragment() instanceof TimePickerDialog.OnTimeSetListener) {
            listener = (TimePickerDialog.OnTimeSetListener) getParentFragment();
        } else if (listener == null && getActivity() instanceof TimePickerDialog.OnTimeSetListener) {
            listener = (TimePickerDialog.OnTimeSetListener) getActivity();
        }
        return new TimePickerDialog(requireContext(), listener, hour, minute, is24HourView);
    }
}

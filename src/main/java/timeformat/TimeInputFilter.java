/*
 * Android input filter that limits a time field to partial h:mm or decimal-hour text as the user
 * types.
 */
package timeformat;

import android.text.InputFilter;
import android.text.Spanned;

public abstract class TimeInputFilter {
    public static InputFilter TIME_INPUT_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            CharSequence taken = null;
            try {
                // Only insertions are checked; deletions pass through unchanged.
                if (end > start) {
                    String destTxt = dest.toString();
                    // Splices the insertion into the current text, so the check sees the value the
                    // field would hold. For example, typing "7" after "1:" gives "1:7", which is
                    // dropped.
                    String text = destTxt.substring(0, dstart) + source.subSequence(start, end) + destTxt.substring(dend);

                    // Reject input that is neither a partial h:mm value nor a decimal number of hours
                    if (!text.matches("^((\\d*)|(\\d*\\:[0-5]?)|(\\d*\\:[0-5][0-9]))$") && !text.matches("^((\\d*)|(\\d*\\.\\d*))$")) {
                        return "";
                    }
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }

            // Returning null tells Android to keep the change as typed, and this also happens
            // after a caught exception.
            return taken;
        }
    };
}

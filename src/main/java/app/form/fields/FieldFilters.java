/*
 * Provides Android InputFilter instances for numeric text fields; each one checks the full text an
 * edit would produce and vetoes the edit if that text does not fit its pattern.
 */
package app.form.fields;

import android.text.InputFilter;
import android.text.Spanned;

import app.logging.Logger2;

public abstract class FieldFilters {
    private static final String TAG = "e3.b";

    // Rejects an edit when the resulting text is not an optionally signed integer
    public static final InputFilter INTEGER_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            boolean allow = true;
            // Deletions have an empty source range and are always accepted. Otherwise the new text
            // is built from the kept prefix, the inserted text and the kept suffix: typing "a" at
            // the end of "-12" gives "-12a", which fails.
            if (end > start) {
                try {
                    String destString = dest.toString();
                    String resultingTxt = (destString.substring(0, dstart)
                            + source.subSequence(start, end)
                            + destString.substring(dend));
                    allow = resultingTxt
                            .matches("^\\-?(\\d*)$");
                } catch (Exception ex) {
                    Logger2.error(TAG, ex);
                }
            }
            // Returning null keeps the edit; returning "" replaces the inserted text with nothing.
            // If building the text throws, allow stays true and the edit goes through.
            return (allow) ? null : "";
        }
    };

    // Rejects an edit when the resulting text is not an optionally signed decimal number
    public static final InputFilter DECIMAL_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            boolean allow = true;
            if (end > start) {
                try {
                    String destString = dest.toString();
                    String resultingTxt = (destString.substring(0, dstart)
                            + source.subSequence(start, end)
                            + destString.substring(dend));
                    // Accepts "", "-", ".", "-3." or ".5", but rejects a second point, as in
                    // "1.2.".
                    allow = resultingTxt
                            .matches("^\\-?(\\d*|\\d*\\.\\d*)$");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return (allow) ? null : "";
        }
    };

}

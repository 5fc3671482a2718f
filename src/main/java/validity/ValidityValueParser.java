package validity;

import android.content.Context;

import app.form.fields.FormPresentationUtil;

import com.talnero.helpdesk.R;

/**
 * Shows a warranty or license validity, held as a total number of months, as years and months.
 */
public final class ValidityValueParser {

    private ValidityValueParser() {
    }

    /**
     * 29 gives "2 years 5 months"; a zero part is left out. Null, non-numeric or 0 gives null.
     */
    public static String parseValidity(Object fieldValue, Context context) {
        String totalMonths = FormPresentationUtil.toLongString(fieldValue);
        if (totalMonths == null) {
            return null;
        }
        long total = Long.parseLong(totalMonths);
        int years = (int) (total / 12);
        int months = (int) (total % 12);
        StringBuilder validity = new StringBuilder();
        if (years > 0) {
            validity.append(context.getResources().getQuantityString(R.plurals.templateWithPlurals_plural_year, years, years));
        }
        if (months > 0) {
            if (validity.length() > 0) {
                validity.append(" ");
            }
            validity.append(context.getResources().getQuantityString(R.plurals.templateWithPlurals_plural_month, months, months));
        }
        return validity.length() > 0 ? validity.toString() : null;
    }
}

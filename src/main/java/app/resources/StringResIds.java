/*
 * Holds fixed string resource ids, marked with @StringRes so lint checks that they are passed
 * where a string resource is expected.
 */
package app.resources;

import androidx.annotation.StringRes;

public abstract class StringResIds {
    @StringRes
    public static final int errorMessageResId = 2131886320;
    @StringRes
    public static final int emptyMessageResId = 2131886321;
    @StringRes
    public static final int loadingMessageResId = 2131886345;
    @StringRes
    public static final int retryLabelResId = 2131886949;
}

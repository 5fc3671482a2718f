package app.resourceids;

import com.talnero.helpdesk.R;

/**
 * One raw resource id from R, held as a named constant.
 */
public abstract class RawIds {

    public static final int RAW_ID = R.raw.test_raw;
}

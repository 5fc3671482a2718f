package app.resourceids;

import com.talnero.helpdesk.R;

/**
 * Two layout resource ids from R, held as named constants.
 */
public abstract class LayoutIds {

    public static final int FIRST_LAYOUT = R.layout.test_layout_first;

    public static final int SECOND_LAYOUT = R.layout.test_layout_second;
}

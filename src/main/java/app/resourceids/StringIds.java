package app.resourceids;

import com.talnero.helpdesk.R;

/**
 * Three string resource ids from R, held as constants named for a dialog title, message and
 * button.
 */
public abstract class StringIds {

    public static final int TITLE_ID = R.string.error_dialog_generic_title;

    public static final int MESSAGE_ID = R.string.error_dialog_generic_message;

    public static final int BUTTON_ID = R.string.dialog_button_ok;
}

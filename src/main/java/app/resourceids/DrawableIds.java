package app.resourceids;

import com.talnero.helpdesk.R;

/**
 * Exposes one drawable resource id from R under a fixed constant name.
 */
public abstract class DrawableIds {

    public static final int ICON_ID = R.drawable.ic_talnero;
}

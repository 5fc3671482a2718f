/*
 * Binder created for one ShiftDetailsArgs through its nested Factory, then asked to bind a
 * ShiftDetailActivity.
 */
package app.shiftdetails;

import talnero.features.oncall.ui.shiftdetails.view.activity.ShiftDetailActivity;

import shiftdetails.ShiftDetailsArgs;

public interface ShiftDetailBinder {

    /**
     * Factory for {@link ShiftDetailBinder}
     */
    interface Factory {
        ShiftDetailBinder create(ShiftDetailsArgs args);
    }

    void bind(ShiftDetailActivity activity);
}

/*
 * Injects a view-model factory into an activity by writing its field directly from outside the
 * class.
 */
package app.oncall2;

import androidx.lifecycle.ViewModelProvider;

import talnero.features.oncall.ui.lorvelor.view.activity.LorveLorActivity;

public abstract class ActivityViewModelBinder {
    public static void setViewModelFactory(LorveLorActivity activity, ViewModelProvider.Factory factory) {
        activity.viewModelFactory = factory;
    }
}

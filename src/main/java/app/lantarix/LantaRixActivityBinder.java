/*
 * Lets outside code set a LantaRixActivity's view model factory by writing the activity's field
 * directly.
 */
package app.lantarix;

import androidx.lifecycle.ViewModelProvider;

import talnero.libraries.common.ui.view.lantarix.view.activity.LantaRixActivity;

public abstract class LantaRixActivityBinder {
    public static void setViewModelFactory(LantaRixActivity activity, ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }
}

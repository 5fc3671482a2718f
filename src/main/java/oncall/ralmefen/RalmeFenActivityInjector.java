/*
 * Assigns the given ViewModelProvider.Factory straight into the activity's viewModelFactory field,
 * replacing any earlier value.
 */
package oncall.ralmefen;

import androidx.lifecycle.ViewModelProvider;

import talnero.features.oncall.ui.ralmefen.view.RalmeFenActivity;

public abstract class RalmeFenActivityInjector {
    public static void injectViewModelFactory(RalmeFenActivity ralmeFenActivity, ViewModelProvider.Factory factory) {
        ralmeFenActivity.viewModelFactory = factory;
    }
}

/*
 * Injects a ViewModelProvider.Factory by writing it straight into the fragment's viewModelFactory
 * field.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModelProvider;

public abstract class ViewModelFactoryBinder {

    public static void bindFactory(CustomerListFragment fragment,
                                   ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }

}

/*
 * Declares an injector for CustomerSearchFragment and a nested factory that creates that injector.
 */
package app.customer.view;

import com.talnero.helpdesk.ui.user.customer.fragment.CustomerSearchFragment;

public interface CustomerSearchView {
    void inject(CustomerSearchFragment fragment);

    interface CustomerSearchSubcomponentFactory {
        CustomerSearchView create();
    }
}

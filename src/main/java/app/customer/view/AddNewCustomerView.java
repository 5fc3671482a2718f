/*
 * Declares an injector for AddNewCustomerActivity and a nested factory that creates that injector.
 */
package app.customer.view;

import com.talnero.helpdesk.ui.user.customer.activity.AddNewCustomerActivity;

public interface AddNewCustomerView {
    void inject(AddNewCustomerActivity activity);

    interface AddNewCustomerSubcomponentFactory {
        AddNewCustomerView create();
    }
}

package contract;

import app.presenter.Presenter;

/**
 * Creating a requester from the add-customer form.
 */
public interface CreateCustomerContract extends Presenter {

    void createCustomer(String name, String email, String number, String mobile, String title);
}

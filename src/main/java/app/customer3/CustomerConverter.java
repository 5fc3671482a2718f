package app.customer3;

import io.reactivex.Single;

import com.talnero.helpdesk.domain.customers.model.Customer;

import app.customer.model.CustomerItem;
import app.presenter.Converter;

/**
 * Converter that wraps a Customer into a CustomerItem through Single.fromCallable.
 */
public class CustomerConverter implements Converter {

    public Single<CustomerItem> convertCustomer(Customer customer) {
        // toUserModel does not run here; it runs only when the lambda handed to Single.fromCallable is invoked.
        return Single.fromCallable(() -> toUserModel(customer));
    }

    @Override
    public Single convert(Object source) {
        // Any source that is not a Customer throws ClassCastException here.
        return convertCustomer((Customer) source);
    }

    /**
     * A null customer yields null. CustomerItem takes its arguments by position, so keep this
     * order.
     */
    private static CustomerItem toUserModel(Customer customer) {
        if (customer != null) {
            return new CustomerItem(
                customer.getName(),
                customer.getAvatarUrl(),
                customer.getJobTitle(),
                customer.getMobile(),
                customer.getPhone(),
                customer.getEmail(),
                customer.getUserTimeZone(),
                customer.getId(),
                customer.isDeleted());
        }
        return null;
    }
}

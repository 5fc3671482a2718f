/*
 * Supplies placeholder customer data through one shared instance. It provides a filter covering
 * all requesters, a list of five such filters, and customers built from SampleData with a fixed
 * image URL and the role text Manager.
 */
package app.customer2;

import customer.list2.CustomerFilterUIModel;
import customer.list2.CustomerUIModel;
import app.sample.SampleData;

import talnero.features.customer.data.model.CustomerFilter;

import java.util.ArrayList;
import java.util.List;

public final class CustomerDefaults {

    public static final CustomerDefaults instance = new CustomerDefaults();

    private CustomerDefaults() {
    }

    public final CustomerFilterUIModel defaultRequester() {
        return new CustomerFilterUIModel("All Requesters", CustomerFilter.ALL);
    }

    public final List defaultRequesters() {
        // The loop adds five separate filter objects, all with the same label and
        // CustomerFilter.ALL.
        int count = 5;
        ArrayList list = new ArrayList(count);

        int i = 0;

        while (i < count) {
            list.add(instance.defaultRequester());
            i++;
        }

        return list;
    }

    public final CustomerUIModel createCustomer(long id) {
        // Name, email and formatted phone come from SampleData; only the id comes from the caller.
        String name = SampleData.INSTANCE.getName();
        String email = SampleData.INSTANCE.getEmail();
        String phone = SampleData.INSTANCE.getPhoneFormatted();
        return new CustomerUIModel(id, name, email, "https://picsum.photos/200/300", "Manager", phone);
    }
}

/*
 * Pairs a depreciation string with a raw List of vendors. Both are set only by the constructor.
 * The list reference is stored and returned as given, not copied, so outside changes to the list
 * show up here.
 */
package asset.model;

import java.util.List;

public class VendorDetailViewModel {
    private String depreciation;
    private List vendors;

    public VendorDetailViewModel(String depreciation, List vendors) {
        this.depreciation = depreciation;
        this.vendors = vendors;
    }

    public String getDepreciation() {
        return depreciation;
    }

    public List getVendors() {
        return vendors;
    }

    @Override
    public String toString() {
        return "VendorDetailViewModel{" +
                "depreciation='" + depreciation + '\'' +
                ", vendors=" + vendors +
                '}';
    }
}

/*
 * Builds a VendorDetailViewModel from a vendor details response, deferred in a Single. The vendor
 * option list starts with FormPresentationUtil's default option, followed by one option per
 * non-null holder in response order. The response's depreciation value is passed through
 * unchanged.
 */
package app.asset.converter;

import app.form.fields.FormPresentationUtil;
import app.presenter.Converter;

import account.Option;

import asset.model.VendorDetailViewModel;

import com.talnero.helpdesk.domain.asset.model.GetVendorDetailsResponse;
import com.talnero.helpdesk.domain.asset.model.Vendor;
import com.talnero.helpdesk.domain.asset.model.VendorHolder;

import java.util.ArrayList;
import java.util.List;

public class VendorConverter implements Converter {

    private VendorDetailViewModel buildVendorList(GetVendorDetailsResponse getVendorDetailsResponse) {
        List<Option> vendorList = new ArrayList<>();
        vendorList.add(FormPresentationUtil.defaultOption());
        // A null result list makes this loop throw, and inside fromCallable that exception reaches
        // subscribers as an error.
        for (VendorHolder vendorHolder : getVendorDetailsResponse.getResult()) {
            // Null holders are skipped, so three holders with one null among them give a list of
            // three: the default option plus two vendors.
            if (vendorHolder != null) {
                Vendor vendor = vendorHolder.getVendor();
                // Each option pairs the vendor's name with its id.
                vendorList.add(new Option(vendor.getName(), vendor.getId()));
            }
        }

        return new VendorDetailViewModel(getVendorDetailsResponse.getDepreciation(), vendorList);
    }

    private VendorDetailViewModel toVendorList(GetVendorDetailsResponse getVendorDetailsResponse) {
        return buildVendorList(getVendorDetailsResponse);
    }

    @Override
    public io.reactivex.Single convert(final Object model) {
        return convertVendors((GetVendorDetailsResponse) model);
    }

    public io.reactivex.Single convertVendors(final GetVendorDetailsResponse getVendorDetailsResponse) {
        return io.reactivex.Single.fromCallable(() -> toVendorList(getVendorDetailsResponse));
    }

}

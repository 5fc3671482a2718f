/*
 * Pairs a depreciation value, kept as text, with a list of VendorHolder entries, each wrapping one
 * Vendor.
 */
package com.talnero.helpdesk.domain.asset.model;

import java.util.List;

public class GetVendorDetailsResponse
{

    private String depreciation;

    /**
     * Read-only: no setter exists, so a no-argument instance returns null from getResult.
     */
    private List<VendorHolder> result;

    public GetVendorDetailsResponse()
    {
        super();
    }

    /**
     * Returns a string.
     * 
     * @return
     */
    public String getDepreciation ()
    {
        return depreciation;
    }

    /**
     * Returns a list of {@link VendorHolder} objects.
     * 
     * @return
     */
    public List<VendorHolder> getResult ()
    {
        return result;
    }

    @Override
    public String toString ()
    {
        return "GetVendorDetailsResponse{" +
                "depreciation='" + depreciation + '\'' +
                ", result=" + result +
                '}';
    }
}

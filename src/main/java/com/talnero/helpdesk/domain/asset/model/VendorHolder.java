/*
 * Wraps one Vendor object, exposing it through a getter and printing it inside toString.
 */
package com.talnero.helpdesk.domain.asset.model;

public class VendorHolder
{

    private Vendor vendor;

    public VendorHolder()
    {
        super();
    }

    /**
     * Returns a {@link Vendor} object.
     * 
     * @return
     */
    public Vendor getVendor ()
    {
        // Null on a no-argument instance, as no setter exists.
        return vendor;
    }

    @Override
    public String toString ()
    {
        return "VendorHolder{" +
                "vendor=" + vendor +
                '}';
    }
}

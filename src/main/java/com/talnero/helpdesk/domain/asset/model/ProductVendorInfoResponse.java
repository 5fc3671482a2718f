/*
 * Wraps a single ProductVendorInfo so it can be read as one nested object, with a getter and
 * toString.
 */
package com.talnero.helpdesk.domain.asset.model;

public class ProductVendorInfoResponse
{

    private ProductVendorInfo productVendor;

    public ProductVendorInfoResponse()
    {
        super();
    }

    /**
     * Returns a {@link ProductVendorInfo} object.
     * 
     * @return
     */
    public ProductVendorInfo getProductVendor ()
    {
        // Null on a no-argument instance, since nothing here assigns the field.
        return productVendor;
    }

    @Override
    public String toString ()
    {
        return "ProductVendorInfoResponse{" +
                "productVendor=" + productVendor +
                '}';
    }
}

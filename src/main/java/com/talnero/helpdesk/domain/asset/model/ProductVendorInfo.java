/*
 * Holds price, quantity and warranty as primitive numbers, with getters only.
 */
package com.talnero.helpdesk.domain.asset.model;

public class ProductVendorInfo
{

    /**
     * Primitive fields default to 0, so an unset price, quantity or warranty cannot be told apart
     * from a real zero.
     */
    private double price;

    private long   quantity;

    /**
     * A plain int; this class fixes no unit for the warranty period.
     */
    private int    warranty;

    public ProductVendorInfo()
    {
        super();
    }

    /**
     * Returns a number.
     * 
     * @return
     */
    public double getPrice ()
    {
        return price;
    }

    /**
     * Returns a number.
     * 
     * @return
     */
    public long getQuantity ()
    {
        return quantity;
    }

    /**
     * Returns a number.
     * 
     * @return
     */
    public int getWarranty ()
    {
        return warranty;
    }

    @Override
    public String toString ()
    {
        return "ProductVendorInfo{" +
                "price=" + price +
                ", quantity=" + quantity +
                ", warranty=" + warranty +
                '}';
    }
}

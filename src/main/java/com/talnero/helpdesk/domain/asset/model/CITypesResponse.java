/*
 * Wraps a list of CIType entries with a getter and a toString that prints the whole list.
 */
package com.talnero.helpdesk.domain.asset.model;

import java.util.List;

public class CITypesResponse
{

    /**
     * No setter exists, so a no-argument instance returns null here.
     */
    private List<CIType> ciTypes;

    public CITypesResponse()
    {
        super();
    }

    /**
     * Returns a list of {@link CIType} objects.
     *
     * @return
     */
    public List<CIType> getCiTypes ()
    {
        return ciTypes;
    }

    @Override
    public String toString ()
    {
        return "CITypesResponse{" +
                "ciTypes=" + ciTypes +
                '}';
    }
}

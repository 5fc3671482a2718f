/*
 * Describes an asset found by tag search: its type id and type name, display id, name, and two
 * lists of field sections for the item's properties and its type's fields. It travels between
 * Android components as a Parcelable, and each section list is handled by
 * AssetFieldSectionProperty. There are no setters, so apart from the no-argument constructor the
 * only way this class fills an instance is the Parcel constructor.
 */
package com.talnero.helpdesk.domain.asset.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SearchAssetTagResponse implements Parcelable
{

    private String                          ciTypeId;

    private String                          ciTypeName;

    private String                          displayId;

    private String                          name;

    private List<AssetFieldSectionProperty> itemProperties;

    private List<AssetFieldSectionProperty> ciTypeFields;

    public SearchAssetTagResponse()
    {
        super();
    }

    /**
     * Reads strings and lists in the exact order writeToParcel writes them; because both lists
     * share a type, swapping them on one side would raise no error and would silently exchange
     * item properties with type fields.
     */
    protected SearchAssetTagResponse ( Parcel in )
    {
        ciTypeId = in.readString();
        ciTypeName = in.readString();
        displayId = in.readString();
        name = in.readString();
        // A list written as null by writeTypedList is returned as null here.
        itemProperties = in.createTypedArrayList( AssetFieldSectionProperty.CREATOR );
        ciTypeFields = in.createTypedArrayList( AssetFieldSectionProperty.CREATOR );
    }

    @Override
    public int describeContents ()
    {
        return 0;
    }

    /**
     * Returns a list of {@link AssetFieldSectionProperty} objects.
     * 
     * @return
     */
    public List<AssetFieldSectionProperty> getCiTypeFields ()
    {
        return ciTypeFields;
    }

    /**
     * Returns a string.
     * 
     * @return
     */
    public String getCiTypeId ()
    {
        return ciTypeId;
    }

    /**
     * Returns a string.
     * 
     * @return
     */
    public String getCiTypeName ()
    {
        return ciTypeName;
    }

    /**
     * Returns a string.
     * 
     * @return
     */
    public String getDisplayId ()
    {
        return displayId;
    }

    /**
     * Returns a list of {@link AssetFieldSectionProperty} objects.
     * 
     * @return
     */
    public List<AssetFieldSectionProperty> getItemProperties ()
    {
        return itemProperties;
    }

    /**
     * Returns a string.
     * 
     * @return
     */
    public String getName ()
    {
        return name;
    }

    @Override
    public String toString ()
    {
        return "AssetScanAssetResponse{" +
                "ciTypeId='" + ciTypeId + '\'' +
                ", ciTypeName='" + ciTypeName + '\'' +
                ", displayId='" + displayId + '\'' +
                ", name='" + name + '\'' +
                ", itemProperties=" + itemProperties +
                ", ciTypeFields=" + ciTypeFields +
                '}';
    }

    @Override
    public void writeToParcel ( Parcel dest, int flags )
    {
        // ciTypeId comes first in this layout, while AssetPropertiesResponse starts with
        // displayId, so the two parcel formats are not interchangeable.
        dest.writeString( ciTypeId );
        dest.writeString( ciTypeName );
        dest.writeString( displayId );
        dest.writeString( name );
        dest.writeTypedList( itemProperties );
        dest.writeTypedList( ciTypeFields );
    }

    public static final Creator<SearchAssetTagResponse> CREATOR = new Creator<SearchAssetTagResponse>()
    {
        @Override
        public SearchAssetTagResponse createFromParcel ( Parcel in )
        {
            return new SearchAssetTagResponse( in );
        }

        @Override
        public SearchAssetTagResponse[] newArray ( int size )
        {
            return new SearchAssetTagResponse[size];
        }
    };
}

/*
 * Wraps a list of field sections and carries it between Android components as a Parcelable; the
 * list is the only state, so the parcel holds just that one typed list.
 */
package com.talnero.helpdesk.domain.asset.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AssetMainPropertiesResponse implements Parcelable
{

    private List<AssetFieldSectionProperty> itemProperties;

    public AssetMainPropertiesResponse ()
    {
        super();
    }

    public AssetMainPropertiesResponse ( List<AssetFieldSectionProperty> itemProperties )
    {
        super();
        // Stores the given list itself, not a copy, so later changes to the caller's list show
        // through getItemProperties.
        this.itemProperties = itemProperties;
    }

    protected AssetMainPropertiesResponse ( Parcel in )
    {
        // Uses AssetFieldSectionProperty.CREATOR, which in turn rebuilds each field, so the whole
        // nested tree is restored in one call; a null list stays null.
        itemProperties = in.createTypedArrayList( AssetFieldSectionProperty.CREATOR );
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
    public List<AssetFieldSectionProperty> getItemProperties ()
    {
        return itemProperties;
    }

    @Override
    public String toString ()
    {
        return "AssetMainPropertiesResponse{" +
                "itemProperties=" + itemProperties +
                '}';
    }

    @Override
    public void writeToParcel ( Parcel dest, int flags )
    {
        dest.writeTypedList( itemProperties );
    }

    public static final Creator<AssetMainPropertiesResponse> CREATOR = new Creator<AssetMainPropertiesResponse>()
    {
        @Override
        public AssetMainPropertiesResponse createFromParcel ( Parcel in )
        {
            return new AssetMainPropertiesResponse( in );
        }

        @Override
        public AssetMainPropertiesResponse[] newArray ( int size )
        {
            return new AssetMainPropertiesResponse[size];
        }
    };
}

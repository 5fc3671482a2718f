/*
 * Groups asset fields under one header and passes the group between Android components as a
 * Parcelable, leaving each field to AssetFieldProperty's own parcel code. The header is written
 * before the field list, and the Parcel constructor reads them in that same order.
 */
package com.talnero.helpdesk.domain.asset.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AssetFieldSectionProperty implements Parcelable
{

    private String                   fieldsHeader;

    private List<AssetFieldProperty> fields;

    public AssetFieldSectionProperty()
    {
        super();
    }

    protected AssetFieldSectionProperty ( Parcel in )
    {
        fieldsHeader = in.readString();
        // A null fields list is written as null by writeTypedList and comes back null here, so
        // callers must not assume a list is present.
        fields = in.createTypedArrayList( AssetFieldProperty.CREATOR );
    }

    @Override
    public int describeContents ()
    {
        return 0;
    }

    /**
     * Returns a list of {@link AssetFieldProperty} objects.
     * 
     * @return
     */
    public List<AssetFieldProperty> getFields ()
    {
        return fields;
    }

    /**
     * Returns a string.
     * 
     * @return
     */
    public String getFieldsHeader ()
    {
        return fieldsHeader;
    }

    @Override
    public String toString ()
    {
        return "AssetFieldSectionProperty{" +
                "fieldsHeader='" + fieldsHeader + '\'' +
                ", fields=" + fields +
                '}';
    }

    @Override
    public void writeToParcel ( Parcel dest, int flags )
    {
        dest.writeString( fieldsHeader );
        // Each field is written by AssetFieldProperty.writeToParcel, so any change to that layout
        // also changes this one.
        dest.writeTypedList( fields );
    }

    public static final Creator<AssetFieldSectionProperty> CREATOR = new Creator<AssetFieldSectionProperty>()
    {
        @Override
        public AssetFieldSectionProperty createFromParcel ( Parcel in )
        {
            return new AssetFieldSectionProperty( in );
        }

        @Override
        public AssetFieldSectionProperty[] newArray ( int size )
        {
            return new AssetFieldSectionProperty[size];
        }
    };
}

/*
 * Describes one asset's properties: its display id, name, workspace id and type name, plus two
 * lists of field sections, one for the item's own properties and one for its type's fields. It
 * travels between Android components as a Parcelable, and each section list is handled by
 * AssetFieldSectionProperty. Every field except workspaceId has a setter, so a caller can build or
 * change an instance before parcelling it.
 */
package com.talnero.helpdesk.domain.asset.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AssetPropertiesResponse implements Parcelable
{

    private String                          displayId;

    private String                          name;

    private String                          workspaceId;

    private String                          ciTypeName;

    private List<AssetFieldSectionProperty> itemProperties;

    private List<AssetFieldSectionProperty> ciTypeFields;

    public AssetPropertiesResponse()
    {
        super();
    }

    /**
     * Reads the four strings and then the two section lists in exactly the order writeToParcel
     * writes them; because both lists have the same type, swapping them on one side would raise no
     * error and would silently exchange the two lists.
     */
    protected AssetPropertiesResponse ( Parcel in )
    {
        displayId = in.readString();
        name = in.readString();
        workspaceId = in.readString();
        ciTypeName = in.readString();
        // A null section list survives the round trip as null, since writeTypedList marks it and
        // createTypedArrayList returns null for that mark.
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

    /**
     * Returns a string.
     * 
     * @return
     */
    public String getWorkspaceId ()
    {
        return workspaceId;
    }

    /**
     * The setters store the given list or string directly; a list set here is shared with the
     * caller, not copied.
     */
    public void setCiTypeFields ( List<AssetFieldSectionProperty> ciTypeFields )
    {
        this.ciTypeFields = ciTypeFields;
    }

    public void setCiTypeName ( String ciTypeName )
    {
        this.ciTypeName = ciTypeName;
    }

    public void setDisplayId ( String displayId )
    {
        this.displayId = displayId;
    }

    public void setItemProperties ( List<AssetFieldSectionProperty> itemProperties )
    {
        this.itemProperties = itemProperties;
    }

    public void setName ( String name )
    {
        this.name = name;
    }

    @Override
    public String toString ()
    {
        // Prints both section lists in full, down to every field.
        return "AssetPropertiesResponse{" +
                "displayId='" + displayId + '\'' +
                ", name='" + name + '\'' +
                ", workspaceId='" + workspaceId + '\'' +
                ", ciTypeName='" + ciTypeName + '\'' +
                ", itemProperties=" + itemProperties +
                ", ciTypeFields=" + ciTypeFields +
                '}';
    }

    @Override
    public void writeToParcel ( Parcel dest, int flags )
    {
        dest.writeString( displayId );
        dest.writeString( name );
        dest.writeString( workspaceId );
        dest.writeString( ciTypeName );
        dest.writeTypedList( itemProperties );
        dest.writeTypedList( ciTypeFields );
    }

    /**
     * Rebuilds instances for Android through the protected Parcel constructor.
     */
    public static final Creator<AssetPropertiesResponse> CREATOR = new Creator<AssetPropertiesResponse>()
    {
        @Override
        public AssetPropertiesResponse createFromParcel ( Parcel in )
        {
            return new AssetPropertiesResponse( in );
        }

        @Override
        public AssetPropertiesResponse[] newArray ( int size )
        {
            return new AssetPropertiesResponse[size];
        }
    };
}

/*
 * Holds one configurable asset form field, with its type, label, flags, position, current value
 * and the choice lists used for plain or nested selection, and carries it between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel must handle the same fields
 * in the same order, because the parcel holds only values and no field names. CREATOR is what
 * Android uses to rebuild instances. Only setDomType and setFieldValue change an instance after it
 * is built.
 */
package com.talnero.helpdesk.domain.asset.model;

import android.os.Parcel;
import android.os.Parcelable;

import talnero.libraries.common.business.data.model.form.AgentGroup;
import talnero.libraries.common.business.data.model.form.NestedLevel;

import java.util.ArrayList;
import java.util.List;

public class AssetFieldProperty implements Parcelable
{
    /**
     * Used under this name as it stands; it travels through the parcel as a single byte, 1 for
     * true and 0 for false, like the other three booleans.
     */
    private boolean          activie;
    private List<AgentGroup> agentGroups;
    private String           ciTypeId;
    private String           createdAt;
    private boolean          deleted;
    private String           description;
    private String           fieldType;
    /**
     * Untyped value that goes through Parcel.writeValue and readValue, so it must hold a type
     * Parcel can marshal, or writing the parcel throws.
     */
    private Object           fieldValue;
    private String           id;
    private String           label;
    private String           fieldName;
    private int              position;
    private boolean          required;
    private boolean          searchable;
    private String           updatedAt;
    private List<Object>     choices;
    private List<NestedLevel> nestedLevels;
    /**
     * Each inner list is one group of choices; the outer list is written with the untyped
     * writeList, so every element must itself be a value Parcel can marshal.
     */
    private List<List<Object>> nestedChoices;

    private String           domType;

    public AssetFieldProperty ()
    {
        super();
    }

    protected AssetFieldProperty ( Parcel in )
    {
        // Reads must follow exactly the order of writeToParcel; adding, removing or moving a field
        // on one side alone shifts every later read and corrupts the rebuilt object.
        activie = in.readByte() != 0;
        // createTypedArrayList returns null when writeTypedList was given null, so a missing
        // agentGroups list stays null after the round trip.
        agentGroups = in.createTypedArrayList( AgentGroup.CREATOR );
        ciTypeId = in.readString();
        createdAt = in.readString();
        deleted = in.readByte() != 0;
        description = in.readString();
        fieldType = in.readString();
        fieldValue = in.readValue( Object.class.getClassLoader() );
        id = in.readString();
        label = in.readString();
        fieldName = in.readString();
        position = in.readInt();
        required = in.readByte() != 0;
        searchable = in.readByte() != 0;
        updatedAt = in.readString();
        domType = in.readString();
        // readList fills an existing list, so one is created first; since readList only adds
        // elements, a null choices list on the writing side comes back here as an empty list, not
        // null.
        choices = new ArrayList<>();
        in.readList( choices, List.class.getClassLoader() );
        nestedLevels = in.createTypedArrayList(NestedLevel.CREATOR);
        // Same pattern as choices, so nestedChoices is never null after unparcelling.
        nestedChoices = new ArrayList<>();
        in.readList( nestedChoices, List.class.getClassLoader() );
    }

    @Override
    public int describeContents ()
    {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Returns a list of {@link AgentGroup}'s.
     * 
     * @return
     */
    public List<AgentGroup> getAgentGroups ()
    {
        return agentGroups;
    }

    public List<Object> getChoices ()
    {
        return choices;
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
    public String getCreatedAt ()
    {
        return createdAt;
    }

    /**
     * Returns a string.
     * 
     * @return
     */
    public String getDescription ()
    {
        return description;
    }

    public String getDomType ()
    {
        return domType;
    }

    /**
     * Returns a string.
     * 
     * @return
     */
    public String getFieldName ()
    {
        return fieldName;
    }

    /**
     * Returns a string.
     * 
     * @return
     */
    public String getFieldType ()
    {
        return fieldType;
    }

    /**
     * Returns an object.
     * 
     * @return
     */
    public Object getFieldValue ()
    {
        // May be any object given to setFieldValue or rebuilt by readValue; callers must check its
        // type before casting.
        return fieldValue;
    }

    /**
     * Returns a string.
     * 
     * @return
     */
    public String getId ()
    {
        return id;
    }

    /**
     * Returns a string.
     * 
     * @return
     */
    public String getLabel ()
    {
        return label;
    }

    public List<List<Object>> getNestedChoices ()
    {
        return nestedChoices;
    }

    /**
     * Returns a list of {@link NestedLevel} objects.
     * 
     * @return
     */
    public List<NestedLevel> getNestedLevels ()
    {
        return nestedLevels;
    }

    /**
     * Returns a number.
     * 
     * @return
     */
    public int getPosition ()
    {
        return position;
    }

    /**
     * Returns a string.
     * 
     * @return
     */
    public String getUpdatedAt ()
    {
        return updatedAt;
    }

    /**
     * Returns a boolean.
     * 
     * @return
     */
    public boolean isActivie ()
    {
        return activie;
    }

    /**
     * Returns a boolean.
     * 
     * @return
     */
    public boolean isDeleted ()
    {
        return deleted;
    }

    /**
     * Returns a boolean.
     * 
     * @return
     */
    public boolean isRequired ()
    {
        return required;
    }

    /**
     * Returns a boolean.
     * 
     * @return
     */
    public boolean isSearchable ()
    {
        return searchable;
    }

    public void setDomType ( String domType )
    {
        this.domType = domType;
    }

    /**
     * Changes only this instance; another component sees the new value only if the object is
     * parceled again afterwards.
     */
    public void setFieldValue ( Object fieldValue )
    {
        this.fieldValue = fieldValue;
    }

    @Override
    public String toString ()
    {
        return "AssetFieldProperty{" +
                "activie=" + activie +
                ", agentGroups=" + agentGroups +
                ", ciTypeId='" + ciTypeId + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", deleted=" + deleted +
                ", description='" + description + '\'' +
                ", fieldType='" + fieldType + '\'' +
                ", fieldValue=" + fieldValue +
                ", id='" + id + '\'' +
                ", label='" + label + '\'' +
                ", fieldName='" + fieldName + '\'' +
                ", position=" + position +
                ", required=" + required +
                ", searchable=" + searchable +
                ", updatedAt='" + updatedAt + '\'' +
                ", domType='" + domType + '\'' +
                ", choices=" + choices +
                ", nestedLevels=" + nestedLevels +
                ", nestedChoices=" + nestedChoices +
                '}';
    }

    @Override
    public void writeToParcel ( Parcel dest, int flags )
    {
        // Booleans are packed as one byte each to pair with readByte() != 0 in the Parcel
        // constructor.
        dest.writeByte( (byte) (activie ? 1 : 0) );
        dest.writeTypedList( agentGroups );
        dest.writeString( ciTypeId );
        dest.writeString( createdAt );
        dest.writeByte( (byte) (deleted ? 1 : 0) );
        dest.writeString( description );
        dest.writeString( fieldType );
        dest.writeValue( fieldValue );
        dest.writeString( id );
        dest.writeString( label );
        dest.writeString( fieldName );
        dest.writeInt( position );
        dest.writeByte( (byte) (required ? 1 : 0) );
        dest.writeByte( (byte) (searchable ? 1 : 0) );
        dest.writeString( updatedAt );
        dest.writeString( domType );
        // choices and nestedChoices use the untyped writeList, while agentGroups and nestedLevels
        // use writeTypedList; the constructor must use the matching reader for each.
        dest.writeList( choices );
        dest.writeTypedList( nestedLevels );
        dest.writeList( nestedChoices );
    }

    /**
     * Android calls createFromParcel to rebuild one instance and newArray to size arrays of them,
     * for example when AssetFieldSectionProperty reads its fields with createTypedArrayList.
     */
    public static final Creator<AssetFieldProperty> CREATOR = new Creator<AssetFieldProperty>()
    {
        @Override
        public AssetFieldProperty createFromParcel ( Parcel in )
        {
            return new AssetFieldProperty( in );
        }

        @Override
        public AssetFieldProperty[] newArray ( int size )
        {
            return new AssetFieldProperty[size];
        }
    };
}

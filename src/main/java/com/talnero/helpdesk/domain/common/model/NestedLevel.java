/*
 * Holds one level of a nested field: its id, two labels, name, numeric level and field type, plus
 * an ffName and an operator. Only ffName and operator can be changed after creation, through
 * setters. As a Parcelable, writeToParcel and the Parcel constructor mirror each other in this
 * order: id, label, labelInPortal, name, level, fieldType, ffName, operator.
 */
package com.talnero.helpdesk.domain.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NestedLevel implements Parcelable {

    private String id;

    private String label;

    private String labelInPortal;

    private String name;

    private int level;

    private String fieldType;

    private String ffName;

    private String operator;

    /**
     * Leaves every string null and level at 0; only ffName and operator can be filled in later.
     */
    public NestedLevel() {
    }

    /**
     * Sets all eight fields in declaration order. Callers must pass the arguments in that same
     * order, because seven of them are plain strings and the compiler cannot catch a swap.
     */
    public NestedLevel(String id, String label, String labelInPortal, String name, int level, String fieldType, String ffName, String operator) {
        this.id = id;
        this.label = label;
        this.labelInPortal = labelInPortal;
        this.name = name;
        this.level = level;
        this.fieldType = fieldType;
        this.ffName = ffName;
        this.operator = operator;
    }

    /**
     * Reads must follow the write order exactly. Because level is the only int, moving its read
     * would shift every later field out of alignment, not just swap two strings.
     */
    protected NestedLevel(Parcel in) {
        id = in.readString();
        label = in.readString();
        labelInPortal = in.readString();
        name = in.readString();
        level = in.readInt();
        fieldType = in.readString();
        ffName = in.readString();
        operator = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(label);
        dest.writeString(labelInPortal);
        dest.writeString(name);
        dest.writeInt(level);
        dest.writeString(fieldType);
        dest.writeString(ffName);
        dest.writeString(operator);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name when unpacking. createFromParcel hands off to the
     * Parcel constructor, and newArray allocates an empty array.
     */
    public static final Creator<NestedLevel> CREATOR = new Creator<NestedLevel>() {
        @Override
        public NestedLevel createFromParcel(Parcel in) {
            return new NestedLevel(in);
        }

        @Override
        public NestedLevel[] newArray(int size) {
            return new NestedLevel[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public String getLabelInPortal() {
        return labelInPortal;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public String getFieldType() {
        return fieldType;
    }

    public String getFfName() {
        return ffName;
    }

    public void setFfName(String ffName) {
        this.ffName = ffName;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    @Override
    public String toString() {
        return "NestedLevel{" +
                "id='" + id + '\'' +
                ", label='" + label + '\'' +
                ", labelInPortal='" + labelInPortal + '\'' +
                ", name='" + name + '\'' +
                ", level=" + level +
                ", fieldType='" + fieldType + '\'' +
                ", ffName='" + ffName + '\'' +
                ", operator='" + operator + '\'' +
                '}';
    }
}

/*
 * Describes a form field by its name, a default flag, and either a single value or a list of
 * values, depending on which constructor built it. The field the chosen constructor does not set
 * stays null. As a Parcelable, writeToParcel and the Parcel constructor must keep the same order:
 * name, value, default flag, values.
 */
package com.talnero.helpdesk.domain.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FormFieldDomainModel implements Parcelable
{
    private String name;

    private String value;

    private boolean isDefault;

    private List<String> values;

    /**
     * Single-value form: values stays null, and writeList then records a null list.
     */
    public FormFieldDomainModel(String name, String value, boolean isDefault) {
        this.name = name;
        this.value = value;
        this.isDefault = isDefault;
    }

    /**
     * List form: value stays null, which writeString and readString carry through as null.
     */
    public FormFieldDomainModel(String name, boolean isDefault, List<String> values) {
        this.name = name;
        this.isDefault = isDefault;
        this.values = values;
    }

    protected FormFieldDomainModel(Parcel in) {
        name = in.readString();
        value = in.readString();
        // The boolean travels as a byte, written as 1 for true and 0 for false; on reading, any
        // nonzero byte counts as true.
        isDefault = in.readByte() != 0;

        // Yields null when a null list was written, otherwise a new list
        values = in.readArrayList(List.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
        dest.writeByte((byte) (isDefault ? 1 : 0));
        dest.writeList(values);
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public List<String> getValues() {
        return values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FormFieldDomainModel> CREATOR = new Creator<FormFieldDomainModel>() {
        @Override
        public FormFieldDomainModel createFromParcel(Parcel in) {
            return new FormFieldDomainModel(in);
        }

        @Override
        public FormFieldDomainModel[] newArray(int size) {
            return new FormFieldDomainModel[size];
        }
    };

    @Override
    public String toString() {
        return "FormFieldDomainModel{" +
                "name='" + name + '\'' +
                ", value='" + value + '\'' +
                ", isDefault=" + isDefault +
                ", values=" + values +
                '}';
    }
}

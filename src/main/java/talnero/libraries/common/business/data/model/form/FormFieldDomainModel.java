/*
 * Holds one form field's name with a single value, a list of values, or both, plus a default flag,
 * and carries it through a Parcel. The constructor used decides which of value and values stay
 * null; writeToParcel and the Parcel constructor handle name, value, flag and list in one fixed
 * order.
 */
package talnero.libraries.common.business.data.model.form;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class FormFieldDomainModel implements Parcelable {
    public static final Creator<FormFieldDomainModel> CREATOR = new Creator<FormFieldDomainModel>() {
        @Override
        public FormFieldDomainModel createFromParcel(Parcel source) {
            return new FormFieldDomainModel(source);
        }

        @Override
        public FormFieldDomainModel[] newArray(int size) {
            return new FormFieldDomainModel[size];
        }
    };
    private String name;
    private String value;
    private boolean isDefault;
    private List<String> values;

    public FormFieldDomainModel(String name, String value, List<String> values, boolean isDefault) {
        this.name = name;
        this.value = value;
        this.isDefault = isDefault;
        this.values = values;
    }

    /**
     * Leaves values null, so callers of getValues must allow null for instances built here.
     */
    public FormFieldDomainModel(String name, String value, boolean isDefault) {
        this.name = name;
        this.value = value;
        this.isDefault = isDefault;
    }

    /**
     * Leaves value null; only the list is set.
     */
    public FormFieldDomainModel(String name, boolean isDefault, List<String> values) {
        this.name = name;
        this.isDefault = isDefault;
        this.values = values;
    }

    protected FormFieldDomainModel(@NonNull Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false, read back by testing for
        // non-zero.
        this.isDefault = in.readByte() != 0;
        // A fresh list is made before reading, so getValues on an unparcelled instance returns
        // this list rather than null.
        this.values = new ArrayList<>();
        in.readList(this.values, List.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getName() {
        return this.name;
    }

    public String getValue() {
        return this.value;
    }

    public List<String> getValues() {
        return this.values;
    }

    public boolean isDefault() {
        return this.isDefault;
    }

    @NonNull
    @Override
    public String toString() {
        return "FormFieldDomainModel{" +
                "name='" + this.name + '\'' +
                ", value='" + this.value + '\'' +
                ", isDefault=" + this.isDefault +
                ", values=" + this.values +
                '}';
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
        dest.writeByte((byte) (this.isDefault ? 1 : 0));
        dest.writeList(this.values);
    }
}

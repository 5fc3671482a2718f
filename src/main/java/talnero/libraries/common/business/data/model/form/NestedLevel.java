/*
 * Describes one level of a nested form field: ids, labels, its level number and a condition, plus
 * two optional strings, ffName and operator. It is Parcelable, so the Parcel constructor and
 * writeToParcel must list the eight fields in the same order and with matching types. Only ffName
 * and operator have setters; the rest are fixed once built, or left at null and 0 by the no-arg
 * constructor.
 */
package talnero.libraries.common.business.data.model.form;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NestedLevel implements Parcelable {
    public static final Creator<NestedLevel> CREATOR = new Creator<NestedLevel>() {
        @Override
        public NestedLevel createFromParcel(Parcel source) {
            return new NestedLevel(source);
        }

        @Override
        public NestedLevel[] newArray(int size) {
            return new NestedLevel[size];
        }
    };
    private String id;
    private String label;
    private String labelInPortal;
    private String name;
    private int level;
    private String condition;
    private String ffName;
    private String operator;

    public NestedLevel() {

    }

    /**
     * ffName and operator are the only parameters marked Nullable, but nothing here checks the
     * others, so a null passes straight through to the getters.
     */
    public NestedLevel(
            String id,
            String label,
            String labelInPortal,
            String name,
            int level,
            String condition,
            @Nullable String ffName,
            @Nullable String operator
    ) {
        this.id = id;
        this.label = label;
        this.labelInPortal = labelInPortal;
        this.name = name;
        this.level = level;
        this.condition = condition;
        this.ffName = ffName;
        this.operator = operator;
    }

    /**
     * Order here is id, label, labelInPortal, name, level, condition, ffName, operator; a mismatch
     * with writeToParcel would shift every later field into the wrong slot.
     */
    protected NestedLevel(@NonNull Parcel in) {
        this.id = in.readString();
        this.label = in.readString();
        this.labelInPortal = in.readString();
        this.name = in.readString();
        // level is the only int, so its read must stay between name and condition, as in
        // writeToParcel.
        this.level = in.readInt();
        this.condition = in.readString();
        this.ffName = in.readString();
        this.operator = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCondition() {
        return this.condition;
    }

    public String getFfName() {
        return this.ffName;
    }

    public String getId() {
        return this.id;
    }

    public String getLabel() {
        return this.label;
    }

    public String getLabelInPortal() {
        return this.labelInPortal;
    }

    public int getLevel() {
        return this.level;
    }

    public String getName() {
        return this.name;
    }

    public String getOperator() {
        return this.operator;
    }

    public void setFfName(String ffName) {
        this.ffName = ffName;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    @NonNull
    @Override
    public String toString() {
        // Quotes each string field, so a null prints as 'null' inside quotes, while level prints
        // bare.
        return "NestedLevel{" +
                "id='" + this.id + '\'' +
                ", label='" + this.label + '\'' +
                ", labelInPortal='" + this.labelInPortal + '\'' +
                ", name='" + this.name + '\'' +
                ", level=" + this.level +
                ", condition='" + this.condition + '\'' +
                ", ffName='" + this.ffName + '\'' +
                ", operator='" + this.operator + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.label);
        dest.writeString(this.labelInPortal);
        dest.writeString(this.name);
        dest.writeInt(this.level);
        dest.writeString(this.condition);
        // Nullable values written here come back as null through readString.
        dest.writeString(this.ffName);
        dest.writeString(this.operator);
    }
}

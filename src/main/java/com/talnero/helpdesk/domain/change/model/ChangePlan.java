/*
 * A Parcelable plan entry holding a name, a label, a description in plain and HTML form,
 * attachments, nameForBr, a freeze config id, a numeric id and a custom-field flag. Instances
 * start empty and are filled through setters or rebuilt from a Parcel. writeToParcel and the
 * protected constructor must agree on the sequence, because values are read by position and not by
 * name.
 */
package com.talnero.helpdesk.domain.change.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ChangePlan implements Parcelable {

    /**
     * Travels through the Parcel as a long, written after nameForBr.
     */
    private long id;
    private boolean isCustomField;

    private String freezeConfigId;

    private String name;
    private String label;
    private String description;
    private String descriptionHtml;
    private List<ChangeAttachment> attachments;
    private String nameForBr;

    public ChangePlan() {
    }

    /**
     * Reads in the order writeToParcel writes: freezeConfigId, name, label, description,
     * descriptionHtml, attachments, nameForBr, id, isCustomField.
     */
    protected ChangePlan(Parcel in) {
        freezeConfigId = in.readString();
        name = in.readString();
        label = in.readString();
        description = in.readString();
        descriptionHtml = in.readString();
        // readList fills a list that already exists, so one is created here. After unparceling,
        // attachments is therefore always a list.
        attachments = new ArrayList<>();
        // Each element was written together with its class, and the ChangeAttachment class loader
        // lets the Parcel find that class when it reads the element back.
        in.readList(attachments, ChangeAttachment.class.getClassLoader());
        nameForBr = in.readString();
        id = in.readLong();
        isCustomField = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<ChangeAttachment> getAttachments() {
        return attachments;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionHtml() {
        return descriptionHtml;
    }

    public String getFreezeConfigId() {
        return freezeConfigId;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public String getNameForBr() {
        return nameForBr;
    }

    public boolean isCustomField() {
        return isCustomField;
    }

    /**
     * The setters store the passed reference as it is and make no copy.
     */
    public void setAttachments(List<ChangeAttachment> attachments) {
        this.attachments = attachments;
    }

    public void setCustomField(boolean customField) {
        isCustomField = customField;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionHtml(String descriptionHtml) {
        this.descriptionHtml = descriptionHtml;
    }

    public void setFreezeConfigId(String freezeConfigId) {
        this.freezeConfigId = freezeConfigId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameForBr(String nameForBr) {
        this.nameForBr = nameForBr;
    }

    @Override
    public String toString() {
        return "ChangePlanning2{" + "freezeConfigId='" + freezeConfigId + '\'' + ", name='" + name + '\'' + ", label=" + "'" + label + '\'' + ", description='" + description + '\'' + ", descriptionHtml='" + descriptionHtml + '\'' + ", attachments=" + attachments + ", nameForBr='" + nameForBr + '\'' + '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(freezeConfigId);
        dest.writeString(name);
        dest.writeString(label);
        dest.writeString(description);
        dest.writeString(descriptionHtml);
        // writeList stores each element through Parcel's value writing, so every attachment has to
        // be a type that Parcel can write, such as a Parcelable.
        dest.writeList(attachments);
        dest.writeString(nameForBr);
        // id and isCustomField come last here and in the constructor. Moving either one on only
        // one side would mix up every value read after it.
        dest.writeLong(id);
        // The boolean is stored as one byte, 1 or 0, and read back as true for any nonzero byte.
        dest.writeByte((byte) (isCustomField ? 1 : 0));
    }

    /**
     * Android looks up this static field by name to turn a Parcel back into a ChangePlan.
     */
    public static final Creator<ChangePlan> CREATOR = new Creator<ChangePlan>() {
        @Override
        public ChangePlan createFromParcel(Parcel in) {
            return new ChangePlan(in);
        }

        @Override
        public ChangePlan[] newArray(int size) {
            return new ChangePlan[size];
        }
    };
}

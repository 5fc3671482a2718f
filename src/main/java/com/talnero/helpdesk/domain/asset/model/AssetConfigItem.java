/*
 * Parcelable model of a configuration item: identifiers and names for agent, CI type, department,
 * location and user, plus timestamps, an int impact and a map of level field values. Instances
 * come from the public no-arg constructor with every field unset, or from a Parcel. writeToParcel
 * and the private Parcel constructor form one protocol: the reader must take each value in the
 * same order and with the same type as the writer, so any new field must be added at the same
 * place in both. Apart from the internal map returned by getLevelfieldValues, there are no
 * setters.
 */
package com.talnero.helpdesk.domain.asset.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class AssetConfigItem implements Parcelable {
    public static final Creator<AssetConfigItem> CREATOR = new Creator<AssetConfigItem>() {
        @Override
        public AssetConfigItem createFromParcel(Parcel in) {
            return new AssetConfigItem(in);
        }

        @Override
        public AssetConfigItem[] newArray(int size) {
            return new AssetConfigItem[size];
        }
    };

    /**
     * Most fields are Strings written with writeString, so null survives a parcel round trip as
     * null.
     */
    private String agentId;
    private String agentName;
    private String assignedOn;
    private String businessImpact;
    private String ciTypeId;
    private String ciTypeName;
    private String createdAt;
    private String departmentId;
    private String departmentName;
    private String depreciationId;
    private String description;
    private String displayId;
    private String id;
    /**
     * Primitive, so it is 0 when never set, and it is the one value carried by writeInt and
     * readInt.
     */
    private int impact;

    /**
     * Values go through writeMap and readMap, so they must be types the Parcel can write.
     */
    private Map<String, Object> levelfieldValues;
    private String locationId;
    private String locationName;
    private String name;
    private String productName;
    private String salvage;
    private String stateName;
    private String updatedAt;
    private String usedBy;
    private String userId;
    private String vendorName;

    /**
     * Leaves every String field and the map null and impact at 0.
     */
    public AssetConfigItem() {
    }

    /**
     * Reads in the exact order of writeToParcel; for example, impact is the fourteenth value and
     * the map the fifteenth, so reading them in another order would shift every later field.
     */
    private AssetConfigItem(Parcel in) {
        this.agentId = in.readString();
        this.agentName = in.readString();
        this.assignedOn = in.readString();
        this.businessImpact = in.readString();
        this.ciTypeId = in.readString();
        this.ciTypeName = in.readString();
        this.createdAt = in.readString();
        this.departmentId = in.readString();
        this.departmentName = in.readString();
        this.depreciationId = in.readString();
        this.description = in.readString();
        this.displayId = in.readString();
        this.id = in.readString();
        this.impact = in.readInt();
        // readMap fills a map it is given, so a fresh HashMap is created first.
        this.levelfieldValues = new HashMap<>();
        // A null map is written as a length of -1, and readMap adds no entries for it, so a null
        // map comes back as an empty HashMap. Values are loaded with the class loader of Object.
        in.readMap(this.levelfieldValues, Object.class.getClassLoader());
        this.locationId = in.readString();
        this.locationName = in.readString();
        this.name = in.readString();
        this.productName = in.readString();
        this.salvage = in.readString();
        this.stateName = in.readString();
        this.updatedAt = in.readString();
        this.usedBy = in.readString();
        this.userId = in.readString();
        this.vendorName = in.readString();
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getAssignedOn() {
        return assignedOn;
    }

    public String getBusinessImpact() {
        return businessImpact;
    }

    public String getCiTypeId() {
        return ciTypeId;
    }

    public String getCiTypeName() {
        return ciTypeName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDepreciationId() {
        return depreciationId;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayId() {
        return displayId;
    }

    public String getId() {
        return id;
    }

    public int getImpact() {
        return impact;
    }

    /**
     * Returns the field itself, not a copy, so changes made by the caller alter this item.
     */
    public Map<String, Object> getLevelfieldValues() {
        return levelfieldValues;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getName() {
        return name;
    }

    public String getProductName() {
        return productName;
    }

    public String getSalvage() {
        return salvage;
    }

    public String getStateName() {
        return stateName;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUsedBy() {
        return usedBy;
    }

    public String getUserId() {
        return userId;
    }

    public String getVendorName() {
        return vendorName;
    }

    /**
     * Prints every field; the map prints through its own toString.
     */
    @Override
    public String toString() {
        return "AssetConfigItem{" +
            "agentId='" + agentId + '\'' +
            ", agentName='" + agentName + '\'' +
            ", assignedOn='" + assignedOn + '\'' +
            ", businessImpact='" + businessImpact + '\'' +
            ", ciTypeId='" + ciTypeId + '\'' +
            ", ciTypeName='" + ciTypeName + '\'' +
            ", createdAt='" + createdAt + '\'' +
            ", departmentId='" + departmentId + '\'' +
            ", departmentName='" + departmentName + '\'' +
            ", depreciationId='" + depreciationId + '\'' +
            ", description='" + description + '\'' +
            ", displayId='" + displayId + '\'' +
            ", id='" + id + '\'' +
            ", impact=" + impact +
            ", levelfieldValues=" + levelfieldValues +
            ", locationId='" + locationId + '\'' +
            ", locationName='" + locationName + '\'' +
            ", name='" + name + '\'' +
            ", productName='" + productName + '\'' +
            ", salvage='" + salvage + '\'' +
            ", stateName='" + stateName + '\'' +
            ", updatedAt='" + updatedAt + '\'' +
            ", usedBy='" + usedBy + '\'' +
            ", userId='" + userId + '\'' +
            ", vendorName='" + vendorName + '\'' +
            '}';
    }

    /**
     * Writes in the order the Parcel constructor reads; flags are not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.agentId);
        dest.writeString(this.agentName);
        dest.writeString(this.assignedOn);
        dest.writeString(this.businessImpact);
        dest.writeString(this.ciTypeId);
        dest.writeString(this.ciTypeName);
        dest.writeString(this.createdAt);
        dest.writeString(this.departmentId);
        dest.writeString(this.departmentName);
        dest.writeString(this.depreciationId);
        dest.writeString(this.description);
        dest.writeString(this.displayId);
        dest.writeString(this.id);
        // The only int in the sequence; it must stay paired with readInt at the same position in
        // the constructor.
        dest.writeInt(this.impact);
        // A null map is written as -1 and reads back as an empty map.
        dest.writeMap(this.levelfieldValues);
        dest.writeString(this.locationId);
        dest.writeString(this.locationName);
        dest.writeString(this.name);
        dest.writeString(this.productName);
        dest.writeString(this.salvage);
        dest.writeString(this.stateName);
        dest.writeString(this.updatedAt);
        dest.writeString(this.usedBy);
        dest.writeString(this.userId);
        dest.writeString(this.vendorName);
    }
}

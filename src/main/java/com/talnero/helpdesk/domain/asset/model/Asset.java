/*
 * Gson-mapped, read-only asset row whose JSON keys are labels with spaces, such as "Display Name"
 * and "Used By". There are no setters, so values arrive only through deserialization, and toString
 * prints every field.
 */
package com.talnero.helpdesk.domain.asset.model;

import com.google.gson.annotations.SerializedName;

public class Asset {

    /**
     * No SerializedName annotation, so Gson matches this field to the JSON key "id".
     */
    private String id;

    @SerializedName("Display Name")
    private AssetDisplayName assetDisplayName;

    /**
     * The "CI Types" value is held as one string, not a list.
     */
    @SerializedName("CI Types")
    private String ciTypes;

    @SerializedName("Location")
    private String location;

    @SerializedName("Used By")
    private String usedBy;

    @SerializedName("Department")
    private String department;

    @SerializedName("Managed By")
    private String managedBy;

    public AssetDisplayName getAssetDisplayName() {
        return assetDisplayName;
    }

    public String getCiTypes() {
        return ciTypes;
    }

    public String getDepartment() {
        return department;
    }

    public String getId() {
        return id;
    }

    public String getLocation() {
        return location;
    }

    public String getManagedBy() {
        return managedBy;
    }

    public String getUsedBy() {
        return usedBy;
    }

    @Override
    public String toString() {
        return "Asset{" +
            "id='" + id + '\'' +
            ", assetDisplayName=" + assetDisplayName +
            ", ciTypes='" + ciTypes + '\'' +
            ", location='" + location + '\'' +
            ", usedBy='" + usedBy + '\'' +
            ", department='" + department + '\'' +
            ", managedBy='" + managedBy + '\'' +
            '}';
    }

}

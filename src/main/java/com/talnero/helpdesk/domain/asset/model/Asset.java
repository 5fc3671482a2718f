package com.talnero.helpdesk.domain.asset.model;

import Bc.c_2;

/**
 * Read-only view of an asset row with no setters. id is the only field without an annotation
 * value; the others carry labels containing spaces.
 */
public class Asset {

    private String id;

    @c_2("Display Name")
    private AssetDisplayName assetDisplayName;

    @c_2("CI Types")
    private String ciTypes;

    @c_2("Location")
    private String location;

    @c_2("Used By")
    private String usedBy;

    @c_2("Department")
    private String department;

    @c_2("Managed By")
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

/*
 * Holds sixteen strings plus an optional WorkspaceUiModel, and lets Android pass the object
 * between components as a Parcelable. Three constructors fill different subsets of the fields and
 * leave the rest null. writeToParcel flattens every field, writing the workspace as three strings.
 * The Parcel constructor, reached through CREATOR, reads the values back in the same order.
 */
package asset.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.content.WorkspaceUiModel;

/**
 * Used to display Asset information in the Asset List
 */

public class AssetListItemViewModel implements Parcelable {

    /**
     * Android's Parcelable support looks this field up by name. It must stay public, static, final
     * and named CREATOR, or unparcelling fails.
     */
    public static final Parcelable.Creator<AssetListItemViewModel> CREATOR = new Parcelable.Creator<AssetListItemViewModel>() {
        @Override
        public AssetListItemViewModel createFromParcel(Parcel in) {
            return new AssetListItemViewModel(in);
        }

        @Override
        public AssetListItemViewModel[] newArray(int size) {
            // Returns an array of the requested size filled with nulls; it is used when a typed
            // array of these items is unparcelled.
            return new AssetListItemViewModel[size];
        }
    };
    /**
     * The fields are not final so the Parcel constructor can assign them. Any field a constructor
     * leaves unset stays null.
     */
    private String id;
    private String name;
    private String ciType;
    private String displayId;
    private String humanDisplayId;
    private String ciTypeName;
    private String usedBy;
    private String description;
    private String assetTag;
    private String businessImpact;
    private String locationName;
    private String departmentName;
    private String agentName;
    private String managedByEmail;
    private String groupName;
    private String assignedOn;
    private WorkspaceUiModel workspaceUiModel;

    /**
     * Sets only id, name, ciType, displayId and ciTypeName. Every other field, including the
     * workspace, stays null. After a parcel round trip the workspace is still null, because its id
     * is written as null.
     */
    public AssetListItemViewModel(String id, String name, String ciType, String displayId, String ciTypeName) {
        this.id = id;
        this.name = name;
        this.ciType = ciType;
        this.displayId = displayId;
        this.ciTypeName = ciTypeName;
    }

    /**
     * The arguments map to fields strictly by position. Sixteen of them are consecutive Strings,
     * so swapping two still compiles and silently fills the wrong fields. Note that humanDisplayId
     * sits between displayId and ciTypeName.
     */
    public AssetListItemViewModel(String id, String name, String ciType, String displayId, String humanDisplayId, String ciTypeName, String usedBy, String description, String assetTag, String businessImpact, String locationName, String departmentName, String agentName, String managedByEmail, String groupName, String assignedOn, WorkspaceUiModel workspaceUiModel) {
        this.id = id;
        this.name = name;
        this.ciType = ciType;
        this.displayId = displayId;
        this.humanDisplayId = humanDisplayId;
        this.ciTypeName = ciTypeName;
        this.usedBy = usedBy;
        this.description = description;
        this.assetTag = assetTag;
        this.businessImpact = businessImpact;
        this.locationName = locationName;
        this.departmentName = departmentName;
        this.agentName = agentName;
        this.managedByEmail = managedByEmail;
        this.groupName = groupName;
        this.assignedOn = assignedOn;
        this.workspaceUiModel = workspaceUiModel;
    }

    /**
     * This overload takes no ciType. It leaves ciType, humanDisplayId, description, assetTag,
     * businessImpact, agentName, managedByEmail, groupName and assignedOn null. It is told apart
     * from the five-string constructor by its argument count and the trailing workspace.
     */
    public AssetListItemViewModel(String id, String name, String displayId, String ciTypeName, String usedBy, String locationName, String departmentName, WorkspaceUiModel workspaceUiModel) {
        this.id = id;
        this.name = name;
        this.displayId = displayId;
        this.ciTypeName = ciTypeName;
        this.usedBy = usedBy;
        this.locationName = locationName;
        this.departmentName = departmentName;
        this.workspaceUiModel = workspaceUiModel;
    }

    /**
     * Reads the sixteen strings and the workspace's id, name and avatar url in exactly the order
     * writeToParcel writes them. Adding, removing or reordering a field on one side only shifts
     * every later value into the wrong field. A null workspace id means no workspace.
     */
    protected AssetListItemViewModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        ciType = in.readString();
        displayId = in.readString();
        humanDisplayId = in.readString();
        ciTypeName = in.readString();
        usedBy = in.readString();
        description = in.readString();
        assetTag = in.readString();
        businessImpact = in.readString();
        locationName = in.readString();
        departmentName = in.readString();
        agentName = in.readString();
        managedByEmail = in.readString();
        groupName = in.readString();
        assignedOn = in.readString();
        // These three reads always run, because writeToParcel always writes three workspace
        // strings, whether or not a workspace exists.
        String workspaceId = in.readString();
        String workspaceName = in.readString();
        String workspaceAvatarUrl = in.readString();
        // Only the id decides whether a workspace exists. A workspace whose id was null comes back
        // as null, even if its name and avatar url were set. The arguments go in as avatar url,
        // name, id, the reverse of the order in which they were read.
        workspaceUiModel = workspaceId != null ? new WorkspaceUiModel(workspaceAvatarUrl, workspaceName, workspaceId) : null;
    }

    public String getAssetTag() {
        return assetTag;
    }

    public String getBusinessImpact() {
        return businessImpact;
    }

    public String getCiTypeName() {
        return ciTypeName;
    }

    @Override
    public int describeContents() {
        // Zero means none of the written values are file descriptors.
        return 0;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getDisplayId() {
        return displayId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getId() {
        return id;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getManagedByEmail() {
        return managedByEmail;
    }

    public String getName() {
        return name;
    }

    public String getUsedBy() {
        return usedBy;
    }

    /**
     * Returns the stored workspace object itself, not a copy.
     */
    public WorkspaceUiModel getWorkspaceUiModel() {
        return workspaceUiModel;
    }

    /**
     * Starts with displayId and humanDisplayId rather than following declaration order. The
     * workspace is printed through its own toString inside quotes, so a missing workspace shows as
     * 'null'.
     */
    @Override
    public String toString() {
        return "AssetListItemViewModel{" +
                "displayId='" + displayId + '\'' +
                ", humanDisplayId='" + humanDisplayId + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", ciType='" + ciType + '\'' +
                ", ciTypeName='" + ciTypeName + '\'' +
                ", usedBy='" + usedBy + '\'' +
                ", description='" + description + '\'' +
                ", assetTag='" + assetTag + '\'' +
                ", businessImpact='" + businessImpact + '\'' +
                ", locationName='" + locationName + '\'' +
                ", departmentName='" + departmentName + '\'' +
                ", agentName='" + agentName + '\'' +
                ", managedByEmail='" + managedByEmail + '\'' +
                ", groupName='" + groupName + '\'' +
                ", assignedOn='" + assignedOn + '\'' +
                ", workspaceUiModel='" + workspaceUiModel + '\'' +
                '}';
    }

    /**
     * Any of the sixteen strings may be null. Parcel writes a null string so that readString
     * returns null, so unset fields come back null after the round trip. The workspace goes last,
     * as its id, name and avatar url (all null without a workspace).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: an item built with the five-string constructor writes id, name, ciType and
        // displayId, then null for humanDisplayId, then ciTypeName sixth. Ten nulls follow for
        // usedBy through assignedOn, then three nulls for the workspace, nineteen strings in all.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(ciType);
        dest.writeString(displayId);
        dest.writeString(humanDisplayId);
        dest.writeString(ciTypeName);
        dest.writeString(usedBy);
        dest.writeString(description);
        dest.writeString(assetTag);
        dest.writeString(businessImpact);
        dest.writeString(locationName);
        dest.writeString(departmentName);
        dest.writeString(agentName);
        dest.writeString(managedByEmail);
        dest.writeString(groupName);
        dest.writeString(assignedOn);
        // The ternaries keep the workspace entry count fixed at three. Writing nothing for a
        // missing workspace would make the reader's three readString calls run past the written
        // data.
        dest.writeString(workspaceUiModel != null ? workspaceUiModel.getWorkspaceId() : null);
        dest.writeString(workspaceUiModel != null ? workspaceUiModel.getName() : null);
        dest.writeString(workspaceUiModel != null ? workspaceUiModel.getAvatarUrl() : null);
    }
}

/*
 * Mutable holder of six fields. usedBy, managedBy and a raw List each have a getter and a setter,
 * with no checks on the values. toString prints all six fields in declaration order, quoting the
 * strings.
 */
package asset.model;

import java.util.List;

/**
 * Represents the Asset details
 */
public class AssetDetailViewModel {
    private String displayId;
    private String name;
    private String title;
    private String usedBy;
    private String managedBy;
    private List assetItemFieldViewModels;

    public List getAssetItemFieldViewModels() {
        return assetItemFieldViewModels;
    }

    public String getManagedBy() {
        return managedBy;
    }

    public String getUsedBy() {
        return usedBy;
    }

    /**
     * The list is stored by reference, not copied. Later changes the caller makes to it show
     * through getAssetItemFieldViewModels and in toString.
     */
    public void setAssetItemFieldViewModels(List assetItemFieldViewModels) {
        this.assetItemFieldViewModels = assetItemFieldViewModels;
    }

    public void setManagedBy(String managedBy) {
        this.managedBy = managedBy;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsedBy(String usedBy) {
        this.usedBy = usedBy;
    }

    @Override
    public String toString() {
        return "AssetDetailViewModel{" +
                "displayId='" + displayId + '\'' +
                ", name='" + name + '\'' +
                ", title='" + title + '\'' +
                ", usedBy='" + usedBy + '\'' +
                ", managedBy='" + managedBy + '\'' +
                ", assetItemFieldViewModels=" + assetItemFieldViewModels +
                '}';
    }
}

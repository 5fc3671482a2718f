/*
 * Holds the configuration metadata from the API response: a notification URL, user field
 * definitions, asset, workspace and attachment settings, and optional form field data. Two fields
 * are bound to JSON keys through @SerializedName, and the rest use their field names. Only the
 * notification URL and the user field list have setters.
 */
package talnero.libraries.user.data.datasource.model;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Nullable;

import java.util.List;

public class ConfigMetaAPIModel {

    private String irisNotificationUrl;
    private List<UserFieldAPIModel> userFields;
    /**
     * Read from the JSON key "asset", so renaming this field does not change which key is parsed.
     */
    @SerializedName("asset")
    private AssetConfigurationAPIModel assetConfiguration;

    private WorkspaceListAPIResponse workspaceDetails;

    private AttachmentConfigurationAPIModel attachment;

    /**
     * Read from "form_field_data" and may be null when the payload leaves it out.
     */
    @Nullable
    @SerializedName("form_field_data")
    private FormFieldConfigMetaAPIModel formFieldConfigMeta;

    public AssetConfigurationAPIModel getAssetConfiguration() {
        return assetConfiguration;
    }

    public AttachmentConfigurationAPIModel getAttachment() {
        return attachment;
    }

    public FormFieldConfigMetaAPIModel getFormFieldConfigMeta() {
        return formFieldConfigMeta;
    }

    public String getIrisNotificationUrl() {
        return irisNotificationUrl;
    }

    public List<UserFieldAPIModel> getUserFields() {
        return userFields;
    }

    public WorkspaceListAPIResponse getWorkspaceDetails() {
        return workspaceDetails;
    }

    public void setIrisNotificationUrl(String irisNotificationUrl) {
        this.irisNotificationUrl = irisNotificationUrl;
    }

    public void setUserFields(List<UserFieldAPIModel> userFields) {
        this.userFields = userFields;
    }

    @Override
    public String toString() {
        // The printed label is "ConfigMeta", not the class name, so log searches should use that
        // text.
        return "ConfigMeta{" +
                "irisNotificationUrl='" + irisNotificationUrl + '\'' +
                ", userFields=" + userFields +
                ", assetConfiguration=" + assetConfiguration +
                ", workspaceDetails=" + workspaceDetails +
                ", attachment=" + attachment +
                ", formFieldConfigMeta=" + formFieldConfigMeta +
                '}';
    }
}

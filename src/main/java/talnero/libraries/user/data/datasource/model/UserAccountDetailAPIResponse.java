/*
 * Top-level API response: the user and account detail, read from the JSON key "userdetail",
 * together with configuration metadata and custom translations. UserAccountDetailAPIModel and
 * ConfigMetaAPIModel hold the nested parts, so this class is where callers start reading a parsed
 * response.
 */
package talnero.libraries.user.data.datasource.model;

import com.google.gson.annotations.SerializedName;

public class UserAccountDetailAPIResponse {

    /**
     * Bound to the key "userdetail", so the Java name can change freely but the key must match the
     * payload.
     */
    @SerializedName("userdetail")
    private UserAccountDetailAPIModel userAccountDetail;
    private ConfigMetaAPIModel configMeta;
    private CustomTranslationsAPIModel customTranslations;

    public ConfigMetaAPIModel getConfigMeta() {
        return configMeta;
    }

    public CustomTranslationsAPIModel getCustomTranslations() {
        return customTranslations;
    }

    public UserAccountDetailAPIModel getUserAccountDetail() {
        return userAccountDetail;
    }

    public void setConfigMeta(ConfigMetaAPIModel configMeta) {
        this.configMeta = configMeta;
    }

    public void setCustomTranslations(CustomTranslationsAPIModel customTranslations) {
        this.customTranslations = customTranslations;
    }

    public void setUserAccountDetail(UserAccountDetailAPIModel userAccountDetail) {
        this.userAccountDetail = userAccountDetail;
    }

    @Override
    public String toString() {
        // The printed label is "UserAccountDetailResponse", which differs from the class name.
        return "UserAccountDetailResponse{" +
                "userAccountDetail=" + userAccountDetail +
                ", configMeta=" + configMeta +
                ", customTranslations=" + customTranslations +
                '}';
    }
}

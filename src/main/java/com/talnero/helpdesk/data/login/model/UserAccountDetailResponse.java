/*
 * Response body for user account details. It bundles the user detail with configuration metadata
 * and custom translations, gives each field a plain getter and setter, and prints all three in
 * toString.
 */
package com.talnero.helpdesk.data.login.model;

import com.talnero.helpdesk.domain.login.model.UserAccountDetail;
import com.google.gson.annotations.SerializedName;

public class UserAccountDetailResponse {

  /**
   * SerializedName makes Gson read and write this field under the JSON key userdetail, whatever
   * the Java field name is, so renaming the field does not change the wire format.
   */
  @SerializedName(value = "userdetail")
  private UserAccountDetail userAccountDetail;
  private ConfigMeta configMeta;
  private CustomTranslations customTranslations;

  public UserAccountDetail getUserAccountDetail() {
    return userAccountDetail;
  }

  public ConfigMeta getConfigMeta() {
    return configMeta;
  }

  public void setUserAccountDetail(UserAccountDetail userAccountDetail) {
    this.userAccountDetail = userAccountDetail;
  }

  public void setConfigMeta(ConfigMeta configMeta) {
    this.configMeta = configMeta;
  }

  public CustomTranslations getCustomTranslations() {
    return customTranslations;
  }

  public void setCustomTranslations(CustomTranslations customTranslations) {
    this.customTranslations = customTranslations;
  }

  @Override
  public String toString() {
    return "UserAccountDetailResponse{" +
        "userAccountDetail=" + userAccountDetail +
        ", configMeta=" + configMeta +
        ", customTranslations=" + customTranslations +
        '}';
  }
}

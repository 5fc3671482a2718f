/*
 * Mutable holder for the configuration metadata carried in the user account detail response: a
 * notification URL and a list of user fields, each with a getter and setter, plus a toString for
 * logging.
 */
package com.talnero.helpdesk.data.login.model;

import java.util.List;

public class ConfigMeta {

  private String irisNotificationUrl;
  private List<UserField> userFields;

  public String getIrisNotificationUrl() {
    return irisNotificationUrl;
  }

  public List<UserField> getUserFields() {
    return userFields;
  }

  public void setIrisNotificationUrl(String irisNotificationUrl) {
    this.irisNotificationUrl = irisNotificationUrl;
  }

  public void setUserFields(List<UserField> userFields) {
    this.userFields = userFields;
  }

  @Override
  public String toString() {
    return "ConfigMeta{" +
        "irisNotificationUrl='" + irisNotificationUrl + '\'' +
        ", userFields=" + userFields +
        '}';
  }
}

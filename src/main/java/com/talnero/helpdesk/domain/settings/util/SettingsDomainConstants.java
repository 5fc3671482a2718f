/*
 * Holds the fixed subject text for feedback requests and the home page choices.
 */
package com.talnero.helpdesk.domain.settings.util;

public class SettingsDomainConstants {

  public static final String Create_SUPPORT_REQUEST_SUBJECT = "Deskly Android App Feedback";

  public enum HomePage {
    TO_DO, TICKET
  }
}

/*
 * Holds the key names for alert filter entries and the path template for listing alerts.
 */
package com.talnero.helpdesk.data.alert;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class AlertDataConstants {
  /**
   * Single shared instance; the private constructor prevents any other.
   */
  public static final AlertDataConstants INSTANCE = new AlertDataConstants();

  public static final int $stable = 0;

  public static final String OPERATOR = "operator";

  public static final String CONDITION = "condition";

  public static final String VALUE = "value";

  /**
   * The one %s is filled with the filter text exactly as given.
   */
  public static final String GET_ALERT_LIST_FOR_GIVEN_PARAMS = "/api/_/ams/alerts?filter=%s";
  private AlertDataConstants() {
  }
}

/*
 * Closed set of three theme setting values: LIGHT, DARK and SYSTEM_DEFAULT.
 */
package com.talnero.helpdesk.data.common.model;

public enum AppThemeSetting {
    LIGHT,
    DARK,
    SYSTEM_DEFAULT
}

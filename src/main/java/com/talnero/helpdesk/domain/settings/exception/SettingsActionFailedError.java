/*
 * Throwable subclass carrying no message or cause; its constructor adds nothing.
 */
package com.talnero.helpdesk.domain.settings.exception;

public class SettingsActionFailedError extends Throwable {
    public SettingsActionFailedError() {
    }
}

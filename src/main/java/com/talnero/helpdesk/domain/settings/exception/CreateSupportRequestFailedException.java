/*
 * Checked exception with no message, produced when a support request reply does not report
 * success.
 */
package com.talnero.helpdesk.domain.settings.exception;

public class CreateSupportRequestFailedException extends Exception {

	public CreateSupportRequestFailedException() {
		super();
	}
}

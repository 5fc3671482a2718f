/*
 * Stateless marker throwable; catching Exception does not catch this type.
 */
package com.talnero.helpdesk.domain.login.exceptions;

public class UserNotAvailableException extends Throwable {
}

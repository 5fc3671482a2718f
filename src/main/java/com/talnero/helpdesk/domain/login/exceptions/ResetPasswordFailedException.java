/*
 * Stateless checked exception; unlike the other login errors, it extends Exception.
 */
package com.talnero.helpdesk.domain.login.exceptions;

public class ResetPasswordFailedException extends Exception {}

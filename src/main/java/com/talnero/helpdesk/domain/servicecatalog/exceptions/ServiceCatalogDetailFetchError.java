/*
 * Empty checked Throwable subclass with no message, cause or fields.
 */
package com.talnero.helpdesk.domain.servicecatalog.exceptions;

public class ServiceCatalogDetailFetchError extends Throwable {
}

/*
 * Empty checked Throwable that marks an agent catalog request whose response status was false.
 */
package com.talnero.helpdesk.domain.servicecatalog.exceptions;

public class ServiceCatalogRequestError extends Throwable {
}

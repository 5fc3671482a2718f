/*
 * Wraps one ServiceCatalogFieldProperty; itemField has package access and no setter, so only
 * same-package code or reflection assigns it.
 */
package talnero.libraries.ticket.lib.data.model.servicecatalog;

public class ServiceCatalogFieldHolder {
  ServiceCatalogFieldProperty itemField;

  public ServiceCatalogFieldProperty getItemField() {
    return itemField;
  }

  @Override
  public String toString() {
    return "ServiceCatalogFieldHolder{" +
        "itemField=" + itemField +
        '}';
  }
}

/*
 * A named group of field holders inside a ServiceCatalogFieldProperty, with setters for both
 * members; toString prints each holder, and each holder prints its nested property.
 */
package talnero.libraries.ticket.lib.data.model.servicecatalog;

import java.util.List;

public class ServiceCatalogFieldPropertySection {
  private String name;
  private List<ServiceCatalogFieldHolder> fields;

  public List<ServiceCatalogFieldHolder> getFields() {
    return fields;
  }

  public String getName() {
    return name;
  }

  /**
   * Stores the given list as is, without copying it.
   */
  public void setFields(List<ServiceCatalogFieldHolder> fields) {
    this.fields = fields;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Override
  public String toString() {
    return "ServiceCatalogFieldPropertySection{" +
        "name='" + name + '\'' +
        ", fields=" + fields +
        '}';
  }
}

/*
 * Form field definition for a service catalog item, which shared form code reads through the
 * FormFieldProperty overrides. Fields can nest: sections hold ServiceCatalogFieldHolder entries,
 * and each of those wraps another ServiceCatalogFieldProperty, so one field can carry a tree of
 * sub-fields. Only domType and sections have setters. Every other private field can be set only
 * through reflection and otherwise keeps its default of null, false or 0.
 */
package talnero.libraries.ticket.lib.data.model.servicecatalog;

import talnero.libraries.common.business.data.model.form.FormFieldProperty;
import talnero.libraries.common.business.data.model.form.NestedLevel;

import java.util.List;

public class ServiceCatalogFieldProperty extends FormFieldProperty {
  private String createdAt;
  private boolean deleted;
  private String description;
  private String fieldType;
  private Object fieldValue;
  private boolean isDefaultField;
  private String id;
  private long itemId;
  private boolean required;
  private String updatedAt;
  private Object fieldOptions;
  private String label;
  private String name;
  private List<Object> choices;
  private String domType;
  private List<ServiceCatalogFieldPropertySection> sections;
  private int position;
  private boolean visibleInPortal;
  private boolean searchable;
  private List<NestedLevel> nestedLevels;
  private List<List<Object>> nestedChoices;

  /**
   * Returns the stored list itself, so changes a caller makes to it show up in this object.
   */
  @Override
  public List<Object> getChoices() {
    return choices;
  }

  public String getCreatedAt() {
    return createdAt;
  }

  public String getDescription() {
    return description;
  }

  public String getDomType() {
    return domType;
  }

  /**
   * Returns name, the same value getName returns, so the override and the plain getter never
   * differ.
   */
  @Override
  public String getFieldName() {
    return name;
  }

  @Override
  public Object getFieldOptions() {
    return fieldOptions;
  }

  public String getFieldType() {
    return fieldType;
  }

  @Override
  public Object getFieldValue() {
    return fieldValue;
  }

  /**
   * id is a String and itemId is a long; neither is derived from the other.
   */
  @Override
  public String getId() {
    return id;
  }

  @Override
  public long getItemId() {
    return itemId;
  }

  @Override
  public String getLabel() {
    return label;
  }

  public String getName() {
    return name;
  }

  public List<List<Object>> getNestedChoices() {
    return nestedChoices;
  }

  public List<NestedLevel> getNestedLevels() {
    return nestedLevels;
  }

  public int getPosition() {
    return position;
  }

  /**
   * May be null, because nothing here fills in an empty list, so code walking the tree must check
   * before iterating.
   */
  public List<ServiceCatalogFieldPropertySection> getSections() {
    return sections;
  }

  public String getUpdatedAt() {
    return updatedAt;
  }

  @Override
  public boolean isDefaultField() {
    return isDefaultField;
  }

  public boolean isDeleted() {
    return deleted;
  }

  @Override
  public boolean isRequired() {
    return required;
  }

  public boolean isSearchable() {
    return searchable;
  }

  public boolean isVisibleInPortal() {
    return visibleInPortal;
  }

  public void setDomType(String domType) {
    this.domType = domType;
  }

  public void setSections(List<ServiceCatalogFieldPropertySection> sections) {
    this.sections = sections;
  }

  /**
   * Prints every field and recurses through sections and their holders into nested properties, so
   * a deep tree produces a long string.
   */
  @Override
  public String toString() {
    return "ServiceCatalogFieldProperty{" +
        "createdAt='" + createdAt + '\'' +
        ", deleted=" + deleted +
        ", description='" + description + '\'' +
        ", fieldType='" + fieldType + '\'' +
        ", fieldValue=" + fieldValue +
        ", isDefaultField=" + isDefaultField +
        ", id=" + id +
        ", itemId=" + itemId +
        ", label='" + label + '\'' +
        ", name='" + name + '\'' +
        ", position=" + position +
        ", required=" + required +
        ", searchable=" + searchable +
        ", updatedAt='" + updatedAt + '\'' +
        ", fieldOptions=" + fieldOptions +
        "', visibleInPortal=" + visibleInPortal +
        ", choices=" + choices +
        ", domType='" + domType + '\'' +
        ", nestedLevels=" + nestedLevels +
        ", nestedChoices=" + nestedChoices +
        ", sections=" + sections +
        '}';
  }
}

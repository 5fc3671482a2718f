package talnero.libraries.form.lib.data.model;

public interface FormField {

  String getId();
  String getName();
  String getLabel();
  String getPlaceholder();
  boolean getDefault();
  boolean getEditable();
  /**
   * Position is boxed and may be null, unlike the boolean flags.
   */
  Integer getPosition();
  FormFieldType getFieldType();
  String getFieldName();
  boolean getRequired();
  FormField copyFieldType(FormFieldType fieldType);
}

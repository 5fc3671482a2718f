/*
 * Describes one form field: identity, label and placeholder, flags, nullable position and type.
 */
package talnero.libraries.form.lib.data.model

interface FormField {

  val id: String
  val name: String
  val label: String
  val placeholder: String?
  val default: Boolean
  val editable: Boolean
  val position: Int?
  val fieldType: FormFieldType
  val fieldName: String
  val required: Boolean
  /**
   * fieldType is a val, so this takes a FormFieldType and returns a FormField.
   */
  fun copyFieldType(fieldType: FormFieldType): FormField
}

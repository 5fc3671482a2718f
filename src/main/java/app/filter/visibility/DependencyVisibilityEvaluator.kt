/*
 * Decides whether a field's value counts as filled in. Fields that are neither required nor
 * editable always pass. Otherwise a checkbox must be true, and a dropdown with choices must have a
 * complete category chain. Any other field only needs a non-null value.
 */
package app.filter.visibility

import app.form.NestedFieldOption
import app.form.fields.FormPresentationUtil
import app.form.validation.FormFieldPropertyClosureValidation

class DependencyVisibilityEvaluator : FormFieldPropertyClosureValidation {

  override fun isVisible(
    required: Boolean,
    editable: Boolean,
    domType: String,
    value: Any?,
    choices: List<*>?,
    dependentChoices: List<*>?
  ): Boolean {
    val result =
      if (required || editable) {
        // For example, a required text field with null fails, while a required checkbox with false
        // also fails.
        if (domType == "checkbox") asBoolean(value)
        else if (domType.startsWith("dropdown") && !choices.isNullOrEmpty()) matchesHierarchy(
          value,
          dependentChoices
        )
        else isNotNull(value)
      } else true
    return result
  }

  private fun findNestedChildren(choices: List<*>?, value: String?): MutableList<*>? {
    val children: MutableList<*>? = FormPresentationUtil.getNestedChildren(choices, value)
    // a single placeholder child is treated as no children at all
    if (children != null && children.size == 1 &&
      FormPresentationUtil.isPlaceholderOption(children[0] as NestedFieldOption)
    ) {
      // The list is cleared in place, so callers see an empty list instead of null.
      children.clear()
    }
    return children
  }

  private fun asBoolean(value: Any?): Boolean {
    // Only a Boolean true passes; null and values of other types give false.
    return value != null && value is Boolean && value
  }

  /**
   * Example: category_val is "A", and "A" has real subcategories, but subcategory_val is null, so
   * the result is false. If "A" has only a placeholder child, the subcategory level counts as
   * complete.
   */
  private fun matchesHierarchy(value: Any?, choices: List<*>?): Boolean {
    val nested = FormPresentationUtil.toNestedChoices(choices)
    val map = FormPresentationUtil.asMap(value)
    var result = false
    // When asMap yields null, the result stays false.
    if (map != null) {
      val category = map["category_val"] as String?
      val categoryExists = category != null
      val subCategory = findNestedChildren(nested, category)
      val subCategoryValue = map["subcategory_val"] as String?
      val subCategoryExists = if (!subCategory.isNullOrEmpty() && subCategoryValue == null) false else true
      // Items are looked up under the chosen subcategory, one level below it.
      val item = findNestedChildren(subCategory, subCategoryValue)
      val itemValue = map["item_val"] as String?
      val itemExists = if (!item.isNullOrEmpty() && itemValue == null) false else true
      result = categoryExists && subCategoryExists && itemExists
    }
    return result
  }

  private fun isNotNull(value: Any?): Boolean {
    return value != null
  }
}

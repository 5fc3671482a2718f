/*
 * Tells whether a tab item has an empty id, as OptionModel.none() does.
 */
package app.content

fun TabItem.isIdEmpty(): Boolean = this.id.isEmpty()

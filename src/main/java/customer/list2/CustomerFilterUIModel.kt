/*
 * Wraps a customer filter as a text-only tab item.
 */
package customer.list2

import app.content.StringValue
import app.content.TabItem
import talnero.features.customer.data.model.CustomerFilter

data class CustomerFilterUIModel(
    private val name: String,
    val filter: CustomerFilter
) : TabItem {
    /**
     * The filter's value becomes the tab id, so filters with equal values give equal ids.
     */
    override fun getId(): String = filter.value
    override fun getStyle(): StringValue = StringValue.Text(name)
    override fun getIcon(): Int? = null
}

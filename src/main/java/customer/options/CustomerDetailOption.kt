/*
 * Adapts a customer-detail entry to TabItem by handing back its constructor values from the
 * interface getters, with displayName serving as the style.
 */
package customer.options

import app.content.StringValue
import app.content.TabItem
import app.customer.detail.CustomerDetailEvent

data class CustomerDetailOption(
    private val id: String,
    private val displayName: StringValue,
    private val icon: Int?,
    val actionEvent: CustomerDetailEvent,
) : TabItem {
    override fun getStyle(): StringValue = displayName
    override fun getIcon(): Int? = icon
    override fun getId(): String = id
}

package customer.options

import app.content.StringValue
import app.content.TabItem
import app.customer.detail.CustomerDetailEvent

data class CustomerDetailOption(
    override val id: String,
    private val displayName: StringValue,
    override val icon: Int?,
    val actionEvent: CustomerDetailEvent,
) : TabItem {
    /**
     * TabItem's style exposes the display name, which stays private otherwise.
     */
    override val style: StringValue get() = displayName
}

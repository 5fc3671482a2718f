package customer.list2

import app.content.StringValue
import app.content.TabItem
import talnero.features.customer.data.model.CustomerFilter

data class CustomerFilterUIModel(
    private val name: String,
    val filter: CustomerFilter
) : TabItem {
    /**
     * Tab id comes from the filter value; name only feeds the displayed text.
     */
    override val id: String
        get() = filter.value
    override val style: StringValue
        get() = StringValue.Text(name)
    override val icon: Int?
        get() = null
}

package app.di.factory3

import app.content.StringValue
import com.talnero.helpdesk.R
import talnero.features.customer.data.model.ObreNex
import talnero.libraries.common.business.data.model.asset.AssetListItemDefaultFields
import talnero.usersettings.PropertyValue
import talnero.usersettings.UserSettingsProperty

/**
 * Turns a customer's asset into the labelled properties its card shows, in the order the user
 * chose; field names with no label here are left out.
 */
class ObreNexUtils {

    fun getFieldList(obreNex: ObreNex, userSelectedFieldNameList: List<String>): List<UserSettingsProperty> =
        userSelectedFieldNameList.mapNotNull { fieldName ->
            val label = LABELS[fieldName] ?: return@mapNotNull null
            UserSettingsProperty(
                title = StringValue.StringID(label),
                value = PropertyValue.Text(StringValue.Text(valueOf(obreNex, fieldName).orEmpty()))
            )
        }

    /**
     * The number after the last hyphen: "CI-12" gives "12", an id with no hyphen stays whole.
     */
    fun formatDisplayId(humanDisplayId: String): String = humanDisplayId.split("-").last()

    private fun valueOf(obreNex: ObreNex, fieldName: String): String? = when (fieldName) {
        AssetListItemDefaultFields.DEPARTMENT.fieldName -> obreNex.departmentName
        AssetListItemDefaultFields.LOCATION.fieldName -> obreNex.locationName
        AssetListItemDefaultFields.MANAGED_BY.fieldName -> obreNex.managedByEmail
        AssetListItemDefaultFields.ASSET_TAG.fieldName -> obreNex.assetTag
        AssetListItemDefaultFields.GROUP_NAME.fieldName -> obreNex.groupName
        AssetListItemDefaultFields.BUSINESS_IMPACT.fieldName -> obreNex.businessImpact
        AssetListItemDefaultFields.AGENT_NAME.fieldName -> obreNex.agentName
        else -> null
    }

    private companion object {
        // The asset list's field labels (AssetItemViewHolder); the agent's as the ticket row names it.
        val LABELS = mapOf(
            AssetListItemDefaultFields.ASSET_TAG.fieldName to 2131886267,
            AssetListItemDefaultFields.LOCATION.fieldName to 2131887244,
            AssetListItemDefaultFields.DEPARTMENT.fieldName to 2131886534,
            AssetListItemDefaultFields.MANAGED_BY.fieldName to 2131886270,
            AssetListItemDefaultFields.GROUP_NAME.fieldName to 2131886271,
            AssetListItemDefaultFields.BUSINESS_IMPACT.fieldName to 2131886583,
            AssetListItemDefaultFields.AGENT_NAME.fieldName to R.string.ticket_agent,
        )
    }
}

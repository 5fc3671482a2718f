/*
 * Binds one asset row of a selectable list. The row shows a name, a type line, an optional
 * workspace avatar and up to four configurable labelled fields laid out across two lines. Views
 * are bound once with ButterKnife when the holder is built. bindAsset then resets every slot and
 * refills it, which keeps reused holders from showing the previous row's data. The field order
 * comes from the customization setting, and the labels come from a map of string resources keyed
 * by field name.
 */
package com.talnero.helpdesk.ui.user.asset.adapter

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.talnero.helpdesk.R
import ui.card.FieldTextView
import ui.card.LabelValueView
import com.talnero.helpdesk.domain.common.model.GenericListItemFieldCustomizationSetting
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter
import com.talnero.helpdesk.ui.common.view.UserAvatarView
import app.content.WorkspaceUiModel
import talnero.libraries.common.business.data.model.asset.AssetListItemDefaultFields
import asset.model.AssetListItemViewModel
import app.template.TemplateRenderer
import extensions.setTextValue

open class AssetItemViewHolder(
    private val context: Context,
    itemView: View,
    adapter: BaseSelectableAdapter,
    private val genericListItemFieldCustomizationSetting: GenericListItemFieldCustomizationSetting,
) : BaseSelectableAdapter.BaseSelectableViewHolder(itemView, adapter) {

    /**
     * Container for the first two field slots. It is hidden by clearFields and shown only when
     * slot index 0 receives a view.
     */
    @BindView(R.id.layout_line_1)
    lateinit var layoutLine1: LinearLayout

    @BindView(R.id.layout_line_2)
    lateinit var layoutLine2: LinearLayout

    @BindView(R.id.tv_name)
    lateinit var tvName: TextView

    @BindView(R.id.tv_asset_type)
    lateinit var tvAssetType: TextView

    @BindView(R.id.tv_ci_type)
    lateinit var tvCiType: TextView

    @BindView(R.id.layout_field_1)
    lateinit var layoutField1: LinearLayout

    @BindView(R.id.layout_field_2)
    lateinit var layoutField2: LinearLayout

    @BindView(R.id.layout_field_3)
    lateinit var layoutField3: LinearLayout

    @BindView(R.id.layout_field_4)
    lateinit var layoutField4: LinearLayout

    @BindView(R.id.workspace_avatar_view)
    lateinit var workspaceAvatarView: UserAvatarView

    init {
        // The lateinit view fields are filled here, so this must run before any bind call touches
        // them.
        bindViews()
    }

    private fun bindViews() {
        ButterKnife.bind(this, itemView)
    }

    /**
     * Undoes the previous binding on a recycled holder. tvAssetType is not reset here because
     * bindAsset always overwrites it.
     */
    private fun clearFields() {
        layoutField1.removeAllViews()
        layoutField2.removeAllViews()
        layoutField3.removeAllViews()
        layoutField4.removeAllViews()
        layoutLine1.visibility = View.GONE
        layoutLine2.visibility = View.GONE
        tvName.setTextValue("")
        tvCiType.setTextValue("")
    }

    private fun bindAvatar(workspaceUiModel: WorkspaceUiModel?) {
        // A null workspace hides the avatar. A workspace with an empty name changes nothing, so
        // the avatar keeps whatever visibility the earlier binding left.
        workspaceUiModel?.let {
            if (it.name.isNotEmpty()) {
                workspaceAvatarView.visibility = View.VISIBLE
                workspaceAvatarView.loadLargeAvatar(it.avatarUrl, it.name, it.workspaceId)
            }
        } ?: run { workspaceAvatarView.visibility = View.GONE }
    }

    protected open fun bindAsset(asset: AssetListItemViewModel) {
        clearFields()
        tvName.setTextValue(asset.name)
        tvCiType.visibility = View.VISIBLE
        bindAvatar(asset.workspaceUiModel)
        tvAssetType.visibility = View.VISIBLE
        tvAssetType.setTextValue(asset.ciTypeName)
        tvCiType.setTextValue(TemplateRenderer.render(
            context.getString(2131886269) + ": " + asset.ciTypeName
        ))

        val fieldsToShow = getOrderedFieldNames(genericListItemFieldCustomizationSetting)
        fieldsToShow.forEachIndexed { index, fieldName ->
            val title = getFieldLabels()[fieldName]
            val view = when (fieldName) {
                AssetListItemDefaultFields.DEPARTMENT.fieldName -> {
                    FieldTextView(itemView.context, title!!, asset.departmentName)
                }

                AssetListItemDefaultFields.LOCATION.fieldName -> {
                    FieldTextView(itemView.context, title!!, asset.locationName)
                }

                AssetListItemDefaultFields.MANAGED_BY.fieldName -> {
                    LabelValueView(
                        itemView.context,
                        title!!,
                        asset.managedByEmail
                    )
                }

                AssetListItemDefaultFields.ASSET_TAG.fieldName -> {
                    FieldTextView(itemView.context, title!!, asset.assetTag)
                }

                AssetListItemDefaultFields.GROUP_NAME.fieldName -> {
                    FieldTextView(itemView.context, title!!, asset.groupName)
                }

                AssetListItemDefaultFields.BUSINESS_IMPACT.fieldName -> {
                    FieldTextView(itemView.context, title!!, asset.businessImpact)
                }

                else -> null
            }
            if (view != null) when (index) {
                0 -> {
                    layoutField1.addView(view)
                    layoutLine1.visibility = View.VISIBLE
                }

                1 -> layoutField2.addView(view)

                2 -> {
                    layoutField3.addView(view)
                    layoutLine2.visibility = View.VISIBLE
                }

                3 -> layoutField4.addView(view)
            }
        }
    }

    private fun getFieldLabels(): Map<String, String> {
        val labels = mutableMapOf<String, String>()
        labels[AssetListItemDefaultFields.ASSET_TAG.fieldName] =
            TemplateRenderer.render(itemView.context.getString(2131886267))
        labels[AssetListItemDefaultFields.LOCATION.fieldName] =
            itemView.context.getString(2131887244)
        labels[AssetListItemDefaultFields.DEPARTMENT.fieldName] =
            TemplateRenderer.render(itemView.context.getString(2131886534))
        labels[AssetListItemDefaultFields.MANAGED_BY.fieldName] =
            itemView.context.getString(2131886270)
        labels[AssetListItemDefaultFields.GROUP_NAME.fieldName] =
            itemView.context.getString(2131886271)
        labels[AssetListItemDefaultFields.BUSINESS_IMPACT.fieldName] =
            itemView.context.getString(2131886583)
        return labels
    }

    /**
     * Reads keys 1 to size as 1-based positions and turns them into a 0-based list. A size of 3
     * reads keys 1, 2 and 3, and any missing key gives null.
     */
    private fun getOrderedFieldNames(setting: GenericListItemFieldCustomizationSetting): List<String?> {
        return (1..setting.fieldsOrderMap.size)
            .map { setting.fieldsOrderMap[it] as String? }
    }

}

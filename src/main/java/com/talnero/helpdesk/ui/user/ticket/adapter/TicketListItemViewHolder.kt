/*
 * Fills a ticket list row whose field slots hold either fixed requester and status fields or a
 * user-configured order from GenericListItemFieldCustomizationSetting. bindTicket clears every
 * slot, fills the header texts, chooses default or configured fields, and then reflects the
 * adapter's selection state. The configured order is read from a 1-based map into a list, and each
 * key becomes a LabelValueView or FieldTextView in slots one to four. Keys with no matching view
 * and entries past the fourth produce nothing.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import ui.card.FieldTextView
import ui.card.LabelValueView
import com.talnero.helpdesk.R
import com.talnero.helpdesk.domain.common.model.GenericListItemFieldCustomizationSetting
import com.talnero.helpdesk.domain.common.util.TicketListItemDefaultFields
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter
import com.talnero.helpdesk.ui.common.view.UserAvatarView
import com.talnero.helpdesk.ui.user.settings.activity.SettingsCustomDisplayFieldsActivity
import app.content.WorkspaceUiModel
import extensions.setTextValue
import app.text.StringUtils
import ticket.viewmodel.TicketListItemViewModel

/**
 * baseAdapter is typed nullable but is asserted with !!, so passing null throws during
 * construction; useDefaultFields defaults to true, which ignores the configured order.
 */
open class TicketListItemViewHolder(
    itemView: View,
    private val context: Context,
    baseAdapter: BaseSelectableAdapter?,
    private val genericListItemFieldCustomizationSetting: GenericListItemFieldCustomizationSetting,
    private val useDefaultFields: Boolean = true
) : BaseSelectableAdapter.BaseSelectableViewHolder(itemView, baseAdapter!!) {

    @BindView(2131364298)
    lateinit var tvTicketId: TextView

    @BindView(2131364042)
    lateinit var layoutField1: LinearLayout

    @BindView(2131364043)
    lateinit var layoutField2: LinearLayout

    @BindView(2131364044)
    lateinit var layoutField3: LinearLayout

    @BindView(2131364045)
    lateinit var layoutLine1: LinearLayout

    @BindView(2131364046)
    lateinit var layoutLine2: LinearLayout

    @BindView(2131364280)
    lateinit var selectedTick: ImageView

    @BindView(2131364289)
    lateinit var tvSubject: TextView

    @BindView(2131364277)
    lateinit var tvSlaStatusContainer: LinearLayout

    @BindView(2131364294)
    lateinit var tvSlaStatus: TextView

    @BindView(2131364288)
    lateinit var tvCreatedAt: TextView

    @BindView(2131364044)
    lateinit var layoutField4: LinearLayout

    @BindView(2131364191)
    lateinit var workspaceAvatarView: UserAvatarView

    init {
        bindViews()
    }

    /**
     * Slot is index plus one. The label map is rebuilt for every field, and a key absent from it
     * throws on !!. A key that createFieldView does not know still uses up its slot: with keys
     * unknown then agent name, the agent lands in slot 2 while layoutLine1 stays hidden. Entries
     * past the fourth match no branch and are dropped.
     */
    private fun addConfiguredFields(fields: List<String>, ticket: TicketListItemViewModel) {
        fields.forEachIndexed { index, key ->
            val label = SettingsCustomDisplayFieldsActivity.buildTicketFieldLabels(context)[key]!!
            val fieldView = createFieldView(key, label, ticket) ?: return@forEachIndexed

            // Place the field by its position in the configured order
            when (index + 1) {
                1 -> {
                    layoutField1.addView(fieldView)
                    layoutLine1.visibility = VISIBLE
                }

                2 -> layoutField2.addView(fieldView)
                3 -> {
                    layoutField3.addView(fieldView)
                    layoutLine2.visibility = VISIBLE
                }

                4 -> {
                    layoutField4.addView(fieldView)
                }
            }
        }
    }

    /**
     * Requester and agent names use LabelValueView while status and priority use FieldTextView;
     * any other key yields null, which callers treat as "skip this slot".
     */
    private fun createFieldView(key: String, label: String, ticket: TicketListItemViewModel): View? =
        when {
            key == TicketListItemDefaultFields.REQUESTER_NAME.fieldName -> LabelValueView(
                context,
                label,
                ticket.requesterName
            )

            key == TicketListItemDefaultFields.AGENT_NAME.fieldName -> LabelValueView(
                context,
                label,
                ticket.agentName
            )

            key == TicketListItemDefaultFields.STATUS_NAME.fieldName -> FieldTextView(
                context,
                label,
                ticket.statusName
            )

            key == TicketListItemDefaultFields.PRIORITY_NAME.fieldName -> FieldTextView(
                context,
                label,
                ticket.priorityName
            )

            else -> null
        }

    /**
     * Assumes keys run from 1 up to the map's size with no gap. For example {1:"a", 2:"b"} gives
     * ["a","b"], while {1:"a", 3:"b"} looks up key 2 and throws on !!.
     */
    private fun getOrderedFieldNames(setting: GenericListItemFieldCustomizationSetting): List<String> {
        val orderedFields = mutableListOf<String>()
        for (i in 1..setting.fieldsOrderMap.size) {
            val field = setting.fieldsOrderMap[i]!!
            orderedFields.add(field)
        }

        return orderedFields
    }

    private fun bindViews() {
        ButterKnife.bind(this, itemView)
    }

    /**
     * Both line containers start hidden here and are shown again only when something is placed in
     * slot 1 or slot 3, or when default fields are used.
     */
    private fun resetViews() {
        layoutField1.removeAllViews()
        layoutField2.removeAllViews()
        layoutField3.removeAllViews()
        layoutField4.removeAllViews()
        layoutLine1.visibility = GONE
        layoutLine2.visibility = GONE
        tvTicketId.setTextValue("")
        tvSubject.setTextValue("")
        tvSlaStatus.setTextValue("")
        tvSlaStatusContainer.visibility = GONE
        tvCreatedAt.setTextValue("")
        tvCreatedAt.visibility = GONE
    }

    private fun bindAvatar(workspace: WorkspaceUiModel?) {
        // A null workspace or a workspace with an empty name hides the avatar.
        workspace?.let {
            if (workspace.name.isNotEmpty()) {
                workspaceAvatarView.visibility = VISIBLE
                workspaceAvatarView.loadLargeAvatar(it.avatarUrl, it.name, it.workspaceId)
            } else {
                workspaceAvatarView.visibility = GONE
            }
        } ?: run {
            workspaceAvatarView.visibility = GONE
        }
    }

    fun bindTicket(ticketListItemVM: TicketListItemViewModel) {
        resetViews()

        // An empty subject is shown as the common_no_subject string rather than a blank line.
        tvSubject.setTextValue(
            ticketListItemVM.subject.ifEmpty {
                context.getString(R.string.common_no_subject)
            }
        )
        tvTicketId.setTextValue(
            String.format(
                context.getString(R.string.ticket_id),
                ticketListItemVM.getHumanDisplayId()
            )
        )
        bindAvatar(ticketListItemVM.source)

        tvTicketId.setTextValue(
            String.format(
                context.getString(R.string.ticket_id),
                ticketListItemVM.getHumanDisplayId()
            )
        )
        tvTicketId.visibility = VISIBLE

        // tvCreatedAt was hidden by resetViews, so an empty createdAt leaves it hidden.
        if (StringUtils.isNotEmpty(ticketListItemVM.createdAt)) {
            tvCreatedAt.setTextValue(
                String.format(
                    context.getString(R.string.created_on_prefix),
                    ticketListItemVM.createdAt
                )
            )
            tvCreatedAt.visibility = VISIBLE
        }

        // The container and the text view are both shown, since resetViews hid the container.
        if (!TextUtils.isEmpty(ticketListItemVM.slaStatus)) {
            tvSlaStatus.setTextValue(ticketListItemVM.slaStatus)
            tvSlaStatus.visibility = VISIBLE
            tvSlaStatusContainer.visibility = VISIBLE
        }

        // The ordered list is built before the branch, so a gap in fieldsOrderMap throws even when
        // default fields are shown.
        val orderedFieldNames = getOrderedFieldNames(genericListItemFieldCustomizationSetting)

        if (useDefaultFields) {
            // show requester and status in the first two fields
            layoutField1.addView(
                createFieldView(
                    TicketListItemDefaultFields.REQUESTER_NAME.fieldName,
                    SettingsCustomDisplayFieldsActivity.buildTicketFieldLabels(context)[TicketListItemDefaultFields.REQUESTER_NAME.fieldName]!!,
                    ticketListItemVM
                )
            )
            layoutField2.addView(
                createFieldView(
                    TicketListItemDefaultFields.STATUS_NAME.fieldName,
                    SettingsCustomDisplayFieldsActivity.buildTicketFieldLabels(context)[TicketListItemDefaultFields.STATUS_NAME.fieldName]!!,
                    ticketListItemVM
                )
            )
            layoutLine1.visibility = VISIBLE
        } else {
            addConfiguredFields(orderedFieldNames, ticketListItemVM)
        }

        // In selection mode the tick is shown only for checked rows; outside selection mode this
        // method leaves the tick's visibility as it was.
        if (adapter.isSelectionMode()) {
            selectedTick.visibility = GONE
            if (adapter.isItemChecked(adapterPosition)) {
                selectedTick.visibility = VISIBLE
            }
        }
        // Runs in both modes, so the row's selected state always follows the adapter's checked
        // state for this position.
        itemView.isSelected = adapter.isItemChecked(adapterPosition)
    }
}

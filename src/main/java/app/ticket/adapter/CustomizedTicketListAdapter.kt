/*
 * Renders a paged ticket list in which each row shows the subject, a type-id code, an optional
 * workspace avatar, a date line and up to four field views. The adapter owns the items, the portal
 * and the showAgentFields flag, and each holder casts its adapter back to read them. On the agent
 * portal, bind takes the field order from the saved ticket list customization, builds one view per
 * field, fills the first four rows and shows the selection state. Other portals get a fixed layout
 * with status and agent. Clickable InfoCards report taps to TicketListItemListener with the
 * holder's adapter position.
 */
package app.ticket.adapter

import account.ModuleType2
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.content.WorkspaceUiModel
import app.template.TemplateRenderer
import app.ui.binding.UserProfileBinding2
import extensions.setTextValue
import app.text.StringUtils
import com.talnero.helpdesk.R
import com.talnero.helpdesk.domain.common.model.GenericListItemFieldCustomizationSetting
import com.talnero.helpdesk.domain.common.util.TicketListItemDefaultFields.AGENT_NAME
import com.talnero.helpdesk.domain.common.util.TicketListItemDefaultFields.PRIORITY_NAME
import com.talnero.helpdesk.domain.common.util.TicketListItemDefaultFields.REQUESTER_NAME
import com.talnero.helpdesk.domain.common.util.TicketListItemDefaultFields.STATUS_NAME
import com.talnero.helpdesk.domain.settings.interactor.SettingsInteractor
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter.BaseSelectableViewHolder
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter
import com.talnero.helpdesk.ui.user.settings.activity.SettingsCustomDisplayFieldsActivity
import talnero.libraries.common.business.data.model.Portal
import talnero.libraries.common.business.data.model.Portal.AGENT_PORTAL
import ticket.viewmodel.CustomTicketListItem
import ui.card.FieldTextView
import ui.card.InfoCard
import ui.card.LabelValueView

/**
 * Adapter responsible for displaying ticket list item according to user customized fields settings.
 */
class CustomizedTicketListAdapter(
    private val context: Context,
    val portal: Portal,
    private val module: ModuleType2,
    private val items: MutableList<CustomTicketListItem>,
    private val listener: TicketListItemListener,
    private val settingsInteractor: SettingsInteractor,
    showAgentFields: Boolean = false
) : FSBaseWithLoadMoreAdapter(items) {

    /**
     * Every row is rebound because createFieldView uses this flag to choose between a clickable
     * InfoCard and a plain view for priority, status and agent.
     */
    var showAgentFields = showAgentFields
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseSelectableViewHolder {
        val binding = UserProfileBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        // Passing this adapter lets the holder cast it back later to read the portal, the flag,
        // the settings and the selection state.
        return CustomizedTicketListViewHolder(parent.context, binding, this, listener)
    }

    override fun bindItemViewHolder(holder: BaseSelectableViewHolder, position: Int) {
        val viewHolder = holder as CustomizedTicketListViewHolder
        val ticketItem = items[position] as CustomTicketListItem
        viewHolder.bind(ticketItem)
    }

    /**
     * ViewHolder responsible for displaying a ticket item.
     */
    class CustomizedTicketListViewHolder(
        private val context: Context,
        private val binding: UserProfileBinding2,
        private val baseAdapter: FSBaseWithLoadMoreAdapter,
        private val listener: TicketListItemListener
    ) : BaseSelectableViewHolder(binding.root, baseAdapter) {

        /**
         * The holder is reset first because field views are appended with addView; without
         * resetViews, views from earlier items would pile up in the rows.
         */
        fun bind(ticketItem: CustomTicketListItem) {
            with(binding) {
                resetViews()
                titleText.setTextValue(if (ticketItem.subject.isEmpty()) context.getString(R.string.no_subject) else ticketItem.subject)
                // Joins the type and the id with a hyphen; for example, displayType "SR" and
                // displayId 7 give "SR-7".
                nameText.setTextValue("${ticketItem.displayType}-${ticketItem.displayId}")
                bindInfoBanner(ticketItem.displayDetails)
                nameText.visibility = View.VISIBLE
                // emailText is only filled and made visible when createdAt has text, and createdAt
                // is the argument of the due_by format string.
                if (StringUtils.isNotEmpty(ticketItem.createdAt)) {
                    emailText.setTextValue(String.format(context.getString(R.string.due_by), ticketItem.createdAt))
                    emailText.visibility = View.VISIBLE
                }

                // The constructor accepts any FSBaseWithLoadMoreAdapter, but this cast throws
                // ClassCastException unless the adapter is a CustomizedTicketListAdapter.
                val adapter = baseAdapter as CustomizedTicketListAdapter
                if (adapter.portal == AGENT_PORTAL) {
                    if (!TextUtils.isEmpty(ticketItem.ticketLabel)) {
                        phoneText.setTextValue(ticketItem.ticketLabel)
                        phoneText.visibility = View.VISIBLE
                        cardLayout.visibility = View.VISIBLE
                    }

                    // Field names follow the order saved in the settings; buildTicketFieldLabels
                    // is rebuilt for each field and must hold a label for every name, or the !!
                    // throws NullPointerException.
                    val fieldNames = getOrderedFieldNames(adapter.getCustomizationSetting())
                    for (index in 1..fieldNames.size) {
                        val fieldName = fieldNames[index - 1]
                        val fieldView = createFieldView(
                            context,
                            fieldName,
                            SettingsCustomDisplayFieldsActivity.buildTicketFieldLabels(context)[fieldName]!!,
                            ticketItem,
                            adapter.portal,
                            adapter.showAgentFields
                        )

                        fieldView?.let {
                            // Only positions 1 to 4 have a row, so a fifth field is built but
                            // dropped. A null view still uses up its position: an unknown name in
                            // second place leaves rowSecond empty. Positions 1 and 3 also reveal
                            // rowFifth and rowSixth.
                            when (index) {
                                1 -> {
                                    rowFirst.addView(it)
                                    rowFifth.visibility = View.VISIBLE
                                }
                                2 -> {
                                    rowSecond.addView(it)
                                }
                                3 -> {
                                    rowThird.addView(it)
                                    rowSixth.visibility = View.VISIBLE
                                }
                                4 -> {
                                    rowFourth.addView(it)
                                }
                            }
                        }
                    }

                    // In selection mode an unchecked row shows the tertiary icon and a checked row
                    // shows the secondary one; outside selection mode both stay hidden, as
                    // resetViews left them.
                    if (adapter.isSelectionMode()) {
                        iconTertiary.visibility = View.VISIBLE
                        iconSecondary.visibility = View.GONE
                        if (adapter.isItemChecked(adapterPosition)) {
                            iconSecondary.visibility = View.VISIBLE
                            iconTertiary.visibility = View.GONE
                        }
                    }

                    // isSelected follows the checked state on every agent row, even when selection
                    // mode is off.
                    itemView.isSelected = adapter.isItemChecked(adapterPosition)
                } else {
                    // Non-agent portals ignore the customization setting and the selection icons.
                    bindRequesterLayout(ticketItem)
                }
            }
        }

        /**
         * The avatar is shown only for a workspace with a non-empty name; a null workspace or a
         * blank name hides it. resetViews never touches avatarView, so this is the only place a
         * recycled row's old avatar gets cleared.
         */
        private fun bindInfoBanner(workspace: WorkspaceUiModel?) {
            binding.run {
                workspace?.let {
                    if (workspace.name.isNotEmpty()) {
                        avatarView.visibility = View.VISIBLE
                        avatarView.loadLargeAvatar(workspace.avatarUrl, workspace.name, workspace.workspaceId)
                    } else {
                        hideInfoBanner(binding)
                    }
                } ?: hideInfoBanner(binding)
            }
        }

        private fun hideInfoBanner(binding: UserProfileBinding2) {
            binding.run {
                avatarView.visibility = View.GONE
            }
        }

        /**
         * Puts createdAt in phoneText (where the agent path puts ticketLabel), then status in
         * rowFirst and agent name in rowSecond. Both use REQUESTER_PORTAL and false, so
         * createFieldView returns plain, non-clickable views.
         */
        private fun bindRequesterLayout(ticketItem: CustomTicketListItem) {
            with(binding) {
                if (!TextUtils.isEmpty(ticketItem.createdAt)) {
                    phoneText.setTextValue(ticketItem.createdAt)
                    phoneText.visibility = View.VISIBLE
                    cardLayout.visibility = View.VISIBLE
                }
                val fieldName = STATUS_NAME.fieldName
                val fieldView = createFieldView(
                    context,
                    fieldName,
                    SettingsCustomDisplayFieldsActivity.buildTicketFieldLabels(context)[fieldName]!!,
                    ticketItem,
                    Portal.REQUESTER_PORTAL,
                    false
                )

                fieldView?.let {
                    rowFirst.addView(it)
                    rowFifth.visibility = View.VISIBLE
                }
                val agentFieldName = AGENT_NAME.fieldName
                val createView = createFieldView(
                    context,
                    agentFieldName,
                    SettingsCustomDisplayFieldsActivity.buildTicketFieldLabels(context)[agentFieldName]!!,
                    ticketItem,
                    Portal.REQUESTER_PORTAL,
                    false
                )
                createView?.let {
                    rowSecond.addView(it)
                }
            }
        }

        private fun onPrimaryActionClicked() {
            // adapterPosition is read at click time, so it can be RecyclerView.NO_POSITION if the
            // holder is no longer bound to an item.
            listener.onPrimaryAction(adapterPosition)
        }

        /**
         * Returns the ordered field id name list based on [GenericListItemFieldCustomizationSetting]
         */
        private fun getOrderedFieldNames(setting: GenericListItemFieldCustomizationSetting): List<String> {
            // Reads keys 1 through the map size in turn, so the keys must run from 1 to n with no
            // gaps. For example, {1: status, 2: priority} gives [status, priority], while keys {1,
            // 3} make key 2 missing and the !! throws.
            val fieldNames = ArrayList<String>()
            for (i in 1..setting.fieldsOrderMap.size) {
                val fieldName = setting.fieldsOrderMap[i]!!
                fieldNames.add(fieldName)
            }
            return fieldNames
        }

        /**
         * Creates and returns a view for the given field name from the ticket item.
         * Returns null for fields that have no view.
         */
        private fun createFieldView(
            context: Context,
            fieldName: String,
            label: String,
            item: CustomTicketListItem,
            portal: Portal,
            showAgentFields: Boolean
        ): View? {
            // A clickable InfoCard is built only when the portal is AGENT_PORTAL and
            // showAgentFields is false. Priority then maps to the secondary action and carries its
            // indicator icon, status maps to the tertiary action, and agent maps to the primary
            // one. Requester is always a LabelValueView. Unknown names return null.
            return when (fieldName) {
                PRIORITY_NAME.fieldName -> {
                    if (portal == AGENT_PORTAL && !showAgentFields) {
                        InfoCard(context, label, item.priority, object : InfoCard.ClickListener {
                            override fun onClick() {
                                onSecondaryActionClicked()
                            }
                        }, frontImage = item.priorityIndicatorIcon)
                    } else {
                        // The plain variants use the colon label resources instead of the label
                        // passed in.
                        FieldTextView(context, context.getString(R.string.priority_colon), item.priority)
                    }
                }
                REQUESTER_NAME.fieldName -> {
                    val labelValueView = LabelValueView(context, label, item.requesterName)
                    // User details are set only when both id and name are present, and a missing
                    // avatar URL is passed as an empty string.
                    if (item.requesterId != null && item.requesterName != null) {
                        labelValueView.setUserDetails(item.requesterId, item.requesterName, item.requesterAvatarUrl ?: "")
                    }
                    labelValueView
                }
                STATUS_NAME.fieldName -> {
                    if (portal == AGENT_PORTAL && !showAgentFields) {
                        InfoCard(context, label, item.status, object : InfoCard.ClickListener {
                            override fun onClick() {
                                onTertiaryActionClicked()
                            }
                        })
                    } else {
                        FieldTextView(context, context.getString(R.string.status_colon), item.status)
                    }
                }
                AGENT_NAME.fieldName -> {
                    if (portal == AGENT_PORTAL && !showAgentFields) {
                        InfoCard(context, label, item.agentName, object : InfoCard.ClickListener {
                            override fun onClick() = onPrimaryActionClicked()
                        })
                    } else {
                        LabelValueView(context, label, item.agentName)
                    }
                }
                else -> null
            }
        }

        private fun onSecondaryActionClicked() {
            listener.onSecondaryAction(adapterPosition)
        }

        private fun onTertiaryActionClicked() {
            listener.onTertiaryAction(adapterPosition)
        }

        /**
         * Resets all views to default state.
         */
        private fun resetViews() {
            // Rows are emptied because bind appends to them; rowFifth and rowSixth start hidden
            // and are shown again only when a field lands in the first or third row.
            binding.run {
                rowFirst.removeAllViews()
                rowSecond.removeAllViews()
                rowThird.removeAllViews()
                rowFourth.removeAllViews()
                rowFifth.visibility = View.GONE
                rowSixth.visibility = View.GONE
                nameText.setTextValue("")
                titleText.setTextValue("")
                phoneText.setTextValue("")
                emailText.setTextValue("")
                iconSecondary.visibility = View.GONE
                iconTertiary.visibility = View.GONE
            }
        }
    }

    /**
     * Listener for user interactions with a ticket item.
     */
    interface TicketListItemListener {
        /**
         * Each position is the tapped row's adapter position: primary comes from the agent card,
         * secondary from the priority card and tertiary from the status card.
         */
        fun onPrimaryAction(position: Int)
        fun onSecondaryAction(position: Int)
        fun onTertiaryAction(position: Int)
    }

    /**
     * Returns the list view customization settings for tickets.
     */
    fun getCustomizationSetting(): GenericListItemFieldCustomizationSetting {
        // Always reads the TICKETS module setting, not the module passed to the constructor, and
        // it is fetched again on every agent-row bind.
        return settingsInteractor.getCustomizedListViewSetting(ModuleType2.TICKETS.type)
    }

    /**
     * Replaces the contents of an item with a new the one.
     */
    fun replaceItem(item: CustomTicketListItem, position: Int) {
        // Writes into the list shared with the base adapter and redraws only that row; a position
        // outside the list throws IndexOutOfBoundsException.
        items[position] = item
        notifyItemChanged(position)
    }

    override fun getLoadedResultsText(loadedItemsCount: Int): String? {
        // loadedItemsCount is both the plural quantity and the format argument, and the resulting
        // string is then passed through TemplateRenderer.render.
        return TemplateRenderer.render(context.resources.getQuantityString(R.plurals.solutions_list_loaded_results, loadedItemsCount, loadedItemsCount))
    }
}

/*
 * Shows account rows in a RecyclerView, optionally followed by an agent row and a requester row.
 * The item count and view type both come from items.size plus the two constructor flags, and
 * onBindViewHolder repeats the same position test to pick ItemViewHolder or ActionViewHolder.
 * Assigning items replaces the whole list and redraws every row. Clicks in either holder are
 * reported to ViewEventTracker and then passed to the one shared listener, with the holder's
 * adapter position or its row view.
 */
package app.handoff.list

import account.SwitchAction
import account.UserAccountViewModel
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.template.TemplateRenderer
import app.ui.binding.ImageTextBinding
import app.ui.binding.UserProfileBinding3
import app.user.navigation.HtmlUtils
import com.google.android.material.color.MaterialColors
import ui.tracking.ViewEventTracker
import app.text.StringUtils
import com.talnero.helpdesk.R

/**
 * Both flags are vals, so the extra rows can only be added or dropped by building a new adapter.
 */
class HandoffAdapter(
    private val context: Context,
    private val hasLeadingRow: Boolean,
    private val hasTrailingRow: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * onCreateViewHolder treats every value other than itemType as an action row, so headerType
     * and footerType share ActionViewHolder and differ only in bind.
     */
    private val itemType: Int = 1
    val headerType: Int = 2
    val footerType: Int = 3

    /**
     * Each assignment calls notifyDataSetChanged, so every visible row rebinds even when only one
     * entry differs.
     */
    var items: List<UserAccountViewModel> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    interface ActionListener {
        fun onItemClick(recyclerView: RecyclerView?, view: View?, position: Int)
        fun onItemLongClick(recyclerView: RecyclerView?, view: View?, position: Int)
        fun onActionClick(position: Int)
        fun onAgentClick(recyclerView: RecyclerView, view: View)
        fun onRequesterClick(recyclerView: RecyclerView, view: View)
    }

    var listener: ActionListener? = null

    /**
     * With 2 items and only hasTrailingRow set, the count is 3, and getItemViewType falls through
     * to footerType for position 2.
     */
    override fun getItemCount(): Int {
        var totalCount = items.size
        if (hasLeadingRow) totalCount++
        if (hasTrailingRow) totalCount++
        return totalCount
    }

    /**
     * Items fill positions 0 to size-1, the row right after them is headerType when hasLeadingRow
     * is set and any later one is footerType. With 3 items and both flags set, the count is 5,
     * position 3 is the header and position 4 is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position < items.size -> itemType
            position == items.size && hasLeadingRow -> headerType
            else -> footerType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            position < items.size -> {
                val itemViewHolder = holder as ItemViewHolder
                val item = items[position]
                itemViewHolder.bind(item)
            }
            else -> {
                // This repeats the test in getItemViewType so that the cast below matches the
                // holder created for this position. A change to either test must be made in both.
                val actionViewType = if (position == items.size && hasLeadingRow) headerType else footerType
                val actionViewHolder = holder as ActionViewHolder
                actionViewHolder.bind(actionViewType)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == itemType) {
            val binding = UserProfileBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
            ItemViewHolder(binding)
        } else {
            val binding = ImageTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ActionViewHolder(binding)
        }
    }

    inner class ItemViewHolder(private val binding: UserProfileBinding3) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: UserAccountViewModel?) {
            // Recycled holders still hold the previous account's avatar, texts and visibilities,
            // so they are cleared before the new values are applied.
            reset()
            item?.let {
                // The display name falls back to email when name has no text.
                val name = if (StringUtils.hasText(it.name)) it.name else it.email
                // An account with a null userEntityPk gets HTML markup: the name in the secondary
                // color followed by an error-colored deactivated label. Every other account shows
                // the plain name. The result is parsed through HtmlUtils.fromHtml further down.
                val desc = if (it.userEntityPk == null) {
                    // If the theme lacks the attribute, MaterialColors.getColor throws, and the
                    // string is used in that error message.
                    val color = MaterialColors.getColor(context, R.attr.colorSecondary, "Invalid Attribute")
                    val errorColor = MaterialColors.getColor(context, R.attr.colorError, "Invalid Attribute")
                    val deactivatedText = context.getString(R.string.deactivated_label)
                    "<font color=$color>$name</font><font color=$errorColor> - $deactivatedText</font>"
                } else {
                    name
                }

                binding.avatar.loadSmallAvatar(
                    it.imageUrl,
                    it.name,
                    it.userId
                )
                ViewEventTracker.setTextValue(binding.subtitle, HtmlUtils.fromHtml(desc))
                // A null displayDomain clears the field rather than leaving the recycled text.
                ViewEventTracker.setTextValue(binding.name, it.displayDomain ?: "")
                // INVISIBLE keeps the icon's space so names line up across rows, while GONE on the
                // buttons collapses them.
                binding.icon.visibility = if (it.isCurrentUser) View.VISIBLE else View.INVISIBLE
                binding.primaryButton.visibility = if (it.showRemoveBtn) View.VISIBLE else View.GONE
                // userTypeTag is used as a string resource id. When it is null, the description
                // row is hidden.
                val desResId = it.userTypeTag
                desResId?.let { id ->
                    binding.description.visibility = View.VISIBLE
                    ViewEventTracker.setTextValue(binding.description, TemplateRenderer.render(context.getString(id)))
                } ?: run {
                    binding.description.visibility = View.GONE
                }

                // The secondary button is shown only for these two switch actions. Its text is
                // still set from any non-null action's textContent.
                val isShowAdminTag = it.switchTypeButton == SwitchAction.SWITCH_TO_AGENT || it.switchTypeButton == SwitchAction.SWITCH_TO_REQUESTER
                binding.secondaryButton.visibility = if (isShowAdminTag) View.VISIBLE else View.GONE
                it.switchTypeButton?.let { action ->
                    ViewEventTracker.setTextValue(binding.secondaryButton, TemplateRenderer.render(binding.root.context.getString(action.textContent)))
                }

                binding.root.setOnClickListener { view -> handleItemClick(view) }
                // A plain click on the primary button is routed to onItemLongClick, not to a long
                // press.
                binding.primaryButton.setOnClickListener { view -> handleItemLongClick(view) }
                binding.secondaryButton.setOnClickListener { view -> handleActionClick(view) }
            }
        }

        private fun handleItemClick(view: View) {
            ViewEventTracker.onViewClick(view)
            // adapterPosition is read at click time, so it reflects moves made since the row was
            // bound.
            listener?.onItemClick(itemView.parent as RecyclerView, itemView, adapterPosition)
        }

        private fun handleItemLongClick(view: View) {
            ViewEventTracker.onViewClick(view)
            listener?.onItemLongClick(itemView.parent as RecyclerView, itemView, adapterPosition)
        }

        private fun handleActionClick(view: View) {
            ViewEventTracker.onViewClick(view)
            listener?.onActionClick(adapterPosition)
        }

        private fun reset() {
            binding.avatar.loadSmallAvatar(null, "", null)
            ViewEventTracker.setTextValue(binding.subtitle, "")
            ViewEventTracker.setTextValue(binding.name, "")
            binding.icon.visibility = View.INVISIBLE
            binding.primaryButton.visibility = View.GONE
        }
    }

    inner class ActionViewHolder(private val binding: ImageTextBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The image, title and click target are all chosen by type. headerType opens the agent
         * path and footerType opens the requester path.
         */
        fun bind(type: Int) {
            reset()
            when (type) {
                headerType -> {
                    binding.imageView.background = ContextCompat.getDrawable(context, R.drawable.nz_ic_members_icon_40)
                    ViewEventTracker.setTextValue(binding.textView, context.resources.getString(R.string.agent_row_title))
                    binding.root.setOnClickListener { view -> handleAgentClick(view) }
                }
                footerType -> {
                    binding.imageView.background = ContextCompat.getDrawable(context, R.drawable.nz_ic_messaging_icon_40)
                    ViewEventTracker.setTextValue(binding.textView, context.resources.getString(R.string.requester_row_title))
                    binding.root.setOnClickListener { view -> handleRequesterClick(view) }
                }
            }
        }

        private fun handleAgentClick(view: View) {
            ViewEventTracker.onViewClick(view)
            listener?.onAgentClick(itemView.parent as RecyclerView, itemView)
        }

        private fun handleRequesterClick(view: View) {
            ViewEventTracker.onViewClick(view)
            listener?.onRequesterClick(itemView.parent as RecyclerView, itemView)
        }

        /**
         * Only the image and text are cleared here. The click listener is replaced by whichever
         * bind branch runs.
         */
        private fun reset() {
            binding.imageView.background = null
            ViewEventTracker.setTextValue(binding.textView, "")
        }
    }

    /**
     * Returns the constructor context, the same one used for colors, strings and drawables in both
     * holders.
     */
    fun getContext(): Context {
        return context
    }
}

/*
 * Shows user accounts as list rows with an avatar, a main line and a domain line. Assigning items
 * redraws the whole list. A click on a row goes to the optional listener with the row's current
 * adapter position.
 */
package list.adapter

import account.UserAccountViewModel
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.UserAvatarBinding
import app.user.navigation.HtmlUtils
import app.text.StringUtils
import com.google.android.material.color.MaterialColors
import ui.tracking.ViewEventTracker
import com.talnero.helpdesk.R

class OptionAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: OnItemClickListener? = null

    var items: List<UserAccountViewModel> = ArrayList()
        set(value) {
            field = value
            // Full refresh with no diffing, so every visible row is rebound on each assignment.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only OptionViewHolder is ever created in onCreateViewHolder, so the cast holds.
        val itemVH = holder as OptionViewHolder
        itemVH.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val itemBinding = UserAvatarBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return OptionViewHolder(itemBinding)
    }

    interface OnItemClickListener {
        fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int)
    }

    inner class OptionViewHolder(private val itemBinding: UserAvatarBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        private fun resetViews() {
            itemBinding.userAvatar.loadSmallAvatar(null, "", null)
            ViewEventTracker.setTextValue(itemBinding.emailText, "")
            ViewEventTracker.setTextValue(itemBinding.userNameText, "")
        }

        fun bind(item: UserAccountViewModel?) {
            // Recycled holders keep the previous row's views, so clearing first stops old text or
            // avatar from showing when item is null.
            resetViews()

            if (item != null) {
                var primaryText = if (!StringUtils.isNotEmpty(item.name)) item.email else item.name

                // A null userEntityPk marks the account as disabled: the text is wrapped in a font
                // tag with the theme's high-emphasis color and followed by the disabled-account
                // string, which fromHtml then renders.
                if (item.userEntityPk == null) {
                    primaryText =
                        "<font color=" + MaterialColors.getColor(itemBinding.root, R.attr.textColorHighEmphasis) + ">" + primaryText + " - " + context.getString(R.string.disabled_account) + "</font>"
                }

                itemBinding.userAvatar.loadSmallAvatar(item.imageUrl, item.name, item.userId)
                ViewEventTracker.setTextValue(itemBinding.emailText, HtmlUtils.fromHtml(primaryText))
                // emailText gets the name-or-email line and userNameText gets the domain, or blank
                // when it is null.
                ViewEventTracker.setTextValue(itemBinding.userNameText, item.displayDomain ?: "")

                itemBinding.root.setOnClickListener { view: View? ->
                    ViewEventTracker.onViewClick(view)
                    // Position and listener are read at click time, so moves after binding and a
                    // listener set later still apply.
                    if (listener != null) listener!!.onItemClick(itemView.parent as RecyclerView, itemView, this.adapterPosition)
                }
            }
        }
    }
}

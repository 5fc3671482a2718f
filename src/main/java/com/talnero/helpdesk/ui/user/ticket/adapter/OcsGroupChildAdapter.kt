/*
 * Displays the OCS notifications of one group as child rows of a RecyclerView. onCreateViewHolder
 * inflates each row into an OcsGroupChildViewHolder, whose views are bound by ButterKnife when it
 * is constructed. onBindViewHolder then casts the holder and the item at that position and passes
 * the item to the holder's bind. bind clears the row, fills the notifier's avatar and name and the
 * status text, and finally sets the status icon.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.talnero.helpdesk.R
import com.talnero.helpdesk.domain.ticket.model.v2.OcsNotification
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter.BaseSelectableViewHolder
import com.talnero.helpdesk.ui.common.view.UserAvatarView
import ticket.content.ExecutionStatus
import ui.tracking.ViewEventTracker

class OcsGroupChildAdapter(
    items: MutableList<OcsNotification>,
    private val groupId: Int,
    private val context: Context
) : BaseSelectableAdapter(items) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast succeeds only because onCreateViewHolder always returns an
        // OcsGroupChildViewHolder.
        bindChildViewHolder(holder as BaseSelectableViewHolder, position)
    }

    fun bindChildViewHolder(baseViewHolder: BaseSelectableViewHolder, position: Int) {
        val childViewHolder = baseViewHolder as OcsGroupChildViewHolder
        // Each element of items must be an OcsNotification, or this cast throws
        // ClassCastException.
        val childItem = items[position] as OcsNotification
        childViewHolder.bind(childItem)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseSelectableViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself. Passing this
        // gives the base holder a reference to its adapter.
        return OcsGroupChildViewHolder(
            context,
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_ocs_group_child,
                parent,
                false
            ),
            this
        )
    }

    class OcsGroupChildViewHolder(
        private val context: Context,
        itemView: View,
        baseAdapter: BaseSelectableAdapter
    ) : BaseSelectableViewHolder(itemView, baseAdapter) {

        @BindView(R.id.ocs_actor)
        lateinit var ocsActor: UserAvatarView

        @BindView(R.id.ocs_actor_name_tv)
        lateinit var ocsActorNameTv: TextView

        @BindView(R.id.ocs_status_indicator)
        lateinit var ocsStatusIndicator: ImageView

        @BindView(R.id.ocs_action_info)
        lateinit var ocsActionInfo: TextView

        /**
         * Runs at construction so that the lateinit fields are set before bind reads them. Reading
         * them earlier would throw UninitializedPropertyAccessException.
         */
        init {
            bindViews()
        }

        private fun bindViews() {
            ButterKnife.bind(this, itemView)
        }

        private fun resetViews() {
            // Holders are reused across positions, so the avatar and texts are cleared first. A
            // notification with no notifier or status info then shows no values left over from an
            // earlier row.
            ocsActor.loadSmallAvatar("", "", null)
            ViewEventTracker.setTextValue(ocsActorNameTv, "")
            ViewEventTracker.setTextValue(ocsActionInfo, "")
        }

        private fun updateStatusIcon(ocsNotification: OcsNotification) {
            // The indicator changes only when ocsStatusInfo is non-null, and resetViews does not
            // clear it. Any id other than acknowledged or escalated, including an unrecognised
            // one, shows the resolved icon.
            ocsNotification.ocsStatusInfo?.let {
                when (it.id) {
                    ExecutionStatus.ACKNOWLEDGED.statusId -> {
                        ocsStatusIndicator.setImageResource(R.drawable.ic_status_acknowledged)
                    }
                    ExecutionStatus.ESCALATED.statusId -> {
                        ocsStatusIndicator.setImageResource(R.drawable.ic_status_escalated)
                    }
                    else -> {
                        ocsStatusIndicator.setImageResource(R.drawable.ic_status_resolved)
                    }
                }
            }
        }

        fun bind(ocsNotification: OcsNotification) {
            // Clearing must run before the fills below, or it would erase them.
            resetViews()
            ocsNotification.ocsNotifierInfo?.let {
                ocsActor.loadSmallAvatar("", it.name, null)
                ViewEventTracker.setTextValue(ocsActorNameTv, it.name)
            }

            // When ocsStatusInfo is null the action info stays empty. The status name and
            // updatedAt fill the string's two format arguments in that
            // order.
            ocsNotification.ocsStatusInfo?.let {
                val updatedDateText: String = String.format(
                    context.getString(R.string.engagement_updated_text),
                    it.name,
                    ocsNotification.updatedAt
                )

                ViewEventTracker.setTextValue(ocsActionInfo, updatedDateText)
            }
            updateStatusIcon(ocsNotification)
        }
    }
}

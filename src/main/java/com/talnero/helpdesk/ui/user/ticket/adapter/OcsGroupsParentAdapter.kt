/*
 * Shows on-call groups and responder groups as two sections of one RecyclerView, each section led
 * by a header row. The two lists are flattened into positions in this order: header, on-call rows,
 * second header, responder rows. getItemCount, getItemViewType and onBindViewHolder each rebuild
 * that layout from the same data, so they must change together. Each group row binds its
 * notifications into a nested list, shows notifier avatars and switches between a collapsed and an
 * expanded view. Tapping a nested notification opens a contact card. setGroupData only stores the
 * data and calls no notify method.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter

import app.list.scroll.OnItemClickListener
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.talnero.helpdesk.R
import com.talnero.helpdesk.domain.ticket.model.v2.OcsNotification
import com.talnero.helpdesk.ui.common.adapter.SectionHeaderViewHolder
import com.talnero.helpdesk.ui.common.view.FSRecyclerView
import com.talnero.helpdesk.ui.common.view.UserAvatarView
import com.talnero.helpdesk.ui.user.ticket.activity.OcsContactCardActivity
import kotlin.jvm.internal.Ref.BooleanRef
import app.text.StringUtils
import ticket.content.ExecutionStatus
import ticket.viewmodel.OcsGroupViewModel
import ticket.viewmodel.OcsGroupsViewModel
import ui.tracking.ViewEventTracker

class OcsGroupsParentAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A null value makes getItemCount return 0. getItemViewType and onBindViewHolder use !! on it,
     * so they rely on being called only while the count is above zero.
     */
    private var groupData: OcsGroupsViewModel? = null
    /**
     * Types 1 and 3 both inflate item_section_header and differ only in the title they bind. Types
     * 2 and 4 both inflate item_ocs_group.
     */
    private val headerViewType = 1
    private val childViewType = 2
    private val secondHeaderViewType = 3
    private val secondChildViewType = 4

    fun setGroupData(groupData: OcsGroupsViewModel?) {
        this.groupData = groupData
    }

    override fun getItemCount(): Int {
        val data = this.groupData ?: return 0
        val onCallViewModels = data.onCallGroup
        val respondedViewModels = data.responderGroup
        var count = 0
        // A section adds its size plus one header row only when it is non-empty. For example, 2
        // on-call groups and 3 responder groups give 3 + 4 = 7 rows, and an empty section adds
        // nothing.
        if (onCallViewModels != null && onCallViewModels.isNotEmpty()) count += onCallViewModels.size + 1
        if (respondedViewModels != null && respondedViewModels.isNotEmpty()) count += respondedViewModels.size + 1
        return count
    }

    override fun getItemViewType(position: Int): Int {
        val data = this.groupData
        data!!
        val onCallViewModels = data.onCallGroup
        // Stays -1 when there are no on-call groups, so the responder header lands at position -1
        // + 1 = 0. With 2 on-call groups, position 0 is the header, 1–2 are groups, 3 is the
        // second header and 4 onward are responder groups.
        var onCallEndIndex = -1
        if (onCallViewModels != null && onCallViewModels.isNotEmpty()) {
            onCallEndIndex = onCallViewModels.size
            if (position == 0) return headerViewType
            if (position in 1..onCallEndIndex) return childViewType
        }
        val respondedViewModels = data.responderGroup
        if (respondedViewModels != null && respondedViewModels.isNotEmpty()) {
            if (position == onCallEndIndex + 1) return secondHeaderViewType
            if (position > onCallEndIndex + 1) return secondChildViewType
        }
        return headerViewType
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // A null list is treated as an empty one here.
        val data = groupData!!
        val respondedViewModels = data.responderGroup.orEmpty()
        val respondedCount = respondedViewModels.size
        val onCallViewModels = data.onCallGroup.orEmpty()
        val onCallViewModelsCount = onCallViewModels.size
        when (viewHolder.itemViewType) {
            headerViewType ->
                (viewHolder as SectionHeaderViewHolder).bind(
                    context.getString(R.string.ocs_on_call_header_title)
                )

            childViewType -> {
                val holder = viewHolder as OcsGroupsParentViewHolder
                // The total counts groups in both sections. When there is only one group it is
                // bound expanded with its toggle hidden, so its details always show. Otherwise
                // every group starts collapsed with a toggle. position - 1 skips the header at
                // position 0.
                if (respondedCount + onCallViewModelsCount > 1) {
                    holder.bind(
                        ocsGroupViewModel = onCallViewModels[position - 1] as OcsGroupViewModel,
                        isExpanded = false,
                        hideIndicator = false
                    )
                } else {
                    holder.bind(
                        ocsGroupViewModel = onCallViewModels[position - 1] as OcsGroupViewModel,
                        isExpanded = true,
                        hideIndicator = true
                    )
                }
            }

            secondHeaderViewType ->
                (viewHolder as SectionHeaderViewHolder).bind(
                    context.getString(R.string.ocs_responded_header_title)
                )

            secondChildViewType -> {
                val holder = viewHolder as OcsGroupsParentViewHolder
                // Turns the adapter position into a responder index. It subtracts the on-call
                // header and rows when they exist, then the responder header. For example, with 2
                // on-call groups, position 5 gives 5 - 1 - 2 - 1 = 1, the second responder group.
                // With no on-call groups, position 1 gives 0.
                var index = position
                val onCallList = data.onCallGroup
                if (onCallList != null && onCallList.isNotEmpty()) {
                    index--
                    index -= onCallList.size
                }
                index--
                val respondedList = groupData?.responderGroup
                // An index outside the list binds nothing, so the holder keeps whatever it showed
                // before.
                if (respondedList != null && index >= 0 && index < respondedList.size) {
                    if (respondedCount + onCallViewModelsCount > 1) {
                        holder.bind(
                            ocsGroupViewModel = respondedList[index] as OcsGroupViewModel,
                            isExpanded = false,
                            hideIndicator = false
                        )
                    } else {
                        holder.bind(
                            ocsGroupViewModel = respondedList[index] as OcsGroupViewModel,
                            isExpanded = true,
                            hideIndicator = true
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the four constants leaves this null, and the !! on return then
        // throws.
        var holder: RecyclerView.ViewHolder? = null
        when (viewType) {
            headerViewType -> {
                val itemView =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_section_header, parent, false)
                holder = SectionHeaderViewHolder(itemView)
            }

            childViewType -> {
                val itemView =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_ocs_group, parent, false)
                // Passes the adapter's context rather than parent.context. The holder uses it for
                // string lookups, its layout manager and starting the contact card activity.
                holder = OcsGroupsParentViewHolder(itemView, context)
            }

            secondHeaderViewType -> {
                val itemView =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_section_header, parent, false)
                holder = SectionHeaderViewHolder(itemView)
            }

            secondChildViewType -> {
                val itemView =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_ocs_group, parent, false)
                holder = OcsGroupsParentViewHolder(itemView, context)
            }

            else -> {}
        }
        return holder!!
    }

    /**
     * Acts as the item-click listener of its own nested child adapter. The holder is therefore the
     * one that reacts to taps on individual notifications.
     */
    class OcsGroupsParentViewHolder(itemView: View, private val context: Context) :
        RecyclerView.ViewHolder(itemView), OnItemClickListener {
        @BindView(R.id.tv_group_name)
        lateinit var tvGroupName: TextView

        @BindView(R.id.tv_ocs_status)
        lateinit var tvOcsStatus: TextView

        @BindView(R.id.ocs_status_container)
        lateinit var ocsStatusContainer: LinearLayout

        @BindView(R.id.iv_expand_collapse_indicator)
        lateinit var ivExpandCollapseIndicator: ImageView

        @BindView(R.id.tv_people_responded)
        lateinit var tvPeopleResponded: TextView

        @BindView(R.id.ocs_child_group_rv)
        lateinit var ocsChildGroupRv: FSRecyclerView

        @BindView(R.id.expanded_view)
        lateinit var expandedView: LinearLayout

        @BindView(R.id.collapsed_view)
        lateinit var collapsedView: LinearLayout

        @BindView(R.id.user_avatar_view1)
        lateinit var userAvatarView1: UserAvatarView

        @BindView(R.id.user_avatar_view2)
        lateinit var userAvatarView2: UserAvatarView

        @BindView(R.id.user_avatar_view3)
        lateinit var userAvatarView3: UserAvatarView

        @BindView(R.id.user_avatar_view4)
        lateinit var userAvatarView4: UserAvatarView

        @BindView(R.id.user_avatar_view5)
        lateinit var userAvatarView5: UserAvatarView

        @BindView(R.id.stacked_user_views)
        lateinit var stackedUserViews: ConstraintLayout
        /**
         * Rebuilt on every bind, so a recycled holder never keeps the previous group's nested
         * adapter.
         */
        private var childAdapter: OcsGroupChildAdapter? = null
        /**
         * Remembers the group bound last, so onItemClick can find the tapped notification in the
         * same list the child adapter shows.
         */
        private var groupViewModel: OcsGroupViewModel? = null

        /**
         * ButterKnife fills the lateinit view fields here. It must run before resetViews or bind
         * touch any of them.
         */
        init {
            bindViews()
        }

        private fun bindViews() {
            ButterKnife.bind(this, itemView)
        }

        /**
         * Holders are recycled, so this clears text, hides every avatar and the status row, and
         * restores the collapsed layout. Only what the new group supplies is then shown again. The
         * default arrow set here is replaced by setExpanded at the end of bind.
         */
        private fun resetViews() {
            ViewEventTracker.setTextValue(tvGroupName, "")
            ViewEventTracker.setTextValue(tvPeopleResponded, "")
            expandedView.visibility = View.GONE
            collapsedView.visibility = View.VISIBLE
            stackedUserViews.visibility = View.GONE
            userAvatarView1.visibility = View.GONE
            userAvatarView2.visibility = View.GONE
            userAvatarView3.visibility = View.GONE
            userAvatarView4.visibility = View.GONE
            userAvatarView5.visibility = View.GONE
            ivExpandCollapseIndicator.setImageResource(R.drawable.ic_arrow_down_default_24dp)
            tvOcsStatus.visibility = View.GONE
            ocsStatusContainer.visibility = View.GONE
        }

        /**
         * Keeps exactly one of expandedView and collapsedView visible. The arrow points up when
         * expanded and down when collapsed.
         */
        private fun setExpanded(ocsGroupViewModel: OcsGroupViewModel, expanded: Boolean) {
            if (expanded) {
                ivExpandCollapseIndicator.setImageResource(R.drawable.ic_arrow_up_blue_24dp)
                expandedView.visibility = View.VISIBLE
                collapsedView.visibility = View.GONE
            } else {
                ivExpandCollapseIndicator.setImageResource(R.drawable.ic_arrow_down_blue_24dp)
                expandedView.visibility = View.GONE
                collapsedView.visibility = View.VISIBLE
            }
        }

        /**
         * position indexes the bound group's ocsNotificationViewModels, the list handed to the
         * child adapter. The group, the list and the notifier info all pass through !!, so a null
         * at any of these throws instead of opening the card.
         */
        override fun onItemClick(recyclerView: RecyclerView, view: View, position: Int) {
            val viewModel = groupViewModel
            viewModel!!
            val ocsNotificationViewModels = viewModel.ocsNotificationViewModels
            val item = ocsNotificationViewModels!![position]
            val notification = item as OcsNotification
            val intent = OcsContactCardActivity.createIntent(
                context,
                notification.ocsNotifierInfo!!.id,
                notification.ocsNotifierInfo!!.name,
                notification.ocsNotifierInfo!!.phone,
                notification.ocsNotifierInfo!!.email
            )
            context.startActivity(intent)
        }

        /**
         * Order matters: reset comes first, then the group is stored before the nested adapter is
         * wired to this listener. The expand state is applied last so it overrides the reset
         * defaults.
         */
        fun bind(ocsGroupViewModel: OcsGroupViewModel, isExpanded: Boolean, hideIndicator: Boolean) {
            resetViews()
            groupViewModel = ocsGroupViewModel
            ViewEventTracker.setTextValue(tvGroupName, ocsGroupViewModel.groupName)
            // The status row appears only when the status has a non-blank name and its id equals
            // the acknowledged status id. The text shown is a fixed string, not that name.
            ocsGroupViewModel.ocsStatusInfo?.let {
                if (!it.name.isNullOrBlank() && it.id == ExecutionStatus.ACKNOWLEDGED.statusId) {
                    ViewEventTracker.setTextValue(tvOcsStatus, context.getString(R.string.ocs_acknowledged_status))
                    tvOcsStatus.visibility = View.VISIBLE
                    ocsStatusContainer.visibility = View.VISIBLE
                }
            }
            ViewEventTracker.setTextValue(tvPeopleResponded, ocsGroupViewModel.ocsActionSummary)
            // A fresh layout manager and child adapter are created on each bind. The adapter gets
            // the notifications cast to MutableList and this holder's adapterPosition, and the
            // list must not be null because of the !!.
            val linearLayoutManager = LinearLayoutManager(context)
            ocsChildGroupRv.layoutManager = linearLayoutManager
            childAdapter =
                OcsGroupChildAdapter(
                    ocsGroupViewModel.ocsNotificationViewModels!! as MutableList<OcsNotification>,
                    adapterPosition,
                    context
                )
            childAdapter!!.setOnItemClickListener(this)
            ocsChildGroupRv.adapter = childAdapter
            // Avatars are shown only for a non-empty list. Each slot is filled from the entry at
            // the same index, using the notifier's name and id.
            with(ocsGroupViewModel.ocsNotificationViewModels) {
                if (!this.isNullOrEmpty()) {
                    stackedUserViews.visibility = View.VISIBLE
                    // Only the first five notifiers get an avatar in the stacked view
                    for (i in 0 until this.size) {
                        val ocsNotifier = (this[i] as OcsNotification).ocsNotifierInfo
                        // Entries without a notifier name are skipped, but they still use up their
                        // slot index, so that avatar slot stays hidden.
                        if (ocsNotifier != null && StringUtils.hasText(ocsNotifier.name)) {
                            when (i) {
                                0 -> {
                                    userAvatarView1.visibility = View.VISIBLE
                                    userAvatarView1.setSingleInitial(
                                        ocsNotifier.name,
                                        ocsNotifier.id
                                    )
                                }

                                1 -> {
                                    userAvatarView2.visibility = View.VISIBLE
                                    userAvatarView2.setSingleInitial(
                                        ocsNotifier.name,
                                        ocsNotifier.id
                                    )
                                }

                                2 -> {
                                    userAvatarView3.visibility = View.VISIBLE
                                    userAvatarView3.setSingleInitial(
                                        ocsNotifier.name,
                                        ocsNotifier.id
                                    )
                                }

                                3 -> {
                                    userAvatarView4.visibility = View.VISIBLE
                                    userAvatarView4.setSingleInitial(
                                        ocsNotifier.name,
                                        ocsNotifier.id
                                    )
                                }

                                4 -> {
                                    userAvatarView5.visibility = View.VISIBLE
                                    userAvatarView5.setSingleInitial(
                                        ocsNotifier.name,
                                        ocsNotifier.id
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // The click lambda flips this shared box, so each tap toggles from the latest state
            // rather than the bound value. The state lives only in this bind call, so rebinding
            // resets it to isExpanded. For example, binding collapsed and then tapping twice gives
            // expanded, then collapsed.
            val expanded = BooleanRef()
            expanded.element = isExpanded
            // With the indicator hidden, no click listener is set in this bind. The row then stays
            // in the state isExpanded gave it.
            if (hideIndicator) {
                ivExpandCollapseIndicator.visibility = View.GONE
            } else {
                ivExpandCollapseIndicator.visibility = View.VISIBLE
                ivExpandCollapseIndicator.setOnClickListener { view ->
                    ViewEventTracker.onViewClick(view)
                    expanded.element = !expanded.element
                    setExpanded(ocsGroupViewModel, expanded.element)
                }
            }
            // Applies the starting state after the listener is set up. This replaces the default
            // arrow from resetViews with the blue up or down arrow.
            setExpanded(ocsGroupViewModel, expanded.element)
        }
    }
}

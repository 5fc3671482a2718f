/*
 * A RecyclerView adapter that lays out form templates in one of two modes. When pinnedTemplates is
 * non-empty, the list shows only those templates, one row each, and the other two lists are
 * ignored. Otherwise it shows an optional Recent section (a header plus one row per template)
 * followed by an optional Workspace section (a header plus one expandable row per workspace
 * group). getItemViewType, getItemCount and onBindViewHolder each work out the same position
 * arithmetic from the three nullable lists, so a change in one must be mirrored in the others. A
 * tap on any template is posted to the EventBus as a TemplateClickEvent.
 */
package com.talnero.helpdesk.ui.user.formtemplate.adapter

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import butterknife.BindView
import butterknife.ButterKnife
import account.Option
import app.list.scroll.OnItemClickListener
import app.templates.FormTemplateItemViewModel
import com.talnero.helpdesk.R
import com.talnero.helpdesk.ui.common.adapter.SectionHeaderViewHolder
import com.talnero.helpdesk.ui.common.view.FSRecyclerView
import com.talnero.helpdesk.ui.common.view.UserAvatarView
import ui.tracking.ViewEventTracker
import org.apache.commons.lang.StringUtils
import org.greenrobot.eventbus.EventBus
import events.TemplateClickEvent

class TemplateWithWorkspaceListAdapter(
    private val context: Context,
    private val eventBus: EventBus
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Pinned rows reuse the recent row's layout and holder, but they get their own type so that
     * they bind from pinnedTemplates with no header offset.
     */
    private val viewTypeHeaderRecent = 1
    private val viewTypeRecentTemplate = 2
    private val viewTypeHeaderWorkspace = 3
    private val viewTypeWorkspaceGroup = 4
    private val viewTypePinnedTemplate = 5

    /**
     * Each pair is a workspace Option and its templates. In every method a null list and an empty
     * list are handled the same way. Assigning these lists does not redraw the list by itself.
     */
    var workspaceGroups: List<Pair<Option, List<FormTemplateItemViewModel>>>? = null
    var pinnedTemplates : List<FormTemplateItemViewModel>? = null
    var recentTemplates: List<FormTemplateItemViewModel>? = null

    /**
     * Example with 3 recent templates and 2 groups: position 0 is the Recent header, 1 to 3 are
     * recent rows, 4 is the Workspace header, and 5 and 6 are groups.
     */
    override fun getItemViewType(position: Int): Int {
        if (pinnedTemplates != null && pinnedTemplates!!.isNotEmpty()){
            return viewTypePinnedTemplate
        }
        else {
            // When there are no recent templates this stays at -1, so the Workspace header lands
            // at position 0 (-1 + 1) and the groups start at 1.
            var recentTemplateCount = -1 // Initialize to an invalid value
            if (recentTemplates != null && recentTemplates!!.isNotEmpty()) {
                recentTemplateCount = recentTemplates!!.size

                // Header for "Recent"
                if (position == 0) {
                    return viewTypeHeaderRecent
                }

                // Recent Templates
                else if (position in 1..recentTemplateCount) {
                    return viewTypeRecentTemplate
                }
            }

            // Check if workspaceGroups list is not null or empty
            if (workspaceGroups != null && workspaceGroups!!.isNotEmpty()) {

                // Header for "Workspace"
                if (position == recentTemplateCount + 1) {
                    return viewTypeHeaderWorkspace
                }

                // Workspace Groups
                else if (position > recentTemplateCount + 1) {
                    return viewTypeWorkspaceGroup
                }
            }
        }

        // If none of the conditions met
        return viewTypeHeaderWorkspace
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every value getItemViewType returns has a branch here, so this adapter's own types never
        // take the null branch.
        val holder: RecyclerView.ViewHolder? = if (viewType ==
            viewTypeHeaderRecent
        ) {
            val headerRecentView: View =
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_section_header, parent, false)
            SectionHeaderViewHolder(headerRecentView)
        } else if (viewType ==
            viewTypeRecentTemplate
        ) {
            val recentTemplateView: View =
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_recently_used_template, parent, false)
            RecentlyUsedTemplateViewHolder(recentTemplateView, eventBus)
        } else if (viewType ==
            viewTypeHeaderWorkspace
        ) {
            val headerWorkspaceView: View =
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_section_headerv2, parent, false)
            SectionHeaderViewHolder(headerWorkspaceView)
        } else if (viewType ==
            viewTypeWorkspaceGroup
        ) {
            val workspaceGroupView: View =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_templates_in_workspace_header,
                    parent,
                    false
                )
            TemplatesGroupedByWorkspaceViewHolder(
                workspaceGroupView,
                context,
                eventBus
            )
        } else if (viewType == viewTypePinnedTemplate){
            val pinnedTemplateView: View =
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_recently_used_template, parent, false)
            RecentlyUsedTemplateViewHolder(pinnedTemplateView, eventBus)
        }else {
            null
        }

        return holder!!
    }

    override fun getItemCount(): Int {
        var numOfItem = 0

        // Pinned mode returns early, so neither section header is counted.
        if (pinnedTemplates != null && pinnedTemplates!!.isNotEmpty()){
            return pinnedTemplates!!.size
        }

        if (recentTemplates != null && recentTemplates!!.isNotEmpty()) {
            // Example: 3 recent templates and 2 groups give (3 + 1) + (2 + 1) = 7 rows.
            numOfItem += recentTemplates!!.size + 1 // header recent
        }

        if (workspaceGroups != null && workspaceGroups!!.isNotEmpty()) {
            // +1 for header workspace
            numOfItem += workspaceGroups!!.size + 1
        }

        return numOfItem
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewType = holder.itemViewType
        if (viewType == viewTypeHeaderRecent) {
            val headerRecentVH = holder as SectionHeaderViewHolder
            headerRecentVH.bind(context.getString(R.string.template_231231_recent))
        } else if (viewType == viewTypeRecentTemplate) {
            // The offset of 1 skips the Recent header, so position 1 binds recentTemplates[0].
            val recentTemplatePos = position - 1
            val recentTemplateViewHolder = holder as RecentlyUsedTemplateViewHolder
            recentTemplateViewHolder.bind(recentTemplates!![recentTemplatePos])
        } else if (viewType == viewTypeHeaderWorkspace) {
            val headerWorkspaceVH = holder as SectionHeaderViewHolder
            headerWorkspaceVH.bind(context.getString(R.string.workspace))
        } else if (viewType == viewTypeWorkspaceGroup) {

            // This counts the whole Recent section including its header, or 0 when it is absent;
            // the extra -1 below skips the Workspace header. With 3 recent templates the count is
            // 4, so position 5 maps to group 0; with none, position 1 maps to group 0.
            var recentTemplatesCount = 0
            if (recentTemplates != null && recentTemplates!!.isNotEmpty()) {
                recentTemplatesCount = recentTemplates!!.size + 1 // +1 for header recent
            }

            val workspacePos = position - recentTemplatesCount - 1

            // A position that falls outside the group list skips binding.
            if (workspaceGroups != null && workspaceGroups!!.isNotEmpty() && workspacePos >= 0 && workspacePos < workspaceGroups!!.size) {
                val templatesInWorkspaceVH = holder as TemplatesGroupedByWorkspaceViewHolder
                val group: Pair<Option, List<FormTemplateItemViewModel>> =
                    workspaceGroups!!
                        .get(workspacePos)
                // Groups are always bound collapsed, so a row loses its expanded state whenever it
                // is rebound.
                templatesInWorkspaceVH.bind(
                    group.first!!,
                    group.second!!,
                    false
                )
            }
        }
        else if (viewType == viewTypePinnedTemplate){
            if (pinnedTemplates != null && pinnedTemplates!!.isNotEmpty()) {
                val recentTemplateViewHolder = holder as RecentlyUsedTemplateViewHolder
                // In pinned mode a position indexes pinnedTemplates directly.
                recentTemplateViewHolder.bind(pinnedTemplates!![position])
            }
        }
    }

    /**
     * A one-line template row, used for both recent and pinned templates.
     */
    class RecentlyUsedTemplateViewHolder(itemView: View, private val eventBus: EventBus) :
        ViewHolder(itemView) {
        @BindView(R.id.template_name_tv)
        var templateNameTv: TextView? = null

        fun bind(templateVM: FormTemplateItemViewModel) {
            // Views are bound on every bind call rather than once at construction, so
            // templateNameTv is only usable after the first bind.
            bindViews()
            resetTemplateName()

            ViewEventTracker.setTextValue(templateNameTv!!, templateVM.name)

            // The listener is replaced on each bind and captures that bind's model, so a recycled
            // row posts the template it currently shows.
            itemView.setOnClickListener{
                ViewEventTracker.onViewClick(it)
                eventBus.post(TemplateClickEvent(templateVM))
            }

        }

        private fun bindViews() {
            ButterKnife.bind(this, itemView)
        }

        private fun resetTemplateName() {
            ViewEventTracker.setTextValue(templateNameTv!!, "")
        }
    }

    /**
     * A row for one workspace: avatar initials, name, template count and a collapsible nested list
     * of its templates. Unlike the recent row holder, it binds its views once, in init.
     */
    class TemplatesGroupedByWorkspaceViewHolder(
        itemView: View,
        private val context: Context,
        private val eventBus: EventBus
    ) : ViewHolder(itemView), OnItemClickListener {

        @BindView(R.id.workspace_view)
        var workspaceView: UserAvatarView? = null

        @BindView(R.id.workspace_name)
        var workspaceName: TextView? = null

        @BindView(R.id.iv_expand_collapse_indicator)
        var ivExpandCollapseIndicator: ImageView? = null

        @BindView(R.id.template_in_workspace_count_tv)
        var templateInWsCountTv: TextView? = null

        @BindView(R.id.expanded_view)
        var expandedView: LinearLayout? = null

        @BindView(R.id.templates_in_workspace_rv)
        var templatesInWorkspaceRv: FSRecyclerView? = null

        private var templatesAdapter: TemplatesInWorkspaceAdapter? = null

        /**
         * This is kept so that onItemClick can map a nested index back to its model, and it is
         * replaced on every bind.
         */
        private var templatesInWorkspace: List<FormTemplateItemViewModel> = ArrayList()

        init {
            bindViews()
        }

        fun bind(workspace: Option, templatesInWorkspace: List<FormTemplateItemViewModel>, isExpanded: Boolean) {
            // This clears the name and collapses the section before the new data is applied.
            // updateExpandState at the end of bind sets the final icon and visibility.
            resetHeader()

            this.templatesInWorkspace = templatesInWorkspace

            if (StringUtils.isNotBlank(workspace.name)) {
                // Reads up to the first two characters for the initials.
                val firstChar = workspace.name!![0]
                // Example: the name "Sales" gives the initials "Sa". A one-letter name "X" gives
                // "X", because getOrNull(1) returns null and falls back to the empty string. A
                // blank name skips setInitialsOnly.
                val lastChar = workspace.name!!.getOrNull(1) ?: ""
                workspaceView!!.setInitialsOnly("" + firstChar + lastChar, workspace.id)
            }

            ViewEventTracker.setTextValue(workspaceName!!, workspace.name)
            ViewEventTracker.setTextValue(
                templateInWsCountTv!!,
                String.format(
                    context.getString(R.string.all_workspace_workspace_template_count_2406_x_templates),
                    templatesInWorkspace.size
                )
            )

            // A new layout manager and nested adapter are created on every bind. The nested
            // adapter also receives this row's adapterPosition as it is at bind time.
            val layoutManager: LinearLayoutManager = LinearLayoutManager(context)
            templatesInWorkspaceRv!!.setLayoutManager(layoutManager)
            templatesAdapter = TemplatesInWorkspaceAdapter(
                templatesInWorkspace,
                this.adapterPosition,
                context
            )
            templatesAdapter!!.setOnItemClickListener(this)
            templatesInWorkspaceRv!!.setAdapter(templatesAdapter)

            // The expanded state lives only in this local variable, which the click listener
            // captures. Each bind starts from the isExpanded argument, and each tap flips it and
            // reapplies the view state.
            var isExpanded = isExpanded
            ivExpandCollapseIndicator!!.setOnClickListener{
                ViewEventTracker.onViewClick(it)
                isExpanded = !isExpanded
                updateExpandState(isExpanded)
            }

            updateExpandState(isExpanded)
        }

        override fun onItemClick(recyclerView: RecyclerView?, view: View?, index: Int) {
            // The index comes from the nested adapter and is looked up in the list stored by the
            // latest bind.
            val selectedTemplate: FormTemplateItemViewModel = templatesInWorkspace.get(index)

            eventBus.post(TemplateClickEvent(selectedTemplate))

        }

        private fun bindViews() {
            ButterKnife.bind(this, itemView)
        }

        private fun resetHeader() {
            ViewEventTracker.setTextValue(workspaceName!!, "")
            expandedView!!.setVisibility(View.GONE)
            ivExpandCollapseIndicator!!.setImageResource(R.drawable.ic_expand_less_24dp_grey500)
        }

        /**
         * Expanded shows the nested list with the expand-more icon; collapsed hides it and shows
         * the single chevron.
         */
        private fun updateExpandState(isExpanded: Boolean) {
            if (isExpanded) {
                ivExpandCollapseIndicator!!.setImageResource(R.drawable.ic_expand_more_24dp_grey500)
                expandedView!!.setVisibility(View.VISIBLE)
            } else {
                ivExpandCollapseIndicator!!.setImageResource(R.drawable.ic_expand_single_chevron)
                expandedView!!.setVisibility(View.GONE)
            }
        }
    }
}

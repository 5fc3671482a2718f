/*
 * ButterKnife view binding for TemplatesGroupedByWorkspaceViewHolder. The constructor finds each
 * of the six annotated views by ID and type and writes it into the holder's matching field, and
 * unbind nulls all six and then the holder reference. findRequiredViewAsType fails when a view is
 * missing or has the wrong type, and it names the quoted field in the error, so the row layout
 * must contain every one of these IDs.
 */
package com.talnero.helpdesk.ui.user.formtemplate.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import com.talnero.helpdesk.R
import com.talnero.helpdesk.ui.common.view.FSRecyclerView
import com.talnero.helpdesk.ui.common.view.UserAvatarView
import butterknife.internal.Utils

// Named after the holder's binary name, ButterKnife finds this binding by reflection
class `TemplateWithWorkspaceListAdapter$TemplatesGroupedByWorkspaceViewHolder_ViewBinding` @UiThread constructor(
    private var target: TemplateWithWorkspaceListAdapter.TemplatesGroupedByWorkspaceViewHolder?,
    view: View
) :
    Unbinder {
    /**
     * This runs when the holder's init calls ButterKnife.bind, so all six fields are set before
     * the holder's first bind call reads them.
     */
    init {
        target!!.workspaceView = Utils.findRequiredViewAsType(view, R.id.workspace_view, "field 'workspaceView'", UserAvatarView::class.java)
        target!!.workspaceName = Utils.findRequiredViewAsType(view, R.id.workspace_name, "field 'workspaceName'", TextView::class.java)
        target!!.ivExpandCollapseIndicator = Utils.findRequiredViewAsType(
            view,
            R.id.iv_expand_collapse_indicator,
            "field 'ivExpandCollapseIndicator'",
            ImageView::class.java
        )
        target!!.templatesInWorkspaceRv = Utils.findRequiredViewAsType(
            view,
            R.id.templates_in_workspace_rv,
            "field 'templatesInWorkspaceRv'",
            FSRecyclerView::class.java
        )
        target!!.expandedView = Utils.findRequiredViewAsType(view, R.id.expanded_view, "field 'expandedView'", LinearLayout::class.java)
        target!!.templateInWsCountTv = Utils.findRequiredViewAsType(
            view,
            R.id.template_in_workspace_count_tv,
            "field 'templateInWsCountTv'",
            TextView::class.java
        )
    }

    override fun unbind() {
        // Calling unbind twice throws, because target is already null after the first call.
        if (target == null) throw IllegalStateException("Bindings already cleared.")
        target!!.workspaceView = null
        target!!.workspaceName = null
        target!!.ivExpandCollapseIndicator = null
        target!!.templatesInWorkspaceRv = null
        target!!.expandedView = null
        target!!.templateInWsCountTv = null
        target = null
    }
}

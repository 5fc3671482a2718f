/*
 * Binds the parent folder holder's name text, expand/collapse indicator and nested list from the
 * row view, checking each view's class, and clears them on unbind. A missing id or a view of the
 * wrong class fails here at construction instead of later at a !! in the holder. unbind nulls the
 * fields, and a second call throws.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import com.talnero.helpdesk.R
import com.talnero.helpdesk.ui.common.view.FSRecyclerView
import butterknife.internal.Utils

// Named after the holder's binary class name so ButterKnife can find it by reflection.
class `CannedResponseParentAdapter$CannedResponseParentViewHolder_ViewBinding` @UiThread constructor(
    target: CannedResponseParentAdapter.CannedResponseParentViewHolder,
    source: View?
) :
    Unbinder {
    /**
     * This is non-null only between construction and the first unbind.
     */
    private var target: CannedResponseParentAdapter.CannedResponseParentViewHolder? = null

    init {
        this.target = target
        target.tvName = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'tvName'", TextView::class.java)
        target.ivExpandCollapseIndicator = Utils.findRequiredViewAsType(source, R.id.iv_expand_collpase_indicator, "field 'ivExpandCollapseIndicator'",
            ImageView::class.java)
        // The nested list must be an FSRecyclerView, because bindFolder sets its layout manager
        // and adapter.
        target.childCannedResponseRv = Utils.findRequiredViewAsType(source, R.id.child_canned_response_list, "field 'childCannedResponseRv'",
            FSRecyclerView::class.java)
    }

    override fun unbind() {
        val target = target
            ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.tvName = null
        target.ivExpandCollapseIndicator = null
        target.childCannedResponseRv = null
    }
}

/*
 * Looks up the search row's views, including the selection tick, and stores them in the search
 * view holder; unbind nulls them again. All eight lookups are required and throw when an id is
 * missing or has another type. The holder's init calls ButterKnife.bind, which constructs this
 * binding, so the fields are set before the first bind.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.internal.Utils
import butterknife.Unbinder
import com.talnero.helpdesk.R

class `TicketMergeSearchAdapter$TicketMergeSearchViewHolder_ViewBinding` @UiThread constructor(target: TicketMergeSearchAdapter.TicketMergeSearchViewHolder, source: View) :
    Unbinder {
    private var target: TicketMergeSearchAdapter.TicketMergeSearchViewHolder?

    init {
        this.target = target

        target.tvSubject = Utils.findRequiredViewAsType(source,
            R.id.tv_subject, "field 'tvSubject'", TextView::class.java)
        target.tvTicketId = Utils.findRequiredViewAsType(source,
            R.id.tv_ticketid, "field 'tvTicketId'", TextView::class.java)
        target.tvSlaStatus = Utils.findRequiredViewAsType(source,
            R.id.tv_sla_status, "field 'tvSlaStatus'", TextView::class.java)
        target.tvSlaStatusContainer = Utils.findRequiredViewAsType(source,
            R.id.tv_sla_status_container, "field 'tvSlaStatusContainer'", LinearLayout::class.java)
        target.layoutLine1 = Utils.findRequiredViewAsType(source,
            R.id.layout_line1, "field 'layoutLine1'", LinearLayout::class.java)
        target.layoutLine2 = Utils.findRequiredViewAsType(source,
            R.id.layout_line2, "field 'layoutLine2'", LinearLayout::class.java)
        target.layoutField1 = Utils.findRequiredViewAsType(source,
            R.id.layout_field1, "field 'layoutField1'", LinearLayout::class.java)
        // The search adapter inflates the same item layout as the confirmation ticket rows, so
        // that layout must contain selected_tick for this lookup to succeed.
        target.selectedTick = Utils.findRequiredViewAsType(source,
            R.id.selected_tick, "field 'selectedTick'", ImageView::class.java)
    }

    override fun unbind() {
        // Dropping the target before clearing makes a second unbind throw instead of touching the
        // holder again.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.tvSubject = null
        target.tvTicketId = null
        target.tvSlaStatus = null
        target.tvSlaStatusContainer = null
        target.layoutLine1 = null
        target.layoutLine2 = null
        target.layoutField1 = null
        target.selectedTick = null
    }
}

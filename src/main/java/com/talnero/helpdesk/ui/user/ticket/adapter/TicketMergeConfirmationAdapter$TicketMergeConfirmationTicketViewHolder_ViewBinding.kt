/*
 * Looks up the seven views of a ticket row in the confirmation list, stores them in the ticket
 * view holder, and nulls them all on unbind. Every lookup is required, so the inflated layout must
 * hold each id or construction throws before the holder is usable.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.internal.Utils
import butterknife.Unbinder
import com.talnero.helpdesk.R

class `TicketMergeConfirmationAdapter$TicketMergeConfirmationTicketViewHolder_ViewBinding` @UiThread constructor(target: TicketMergeConfirmationAdapter.TicketMergeConfirmationTicketViewHolder, source: View) :
    Unbinder {
    private var target: TicketMergeConfirmationAdapter.TicketMergeConfirmationTicketViewHolder?

    init {
        this.target = target

        // Each call finds the view by id and casts it to the given class; the quoted field name
        // only labels the error raised when the id is absent or has another type.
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
    }

    override fun unbind() {
        // Clearing the target first makes unbind single-use: a repeated call hits the null check
        // and throws.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.tvSubject = null
        target.tvTicketId = null
        target.tvSlaStatus = null
        target.tvSlaStatusContainer = null
        target.layoutLine1 = null
        target.layoutLine2 = null
        target.layoutField1 = null
    }
}

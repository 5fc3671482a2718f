/*
 * Looks up eight required views inside a ticket row and assigns each one to the matching field of
 * TicketMergeViewHolder. Utils fails if any view is missing or has the wrong type. unbind sets the
 * same fields back to null so the holder no longer holds view references, and it throws if the
 * bindings were already cleared.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils

class `TicketMergeAdapter$TicketMergeViewHolder_ViewBinding` @UiThread
constructor(target: TicketMergeAdapter.TicketMergeViewHolder, source: View) : Unbinder {
    // Set to null on unbind; a null here is how a repeated unbind is detected.
    private var target: TicketMergeAdapter.TicketMergeViewHolder? = target

    init {
        // Each lookup uses the same view ID as the field's BindView annotation in
        // TicketMergeViewHolder, so the two must stay in step.
        target.tvSubject = Utils.findRequiredViewAsType(source, 2131297335, "field 'tvSubject'", TextView::class.java)
        target.tvTicketId = Utils.findRequiredViewAsType(source, 2131297491, "field 'tvTicketId'", TextView::class.java)
        target.tvSlaStatus = Utils.findRequiredViewAsType(source, 2131297493, "field 'tvSlaStatus'", TextView::class.java)
        target.tvSlaStatusContainer = Utils.findRequiredViewAsType(source, 2131297494, "field 'tvSlaStatusContainer'", LinearLayout::class.java)
        target.layoutLine1 = Utils.findRequiredViewAsType(source, 2131297040, "field 'layoutLine1'", LinearLayout::class.java)
        target.layoutLine2 = Utils.findRequiredViewAsType(source, 2131297041, "field 'layoutLine2'", LinearLayout::class.java)
        target.layoutField1 = Utils.findRequiredViewAsType(source, 2131297035, "field 'layoutField1'", LinearLayout::class.java)
        target.primaryTicketIndicatorTv = Utils.findRequiredViewAsType(source, 2131297337, "field 'primaryTicketIndicatorTv'", TextView::class.java)
    }

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.tvSubject = null
        target.tvTicketId = null
        target.tvSlaStatus = null
        target.tvSlaStatusContainer = null
        target.layoutLine1 = null
        target.layoutLine2 = null
        target.layoutField1 = null
        target.primaryTicketIndicatorTv = null
    }
}

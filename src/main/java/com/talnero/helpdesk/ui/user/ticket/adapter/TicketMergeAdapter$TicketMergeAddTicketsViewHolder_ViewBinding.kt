package com.talnero.helpdesk.ui.user.ticket.adapter

import android.view.View
import androidx.annotation.UiThread
import butterknife.Unbinder
import com.github.clans.fab.FloatingActionButton
import h.b_2
import h.c_2

/**
 * Wires btnAddTicket and routes its clicks to onAddTicketsClicked; unbind undoes both.
 */
class `TicketMergeAdapter$TicketMergeAddTicketsViewHolder_ViewBinding` @UiThread
constructor(target: TicketMergeAdapter.TicketMergeAddTicketsViewHolder, source: View) :
    Unbinder {
    private var target: TicketMergeAdapter.TicketMergeAddTicketsViewHolder? = target
    private var clickView: View? = null

    init {
        val view = c_2.c(source, 2131296352, "method 'onAddTicketsClicked'")
        target.btnAddTicket = c_2.a(view, 2131296352, "field 'btnAddTicket'", FloatingActionButton::class.java)
        // Kept so unbind can remove the click listener.
        clickView = view
        view.setOnClickListener(object : b_2() {
            override fun b(v: View) {
                target.onAddTicketsClicked()
            }
        })
    }

    override fun unbind() {
        // A second unbind throws because target is already null.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.btnAddTicket = null
        this.clickView!!.setOnClickListener(null)
        this.clickView = null
    }
}

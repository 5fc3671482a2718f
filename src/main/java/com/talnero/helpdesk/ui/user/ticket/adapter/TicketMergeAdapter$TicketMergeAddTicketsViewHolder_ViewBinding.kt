/*
 * Connects the add-tickets row's floating button to its view holder. The constructor looks up the
 * required view, stores it in btnAddTicket and attaches a debouncing click listener that calls
 * onAddTicketsClicked. unbind clears the field and the listener, and it may run only once.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter

import android.view.View
import androidx.annotation.UiThread
import butterknife.Unbinder
import com.github.clans.fab.FloatingActionButton
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils

class `TicketMergeAdapter$TicketMergeAddTicketsViewHolder_ViewBinding` @UiThread
constructor(target: TicketMergeAdapter.TicketMergeAddTicketsViewHolder, source: View) :
    Unbinder {
    private var target: TicketMergeAdapter.TicketMergeAddTicketsViewHolder? = target
    // Kept so that unbind detaches the listener from the same view it was attached to.
    private var clickView: View? = null

    init {
        val view = Utils.findRequiredView(source, 2131296352, "method 'onAddTicketsClicked'")
        target.btnAddTicket = Utils.castView(view, 2131296352, "field 'btnAddTicket'", FloatingActionButton::class.java)
        clickView = view
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                target.onAddTicketsClicked()
            }
        })
    }

    override fun unbind() {
        // A second unbind finds target already null and throws here.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.btnAddTicket = null
        this.clickView!!.setOnClickListener(null)
        this.clickView = null
    }
}

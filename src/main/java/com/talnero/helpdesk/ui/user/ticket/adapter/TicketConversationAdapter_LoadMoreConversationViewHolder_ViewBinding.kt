/*
 * Fills and clears the two view fields of LoadMoreConversationViewHolder on ButterKnife's behalf.
 * The constructor looks up both views in the row by id and type. unbind drops the references held
 * by both the binding and the holder.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import com.talnero.helpdesk.R
import com.talnero.helpdesk.ui.user.ticket.adapter.TicketConversationAdapter.LoadMoreConversationViewHolder
import butterknife.internal.Utils

// ButterKnife finds this class by the binary name of the view holder plus "_ViewBinding".
class `TicketConversationAdapter$LoadMoreConversationViewHolder_ViewBinding` : Unbinder {
    /**
     * Becomes null after unbind, and that marks the binding as used up.
     */
    private var target: LoadMoreConversationViewHolder? = null

    @UiThread
    constructor(target: LoadMoreConversationViewHolder, source: View) {
        this.target = target

        // ButterKnife's findRequiredViewAsType throws when the view is missing or has the wrong
        // type. The quoted field name goes into that error message.
        target.loadMoreVg = Utils.findRequiredViewAsType(source, R.id.vgLoadMore, "field 'loadMoreVg'", ViewGroup::class.java)
        target.loadMoreTv = Utils.findRequiredViewAsType(source, R.id.tvLoadMore, "field 'loadMoreTv'", TextView::class.java)
    }

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

        // Cleared before the fields, so a second unbind throws IllegalStateException.
        this.target = null

        target.loadMoreVg = null
        target.loadMoreTv = null
    }
}

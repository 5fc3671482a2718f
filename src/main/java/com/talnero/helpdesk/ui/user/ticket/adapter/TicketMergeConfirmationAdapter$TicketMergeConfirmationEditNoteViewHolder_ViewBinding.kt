/*
 * Connects the edit-note row's title and edit TextViews to their view holder fields by id and
 * nulls them on unbind. The lookups are optional, so a layout without tv_title or tv_edit leaves
 * that field null instead of failing.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.internal.Utils
import butterknife.Unbinder
import com.talnero.helpdesk.R

class `TicketMergeConfirmationAdapter$TicketMergeConfirmationEditNoteViewHolder_ViewBinding` @UiThread constructor(target: TicketMergeConfirmationAdapter.TicketMergeConfirmationEditNoteViewHolder, source: View) :
    Unbinder {
    private var target: TicketMergeConfirmationAdapter.TicketMergeConfirmationEditNoteViewHolder?

    init {
        this.target = target

        target.tvTitle = Utils.findOptionalViewAsType(source,
            R.id.tv_title, "field 'tvTitle'", TextView::class.java)
        target.tvEditNote = Utils.findOptionalViewAsType(source,
            R.id.tv_edit, "field 'tvEditNote'", TextView::class.java)
    }

    override fun unbind() {
        // The target is dropped before the fields are cleared, so a second unbind throws.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.tvTitle = null
        target.tvEditNote = null
    }
}

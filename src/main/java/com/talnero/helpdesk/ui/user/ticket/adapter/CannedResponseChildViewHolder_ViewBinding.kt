/*
 * Fills the child row holder's view fields from its row view and clears them again on unbind. The
 * constructor looks up each id with the required-view helpers, which throw if an id is missing.
 * unbind nulls the fields and can run only once per binding.
 */
package com.talnero.helpdesk.ui.user.ticket.adapter

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import com.talnero.helpdesk.R
import butterknife.internal.Utils

// Named after the holder's binary class name so ButterKnife can find it by reflection.
class `CannedResponseChildAdapter$CannedResponseChildViewHolder_ViewBinding` @UiThread constructor(
    target: CannedResponseChildAdapter.CannedResponseChildViewHolder,
    source: View?
) :
    Unbinder {
    /**
     * Kept so unbind can reach the holder. It becomes null once unbind has run, which is how a
     * second unbind is detected.
     */
    private var target: CannedResponseChildAdapter.CannedResponseChildViewHolder? = null

    init {
        this.target = target
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView::class.java)
        target.vDivider = Utils.findRequiredView(source, R.id.divider, "field 'vDivider'")
        target.vAdd = Utils.findRequiredView(source, R.id.add, "field 'vAdd'")
    }

    override fun unbind() {
        val target = target
            ?: throw IllegalStateException("Bindings already cleared.")
        // This is cleared before the holder's fields, so any later unbind call throws.
        this.target = null
        target.tvTitle = null
        target.vDivider = null
        target.vAdd = null
    }
}

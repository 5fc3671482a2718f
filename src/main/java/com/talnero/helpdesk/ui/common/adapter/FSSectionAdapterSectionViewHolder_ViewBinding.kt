/*
 * Looks up and assigns SectionViewHolder's title TextView when created, and clears that reference
 * on unbind.
 */
package com.talnero.helpdesk.ui.common.adapter

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import com.talnero.helpdesk.R
import butterknife.internal.Utils

class `FSSectionAdapter$SectionViewHolder_ViewBinding` @UiThread constructor(
    target: FSSectionAdapter.SectionViewHolder,
    view: View
) : Unbinder {
    private var target: FSSectionAdapter.SectionViewHolder? = target

    init {
        // Throws if the view has no item_section_title child or if that child is not a TextView.
        target.itemSectionTitle = Utils.findRequiredViewAsType(
            view,
            R.id.item_section_title,
            "field 'itemSectionTitle'",
            TextView::class.java
        )
    }

    override fun unbind() {
        val target: FSSectionAdapter.SectionViewHolder =
            this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.itemSectionTitle = null
    }
}

/*
 * ButterKnife view binding for RecentlyUsedTemplateViewHolder. The constructor finds the template
 * name TextView in the row by ID and assigns it to the holder, and unbind clears that field and
 * then drops the holder reference.
 */
package com.talnero.helpdesk.ui.user.formtemplate.adapter

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import com.talnero.helpdesk.R
import butterknife.internal.Utils

// Named after the holder's binary name, ButterKnife finds this binding by reflection
class `TemplateWithWorkspaceListAdapter$RecentlyUsedTemplateViewHolder_ViewBinding` @UiThread constructor(
    private var target: TemplateWithWorkspaceListAdapter.RecentlyUsedTemplateViewHolder?,
    view: View
) :
    Unbinder {
    init {
        target!!.templateNameTv = Utils.findRequiredViewAsType(view, R.id.template_name_tv, "field 'templateNameTv'", TextView::class.java)
    }

    override fun unbind() {
        // A second unbind finds target already null and throws.
        if (target == null) throw IllegalStateException("Bindings already cleared.")
        target!!.templateNameTv = null
        target = null
    }
}

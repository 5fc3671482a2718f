/*
 * Implements ButterKnife's Unbinder for the template row holder. The constructor finds
 * R.id.template_name in the source view and assigns it to templateName. findRequiredViewAsType
 * fails if that view is missing or is not a TextView. The stored target serves as the bound flag,
 * so unbind works only once.
 */
package com.talnero.helpdesk.ui.user.formtemplate.adapter

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.talnero.helpdesk.R
import com.talnero.helpdesk.ui.user.formtemplate.adapter.TemplatesInWorkspaceAdapter.TemplatesInWorkspaceViewHolder

// ButterKnife looks this class up by the holder's binary name plus "_ViewBinding".
class `TemplatesInWorkspaceAdapter$TemplatesInWorkspaceViewHolder_ViewBinding` @UiThread constructor(
    target: TemplatesInWorkspaceViewHolder,
    source: View
) :
    Unbinder {
    /**
     * Holds the target until unbind runs; null means the bindings are already cleared.
     */
    private var target: TemplatesInWorkspaceViewHolder? =
        target

    init {
        target.templateName = Utils.findRequiredViewAsType(source, R.id.template_name, "field 'templateName'", TextView::class.java)
    }

    override fun unbind() {
        // A second unbind call reaches this throw because the first call set target to null.
        this.target ?: throw IllegalStateException("Bindings already cleared.")

        this.target = null
    }
}

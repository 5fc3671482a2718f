/*
 * Shows a list of form templates, one row per template with only its name. onCreateViewHolder
 * inflates the row layout and wraps it in the nested holder, which binds its name TextView through
 * ButterKnife as it is built. onBindViewHolder casts the holder and the item at that position and
 * passes the item to bindTemplate. The item list goes to BaseSelectableAdapter, and the adapter
 * hands itself to every holder it creates.
 */
package com.talnero.helpdesk.ui.user.formtemplate.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.talnero.helpdesk.R
import app.templates.FormTemplateItemViewModel
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter.BaseSelectableViewHolder
import ui.tracking.ViewEventTracker

class TemplatesInWorkspaceAdapter(
    items: List<FormTemplateItemViewModel>,
    private val displayMode: Int,
    private val context: Context
) : BaseSelectableAdapter(items) {
    override fun onBindViewHolder(baseViewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder below creates only this holder type; an item
        // that is not a FormTemplateItemViewModel throws ClassCastException.
        val viewHolder = baseViewHolder as TemplatesInWorkspaceViewHolder
        viewHolder.bindTemplate(items[position] as FormTemplateItemViewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSelectableViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_template_within_workspace_container, parent, false)
        // The holder gets the constructor's context, not parent.context, and this adapter as its
        // base adapter.
        return TemplatesInWorkspaceViewHolder(context, view, this)
    }

    class TemplatesInWorkspaceViewHolder(
        private val context: Context,
        itemView: View,
        baseAdapter: BaseSelectableAdapter
    ) : BaseSelectableViewHolder(itemView, baseAdapter) {
        @BindView(R.id.template_name)
        lateinit var templateName: TextView

        /**
         * Binding runs in init so templateName is set before any bindTemplate call; reading the
         * lateinit field earlier would throw.
         */
        init {
            bindViews()
        }

        private fun bindViews() {
            ButterKnife.bind(this, itemView)
        }

        private fun clearTemplateName() {
            ViewEventTracker.setTextValue(templateName, "")
        }

        fun bindTemplate(formTemplateItemViewModel: FormTemplateItemViewModel) {
            // Clears the recycled row's text before the new name is written, with both writes
            // going through ViewEventTracker.
            clearTemplateName()
            ViewEventTracker.setTextValue(templateName, formTemplateItemViewModel.name)
        }
    }
}

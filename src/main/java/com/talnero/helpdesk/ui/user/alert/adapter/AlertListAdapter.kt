/*
 * RecyclerView adapter for alert rows, built on FSBaseWithLoadMoreAdapter. It overrides hooks that
 * create and bind item rows and that word the loaded-results text. Each AlertItemViewHolder binds
 * its views with ButterKnife once. On every bind it clears all fields, then fills the display id,
 * a state label, the subject, a severity label with a coloured dot, and the update time. Known
 * state and severity values map to string resources, and an unknown severity is shown as given.
 */
package com.talnero.helpdesk.ui.user.alert.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.talnero.helpdesk.R
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter
import com.talnero.helpdesk.ui.common.adapter.BaseSelectableAdapter.BaseSelectableViewHolder
import com.talnero.helpdesk.ui.common.adapter.FSBaseWithLoadMoreAdapter
import extensions.setTextValue
import alert.model.AlertItem

class AlertListAdapter(
    private val context: Context,
    alerts: List<AlertItem>
) : FSBaseWithLoadMoreAdapter(alerts) {

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseSelectableViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.adapter_item_alert, parent, false)
        // viewType is not used, so every row gets the alert layout. Inflating with attachToRoot
        // false leaves adding the view to RecyclerView.
        return AlertItemViewHolder(itemView, this, context)
    }

    override fun bindItemViewHolder(
        baseHolder: BaseSelectableViewHolder,
        position: Int
    ) {
        // Both casts rely on holders coming from createItemViewHolder and on entries in items
        // being AlertItem.
        val holder = baseHolder as AlertItemViewHolder
        holder.bind(items[position] as AlertItem)
    }

    /**
     * itemCount both selects the plural form and fills the placeholder, so 1 and 5 can produce
     * differently worded strings.
     */
    override fun getLoadedResultsText(itemCount: Int): String {
        return context.resources.getQuantityString(
            R.plurals.load_more_items_description,
            itemCount,
            itemCount
        )
    }

    internal class AlertItemViewHolder(
        itemView: View,
        baseAdapter: BaseSelectableAdapter,
        private val context: Context
    ) : BaseSelectableViewHolder(
        itemView, baseAdapter
    ) {
        @BindView(R.id.tv_displayId_alerts)
        lateinit var tvDisplayId: TextView

        @BindView(R.id.tv_state_alerts)
        lateinit var tvState: TextView

        @BindView(R.id.tv_subject_alerts)
        lateinit var tvAlertSubject: TextView

        @BindView(R.id.tv_severity_alerts)
        lateinit var tvSeverity: TextView

        @BindView(R.id.tv_updated_at_alerts)
        lateinit var tvUpdatedAt: TextView

        @BindView(R.id.iv_severity_alerts)
        lateinit var ivSeverityIndicator: ImageView


        /**
         * Binding in init sets every view field before the first bind call.
         */
        init {
            bindViews()
        }

        private fun bindViews() {
            ButterKnife.bind(this, itemView)
        }

        /**
         * Holders are reused across rows, so clearing prevents text or the dot from a previous
         * alert showing on this one.
         */
        private fun resetViews() {
            tvState.setTextValue("")
            tvDisplayId.setTextValue("")
            tvAlertSubject.setTextValue("")
            tvSeverity.setTextValue("")
            tvUpdatedAt.setTextValue("")

            ivSeverityIndicator.visibility = View.GONE
        }

        /**
         * Example: "suppressed" maps to the open label and "archived" to the closed label. An
         * unlisted value such as "pending" leaves the state text empty.
         */
        private fun bindStatus(status: String) {
            val statusText = when (status) {
                "open", "suppressed", "received", "processed" -> {
                    context.getString(R.string.alert_state_open)
                }
                "closed", "archived" -> {
                    context.getString(R.string.alert_state_closed)
                }
                else -> {
                    ""
                }
            }

            tvState.setTextValue(statusText)
        }

        /**
         * A blank severity keeps the reset state, with no text and the dot hidden. An unlisted
         * value such as "info" is shown raw with a green dot.
         */
        private fun bindSeverity(severity: String) {
            if (!severity.isBlank()) {
                ivSeverityIndicator.visibility = View.VISIBLE

                when(severity) {
                    "critical" -> {
                        tvSeverity.setTextValue(context.getString(R.string.severity_critical))
                        ivSeverityIndicator.setImageResource(R.drawable.circle_shape_dark_red)
                    }
                    "error" -> {
                        tvSeverity.setTextValue(context.getString(R.string.severity_error))
                        ivSeverityIndicator.setImageResource(R.drawable.circle_shape_red)
                    }
                    "warning" -> {
                        tvSeverity.setTextValue(context.getString(R.string.severity_warning))
                        ivSeverityIndicator.setImageResource(R.drawable.circle_shape_yellow_orange)
                    }
                    "ok" -> {
                        tvSeverity.setTextValue(context.getString(R.string.severity_ok))
                        ivSeverityIndicator.setImageResource(R.drawable.circle_shape_green)
                    }
                    else -> {
                        tvSeverity.setTextValue(severity)
                        ivSeverityIndicator.setImageResource(R.drawable.circle_shape_green)
                    }
                }
            }
        }

        /**
         * status and severity must be non-null, because the !! assertions throw on null. The
         * display id and updatedAt are inserted into their format strings unchanged.
         */
        fun bind(alert: AlertItem) {
            resetViews()

            tvDisplayId.setTextValue(String.format(context.getString(R.string.alert_display_id), alert.displayId))
            bindStatus(alert.status!!)

            val subject = alert.subject
            tvAlertSubject.setTextValue(subject)

            bindSeverity(alert.severity!!)

            tvUpdatedAt.setTextValue(String.format(context.getString(R.string.updated_at), alert.updatedAt))
        }
    }
}

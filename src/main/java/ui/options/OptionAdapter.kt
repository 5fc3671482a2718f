/*
 * Shows Option items in a RecyclerView, each as a card with a name, up to two label/value rows and
 * an icon marking selection. The adapter keeps no selection state. It asks its listener for the
 * selected set whenever a row is bound, and it sends card clicks back through that same listener.
 * After changing options or the selection, the host must call the notify methods itself.
 */
package ui.options

import account.Option
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.MaterialColors
import ui.tracking.ViewEventTracker
import com.talnero.helpdesk.R

class OptionAdapter(var options: List<Option>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are host-supplied hooks for click handling and for the current selection, which
     * bindOption reads on every bind.
     */
    interface OptionListener {
        fun onOptionClicked(option: Option)
        fun getSelectedOptions(): Set<Option>
    }

    /**
     * Optional. When it is null, clicks do nothing and every row binds as unselected.
     */
    var listener: OptionListener? = null

    inner class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val cardView: View = itemView
        private val binaryNameTextView: TextView = itemView.findViewById<View>(R.id.binaryNameTextView) as TextView
        private val binaryIconImageView: ImageView = itemView.findViewById<View>(R.id.binaryIconImageView) as ImageView
        private val label1TextView: TextView = itemView.findViewById<View>(R.id.label1TextView) as TextView
        private val value1TextView: TextView = itemView.findViewById<View>(R.id.value1TextView) as TextView
        private val label2TextView: TextView = itemView.findViewById<View>(R.id.label2TextView) as TextView
        private val value2TextView: TextView = itemView.findViewById<View>(R.id.value2TextView) as TextView

        fun bind(option: Option, isSelected: Boolean) {
            // The click listener is set anew on each bind, so a recycled card reports the option
            // it now shows rather than an earlier one.
            cardView.setOnClickListener { view ->
                ViewEventTracker.onViewClick(view)
                listener?.onOptionClicked(option)
            }
            val name = option.displayName
            val values = option.secondaryLabelValueList

            ViewEventTracker.setTextValue(binaryNameTextView, name)

            // Pairs beyond the second are ignored. Three pairs show only the first two, one pair
            // shows row one and hides row two, and a null or empty list hides both rows. Each
            // branch sets visibility explicitly because a recycled holder may keep views shown by
            // an earlier bind.
            if (!values.isNullOrEmpty()) {
                label1TextView.visibility = View.VISIBLE
                value1TextView.visibility = View.VISIBLE

                ViewEventTracker.setTextValue(label1TextView, values[0].first)
                ViewEventTracker.setTextValue(value1TextView, values[0].second)

                if (values.size > 1) {
                    label2TextView.visibility = View.VISIBLE
                    value2TextView.visibility = View.VISIBLE
                    ViewEventTracker.setTextValue(label2TextView, values[1].first)
                    ViewEventTracker.setTextValue(value2TextView, values[1].second)
                } else {
                    label2TextView.visibility = View.GONE
                    value2TextView.visibility = View.GONE
                }
            } else {
                label1TextView.visibility = View.GONE
                value1TextView.visibility = View.GONE
                label2TextView.visibility = View.GONE
                value2TextView.visibility = View.GONE
            }

            // theme color attributes for the selected and unselected state
            if (isSelected) {
                // All five text views are recolored in both branches, hidden ones included, so a
                // recycled row never keeps the other state's color.
                binaryIconImageView.visibility = View.VISIBLE
                binaryNameTextView.setTextColor(
                    MaterialColors.getColor(cardView, 2130968966)
                )
                label1TextView.setTextColor(
                    MaterialColors.getColor(cardView, 2130968966)
                )
                value1TextView.setTextColor(
                    MaterialColors.getColor(cardView, 2130968966)
                )
                label2TextView.setTextColor(
                    MaterialColors.getColor(cardView, 2130968966)
                )
                value2TextView.setTextColor(
                    MaterialColors.getColor(cardView, 2130968966)
                )
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not
                // shift when selection toggles.
                binaryIconImageView.visibility = View.INVISIBLE
                binaryNameTextView.setTextColor(
                    MaterialColors.getColor(cardView, 2130968970)
                )
                label1TextView.setTextColor(
                    MaterialColors.getColor(cardView, 2130968970)
                )
                value1TextView.setTextColor(
                    MaterialColors.getColor(cardView, 2130968970)
                )
                label2TextView.setTextColor(
                    MaterialColors.getColor(cardView, 2130968970)
                )
                value2TextView.setTextColor(
                    MaterialColors.getColor(cardView, 2130968970)
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_option, parent, false)
        return OptionViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates OptionViewHolder.
        bindOption(holder as OptionViewHolder, position)
    }

    override fun getItemCount(): Int = options.size

    /**
     * Converts the option's id to the Long that RecyclerView uses for item ids.
     */
    override fun getItemId(position: Int): Long = options[position].id.toLong()

    fun bindOption(holder: OptionViewHolder, position: Int) {
        val option = options[position]
        // Selection is checked against the listener's set on every bind, so membership depends on
        // Option's equals. With no listener, the set is empty.
        val selectedOptions = listener?.getSelectedOptions() ?: emptySet()
        val isSelected = option in selectedOptions
        holder.bind(option, isSelected)
    }
}

/*
 * Shows ChangeWindowViewModel entries in a RecyclerView, one two-line row each. Assigning items
 * replaces the whole list and rebinds every row, and a null list shows no rows. Each
 * ItemViewHolder inflates a TwoTextBinding, fills its two texts through ViewEventTracker and
 * passes clicks to listener along with the row's adapter position.
 */
package ui.itemlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.form.ChangeWindowViewModel
import app.list.scroll.OnItemClickListener
import app.ui.binding.TwoTextBinding
import ui.tracking.ViewEventTracker
import com.talnero.helpdesk.R

class ItemListAdapter(val context : Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    /**
     * When this is null, clicks are still tracked but go nowhere else.
     */
    var listener : OnItemClickListener? = null
    var items : List<ChangeWindowViewModel>? = null
        set(items)
        {
            field = items

            // Without this call RecyclerView would keep showing the old rows, since nothing else
            // tells it the data changed.
            notifyDataSetChanged()
        }

    override fun getItemCount() : Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder : RecyclerView.ViewHolder, position : Int)
    {
        // The cast holds because onCreateViewHolder returns an ItemViewHolder for every view type.
        val itemHolder = holder as ItemViewHolder
        // With a null list this passes null, and bind then leaves both texts blank.
        itemHolder.bind(items?.get(position))
    }

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : RecyclerView.ViewHolder
    {
        val inflater = LayoutInflater.from(parent.context)
        // Passing false leaves the view unattached, because RecyclerView adds the row view to the
        // parent itself.
        val binding = TwoTextBinding.inflate(inflater, parent, false)

        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(private val binding : TwoTextBinding) : RecyclerView.ViewHolder(binding.root) {
        private fun onItemClick(v : View) {
            ViewEventTracker.onViewClick(v)
            if (listener != null)
                listener!!.onItemClick(itemView.parent as RecyclerView, itemView, adapterPosition)
        }

        private fun clearFields() {
            ViewEventTracker.setTextValue(binding.firstText, "")
            ViewEventTracker.setTextValue(binding.secondText, "")
        }

        fun bind (item : ChangeWindowViewModel?) {
            // Holders are recycled, so the texts are cleared first; otherwise a null item would
            // keep the previous row's text.
            clearFields()
            if (item == null)
                return

            ViewEventTracker.setTextValue(binding.firstText, item.startTimeDispStr)
            // The second line falls back step by step: with an end time and an id, both go into
            // the formatted string in that order; with only one of them, that value is shown; with
            // neither, a dash is shown.
            if ((item.endTimeDispStr != null) && (item.id != null))
                ViewEventTracker.setTextValue(binding.secondText, String.format(context.getString(R.string.change_window_start_time_window_id), item.endTimeDispStr, item.id))
            else if (item.endTimeDispStr != null)
                ViewEventTracker.setTextValue(binding.secondText, item.endTimeDispStr)
            else if (item.id != null)
                ViewEventTracker.setTextValue(binding.secondText, item.id)
            else
                ViewEventTracker.setTextValue(binding.secondText, "-")

            // Setting the listener on every bind replaces the one from the holder's previous item.
            itemView.setOnClickListener { v ->
                onItemClick(v)
            }
        }
    }
}

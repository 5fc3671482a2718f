package app.ticket.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A [RecyclerView.ViewHolder] describes an item in the adapter.
 *
 * @param itemView The view to be bound
 */
class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

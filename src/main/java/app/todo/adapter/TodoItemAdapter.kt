package app.todo.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IconTextBinding
import app.ui.binding.SingleTextBinding
import todoitem.TodoItem
import ui.tracking.ViewEventTracker.setTextValue

class TodoItemAdapter(
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes returned by getItemViewType and matched again in onCreateViewHolder and
     * onBindViewHolder, so the two values must stay distinct.
     */
    private val typeItem = 1
    private val typeDetail = 2
    private var items: List<TodoItem> = ArrayList()

    /**
     * The whole list is swapped at once, so every row is redrawn instead of computing changes per
     * row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(value: List<TodoItem>) {
        items = value
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) =
        if (items[position].isSingleLine) typeItem else typeDetail

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder.itemViewType) {
            typeDetail -> (viewHolder as DetailViewHolder).bind(items[position])
            typeItem -> (viewHolder as SingleLineViewHolder).bind(items[position])
        }
    }

    /**
     * Any viewType other than typeDetail falls through to the single-line layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == typeDetail) {
            val binding = IconTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            DetailViewHolder(binding)
        } else {
            val binding = SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SingleLineViewHolder(binding)
        }
    }

    inner class SingleLineViewHolder internal constructor(
        private val binding: SingleTextBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private fun clear() {
            setTextValue(binding.textView, "")
        }

        /**
         * Clearing first matters because holders are recycled: without it, a null item or an empty
         * title would keep the previous row's text.
         */
        fun bind(item: TodoItem?) {
            clear()
            if (item != null && !TextUtils.isEmpty(item.title)) {
                setTextValue(binding.textView, item.title)
            }
        }
    }

    inner class DetailViewHolder internal constructor(
        private val binding: IconTextBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private fun clear() {
            setTextValue(binding.titleView, "")
            setTextValue(binding.subtitleView, "")
        }

        fun bind(item: TodoItem?) {
            clear()
            // The subtitle is filled only when the title is non-empty, so an item with a blank
            // title shows both lines empty even if it has detail.
            if (item != null && !TextUtils.isEmpty(item.title)) {
                setTextValue(binding.titleView, item.title)
                if (item.detail != null) {
                    setTextValue(binding.subtitleView, item.detail)
                }
            }
        }
    }
}

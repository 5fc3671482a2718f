/*
 * Adapter that shows a list of Option entries, one title row each, and reports which row was
 * tapped. Each holder remembers the position it was last bound to. Its click listener, set once
 * when the holder is created, passes that stored position to the OnPositionListener, so a recycled
 * row reports its current position.
 */
package com.talnero.helpdesk.ui.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import account.Option
import app.list.scroll.OnPositionListener
import app.ui.binding.ImageLinearTextBinding
import ui.tracking.ViewEventTracker

class OptionAdapter(items: List<Option?>, private val listener: OnPositionListener) :
    BaseSelectableAdapter(items) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseSelectableViewHolder {
        val itemBinding =
            ImageLinearTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindOption(holder as BaseSelectableViewHolder, position)
    }

    fun bindOption(viewHolder: BaseSelectableViewHolder, position: Int) {
        val holder = viewHolder as OptionViewHolder
        // Every entry must be an Option; a null entry or an entry of any other type fails this
        // cast.
        val option = items[position] as Option
        holder.bind(option, position)
    }

    inner class OptionViewHolder(private val binding: ImageLinearTextBinding) :
        BaseSelectableViewHolder(binding.root, this@OptionAdapter) {
        /**
         * Stays 0 until the first bind, so a click before any binding reports position 0.
         */
        private var selectedPosition = 0

        init {
            bindClickListener()
        }

        fun bind(option: Option, position: Int) {
            clearTitle()
            // Updated on every bind because the click listener is attached only once, in init, and
            // reads this field.
            this.selectedPosition = position
            ViewEventTracker.setTextValue(binding.titleText, option.name)
        }

        private fun clearTitle() {
            ViewEventTracker.setTextValue(binding.titleText, "")
        }

        private fun bindClickListener() {
            binding.bodyLayout.setOnClickListener { view ->
                ViewEventTracker.onViewClick(view)
                listener.onPosition(selectedPosition)
            }
        }
    }
}

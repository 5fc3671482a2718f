/*
 * Shows Option names in TextImageBinding rows and lets the list be reordered in place.
 * onSizeChanged applies a move to the shared items list, tells RecyclerView, then passes the whole
 * reordered list to onOptionsReorderedListener. A tap on a row's trailing image reports that row's
 * position to the same listener.
 */
package com.talnero.helpdesk.ui.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.TextImageBinding
import account.Option
import extensions.onViewClick
import extensions.setTextValue
import app.list.scroll.ListCallback
import app.adapter2.ColumnSizeListener

class ReorderableOptionAdapter(
  context : Context,
  items : List<Option>,
  val onOptionsReorderedListener : ListCallback
) : BaseSelectableAdapter(items), ColumnSizeListener {

  /**
   * Example: items [A, B, C] with from 0 and to 2 removes A to give [B, C], then inserts it at 2
   * for [B, C, A]. The later cast to ArrayList needs the backing list to be an ArrayList.
   */
  override fun onSizeChanged(from : Int, to : Int) {
    items.add(to, items.removeAt(from) as Option)
    notifyItemMoved(from, to)
    onOptionsReorderedListener.onItemsLoaded(items as ArrayList<Option>)
  }

  override fun onBindViewHolder(viewHolder : androidx.recyclerview.widget.RecyclerView.ViewHolder, position : Int) {
    (viewHolder as ReorderableOptionViewHolder).bindOption(items[position] as Option)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType : Int) : BaseSelectableViewHolder {
    return ReorderableOptionViewHolder(TextImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
  }

  inner class ReorderableOptionViewHolder(private val binding : TextImageBinding) :
    BaseSelectableViewHolder(binding.root, this@ReorderableOptionAdapter) {

    init {
      binding.trailingImage.setOnClickListener { v ->
        v.onViewClick()
        // adapterPosition is read at click time, so it reflects moves made after the holder was
        // bound.
        this@ReorderableOptionAdapter.onOptionsReorderedListener.onPageChanged(adapterPosition)
      }
    }

    private fun resetTitle(){
      binding.titleText.setTextValue("")
    }

    fun bindOption(option : Option) {
      resetTitle()
      binding.titleText.setTextValue(option.name)
    }
  }
}

/*
 * Shows a selectable list of items in a RecyclerView, with one inflated title-image row per item.
 * ListAdapter diffs each submitted list using the companion's callback. Each bind first clears the
 * row's text and hides its title and image, so a recycled row keeps nothing from its earlier item.
 * Tapping a row records the view click, then hands that row's item to the callback.
 */
package app.shift.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemTitleImageBinding
import cyratia.CyraTiaItemUiModel
import ui.tracking.onViewClick
import extensions.setTextValue

class ShiftListAdapter(
    private val onItemClick: (data: CyraTiaItemUiModel) -> Unit
) : ListAdapter<CyraTiaItemUiModel, ShiftListAdapter.ShiftViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShiftViewHolder {
        val itemBinding = ItemTitleImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShiftViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ShiftViewHolder, position: Int) {
        bindItem(holder, position)
    }

    fun bindItem(viewHolder: ShiftViewHolder, position: Int) {
        val item = getItem(position)
        viewHolder.bind(item)
    }

    inner class ShiftViewHolder(
        private val binding: ItemTitleImageBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(uiModel: CyraTiaItemUiModel) {
            // Clearing first matters because the title is shown only when the description is
            // non-empty, so without it a reused row would keep an old title.
            resetViews()
            with(binding) {
                root.isSelected = uiModel.isSelected
                // The image doubles as a selection marker and is visible only for a selected item.
                image.isVisible = uiModel.isSelected
                subtitle.setTextValue(uiModel.name)
                if (uiModel.description.isNotEmpty()) {
                    title.setTextValue(uiModel.description)
                    title.isVisible = true
                }
                root.setOnClickListener {
                    onViewClick(it)
                    onItemClick(uiModel)
                }
            }
        }

        private fun resetViews() {
            with(binding) {
                subtitle.setTextValue("")
                title.setTextValue("")
                title.isGone = true
                image.isGone = true
            }
        }
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<CyraTiaItemUiModel>() {
            // Rows are matched by id, so an item with the same id but changed fields is rebound in
            // place rather than moved.
            override fun areItemsTheSame(
                oldItem: CyraTiaItemUiModel,
                newItem: CyraTiaItemUiModel
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: CyraTiaItemUiModel,
                newItem: CyraTiaItemUiModel
            ): Boolean = oldItem == newItem
        }
    }
}

/*
 * Flattens a list of option sections into RecyclerView rows. Each non-null section gives one
 * header row followed by one row per option, and null sections take no rows. getItemCount,
 * getItemViewType, onBindViewHolder and getOptionAt each walk sectionOptions with the same running
 * index, so a change to that layout must be made in all four. Option rows are highlighted when
 * they match the selectedOption given at construction, and clicks go to the listener set through
 * setOnItemClickListener.
 */
package app.adapter2

import account.Option
import account.OptionsSection
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.scroll.OnItemClickListener
import app.ui.binding.ImageTextImageBinding
import app.ui.binding.TextItemBinding2
import com.google.android.material.color.MaterialColors
import ui.tracking.ViewEventTracker

class SectionOptionAdapter(
    private val context: Context,
    var sectionOptions: MutableList<OptionsSection?>,
    private val selectedOption: Option?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val viewTypeHeader = 1
    private val viewTypeOption = 2

    private var clickListener: OnItemClickListener? = null

    fun addSections(sections: List<OptionsSection?>) {
        sectionOptions.addAll(sections)
        // Added sections shift row positions, so the whole list is refreshed.
        notifyDataSetChanged()
    }

    fun clearSections() {
        sectionOptions.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns null for a header row and for a position past the last row. Example: section A has 2
     * options and B has 3, giving rows 0 A-header, 1-2 A options, 3 B-header and 4-6 B options.
     * Position 5 skips A, because index becomes 3, then matches B with optionIndex 5-3-1=1, so it
     * returns B's second option. Position 3 gives optionIndex -1, so it returns null.
     */
    fun getOptionAt(position: Int): Option? {
        var index = 0
        var sectionOption: OptionsSection? = null
        for (section in sectionOptions) {
            if (section == null) {
                continue
            }
            // A null options list counts as zero options, so that section occupies only its header
            // row.
            var size = 0
            section.options?.let {
                size = it.size
            }
            val groupSize = size + 1
            // A section covers its header at index plus its size option rows, so the inclusive
            // upper bound is size + index.
            if (position >= index && position <= size + index) {
                sectionOption = section
                break
            }
            index += groupSize
        }
        return sectionOption?.let {
            // The minus one skips the section's header row.
            val optionIndex = position - index - 1
            if (optionIndex >= 0) {
                it.options?.get(optionIndex)
            } else null
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        clickListener = listener
    }

    /**
     * Counts one header plus the option count for each non-null section. With options of sizes 2
     * and 3 this gives 3 + 4 = 7.
     */
    override fun getItemCount(): Int {
        var size = 0
        sectionOptions.forEach {
            if (it == null) {
                // return@forEach skips only this element, acting like continue.
                return@forEach
            }
            size += 1
            size += it.options?.size ?: 0
        }
        return size
    }

    override fun getItemViewType(position: Int): Int {
        var index = 0
        // A position that no section covers falls back to the option type.
        var type = viewTypeOption
        for (section in sectionOptions) {
            if (section == null) {
                continue
            }
            var size = 0
            section.options?.let {
                size = it.size
            }
            val groupSize = size + 1
            if (position >= index && position <= size + index) {
                type = if (position == index) viewTypeHeader else viewTypeOption
                break
            }
            index += groupSize
        }
        return type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder? = null
        if (viewType == viewTypeHeader) {
            val headerView = TextItemBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder = HeaderViewHolder(headerView)
        } else if (viewType == viewTypeOption) {
            val optionView = ImageTextImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            viewHolder = OptionViewHolder(optionView)
        }
        // Only the two types from getItemViewType are expected. Any other viewType leaves
        // viewHolder null, and the !! then throws.
        return viewHolder!!
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        var index = 0
        for (section in sectionOptions) {
            if (section == null) {
                continue
            }
            var size = 0
            section.options?.let {
                size = it.size
            }
            val groupSize = size + 1
            // The row's section is located with the same walk as getItemViewType, and the holder's
            // own itemViewType decides which bind to run.
            if (position >= index && position <= size + index) {
                if (viewHolder.itemViewType == viewTypeHeader) {
                    (viewHolder as HeaderViewHolder).bindTitle(section.sectionName)
                } else if (viewHolder.itemViewType == viewTypeOption) {
                    val optionIndex = position - index - 1
                    section.options?.let { options ->
                        if (options.size > optionIndex) {
                            // The options list must not hold a null at this index, because the !!
                            // below would throw.
                            val option = options[optionIndex]
                            (viewHolder as OptionViewHolder).bindOption(option!!)
                        }
                    }
                }
                break
            }
            index += groupSize
        }
    }

    /**
     * Shows the section name, or hides the label entirely when the name is null.
     */
    class HeaderViewHolder(private val binding: TextItemBinding2) : RecyclerView.ViewHolder(binding.root) {
        private fun resetTitle() {
            binding.label.visibility = View.VISIBLE
            ViewEventTracker.setTextValue(binding.label, "")
        }

        fun bindTitle(sectionName: String?) {
            // Recycled holders may have the label hidden or filled from an earlier section, so it
            // is made visible and emptied before binding.
            resetTitle()
            if (sectionName == null) {
                binding.label.visibility = View.GONE
                return
            }
            binding.label.visibility = View.VISIBLE
            ViewEventTracker.setTextValue(binding.label, sectionName)
        }
    }

    /**
     * Declared inner so it can read the adapter's selectedOption and clickListener.
     */
    inner class OptionViewHolder(private val binding: ImageTextImageBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindOption(option: Option) {
            // A recycled holder may still show the selected colour and the trailing image from a
            // previous option, so both are reset first.
            resetState()
            ViewEventTracker.setTextValue(binding.messageText, option.name)
            // An option counts as selected only when both its id and its name equal those of
            // selectedOption.
            if (option.id == selectedOption?.id && option.name == selectedOption?.name) {
                // theme color attribute for the selected option
                binding.messageText.setTextColor(MaterialColors.getColor(binding.messageText, 2130968966))
                binding.trailingImage.visibility = View.VISIBLE
            }

            // The click listener is replaced on each bind. The position is read only when the
            // click happens, not captured at bind time.
            itemView.setOnClickListener {
                handleOptionClick(this@SectionOptionAdapter, this, it)
            }
        }

        private fun resetState() {
            ViewEventTracker.setTextValue(binding.messageText, "")
            // theme color attribute for an unselected option
            binding.messageText.setTextColor(MaterialColors.getColor(binding.messageText, 2130968970))
            binding.trailingImage.visibility = View.GONE
        }

        private fun handleOptionClick(sectionOptionAdapter: SectionOptionAdapter, optionViewHolder: OptionViewHolder, view: View) {
            ViewEventTracker.onViewClick(view)
            // clickListener is read at click time, so a listener set after binding is still
            // called. The position passed is the holder's current adapterPosition.
            sectionOptionAdapter.clickListener?.onItemClick(optionViewHolder.itemView.parent as RecyclerView, optionViewHolder.itemView, optionViewHolder.adapterPosition)
        }
    }
}

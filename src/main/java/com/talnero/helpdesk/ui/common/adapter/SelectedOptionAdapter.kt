/*
 * Lists Option display names in ImageTextImageBinding rows. Hidden and pinned options are disabled
 * and greyed, and the row matching selectedOption gets colorPrimary text and a trailing image.
 * bindOption always starts from resetOptionView, because each branch changes text colour,
 * background, enabled state or images that a recycled holder would otherwise keep.
 */
package com.talnero.helpdesk.ui.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talnero.helpdesk.R
import com.google.android.material.color.MaterialColors
import app.ui.binding.ImageTextImageBinding
import account.Option
import extensions.setTextValue

class SelectedOptionAdapter(
  private val context : Context,
  items : List<Option>,
  private val selectedOption: Option?
) : BaseSelectableAdapter(items) {

  override fun onCreateViewHolder(parent: ViewGroup, viewType : Int) : BaseSelectableViewHolder {
    return SelectedOptionViewHolder(ImageTextImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
  }

  override fun onBindViewHolder(viewHolder : androidx.recyclerview.widget.RecyclerView.ViewHolder, position : Int) {
    (viewHolder as SelectedOptionViewHolder).bindOption(items[position] as Option)
  }

  inner class SelectedOptionViewHolder(private val binding : ImageTextImageBinding) :
    BaseSelectableViewHolder(binding.root, this@SelectedOptionAdapter) {

    /**
     * Captured once per holder so resetOptionView can undo the grey background that hidden and
     * pinned rows put on a recycled view.
     */
    private val defaultBackground = binding.root.background

    private fun resetOptionView(){
      binding.messageText.setTextValue("")
      binding.messageText.setTextColor(MaterialColors.getColor(binding.messageText, R.attr.colorOnSurface))
      binding.trailingImage.visibility = View.GONE
      binding.leadingImage.setImageDrawable(null)
      itemView.isEnabled = true
      itemView.background = defaultBackground
    }

    fun bindOption(option : Option) {
      resetOptionView()
      // A row that is both hidden and pinned gets the hidden title with the pinned text colour,
      // since the pinned block runs second.
      if(option.isHidden) {
        binding.messageText.setTextValue(
          String.format(context.getString(R.string.approval_options_title_hidden), option.displayName)
        )
        itemView.isEnabled = false
        itemView.background = context.getDrawable(R.drawable.hinted_grey_button_background)
      } else {
        binding.messageText.setTextValue(option.displayName)
      }

      if(option.isPinned) {
        binding.messageText.setTextColor(MaterialColors.getColor(binding.messageText, R.attr.colorOnBackground))
        itemView.isEnabled = false
        itemView.background = context.getDrawable(R.drawable.hinted_grey_button_background)
      }

      // Matching needs both id and name and runs after the pinned block, so a selected row always
      // ends with colorPrimary text and a visible trailing image. When selectedOption is null both
      // right-hand sides are null, so only an option with a null id and a null name matches.
      if(option.id == this@SelectedOptionAdapter.selectedOption?.id
        && option.name == this@SelectedOptionAdapter.selectedOption?.name
      ) {
        binding.messageText.setTextColor(MaterialColors.getColor(binding.messageText, R.attr.colorPrimary))
        binding.trailingImage.visibility = View.VISIBLE
      }

      // An iconResource of -1 hides the leading image instead of setting a drawable.
      if(option.iconResource != -1) {
        binding.leadingImage.setImageResource(option.iconResource)
        binding.leadingImage.visibility = View.VISIBLE
      } else {
        binding.leadingImage.visibility = View.GONE
      }
    }
  }
}

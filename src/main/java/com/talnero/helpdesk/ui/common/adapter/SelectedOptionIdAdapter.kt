/*
 * Lists Option names in ImageTextImageBinding rows and marks the one whose id equals
 * selectedOptionId. That row gets colorPrimary text and a visible trailing image. Only the id
 * string is compared, and the leading image is never touched.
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

class SelectedOptionIdAdapter(
  private val context : Context,
  items : List<Option>,
  private val selectedOptionId: String
) : BaseSelectableAdapter(items) {

  override fun onBindViewHolder(viewHolder : androidx.recyclerview.widget.RecyclerView.ViewHolder, position : Int) {
    (viewHolder as SelectedOptionIdViewHolder).bindOption(items[position] as Option)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType : Int) : BaseSelectableViewHolder {
    return SelectedOptionIdViewHolder(ImageTextImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
  }

  inner class SelectedOptionIdViewHolder(private val binding : ImageTextImageBinding) :
    BaseSelectableViewHolder(binding.root, this@SelectedOptionIdAdapter) {

    /**
     * Every bind starts here, so a recycled holder that last showed the selected row loses its
     * highlight and trailing image.
     */
    private fun resetOptionView(){
      binding.messageText.setTextValue("")
      binding.messageText.setTextColor(MaterialColors.getColor(binding.messageText, R.attr.colorOnSurface))
      binding.trailingImage.visibility = View.GONE
    }

    fun bindOption(option : Option) {
      resetOptionView()
      binding.messageText.setTextValue(option.name)
      // A null option id never equals the non-null selectedOptionId, so such rows are never
      // highlighted.
      if(option.id == this@SelectedOptionIdAdapter.selectedOptionId) {
        binding.messageText.setTextColor(MaterialColors.getColor(binding.messageText, R.attr.colorPrimary))
        binding.trailingImage.visibility = View.VISIBLE
      }
    }
  }
}

/*
 * Binds Option values to rows built from UserAvatarItemBinding. Each row shows the option name
 * plus either a drawable icon, a loaded avatar, or neither. onBindViewHolder hands the item at a
 * position to bindOption, which first resets the row so a recycled holder keeps nothing from its
 * last option.
 */
package com.talnero.helpdesk.ui.common.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.UserAvatarItemBinding
import account.Option
import extensions.setTextValue
import app.text.StringUtils

class OptionListAdapter(
  private val context : Context,
  items : List<Option>,
) : BaseSelectableAdapter(items) {

  /**
   * The cast holds because onCreateViewHolder only ever returns OptionListViewHolder.
   */
  override fun onBindViewHolder(viewHolder : androidx.recyclerview.widget.RecyclerView.ViewHolder, position : Int) {
    (viewHolder as OptionListViewHolder).bindOption(items[position] as Option)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType : Int) : BaseSelectableViewHolder {
    return OptionListViewHolder(UserAvatarItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
  }

  inner class OptionListViewHolder(private val binding : UserAvatarItemBinding) :
    BaseSelectableViewHolder(binding.root, this@OptionListAdapter) {

    private fun resetViews() {
      binding.title.setTextValue("")
      binding.avatar.visibility = View.VISIBLE
      binding.icon.visibility = View.GONE
    }

    fun bindOption(option : Option) {
      resetViews()
      binding.title.setTextValue(option.name)
      // The checks run in order. A null id hides the avatar, leaving only the title. Otherwise an
      // iconResource other than -1 shows the icon instead of the avatar. Only then is a non-blank
      // name used to load the avatar.
      if(option.id == null) {
        binding.avatar.visibility = View.GONE
      } else if(option.iconResource != -1) {
        binding.icon.visibility = View.VISIBLE
        binding.avatar.visibility = View.GONE
        binding.icon.setImageResource(option.iconResource)
      } else if(StringUtils.hasText(option.name)) {
        binding.avatar.loadLargeAvatar(option.iconUrl, option.name, option.id)
      }
    }
  }
}

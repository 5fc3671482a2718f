/*
 * Adapts the option drop-down form field to choose a workspace from a bottom sheet and show the
 * chosen one with its avatar. inflateLayout builds the row, points the superclass's label, value
 * and error views into it, and makes the container the click target. A click hides the keyboard
 * and calls openChooser. showSelvoLin opens the chooser sheet, whose callback goes through
 * onOptionSelected. That method updates the row via setSelectedText before handing the option to
 * the superclass.
 */
package com.talnero.helpdesk.ui.common.form.fields

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.talnero.helpdesk.R
import com.talnero.helpdesk.ui.common.fragment.WorkspaceChooserBottomSheetFragment
import com.talnero.helpdesk.ui.common.view.UserAvatarView
import app.user.navigation.ViewUtils
import app.ui.binding.UserAvatarRowBinding
import account.Option
import extensions.onViewClick
import extensions.setTextValue
import app.form.FormFieldViewModel
import app.text.StringUtils

class WorkspaceOptionFieldView(
  context: Context,
  formFieldModel: FormFieldViewModel,
  value: String?,
  fragmentManager: FragmentManager
) : OptionDropDownFormFieldView(context, formFieldModel, value, fragmentManager) {

  /**
   * Set in inflateLayout. showError uses it, so calling setError before inflation throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var container: ConstraintLayout
  private lateinit var workspaceView: UserAvatarView

  /**
   * Fragment tag used to find and replace any chooser sheet already added.
   */
  private val FRAGMENT_WORKSPACE_OPTION_CHOOSER =
    "FRAGMENT_WORKSPACE_OPTION_CHOOSER"

  override fun setError(error: String?) {
    showError(error)
  }

  private fun showError(error: String?) {
    if (error != null) {
      errorView.setTextValue(error)
      errorView.visibility = View.VISIBLE
      container.setBackgroundResource(R.drawable.outlined_field_background_with_error)
    } else {
      errorView.setTextValue("")
      errorView.visibility = View.GONE
      container.setBackgroundResource(R.drawable.outlined_field_background)
    }
  }

  override fun inflateLayout(context: Context) {
    layoutParams = FrameLayout.LayoutParams(
      LayoutParams.MATCH_PARENT,
      LayoutParams.WRAP_CONTENT
    )
    UserAvatarRowBinding.inflate(
      LayoutInflater.from(context), this, true
    ).let {
      // Footer text serves as the label and header text as the error view.
      labelView = it.footer.textView
      valueView = it.titleText
      valueView.contentDescription = optionModel.label
      errorView = it.header.textView
      container = it.container
      workspaceView = it.avatarView
    }
    container.setOnClickListener(this)

  }

  override fun setSelectedText(option: Option?) {
    // A null option or one with a blank name leaves the row unchanged, including the superclass
    // text.
    if (option != null
      && StringUtils.hasText(option.name)
    ) {
      super.setSelectedText(option)

      // The option with id "1" is shown without a workspace avatar
      if (option.id != null && option.id != "1") {
        // Avatar layout: the value text starts 38dp in, converted by ViewUtils.dpToPx, to clear
        // the avatar, and sits 8dp from the top. The avatar is then shown and loaded.
        val params = valueView.layoutParams as ConstraintLayout.LayoutParams
        val px = Math.round(ViewUtils.dpToPx(38F, context))
        params.marginStart = px
        params.topMargin = Math.round(ViewUtils.dpToPx(8F, context))
        valueView.layoutParams = params
        workspaceView.visibility = VISIBLE
        workspaceView.loadLargeAvatar(option.iconUrl, option.name, option.id)
      } else {

        val params = valueView.layoutParams as ConstraintLayout.LayoutParams
        val px = Math.round(ViewUtils.dpToPx(6f, context))
        params.marginStart = px
        // setMargins keeps the start, end and bottom values and zeroes the top margin that the
        // avatar branch set to 8dp.
        params.setMargins(params.marginStart, 0, params.marginEnd, params.bottomMargin)
        valueView.layoutParams = params
        workspaceView.visibility = GONE
      }
    }
  }

  override fun onOptionSelected(option: Option) {
    setSelectedText(option)
    super.onOptionSelected(option)
  }

  override fun showSelvoLin(options: List<Option>) {
    // An empty list opens nothing. Any sheet with the same tag is removed in the same transaction,
    // so one chooser replaces it. commitAllowingStateLoss lets the commit run even after state is
    // saved.
    if (options.isNotEmpty()) {
      val ft = fragmentManager.beginTransaction()
      val prev = fragmentManager.findFragmentByTag(FRAGMENT_WORKSPACE_OPTION_CHOOSER)
      if (prev != null) {
        ft.remove(prev)
      }
      ft.add(
        WorkspaceChooserBottomSheetFragment.newInstance(optionModel.label, options) { option ->
          this@WorkspaceOptionFieldView.onOptionSelected(
            option!!
          )
        },
        FRAGMENT_WORKSPACE_OPTION_CHOOSER
      )
      ft.commitAllowingStateLoss()
    }
  }

  override fun onClick(v: View?) {
    v?.onViewClick()
    ViewUtils.hideKeyboardFromView(context, v!!)
    openChooser()

  }

}

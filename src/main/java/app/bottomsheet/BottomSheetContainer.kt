/*
 * Shows one fragment in a bottom sheet dialog. newInstance and newLockedInstance hand the child
 * and the lock flag to Factory; onViewCreated adds the child into fl_container, onActivityCreated
 * sizes the frame to 80% of screen height, and onStart expands the sheet and applies the lock.
 * Only the lock flag is saved across recreation.
 */
package app.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.RootOnlyBinding
import app.user.navigation.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ui.tracking.ViewEventTracker
import com.talnero.helpdesk.R

/**
 * Dialog sheet that hosts one Fragment as a child fragment and can be locked
 * against dragging.
 */
class BottomSheetContainer : BottomSheetDialogFragment() {

  /**
   * Set only by Factory; attachFragment skips the add while this is null.
   */
  private var fragment: Fragment? = null
  private lateinit var binding: RootOnlyBinding
  private var locked = false

  companion object {

    private const val KEY_LOCKED = "locked"

    private val factory = Factory()

    @JvmStatic
    fun newInstance(fragment: Fragment): BottomSheetContainer {
      return factory.create(fragment)
    }

    @JvmStatic
    fun newLockedInstance(fragment: Fragment): BottomSheetContainer {
      return factory.createLocked(fragment)
    }
  }

  /**
   * The local copy allows a smart cast, and isAdded guards childFragmentManager, which needs an
   * attached host.
   */
  private fun attachFragment() {
    val fragment = fragment
    if (isAdded && fragment != null) {
      childFragmentManager.beginTransaction()
        .add(R.id.fl_container, fragment, "").commit()
    }
  }

  override fun getTheme(): Int {
    return R.style.FullWidth_BottomSheetDialog
  }

  fun setLocked(locked: Boolean) {
    this.locked = locked
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A saved value overrides the one set by Factory; without a bundle or key the field keeps its
    // current value.
    locked = savedInstanceState?.getBoolean(KEY_LOCKED, locked) ?: locked
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putBoolean(KEY_LOCKED, locked)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = RootOnlyBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    attachFragment()
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    updateSheetHeight()
  }

  /**
   * Runs after super.onStart so the dialog exists; the expanded state skips the collapsed peek,
   * and isDraggable follows locked.
   */
  override fun onStart() {
    ViewEventTracker.trackFragmentStart(this)
    super.onStart()
    (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    (dialog as BottomSheetDialog).behavior.isDraggable = !locked
  }

  /**
   * Needs binding from onCreateView; a 2000 px screen gives 2000 * 0.8 = 1600 px, truncated to
   * Int.
   */
  private fun updateSheetHeight() {
    binding.contentLayout.layoutParams.height = (ViewUtils.getScreenHeight(requireActivity()) * 0.8).toInt()
  }

  /**
   * Uses the no-argument constructor that Android needs for recreation, and sets fields directly
   * rather than through arguments.
   */
  internal class Factory {

    fun create(fragment: Fragment): BottomSheetContainer {
      val container = BottomSheetContainer()
      container.fragment = fragment
      return container
    }

    fun createLocked(fragment: Fragment): BottomSheetContainer {
      val container = BottomSheetContainer()
      container.fragment = fragment
      container.setLocked(true)
      return container
    }
  }
}

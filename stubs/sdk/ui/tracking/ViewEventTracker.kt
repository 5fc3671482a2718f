// Stand-in for the Heap analytics autocapture hooks that the app's code calls (the first commit
// copies the SDK's own version, with the SDK internals it needs, under src/main/java/ui/tracking,
// tracking, app/interaction, app/tracking and heap). Heap is not served on Maven Central and
// analytics is an outside service: each hook makes the platform call it wraps, if any, and
// records nothing.
package ui.tracking

import android.content.DialogInterface
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.TimePicker
import androidx.fragment.app.Fragment

object ViewEventTracker {

    @JvmStatic
    fun setTextValue(view: TextView?, text: CharSequence?) {
        view!!.text = text
    }

    @JvmStatic
    fun setText(view: TextView?, text: CharSequence?) = setTextValue(view, text)

    @JvmStatic
    fun setTextTracked(view: TextView?, text: CharSequence?) = setTextValue(view, text)

    @JvmStatic
    fun setTextById(view: TextView?, resId: Int) {
        view!!.setText(resId)
    }

    @JvmStatic
    fun setTextWithBuffer(view: TextView?, text: CharSequence?, type: TextView.BufferType?) {
        view!!.setText(text, type)
    }

    @JvmStatic
    fun setChecked(view: CompoundButton?, isChecked: Boolean) {
        view!!.isChecked = isChecked
    }

    @JvmStatic
    fun setOnCheckedChangeListener(view: CompoundButton?, listener: CompoundButton.OnCheckedChangeListener?) {
        view!!.setOnCheckedChangeListener(listener)
    }

    @JvmStatic
    fun checkRadioButton(view: RadioGroup?, viewId: Int) {
        view!!.check(viewId)
    }

    @JvmStatic
    fun addTextChangedListener(view: TextView?, watcher: TextWatcher?) {
        view!!.addTextChangedListener(watcher)
    }

    @JvmStatic
    fun onViewClick(view: View?) {
    }

    @JvmStatic
    fun onViewClicked(view: View?) = onViewClick(view)

    @JvmStatic
    fun onClick(view: View?) = onViewClick(view)

    @JvmStatic
    fun trackClick(view: View?) = onViewClick(view)

    @JvmStatic
    fun onViewPressed(view: View?) = onViewClick(view)

    @JvmStatic
    fun onDialogClick(dialog: DialogInterface?, which: Int) {
    }

    @JvmStatic
    fun onCheckedChanged(view: CompoundButton?, isChecked: Boolean) {
    }

    @JvmStatic
    fun onDateChanged(picker: DatePicker?, year: Int, month: Int, day: Int) {
    }

    @JvmStatic
    fun onTimeChanged(picker: TimePicker?, hour: Int, minute: Int) {
    }

    @JvmStatic
    fun trackFragmentStart(fragment: Fragment?) {
    }

    @JvmStatic
    fun trackFragmentStop(fragment: Fragment?) {
    }

    @JvmStatic
    fun onViewStart(fragment: Fragment?) = trackFragmentStart(fragment)

    @JvmStatic
    fun onViewStop(fragment: Fragment?) = trackFragmentStop(fragment)

    @JvmStatic
    fun startTracking(fragment: Fragment?) = trackFragmentStart(fragment)

    @JvmStatic
    fun stopTracking(fragment: Fragment?) = trackFragmentStop(fragment)
}

fun TextView.setTextValue(text: CharSequence?) = ViewEventTracker.setTextValue(this, text)

fun onViewClick(view: View?) = ViewEventTracker.onViewClick(view)
fun View.trackClick() = ViewEventTracker.trackClick(this)

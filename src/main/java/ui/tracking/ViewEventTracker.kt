/*
 * Static entry points that report Android UI interactions and fragment lifecycle steps, and
 * perform some widget calls themselves. Listener-style methods check SdkInternalLogger.isDisabled
 * and then pass the arguments to one of four lazily built trackers, all fed by the same
 * eventHandler. Setter-style methods also make the real widget call, with tracking or suppression
 * placed before or after it on purpose. Tracking runs in its own try block that logs and absorbs
 * any failure except ThreadDeath. The widget call runs in a separate block that warns and
 * rethrows, so callers see the same exceptions a direct call would raise.
 */
package ui.tracking

import android.content.DialogInterface
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.TimePicker
import androidx.fragment.app.Fragment
import heap.runtime.ActionType
import heap.runtime.TrackingSuppressor
import tracking.FragmentComponent
import tracking.FragmentStateTracker
import tracking.FragmentTransitionHelper
import guard.SdkInternalLogger
import handler.EventHandler
import app.interaction.CheckableTracker
import app.interaction.ClickTracker
import app.interaction.PickerTracker
import app.interaction.TextChangeTracker
import logging.SdkLogger
import sdk.SdkContext

object ViewEventTracker {

    /**
     * The setter is private, and nothing shown reassigns the handler, so every tracker below is
     * built with this forwarder.
     */
    var eventHandler: EventHandler = InteractionEventForwarder()
        private set

    /**
     * Each lazy tracker reads eventHandler only on first access, so a later change to eventHandler
     * would not reach a tracker that already exists.
     */
    private val viewTracker: ClickTracker by lazy { ClickTracker(eventHandler) }
    private val textTracker: TextChangeTracker by lazy { TextChangeTracker(eventHandler) }
    private val compoundTracker: CheckableTracker by lazy { CheckableTracker(eventHandler) }
    private val pickerTracker: PickerTracker by lazy { PickerTracker(eventHandler) }

    @JvmStatic
    fun onDateChanged(picker: DatePicker?, year: Int, month: Int, day: Int) {
        try {
            // With tracking disabled, the tracker is never touched, so its lazy instance is not
            // even created.
            if (!SdkInternalLogger.isDisabled()) {
                pickerTracker.onDateChanged(picker, year, month, day)
            }
        } catch (death: ThreadDeath) {
            throw death
        } catch (t: Throwable) {
            SdkInternalLogger.logError(t)
        }
    }

    @JvmStatic
    fun onTimeChanged(picker: TimePicker?, hour: Int, minute: Int) {
        try {
            if (!SdkInternalLogger.isDisabled()) {
                pickerTracker.onTimeChanged(picker, hour, minute)
            }
        } catch (death: ThreadDeath) {
            throw death
        } catch (t: Throwable) {
            SdkInternalLogger.logError(t)
        }
    }

    @JvmStatic
    fun onDialogClick(dialog: DialogInterface?, which: Int) {
        try {
            if (!SdkInternalLogger.isDisabled()) {
                viewTracker.onDialogButtonClicked(dialog, which)
            }
        } catch (death: ThreadDeath) {
            throw death
        } catch (t: Throwable) {
            SdkInternalLogger.logError(t)
        }
    }

    @JvmStatic
    fun onSpanClick(span: ClickableSpan?, view: View?) {
        try {
            if (!SdkInternalLogger.isDisabled()) {
                viewTracker.onSpanClicked(span, view)
            }
        } catch (death: ThreadDeath) {
            throw death
        } catch (t: Throwable) {
            SdkInternalLogger.logError(t)
        }
    }

    @JvmStatic
    fun onViewClick(view: View?) {
        try {
            if (!SdkInternalLogger.isDisabled()) {
                viewTracker.onViewClicked(view)
            }
        } catch (death: ThreadDeath) {
            throw death
        } catch (t: Throwable) {
            SdkInternalLogger.logError(t)
        }
    }

    /**
     * Reports a press the same way as a click, through onViewClicked, so both entry points produce
     * the same tracker call.
     */
    @JvmStatic
    fun onViewPressed(view: View?) {
        try {
            if (!SdkInternalLogger.isDisabled()) {
                viewTracker.onViewClicked(view)
            }
        } catch (death: ThreadDeath) {
            throw death
        } catch (t: Throwable) {
            SdkInternalLogger.logError(t)
        }
    }

    @JvmStatic
    fun onCheckedChanged(view: CompoundButton?, isChecked: Boolean) {
        try {
            if (!SdkInternalLogger.isDisabled()) {
                compoundTracker.onCheckedChanged(view, isChecked)
            }
        } catch (death: ThreadDeath) {
            throw death
        } catch (t: Throwable) {
            SdkInternalLogger.logError(t)
        }
    }

    @JvmStatic
    fun setChecked(view: CompoundButton?, isChecked: Boolean) {
        // The tracker is called before the assignment, while the button still holds its previous
        // checked state.
        try {
            if (!SdkInternalLogger.isDisabled()) {
                compoundTracker.onCheckedPreChange(view, isChecked)
            }
        } catch (death: ThreadDeath) {
            throw death
        } catch (t: Throwable) {
            SdkInternalLogger.logError(t)
        }
        // A null view fails here with a NullPointerException from !!, which is warned about and
        // rethrown like any other failure of the call.
        try {
            view!!.isChecked = isChecked
        } catch (t: Throwable) {
            SdkLogger.warn(
                "User-caused error invoking CompoundButton.setChecked(Boolean) for " +
                    "CompoundButton ($view) and Boolean value ($isChecked). " +
                    "Rethrowing exception. Check your code.",
                SdkContext.instance.name,
            )
            // Rethrowing keeps the caller's behaviour the same as calling
            // CompoundButton.setChecked directly, exception included.
            throw t
        }
    }

    @JvmStatic
    fun setOnCheckedChangeListener(
        view: CompoundButton?,
        listener: CompoundButton.OnCheckedChangeListener?,
    ) {
        // The listener is installed first, so if this throws, the rethrow skips the tracker
        // registration below.
        try {
            view!!.setOnCheckedChangeListener(listener)
        } catch (t: Throwable) {
            SdkLogger.warn(
                "User-caused error invoking " +
                    "CompoundButton.setOnCheckedChangeListener" +
                    "(CompoundButton.OnCheckedChangeListener) for CompoundButton ($view) " +
                    "and CompoundButton.OnCheckedChangeListener ($listener). " +
                    "Rethrowing exception. Check your code.",
                SdkContext.instance.name,
            )
            throw t
        }
        try {
            if (!SdkInternalLogger.isDisabled()) {
                // Tracking gets the same view and listener that were just installed, and may be
                // null-listener when the app is clearing it.
                compoundTracker.setCheckListener(view, listener)
            }
        } catch (death: ThreadDeath) {
            throw death
        } catch (t: Throwable) {
            SdkInternalLogger.logError(t)
        }
    }

    @JvmStatic
    fun check(view: RadioGroup?, viewId: Int) {
        // Tracking runs before RadioGroup.check, so it sees the group while the previous selection
        // is still in place.
        try {
            if (!SdkInternalLogger.isDisabled()) {
                compoundTracker.onRadioGroupChanged(view, viewId)
            }
        } catch (death: ThreadDeath) {
            throw death
        } catch (t: Throwable) {
            SdkInternalLogger.logError(t)
        }
        try {
            // viewId is passed through unchanged, including values the group itself would treat
            // specially.
            view!!.check(viewId)
        } catch (t: Throwable) {
            SdkLogger.warn(
                "User-caused error invoking RadioGroup.check(int) for RadioGroup ($view) " +
                    "and int/viewId ($viewId). Rethrowing exception. Check your code.",
                SdkContext.instance.name,
            )
            throw t
        }
    }

    @JvmStatic
    fun setOnItemSelectedListener(
        view: Spinner?,
        listener: AdapterView.OnItemSelectedListener?,
    ) {
        // Marking the spinner happens before the listener is set, and a tracking failure here
        // never prevents the assignment below.
        try {
            if (!SdkInternalLogger.isDisabled()) {
                viewTracker.markSpinnerTracked(view)
            }
        } catch (death: ThreadDeath) {
            throw death
        } catch (t: Throwable) {
            SdkInternalLogger.logError(t)
        }
        try {
            // A null spinner throws NullPointerException from !!, which is warned about and
            // rethrown.
            view!!.onItemSelectedListener = listener
        } catch (t: Throwable) {
            SdkLogger.warn(
                "User-caused error invoking " +
                    "Spinner.setOnItemSelectedListener(OnItemSelectedListener) " +
                    "for Spinner ($view) and OnItemSelectedListener ($listener). " +
                    "Rethrowing exception. Check your code.",
                SdkContext.instance.name,
            )
            throw t
        }
    }

    @JvmStatic
    fun addTextChangedListener(view: TextView?, watcher: TextWatcher?) {
        try {
            // The watcher is added before tracking, so a failure here is rethrown and the view is
            // never registered with the text tracker.
            view!!.addTextChangedListener(watcher)
        } catch (t: Throwable) {
            SdkLogger.warn(
                "User-caused error invoking TextView.addTextChangedListener" +
                    "(TextWatcher) for TextView ($view) and TextWatcher ($watcher). " +
                    "Rethrowing exception.Check your code.",
                SdkContext.instance.name,
            )
            throw t
        }
        try {
            if (!SdkInternalLogger.isDisabled()) {
                // Reached only after a successful addTextChangedListener; view is non-null at this
                // point because !! above would have thrown.
                textTracker.trackView(view)
            }
        } catch (death: ThreadDeath) {
            throw death
        } catch (t: Throwable) {
            SdkInternalLogger.logError(t)
        }
    }

    /**
     * isVisibleToUser is not read; a null fragment is skipped by the ?.let, so nothing is reported
     * for it.
     */
    @JvmStatic
    fun trackFragmentVisibility(fragment: Fragment?, isVisibleToUser: Boolean) {
        try {
            if (!SdkInternalLogger.isDisabled()) {
                fragment?.let {
                    // A new FragmentComponent wraps the fragment on every call and is passed with
                    // the shared FragmentStateTracker instance.
                    FragmentTransitionHelper.onAttached(
                        FragmentStateTracker.instance,
                        FragmentComponent(it),
                    )
                }
            }
        } catch (death: ThreadDeath) {
            throw death
        } catch (t: Throwable) {
            SdkInternalLogger.logError(t)
        }
    }

    /**
     * Builds a fresh FragmentComponent and reports it through
     * FragmentTransitionHelper.onViewCreated; a null fragment does nothing.
     */
    @JvmStatic
    fun trackFragmentStart(fragment: Fragment?) {
        try {
            if (!SdkInternalLogger.isDisabled()) {
                fragment?.let {
                    FragmentTransitionHelper.onViewCreated(
                        FragmentStateTracker.instance,
                        FragmentComponent(it),
                    )
                }
            }
        } catch (death: ThreadDeath) {
            throw death
        } catch (t: Throwable) {
            SdkInternalLogger.logError(t)
        }
    }

    /**
     * Routed to FragmentTransitionHelper.onStarted with the shared state tracker; a null fragment
     * does nothing.
     */
    @JvmStatic
    fun trackFragmentStop(fragment: Fragment?) {
        try {
            if (!SdkInternalLogger.isDisabled()) {
                fragment?.let {
                    FragmentTransitionHelper.onStarted(
                        FragmentStateTracker.instance,
                        FragmentComponent(it),
                    )
                }
            }
        } catch (death: ThreadDeath) {
            throw death
        } catch (t: Throwable) {
            SdkInternalLogger.logError(t)
        }
    }

    /**
     * isVisibleToUser is not read; a non-null fragment is reported through
     * FragmentTransitionHelper.onDetached.
     */
    @JvmStatic
    fun trackFragmentUpdate(fragment: Fragment?, isVisibleToUser: Boolean) {
        try {
            if (!SdkInternalLogger.isDisabled()) {
                fragment?.let {
                    FragmentTransitionHelper.onDetached(
                        FragmentStateTracker.instance,
                        FragmentComponent(it),
                    )
                }
            }
        } catch (death: ThreadDeath) {
            throw death
        } catch (t: Throwable) {
            SdkInternalLogger.logError(t)
        }
    }

    @JvmStatic
    fun onPickerView(view: View?) {
        try {
            if (!SdkInternalLogger.isDisabled()) {
                // The view is handed to trackSlider as is, including null, since no check is made
                // here.
                pickerTracker.trackSlider(view)
            }
        } catch (death: ThreadDeath) {
            throw death
        } catch (t: Throwable) {
            SdkInternalLogger.logError(t)
        }
    }

    /**
     * Only TrackingSuppressor.suppressAll is called here, and only when tracking is enabled.
     */
    @JvmStatic
    fun flushEvents() {
        try {
            if (!SdkInternalLogger.isDisabled()) {
                TrackingSuppressor.suppressAll()
            }
        } catch (death: ThreadDeath) {
            throw death
        } catch (t: Throwable) {
            SdkInternalLogger.logError(t)
        }
    }

    @JvmStatic
    fun setTextById(view: TextView?, resId: Int) {
        try {
            // Suppression is requested before the text is written, so whatever it sets is already
            // active while setText notifies the TextView's watchers.
            if (!SdkInternalLogger.isDisabled()) {
                TrackingSuppressor.suppress(ActionType.TEXT_CHANGE)
            }
        } catch (death: ThreadDeath) {
            throw death
        } catch (t: Throwable) {
            SdkInternalLogger.logError(t)
        }
        try {
            // setText(Int) resolves the string resource itself; an unknown resId surfaces as an
            // exception that is warned about and rethrown.
            view!!.setText(resId)
        } catch (t: Throwable) {
            SdkLogger.warn(
                "User-caused error invoking TextView.setText(Int) for TextView ($view) " +
                    "and Int ($resId). Rethrowing exception. Check your code.",
                SdkContext.instance.name,
            )
            throw t
        }
    }

    /**
     * Same order as setTextById: suppress TEXT_CHANGE first, then assign the text, rethrowing any
     * failure of the assignment.
     */
    @JvmStatic
    fun setTextValue(view: TextView?, text: CharSequence?) {
        try {
            if (!SdkInternalLogger.isDisabled()) {
                TrackingSuppressor.suppress(ActionType.TEXT_CHANGE)
            }
        } catch (death: ThreadDeath) {
            throw death
        } catch (t: Throwable) {
            SdkInternalLogger.logError(t)
        }
        try {
            view!!.text = text
        } catch (t: Throwable) {
            SdkLogger.warn(
                "User-caused error invoking TextView.setText(CharSequence) for TextView ($view) " +
                    "and CharSequence ($text). Rethrowing exception. Check your code.",
                SdkContext.instance.name,
            )
            throw t
        }
    }

    /**
     * Same pattern as setTextValue, with the BufferType passed unchanged to
     * TextView.setText(CharSequence, BufferType).
     */
    @JvmStatic
    fun setTextWithBuffer(
        view: TextView?,
        text: CharSequence?,
        type: TextView.BufferType?,
    ) {
        try {
            if (!SdkInternalLogger.isDisabled()) {
                TrackingSuppressor.suppress(ActionType.TEXT_CHANGE)
            }
        } catch (death: ThreadDeath) {
            throw death
        } catch (t: Throwable) {
            SdkInternalLogger.logError(t)
        }
        try {
            view!!.setText(text, type)
        } catch (t: Throwable) {
            SdkLogger.warn(
                "User-caused error invoking " +
                    "TextView.setText(CharSequence, BufferType) for TextView ($view), " +
                    "CharSequence ($text), and BufferType ($type). " +
                    "Rethrowing exception. Check your code.",
                SdkContext.instance.name,
            )
            // The original exception is rethrown after the warning, so callers see exactly what
            // TextView.setText raised.
            throw t
        }
    }
}

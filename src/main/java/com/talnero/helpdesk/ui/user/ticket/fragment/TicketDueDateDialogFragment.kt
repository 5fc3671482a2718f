/*
 * Shows a list of predefined due dates in a bottom sheet and reports the chosen option and date to
 * a listener. newInstance stores the list in the arguments bundle; onCreate injects and reads it
 * back, onViewCreated attaches the presenter, and onActivityCreated builds the adapter with the
 * first entry preselected. Row choices arrive as DueDateSelection events on the bus. The custom
 * option opens a date picker, then a time picker, and passes the result to presenter.showDate,
 * which answers through showDueDate. Done hands the current selection to the listener and
 * dismisses the sheet.
 */
package com.talnero.helpdesk.ui.user.ticket.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseFragment
import app.bottomsheet.BottomSheetContainer
import app.ticket.detail.DueDateView as TicketDueDateView
import app.ui.DueDateView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.talnero.helpdesk.R
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.ui.user.ticket.adapter.TicketDueDateAdapter
import ticket.viewmodel.TicketDueDateViewModel
import ticketmodel.DueDateSelection
import picker.DatePickerFragment
import picker.TimePickerFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.tracking.ViewEventTracker
import java.time.ZonedDateTime
import java.util.Calendar
import javax.inject.Inject

class TicketDueDateDialogFragment : BaseFragment(), TicketDueDateView {

    @Inject
    lateinit var presenter: DueDateView

    @Inject
    lateinit var eventBus: EventBus

    @BindView(R.id.rv_fragment_ticket_due_date)
    lateinit var rvDueDates: RecyclerView

    @BindView(R.id.vg_fragment_ticket_due_date_root)
    lateinit var vgRoot: ViewGroup

    private var unbinder: Unbinder? = null
    private var rootView: View? = null
    private var dialog: BottomSheetContainer? = null

    /**
     * Filled by readArguments. It stays uninitialized when the fragment has no arguments bundle,
     * and setupAdapter then builds no adapter.
     */
    private lateinit var dueDatesItemViewModelList: List<TicketDueDateViewModel>
    private var adapter: TicketDueDateAdapter? = null
    /**
     * The current choice, used by Done and as the starting value of both pickers. It is set to the
     * first list entry when the adapter is built, then updated by bus events and showDueDate.
     */
    private var selectedDueDate: TicketDueDateViewModel? = null
    /**
     * Kept only in memory, unlike the due dates, so a recreated fragment has a null listener and
     * notifyListener does nothing.
     */
    private var listener: DueDateSelectionListener? = null

    companion object {
        @JvmStatic
        fun newInstance(dueDates: List<TicketDueDateViewModel>?, listener: DueDateSelectionListener?) = TicketDueDateDialogFragment().apply {
            storeDueDates(dueDates)
            this.listener = listener
        }
    }

    interface DueDateSelectionListener {
        fun onDueDateSelected(option: TicketDueDateViewModel.DueDateOption, dueDate: ZonedDateTime)
    }

    fun setDialog(dialog: BottomSheetContainer?) {
        this.dialog = dialog
    }

    @OnClick(R.id.bottom_sheet_picker_bCancel)
    fun cancelClicked() {
        dialog?.dismiss()
    }

    override fun getLayoutResId() = 0

    @OnClick(R.id.bottom_sheet_picker_bDone)
    fun doneClicked() {
        // Does nothing when there is no selection, which happens with an empty list or before the
        // adapter is built.
        selectedDueDate?.let(this::onDueDateChosen)
    }

    override fun getContentView() = vgRoot

    private fun onDueDateChosen(selectedDueDate: TicketDueDateViewModel) {
        val option = selectedDueDate.option
        val selectedDate = selectedDueDate.date
        notifyListener(option, selectedDate)
        dialog?.dismiss()
    }

    private fun onCustomDateTimeSet(calendar: Calendar) {
        presenter.showDate(calendar.time)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before readArguments and before any view work, so presenter and eventBus
        // exist by onCreateView and onViewCreated.
        TalneRoApp.from(context)
            .appComponent()
            .dueDateComponentFactory()
            .create()
            .inject(this)
        readArguments(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_ticket_due_date, container, false)
        unbinder = ButterKnife.bind(this, rootView!!)
        setupRecyclerView()
        return rootView
    }

    override fun onDestroyView() {
        unbinder?.unbind()
        presenter.dispose()
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDueDateSelectedEvent(dueDateEvent: DueDateSelection) {
        // The adapter and selectedDueDate change only when the adapter exists, but the custom
        // option below opens the date picker even without it.
        adapter?.run {
            setSelectedPosition(dueDateEvent.position)
            notifyDataSetChanged()
            selectedDueDate = dueDateEvent.dueDate
        }
        if (dueDateEvent.option == DueDateSelection.DueDateOption.ON_CUSTOM_DATE_OPTION_SELECTED) {
            // Earliest selectable date is one second before now
            showDatePicker(Calendar.getInstance(), System.currentTimeMillis() - 1000)
        }
    }

    override fun onStart() {
        ViewEventTracker.trackFragmentStart(this)
        super.onStart()
        eventBus.register(this)
    }

    override fun onStop() {
        ViewEventTracker.trackFragmentStop(this)
        super.onStop()
        eventBus.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
    }

    override fun showDueDate(date: String, zonedDateTime: ZonedDateTime) {
        adapter?.run {
            updateSelectedItem(date, zonedDateTime)
            selectedDueDate = selectedItem
        }
    }

    private fun showDatePicker(calendar: Calendar, minDate: Long) {
        val fragmentManager = childFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()

        // Any picker still registered under this tag is removed in the same transaction, so a
        // repeated custom choice replaces the old picker instead of stacking a second one.
        val existingDialog = fragmentManager.findFragmentByTag("FRAGMENT_TAG_DATE_PICKER_DIALOG")
        if (existingDialog != null) {
            fragmentTransaction.remove(existingDialog)
        }

        val selectedDate = selectedDueDate?.date
        val year = selectedDate?.year ?: calendar.get(Calendar.YEAR)
        // ZonedDateTime months run 1 to 12 and Calendar months run 0 to 11, so March (monthValue
        // 3) becomes 2. Without a selection, all three fields come from calendar.
        val month = selectedDate?.monthValue?.minus(1) ?: calendar.get(Calendar.MONTH)
        val dayOfMonth = selectedDate?.dayOfMonth ?: calendar.get(Calendar.DAY_OF_MONTH)

        DatePickerFragment.newInstance(year, month, dayOfMonth) { view, year, month, dayOfMonth ->
            ViewEventTracker.onDateChanged(view, year, month, dayOfMonth)
            // The chosen day goes into the same Calendar that later carries the time, so its
            // seconds and milliseconds keep the values from when Calendar.getInstance() was called
            // in onDueDateSelectedEvent.
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            showTimePickerFor(calendar)
        }.apply {
            setMinDate(minDate)
        }.show(fragmentTransaction, "FRAGMENT_TAG_DATE_PICKER_DIALOG")
    }

    private fun showTimePicker(calendar: Calendar) {
        val fragmentManager = childFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()

        val existingDialog = fragmentManager.findFragmentByTag("FRAGMENT_TAG_TIME_PICKER_DIALOG")
        if (existingDialog != null) {
            fragmentTransaction.remove(existingDialog)
        }

        val selectedDate = selectedDueDate?.date
        // Hour and minute start from the current selection, so a second custom pick reopens at the
        // earlier chosen time rather than the calendar's.
        val hourOfDay = selectedDate?.hour ?: calendar.get(Calendar.HOUR_OF_DAY)
        val minute = selectedDate?.minute ?: calendar.get(Calendar.MINUTE)

        TimePickerFragment.newInstance(hourOfDay, minute, presenter.hasDate()) { view, hour, minute ->
            ViewEventTracker.onTimeChanged(view, hour, minute)
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            onCustomDateTimeSet(calendar)
        }.show(fragmentTransaction, "FRAGMENT_TAG_TIME_PICKER_DIALOG")
    }

    private fun notifyListener(option: TicketDueDateViewModel.DueDateOption, selectedDate: ZonedDateTime) {
        listener?.onDueDateSelected(option, selectedDate)
    }

    private fun showTimePickerFor(calendar: Calendar) {
        showTimePicker(calendar)
    }

    private fun setupAdapter() {
        // Skipped when readArguments never ran on a bundle. An empty list still builds an adapter
        // but leaves selectedDueDate null.
        if (::dueDatesItemViewModelList.isInitialized) {
            adapter = TicketDueDateAdapter(eventBus, dueDatesItemViewModelList)
            selectedDueDate = dueDatesItemViewModelList.firstOrNull()
            rvDueDates.adapter = adapter
        }
    }

    private fun storeDueDates(dueDates: List<TicketDueDateViewModel>?) {
        // Replaces any existing arguments with a new bundle holding only the list, which is how
        // the due dates survive fragment recreation.
        arguments = Bundle().apply {
            putParcelableArrayList("EXTRA_KEY_PREDEFINED_DUE_DATES", dueDates as ArrayList<TicketDueDateViewModel>?)
        }
    }

    private fun readArguments(bundle: Bundle?) {
        bundle?.run {
            // A bundle without the key yields an empty list rather than leaving the field
            // uninitialized.
            dueDatesItemViewModelList = getParcelableArrayList("EXTRA_KEY_PREDEFINED_DUE_DATES") ?: emptyList<TicketDueDateViewModel>()
        }
    }

    private fun setupRecyclerView() {
        rvDueDates.layoutManager = LinearLayoutManager(context)
    }
}

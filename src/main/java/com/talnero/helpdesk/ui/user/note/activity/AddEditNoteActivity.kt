/*
 * Shows a form for adding or updating a note, with a recipients token field, a description field
 * and an attachment fragment, and leaves all loading and saving to the injected NoteInteractor
 * through the NoteView callbacks. onCreate binds the views, reads the args from the intent,
 * injects the presenter and event bus, prepares the form and then attaches the view. Typing in the
 * To field reaches onPerformFilter as a StringPair carrying this screen's identifier on the event
 * bus; the presenter searches and answers through showAgents. Pressing done calls saveNote. The
 * presenter then reads the recipients, description HTML and attachments through the getters, and
 * on success returnSuccessResult finishes with RESULT_OK.
 */
package com.talnero.helpdesk.ui.user.note.activity

import app.adapter2.SuggestionAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.MultiAutoCompleteTextView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import note.args.AddEditNoteArgs
import app.base2.BaseActivity
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.talnero.helpdesk.R
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.ui.common.attachment.fragment.FSAttachmentFragment
import com.talnero.helpdesk.ui.common.view.FSUserTokenCompleteTextView
import com.tokenautocomplete.TokenCompleteTextView
import ticket.attachment.AttachmentItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.common.pair.StringPair
import javax.inject.Inject
import org.greenrobot.eventbus.ThreadMode
import presentation.listing.NoteInteractor
import ui.tracking.ViewEventTracker
import app.user.navigation.HtmlUtils
import app.user.navigation.ViewUtils
import views.NoteView

class AddEditNoteActivity :
    BaseActivity(),
    NoteView,
    FSAttachmentFragment.AttachmentCallbacks {
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.vgRoot)
    lateinit var vgRoot: ViewGroup

    @BindView(R.id.vg_to_holder)
    lateinit var vgToHolder: ViewGroup

    @BindView(R.id.tcv_to)
    lateinit var tcvTo: FSUserTokenCompleteTextView

    @BindView(R.id.et_description_label)
    lateinit var etDescriptionLabel: TextView

    @BindView(R.id.et_description)
    lateinit var etDescription: EditText

    @BindView(R.id.vg_attachment_holder)
    lateinit var vgAttachmentHolder: ViewGroup

    @BindView(R.id.tv_to_error)
    lateinit var tvToError: TextView

    @BindView(R.id.tv_description_error)
    lateinit var tvDescriptionError: TextView

    @BindView(R.id.sv_content)
    lateinit var svContent: ScrollView

    @Inject
    lateinit var presenter: NoteInteractor

    @Inject
    lateinit var eventBus: EventBus

    /**
     * Set in onCreate from the launching intent; its isAddNote flag picks the toolbar title and
     * whether the options menu is inflated.
     */
    private lateinit var args: AddEditNoteArgs

    private lateinit var unbinder: Unbinder

    private lateinit var adapter: SuggestionAdapter

    private lateinit var attachmentFragment: FSAttachmentFragment

    /**
     * Set to true by resetForm and back to false when the presenter calls onEditingEnabled.
     */
    private var isUpdating = false

    /**
     * Built with no Looper argument while the activity is constructed, so its callbacks run on the
     * main thread.
     */
    private val scrollHandler = Handler()

    /**
     * Splits the To field's text into recipient tokens at commas.
     */
    private val tokenizer: MultiAutoCompleteTextView.Tokenizer = MultiAutoCompleteTextView.CommaTokenizer()

    private fun setupRecipients() {
        // The suggestion list starts empty. The identifier string must equal the one checked in
        // onPerformFilter, or search events for this screen are ignored.
        adapter =
            SuggestionAdapter(
                this,
                eventBus,
                "AUTO_COMPLETE_FILTER_EVENT_IDENTIFIER_ADD_NOTE",
                ArrayList<Any>(),
            )
        tcvTo.setAdapter(adapter)
        tcvTo.setTokenizer(tokenizer)
        tcvTo.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Delete)
        // With best guess off, text that matches no suggestion is not turned into the closest
        // agent, and duplicates are refused so a recipient cannot appear twice.
        tcvTo.performBestGuess(false)
        tcvTo.allowDuplicates(false)
        tcvTo.allowCollapse(true)
        ViewEventTracker.setTextValue(
            etDescriptionLabel,
            getString(
                R.string.description_label,
                getString(R.string.required),
            ),
        )
        // Hides the soft keyboard whenever the description field loses focus.
        etDescription.setOnFocusChangeListener(
            View.OnFocusChangeListener { editText, hasFocus ->
                if (!hasFocus) {
                    ViewUtils.hideKeyboardFromView(
                        this@AddEditNoteActivity,
                        editText,
                    )
                }
            },
        )
    }

    /**
     * The new fragment is kept in a field so getAttachments and openAttachmentOptions can reach it;
     * calling either before onCreate has run throws, since the field is lateinit.
     */
    private fun addAttachmentFragment() {
        supportFragmentManager.run {
            beginTransaction().apply {
                val attachmentFragment =
                    FSAttachmentFragment
                        .newInstance(
                            this@AddEditNoteActivity,
                        ).also { fragment -> this@AddEditNoteActivity.attachmentFragment = fragment }
                add(R.id.vgAttachmentHolder, attachmentFragment, "FRAGMENT_TAG_ATTACHMENT")
                commitAllowingStateLoss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering only between onStart and onStop means filter events posted while the screen
        // is stopped never reach onPerformFilter.
        eventBus.register(this)
    }

    override fun onStop() {
        super.onStop()
        eventBus.unregister(this)
    }

    /**
     * Appends the found agents, then reports the adapter's new count so the token field redraws
     * its dropdown.
     */
    override fun showAgents(agents: List<*>) {
        adapter.addItems(agents)
        tcvTo.onFilterComplete(adapter.count)
    }

    override fun showErrorToast(resId: Int) {
        Toast.makeText(this, resId, Toast.LENGTH_LONG).show()
    }

    override fun showGenericError() {
        showMessageDialog(null, getString(R.string.something_went_wrong), false)
    }

    override fun showDescriptionError(message: String) {
        ViewEventTracker.setTextValue(tvDescriptionError, message)
        tvDescriptionError.visibility = View.VISIBLE
    }

    override fun showToError(message: String) {
        ViewEventTracker.setTextValue(tvToError, message)
        tvToError.visibility = View.VISIBLE
    }

    override fun hideErrors() {
        tvToError.visibility = View.GONE
        tvDescriptionError.visibility = View.GONE
    }

    override fun showProgress() = Unit

    override fun hideProgress() = Unit

    override fun hideAgentsProgress() = Unit

    override fun hideToField() {
        vgToHolder.visibility = View.GONE
    }

    override fun hideAttachmentsInput() {
        vgAttachmentHolder.visibility = View.GONE
    }

    override fun returnSuccessResult() {
        val intent = Intent()
        // Callers check this boolean extra to learn that the note was saved.
        intent.putExtra("EXTRA_KEY_IS_ADD_OR_EDIT_NOTE_SUCCESS", true)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * The recipient objects currently shown as tokens in the To field.
     */
    override fun getRecipients(): List<*> = tcvTo.objects

    override fun getDescriptionText(): String {
        // Removes any IME composing state so it is not carried into the HTML conversion.
        etDescription.clearComposingText()
        // Strip leading and trailing whitespace and control characters from the generated HTML
        return HtmlUtils.toHtml(etDescription.text).trim { it <= ' ' }.toString()
    }

    override fun setDescriptionHtml(bodyHtml: String) {
        // Converts stored HTML back into styled text, the reverse of getDescriptionText.
        ViewEventTracker.setTextValue(etDescription, HtmlUtils.fromHtml(bodyHtml))
    }

    override fun getAttachments(): List<*> = attachmentFragment.getAttachments()

    override fun onNoAttachments() = Unit

    override fun onAttachmentsChanged(addedAttachments: List<AttachmentItem>) {
        // The scroll runs 500 ms later on the main thread; onDestroy cancels it before unbinding.
        scrollHandler.postDelayed({ ViewUtils.scrollToView(svContent, vgAttachmentHolder) }, 500L)
    }

    override fun clearRecipients() {
        // After clearing, the adapter's count is zero, and that count is passed to the token
        // field.
        adapter.clearItems()
        tcvTo.onFilterComplete(adapter.count)
    }

    private fun performFilter(query: String) {
        presenter.searchAgents(query)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPerformFilter(onPerformFilterEvent: StringPair) {
        // Other screens may post StringPair events too, so only those tagged with this screen's
        // identifier start a search.
        if ("AUTO_COMPLETE_FILTER_EVENT_IDENTIFIER_ADD_NOTE" == onPerformFilterEvent.getFirst()) {
            val query: String =
                onPerformFilterEvent
                    .getSecond()
            performFilter(query)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_up, R.anim.stay)
        setContentView(R.layout.activity_add_edit_note)
        // Views must be bound and the presenter injected before setupRecipients, which uses both
        // the To field and eventBus.
        unbinder = ButterKnife.bind(this)
        args = AddEditNoteArgs.fromIntent(intent)
        TalneRoApp
            .from(this)
            .getUserComponent()
            .addEditNoteComponentFactory()
            .create(args)
            .inject(this)

        setupToolbar()
        setupRecipients()
        // resetForm removes any attachment fragment already holding the tag, for example one
        // restored by the system. addAttachmentFragment then adds a new fragment, and the field
        // points at that one.
        resetForm()
        presenter.attachView(this)
        addAttachmentFragment()
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_action_back)
        setSupportActionBar(toolbar)

        supportActionBar?.run {
            // Example: args.isAddNote true gives the add_new_note title; false gives update_note.
            title = if (args.isAddNote) getString(R.string.add_new_note) else getString(R.string.update_note)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun getLayoutId() = 0

    override fun getRootView() = vgRoot

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Only add mode gets the menu items, but returning true still lets the menu be shown in
        // edit mode.
        if (args.isAddNote) {
            menuInflater.inflate(R.menu.menu_add_edit_note, menu)
        }
        return true
    }

    override fun onDestroy() {
        // Pending scroll callbacks are removed before unbinding, so none can touch the released
        // views afterwards.
        scrollHandler.removeCallbacksAndMessages(null)
        unbinder.unbind()
        presenter.dispose()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow closes the screen, menu_clear opens the attachment fragment's options,
            // and any other id returns false for default handling.
            android.R.id.home -> finish()
            R.id.menu_clear -> openAttachmentOptions()
            else -> return false
        }
        return true
    }

    private fun submitNote() {
        // Hiding the keyboard first commits the field's state before saveNote pulls the
        // recipients, description and attachments through the getters.
        ViewUtils.hideKeyboard(this)
        presenter.saveNote()
    }

    private fun resetForm() {
        // Clears the description and both error labels. The field holds true until
        // onEditingEnabled is called.
        isUpdating = true
        ViewEventTracker.setTextValue(etDescription, "")
        tvToError.visibility = View.GONE
        tvDescriptionError.visibility = View.GONE
        supportFragmentManager.beginTransaction().apply {
            // Finds a fragment by the same tag that addAttachmentFragment uses. If none exists,
            // nothing is removed and an empty transaction is committed.
            supportFragmentManager.findFragmentByTag("FRAGMENT_TAG_ATTACHMENT")?.let { fragment ->
                remove(fragment)
            }
            commitAllowingStateLoss()
        }
    }

    private fun openAttachmentOptions() {
        attachmentFragment.openAttachmentOptions()
    }

    override fun onBackRequested() {
        onBackPressed()
    }

    override fun onEditingEnabled() {
        isUpdating = false
    }

    /**
     * Pairs the slide-down exit with the slide-up entry set in onCreate, and clears the status bar
     * colour as the screen leaves.
     */
    override fun finish() {
        super.finish()
        window.statusBarColor = Color.TRANSPARENT
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    @OnClick(R.id.btn_done)
    fun doneClicked() {
        submitNote()
    }

    companion object {
        /**
         * Builds the launch intent with the args stored under KEY_ARGS.
         */
        fun createIntent(
            context: Context,
            args: AddEditNoteArgs,
        ): Intent =
            Intent(context, AddEditNoteActivity::class.java).apply {
                putExtra("KEY_ARGS", args)
            }
    }

    /**
     * Used for messages that arrive as text rather than as resource ids, unlike showErrorToast.
     */
    override fun showToastMessage(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}

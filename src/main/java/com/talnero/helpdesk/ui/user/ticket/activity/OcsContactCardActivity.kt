/*
 * Shows a contact card for a notifier, using a name, phone number and email address passed in the
 * start Intent. onCreate reads the extras and then fills the views once. The email and phone
 * fields become tappable only when they have a value, opening a mail app or the dialer.
 */
package com.talnero.helpdesk.ui.user.ticket.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.base2.BaseActivity
import app.intents.IntentHelper
import ui.tracking.ViewEventTracker

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder

import com.talnero.helpdesk.R
import com.talnero.helpdesk.ui.common.view.UserAvatarView

import app.text.StringUtils

class OcsContactCardActivity : BaseActivity() {
    @BindView(R.id.vg_root)
    lateinit var vgRoot: ViewGroup

    @BindView(R.id.user_avatar)
    lateinit var userAvatar: UserAvatarView

    @BindView(R.id.user_name_tv)
    lateinit var userNameTv: TextView

    @BindView(R.id.email_tv)
    lateinit var emailTv: TextView

    @BindView(R.id.phone_tv)
    lateinit var phoneTv: TextView

    private lateinit var unbinder: Unbinder

    /**
     * Defaults stay in place only when the Intent carries no extras at all.
     */
    private var avatarPlaceholder: String = "-"
    private var notifierName: String = "-"
    private var notifierEmail: String? = null
    private var notifierPhone: String? = null

    override fun getLayoutId() = R.id.vg_main_container

    override fun getRootView(): View = vgRoot

    @OnClick(R.id.ib_cancel)
    fun onCancelClicked() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ocs_contact_card)
        unbinder = ButterKnife.bind(this)
        readExtras(intent.extras)
        populateViews()
    }

    private fun readExtras(extras: Bundle?) {
        extras?.let {
            // If extras exist but have no name, the !! throws NullPointerException; createIntent
            // always writes the name.
            notifierName = it.getString(KEY_NOTIFIER_NAME)!!
            notifierPhone = it.getString(KEY_NOTIFIER_PHONE)
            notifierEmail = it.getString(KEY_NOTIFIER_EMAIL)
        }
    }

    private fun populateViews() {
        // split always returns at least one element, so index 0 never throws; "Ana Lee" gives
        // "Ana", and the "-" default gives "-".
        notifierName.split(" ")[0].let { firstName ->
            userAvatar.setSingleInitial(firstName, avatarPlaceholder)
        }
        ViewEventTracker.setTextValue(userNameTv, notifierName)
        // With no email, no click listener is set and the field keeps its layout text.
        if (StringUtils.isNotEmpty(notifierEmail)) {
            ViewEventTracker.setTextValue(emailTv, notifierEmail)
            emailTv.setOnClickListener {
                ViewEventTracker.onViewClick(it)
                composeEmail(notifierEmail!!)
            }
        }
        if (StringUtils.isNotEmpty(notifierPhone)) {
            ViewEventTracker.setTextValue(phoneTv, notifierPhone)
            phoneTv.setOnClickListener {
                ViewEventTracker.onViewClick(it)
                // Read again inside the click so a null value is skipped rather than forced.
                notifierPhone?.let { phone ->
                    dialPhone(phone)
                }
            }
        }
    }

    private fun dialPhone(phone: String) {
        IntentHelper.dial(phone, this, packageManager)
    }

    private fun composeEmail(s: String) {
        val addresses = arrayOf(s)
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps, and the address
        // goes in EXTRA_EMAIL.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, addresses)
        }

        // Without this check, a device with no mail app would throw ActivityNotFoundException;
        // here the tap just does nothing.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    companion object {
        private val KEY_NOTIFIER_ID = "EXTRA_KEY_OCS_NOTIFIER_ID"
        private val KEY_NOTIFIER_NAME = "EXTRA_KEY_OCS_NOTIFIER_NAME"
        private val KEY_NOTIFIER_PHONE = "EXTRA_KEY_OCS_NOTIFIER_PHONE"
        private val KEY_NOTIFIER_EMAIL = "EXTRA_KEY_OCS_NOTIFIER_EMAIL"

        fun createIntent(
            context: Context,
            notifierId: String,
            notifierName: String,
            notifierPhone: String?,
            notifierEmail: String?,
        ): Intent =
            Intent(context, OcsContactCardActivity::class.java).apply {
                // The id is stored in the Intent but not read in this class.
                putExtra(KEY_NOTIFIER_ID, notifierId)
                putExtra(KEY_NOTIFIER_NAME, notifierName)
                putExtra(KEY_NOTIFIER_PHONE, notifierPhone)
                putExtra(KEY_NOTIFIER_EMAIL, notifierEmail)
            }
    }
}

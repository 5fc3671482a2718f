package contact

import com.talnero.helpdesk.R

/**
 * The icons of the on-call screens: contact rows, shift rows and the header actions.
 */
object ContactType {
    @JvmField val PHONE = R.drawable.oncall_ic_phone
    @JvmField val EMAIL = R.drawable.oncall_ic_mail
    @JvmField val SHIFT_NAME = R.drawable.ic_shift
    @JvmField val SHIFT_TIME = R.drawable.ic_time
    @JvmField val phoneIcon = PHONE
    @JvmField val mailIcon = EMAIL
    @JvmField val whoIsOnCallIcon = R.drawable.oncall_ic_whos_on_call
    @JvmField val currentDateIcon = R.drawable.material_ic_calendar_black_24dp
}

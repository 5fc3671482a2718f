/*
 * Groups customer screen string ids as @JvmField statics, so Kotlin and Java read plain ints; each
 * becomes text only when passed to a resource lookup. Another StringIds object lives in package
 * strings, so the import decides which one a caller gets.
 */
package resources

import com.talnero.helpdesk.R

/**
 * The string resources used by ComposableSingletonsCustomerCreateTicketButton, ComposableSingletonsCustomerListContentKt, CustomerDetailsMapper, CustomerFilterMapper, CustomerItem, DetailTabLabels, ProfileSampleData.
 */
object StringIds {
    @JvmField val assets = R.string.assets
    @JvmField val createTicketLabel = R.string.create_ticket_label
    @JvmField val delete = R.string.delete
    @JvmField val emptyStateTitle = R.string.empty_state_title
    /**
     * Five filter entries: all, blocked, deleted, unverified and verified; a new filter needs its
     * own id here and its string in the resources.
     */
    @JvmField val filterAll = R.string.filter_all
    @JvmField val filterBlocked = R.string.filter_blocked
    @JvmField val filterDeleted = R.string.filter_deleted
    @JvmField val filterUnverified = R.string.filter_unverified
    @JvmField val filterVerified = R.string.filter_verified
    @JvmField val jobTitleLabel = R.string.job_title_label
    @JvmField val mobilePhoneLabel = R.string.mobile_phone_label
    @JvmField val profile = R.string.profile
    @JvmField val restore = R.string.restore
    @JvmField val secondaryEmails = R.string.secondary_emails
    @JvmField val tickets = R.string.tickets
}

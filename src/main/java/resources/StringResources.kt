/*
 * Holds 64 string resource ids as @JvmField statics, so Java reads them as plain int fields with
 * no getter. Package res holds another object with the same simple name StringResources, so a
 * caller's import picks which set of ids it sees.
 */
package resources

import com.talnero.helpdesk.R

/**
 * The string resources used by AddNoteViewModel, ComposableSingletons, GenerateSummaryContentData, ResolutionNotesViewModel, SummaryViewModel, SupportReplyViewModel, TicketFilterFormUtils, TicketFiltersWithFormDetailMapper, TicketSummaryViewModel.
 */
object StringResources {
    /**
     * Upper-case, camelCase and snake_case names are mixed; callers use each name exactly as
     * written, so renaming one means changing every caller.
     */
    @JvmField val ADD_SUBMIT = R.string.add_submit
    @JvmField val ADD_TITLE = R.string.add_title
    @JvmField val EDIT_SUBMIT = R.string.edit_submit
    @JvmField val EDIT_TITLE = R.string.edit_title
    @JvmField val GENERATING_NOTES = R.string.generating_notes
    @JvmField val NO_CONVERSATION_MESSAGE = R.string.no_conversation_message
    @JvmField val NO_INTERNET = R.string.no_internet
    @JvmField val addNote = R.string.add_note
    @JvmField val addSummaryButton = R.string.add_summary_button
    @JvmField val addSummaryTitle = R.string.add_summary_title
    /**
     * From here the relative time choices appear: all_unresolved, any_time, the due_* and overdue
     * states, and the in_the_last and in_the_next prefixes.
     */
    @JvmField val all_unresolved = R.string.all_unresolved
    @JvmField val any_time = R.string.any_time
    /**
     * checked and checkedLabel are two distinct resources, as are unchecked and uncheckedLabel
     * further down, so each is translated separately.
     */
    @JvmField val checked = R.string.checked
    @JvmField val checkedLabel = R.string.checked_label
    @JvmField val createdAtLabel = R.string.created_at_label
    @JvmField val deletedLabel = R.string.deleted_label
    @JvmField val dueByLabel = R.string.due_by_label
    @JvmField val due_soon = R.string.due_soon
    @JvmField val due_today = R.string.due_today
    @JvmField val editSummaryButton = R.string.edit_summary_button
    @JvmField val editSummaryTitle = R.string.edit_summary_title
    @JvmField val empty = R.string.empty
    /**
     * Plain spans and last_* spans are separate ids and do not match one to one: one_day, one_week
     * and one_month have no last_ form here, and last_twenty_four_hours has no plain
     * twenty_four_hours.
     */
    @JvmField val fifteen_minutes = R.string.fifteen_minutes
    @JvmField val five_minutes = R.string.five_minutes
    @JvmField val four_hours = R.string.four_hours
    @JvmField val frDueByLabel = R.string.fr_due_by_label
    @JvmField val i_summarizer_generating_message = R.string.i_summarizer_generating_message
    @JvmField val in_the_last = R.string.in_the_last
    @JvmField val in_the_next = R.string.in_the_next
    @JvmField val insertButtonText = R.string.insert_button_text
    @JvmField val last_fifteen_minutes = R.string.last_fifteen_minutes
    @JvmField val last_five_minutes = R.string.last_five_minutes
    @JvmField val last_four_hours = R.string.last_four_hours
    @JvmField val last_one_hour = R.string.last_one_hour
    @JvmField val last_six_months = R.string.last_six_months
    @JvmField val last_thirty_minutes = R.string.last_thirty_minutes
    @JvmField val last_twelve_hours = R.string.last_twelve_hours
    @JvmField val last_twenty_four_hours = R.string.last_twenty_four_hours
    @JvmField val last_two_months = R.string.last_two_months
    @JvmField val me = R.string.me
    @JvmField val month = R.string.month
    @JvmField val my_group = R.string.my_group
    @JvmField val noneLabel = R.string.none_label
    @JvmField val one_day = R.string.one_day
    @JvmField val one_hour = R.string.one_hour
    @JvmField val one_month = R.string.one_month
    @JvmField val one_week = R.string.one_week
    @JvmField val overdue = R.string.overdue
    @JvmField val select_time_period = R.string.select_time_period
    @JvmField val six_months = R.string.six_months
    @JvmField val summaryActionLabel = R.string.summary_action_label
    @JvmField val summaryTitle = R.string.summary_title
    @JvmField val tagsLabel = R.string.tags_label
    @JvmField val thirty_minutes = R.string.thirty_minutes
    /**
     * The field name title differs from its resource name support_reply_title, so a search by
     * resource name finds it only under support_reply_title.
     */
    @JvmField val title = R.string.support_reply_title
    @JvmField val today = R.string.today
    @JvmField val tomorrow = R.string.tomorrow
    @JvmField val twelve_hours = R.string.twelve_hours
    @JvmField val two_months = R.string.two_months
    @JvmField val unassigned = R.string.unassigned
    @JvmField val unchecked = R.string.unchecked
    @JvmField val uncheckedLabel = R.string.unchecked_label
    @JvmField val week = R.string.week
    @JvmField val yesterday = R.string.yesterday
}

/*
 * Static string ids for the on-call shift screens; the delegation form reads overriddenShiftLabel,
 * chooseAgentTitle, agentsTitle, shiftStartTime, shiftEndTime and actionLabel from here.
 */
package strings

import com.talnero.helpdesk.R

/**
 * The string resources of the on-call shift screens (shift list, shift detail, delegation).
 */
object DelegateShiftStrings {
    @JvmField val NO_GROUPS = R.string.oncall_no_groups
    @JvmField val ON_CALL_GROUP = R.string.oncall_on_call_group
    @JvmField val actionLabel = R.string.oncall_action_label
    @JvmField val agentsTitle = R.string.oncall_agents_title
    @JvmField val allDay = R.string.oncall_all_day
    @JvmField val chooseAgentTitle = R.string.oncall_choose_agent_title
    /**
     * Five validation messages for the delegation's start and end: end after shift end, end before
     * start, same start and end, start after end, and start in the past; each is its own resource.
     */
    @JvmField val endAfterShiftEndError = R.string.oncall_end_after_shift_end_error
    @JvmField val endBeforeStartError = R.string.oncall_end_before_start_error
    /**
     * evleRioTitle maps to oncall_delegate_shift_title, so the field name and resource name
     * differ.
     */
    @JvmField val evleRioTitle = R.string.oncall_delegate_shift_title
    @JvmField val no_agents = R.string.oncall_no_agents
    @JvmField val overriddenShift = R.string.oncall_overridden_shift
    @JvmField val overriddenShiftLabel = R.string.oncall_overridden_shift_label
    @JvmField val sameStartEndTimeError = R.string.oncall_same_start_end_time_error
    @JvmField val shiftDelegatedMessage = R.string.oncall_shift_delegated_message
    @JvmField val shiftDetailsTitle = R.string.oncall_shift_details_title
    @JvmField val shiftEndTime = R.string.oncall_shift_end_time
    @JvmField val shiftMembersCount = R.string.oncall_shift_members_count
    @JvmField val shiftStartTime = R.string.oncall_shift_start_time
    @JvmField val startAfterEndError = R.string.oncall_start_after_end_error
    @JvmField val startTimeInPastError = R.string.oncall_start_time_in_past_error
    @JvmField val timeZone = R.string.oncall_time_zone
}

/*
 * Gathers request path templates and field keys for the on-call remote calls. The %s placeholders
 * in each template are filled in order by the values supplied when the string is formatted.
 */
package talnero.features.oncall.data.datasource.remote.helper;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class OnCallConstants {
    /**
     * The ESM override path takes three values and the non-ESM one takes two. For example,
     * formatting the non-ESM path with a and b gives
     * api/_/oncall/schedules/a/shifts/b/rosters/override.
     */
    public static final String DELEGATE_SHIFT_API_ESM = "api/_/oncall/ws/%s/schedules/%s/shifts/%s/rosters/override";
    public static final String DELEGATE_SHIFT_API_NON_ESM = "api/_/oncall/schedules/%s/shifts/%s/rosters/override";
    public static final String END_TIME = "end_time";
    /**
     * Unlike the override and shift-event paths, these two shift detail paths begin with a slash.
     */
    public static final String GET_ON_CALL_SHIFT_DETAIL_ESM = "/api/_/oncall/ws/%s/schedules/%s/shifts/%s";
    public static final String GET_ON_CALL_SHIFT_DETAIL_NON_ESM = "/api/_/oncall/schedules/%s/shifts/%s";
    public static final String GET_ON_CALL_SHIFT_EVENT = "api/_/oncall/shift-events/current";
    /**
     * The private constructor makes INSTANCE the only object of this class.
     */
    public static final OnCallConstants INSTANCE = new OnCallConstants();
    public static final String NAME = "name";
    public static final String ROSTERS = "rosters";
    public static final String SCHEDULE_ID = "schedule_id";
    public static final String SHIFT_EVENT_BASE = "api/_/oncall/shift-events";
    public static final String START_TIME = "start_time";
    public static final String USER_ID = "user_id";
    public static final int $stable = 0;

    private OnCallConstants() {
    }
}

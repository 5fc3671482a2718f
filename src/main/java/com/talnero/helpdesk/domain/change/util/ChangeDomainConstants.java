/*
 * String keys for the change domain: prefixes for task and approval entries, state and status
 * field keys, change form field names, two filter ids, and the keys of the four change plan
 * sections held by ChangePlanType.
 */
package com.talnero.helpdesk.domain.change.util;

public class ChangeDomainConstants {
    public static final String TASKS_PREFIX = "task";
    public static final String APPROVALS_PREFIX = "approv";

    public static final String STATE_FLOW = "state_flow";
    public static final String STATE_PROPERTIES = "state_properties";
    public static final String CHANGE_TASK_STATUS = "itil_tasks::status";
    public static final String CHANGE_APPROVAL_STATUS = "approval_status";

    public static final String CHANGE_FORM_FIELD_NAME_DESCRIPTION = "description_html";
    public static final String CHANGE_FORM_FIELD_NAME_REQUESTER_EMAIL = "email";

    public static final String DEFAULT_FILTER_ID = "my_open";
    public static final String DELETE_FILTER_ID = "deleted";

    /**
     * Each constant stores its own key string, which getStr returns. name() still gives the Java
     * constant name. For example, ROLLOUT_PLAN.getStr() is "change_plan" while ROLLOUT_PLAN.name()
     * is "ROLLOUT_PLAN".
     */
    public enum ChangePlanType {
        REASON("change_reason"),
        IMPACT("change_impact"),
        ROLLOUT_PLAN("change_plan"),
        BACKOUT_PLAN("backout_plan");

        private final String value;

        ChangePlanType(String value) {
            this.value = value;
        }

        public String getStr() {
            return value;
        }
    }
}

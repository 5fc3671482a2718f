/*
 * Holds the module type strings and the approval type and status enums; each enum constant carries
 * an int code that getValue returns.
 */
package com.talnero.helpdesk.domain.approval.util;

public class ApprovalDomainConstants {

    public static final String APPROVAL_DATA_MODULE_TYPE_FOR_TICKET = "ticket";
    public static final String APPROVAL_DATA_MODULE_TYPE_FOR_CHANGE = "itil_change";

    public static final ApprovalType DEFAULT_APPROVAL_TYPE_FOR_REQUESTING_A_APPROVAL = ApprovalType.EVERYONE;

    public enum ApprovalType {
        EVERYONE(1), ANYONE(2), MAJORITY(3), FIRST_RESPONDER(4);
        int value;

        ApprovalType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ApprovalStatus {
        /**
         * ApprovalDomainUtil maps these codes back, for example 5 to PEER_RESPONDED, and uses
         * NOT_REQUESTED for unknown codes.
         */
        REQUESTED(0), APPROVED(1), REJECTED(2), CANCELLED(3), NOT_REQUESTED(4), PEER_RESPONDED(5);
        int value;

        ApprovalStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}

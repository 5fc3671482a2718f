/*
 * Maps approval data to UI pieces: int codes or ApprovalStatus values become ApprovalUiStatus,
 * which then selects an icon resource, a color attribute and a label string. It also builds the
 * four approval-type Option entries for a picker, formats approval times through the supplied date
 * use case, and checks whether two id lists name at least two distinct approvers. Every method is
 * static and keeps no state, so the order of calls does not matter.
 */
package com.talnero.helpdesk.presentation.approval.util;

import android.content.Context;

import com.talnero.helpdesk.domain.approval.util.ApprovalDomainConstants.ApprovalStatus;
import com.talnero.helpdesk.domain.approval.util.ApprovalDomainConstants.ApprovalType;
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava;

import talnero.libraries.common.business.domain.date.model.FSDate;
import talnero.libraries.common.business.domain.date.model.FSFormat;

import account.Option;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public abstract class ApprovalUtils {

    /**
     * Returns a raw list of four Options in the fixed order EVERYONE, ANYONE, MAJORITY,
     * FIRST_RESPONDER, which is the order they appear in.
     */
    public static List createApprovalTypeOptions(Context context) {
        List approvalTypeSource = new ArrayList<>();

        approvalTypeSource.add(createApprovalTypeOption(context, ApprovalType.EVERYONE));
        approvalTypeSource.add(createApprovalTypeOption(context, ApprovalType.ANYONE));
        approvalTypeSource.add(createApprovalTypeOption(context, ApprovalType.MAJORITY));
        approvalTypeSource.add(createApprovalTypeOption(context, ApprovalType.FIRST_RESPONDER));

        return approvalTypeSource;
    }

    /**
     * Wraps the time in FSZonedDateTime and lets the use case format it with the
     * EEE_dd_MMM_hh_mm_a format.
     */
    public static String formatApprovalTime(ZonedDateTime zonedDateTime, FormatDateUseCaseJava formatDateUseCaseJava) {
        FSDate.FSZonedDateTime fsZonedDateTime = new FSDate.FSZonedDateTime(zonedDateTime);
        String updatedTime = formatDateUseCaseJava.formatDate(fsZonedDateTime, FSFormat.EEE_dd_MMM_hh_mm_a);
        return updatedTime;
    }

    /**
     * Compares the code with each constant's value in turn; NOT_REQUESTED is never tested because
     * it is the fallback, so 4 and any unknown code such as 9 or -1 all give NOT_REQUESTED, while
     * 5 gives PEER_RESPONDED.
     */
    public static ApprovalUiStatus toApprovalUiStatus(int approverStatus) {
        if (approverStatus == ApprovalUiStatus.REQUESTED.getValue()) {
            return ApprovalUiStatus.REQUESTED;
        } else if (approverStatus == ApprovalUiStatus.APPROVED.getValue()) {
            return ApprovalUiStatus.APPROVED;
        } else if (approverStatus == ApprovalUiStatus.REJECTED.getValue()) {
            return ApprovalUiStatus.REJECTED;
        } else if (approverStatus == ApprovalUiStatus.CANCELLED.getValue()) {
            return ApprovalUiStatus.CANCELLED;
        } else if (approverStatus == ApprovalUiStatus.PEER_RESPONDED.getValue()) {
            return ApprovalUiStatus.PEER_RESPONDED;
        }
        return ApprovalUiStatus.NOT_REQUESTED;
    }

    /**
     * PEER_RESPONDED has no case and keeps the starting value, so it gets the same icon as
     * NOT_REQUESTED; a null status throws NullPointerException in the switch.
     */
    public static int getStatusIconRes(ApprovalUiStatus approvalUiStatus) {
        int statusIconRes = 2131231496;
        switch (approvalUiStatus) {
            case NOT_REQUESTED:
                statusIconRes = 2131231496;
                break;
            case REQUESTED:
                statusIconRes = 2131231498;
                break;
            case APPROVED:
                statusIconRes = 2131231494;
                break;
            case REJECTED:
                statusIconRes = 2131231497;
                break;
            case CANCELLED:
                statusIconRes = 2131231495;
                break;
        }
        return statusIconRes;
    }

    /**
     * Any ApprovalStatus constant without a case keeps the NOT_REQUESTED start value, so this
     * overload never returns PEER_RESPONDED; a null argument throws NullPointerException.
     */
    public static ApprovalUiStatus toApprovalUiStatus(ApprovalStatus approverStatus) {
        ApprovalUiStatus approvalStatus = ApprovalUiStatus.NOT_REQUESTED;
        switch (approverStatus) {
            case NOT_REQUESTED:
                approvalStatus = ApprovalUiStatus.NOT_REQUESTED;
                break;
            case REQUESTED:
                approvalStatus = ApprovalUiStatus.REQUESTED;
                break;
            case APPROVED:
                approvalStatus = ApprovalUiStatus.APPROVED;
                break;
            case REJECTED:
                approvalStatus = ApprovalUiStatus.REJECTED;
                break;
            case CANCELLED:
                approvalStatus = ApprovalUiStatus.CANCELLED;
                break;
        }
        return approvalStatus;
    }

    /**
     * Looks up the localized label for the status; PEER_RESPONDED has no case and returns the
     * empty start string.
     */
    public static String getStatusLabel(Context context, ApprovalUiStatus approvalUiStatus) {
        String statusText = "";
        switch (approvalUiStatus) {
            case NOT_REQUESTED:
                statusText = context.getString(2131886225);
                break;
            case REQUESTED:
                statusText = context.getString(2131886236);
                break;
            case APPROVED:
                statusText = context.getString(2131886203);
                break;
            case REJECTED:
                statusText = context.getString(2131886232);
                break;
            case CANCELLED:
                statusText = context.getString(2131886210);
                break;
        }
        return statusText;
    }

    /**
     * Only APPROVED and REJECTED get their own color attribute; every other status, PEER_RESPONDED
     * included, shares the starting one.
     */
    public static int getStatusColorRes(ApprovalUiStatus approvalUiStatus) {
        int colorRes = 2130968971;
        switch (approvalUiStatus) {
            case APPROVED:
                colorRes = 2130968975;
                break;
            case REJECTED:
                colorRes = 2130968972;
                break;
        }
        return colorRes;
    }

    /**
     * Builds an Option whose display text is a localized string and whose value is the constant's
     * name, so MAJORITY gives the value "MAJORITY"; any type without a case falls back to the
     * EVERYONE option.
     */
    public static Option createApprovalTypeOption(Context context, ApprovalType approvalType) {
        Option option;

        switch (approvalType) {
            case EVERYONE:
                option = new Option(context.getString(2131886208), ApprovalType.EVERYONE.name());
                break;

            case ANYONE:
                option = new Option(context.getString(2131886207), ApprovalType.ANYONE.name());
                break;

            case MAJORITY:
                option = new Option(context.getString(2131886209), ApprovalType.MAJORITY.name());
                break;

            case FIRST_RESPONDER:
                option = new Option(context.getString(2131886206), ApprovalType.FIRST_RESPONDER.name());
                break;

            default:
                option = new Option(context.getString(2131886208), ApprovalType.EVERYONE.name());
        }

        return option;
    }

    /**
     * True only when the two lists together hold at least two different ids, counted after
     * duplicates collapse in a set.
     */
    public static boolean hasDistinctApprovers(List approvalIds, List peerIds) {
        // With null or empty peerIds the answer is false, however many approvalIds there are.
        if (peerIds != null && peerIds.size() > 0) {
            HashSet<Integer> set = new HashSet<>();

            if (approvalIds != null) {
                // A null approvalIds counts as empty; duplicates within and across lists collapse,
                // so approvalIds [5] with peerIds [5, 5] gives size 1 and false, while [5] with
                // [7] gives true.
                set.addAll(approvalIds);
            }

            set.addAll(peerIds);

            if (set.size() >= 2) return true;
        }
        return false;
    }

}

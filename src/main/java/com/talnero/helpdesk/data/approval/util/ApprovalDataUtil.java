package com.talnero.helpdesk.data.approval.util;

import androidx.annotation.NonNull;

public class ApprovalDataUtil {
  public static String getApprovalsForUserUrl(String domain, int page) {
    return String.format("https://" + domain + ApprovalDataConstants.APPROVALS_FOR_USER_PATH, String.valueOf(page));
  }

  public static String getPublicApprovalUrl(@NonNull String domain, @NonNull String approvalToken) {
    return String.format("https://" + domain + ApprovalDataConstants.GET_PUBLIC_APPROVAL_PATH, approvalToken);
  }

  public static String getApprovalsForModuleUrl(@NonNull String domain, @NonNull String type, @NonNull String id) {
    return String.format("https://" + domain + ApprovalDataConstants.APPROVALS_FOR_MODULE_PATH, type, id);
  }

  public static String getApprovalReminderUrl(@NonNull String domain, @NonNull String approvalId) {
    return String.format("https://" + domain + ApprovalDataConstants.APPROVAL_REMINDER_PATH, approvalId);
  }

  public static String getCancelApprovalUrl(@NonNull String domain, @NonNull String approvalId) {
    return String.format("https://" + domain + ApprovalDataConstants.CANCEL_APPROVAL_PATH, approvalId);
  }

  public static String getApprovalUpdateUrl(@NonNull String domain, @NonNull String approvalId) {
    return String.format("https://" + domain + ApprovalDataConstants.APPROVAL_UPDATE_PATH, approvalId);
  }

  public static String getBulkUpdateUrl(@NonNull String domain) {
    return "https://" + domain + ApprovalDataConstants.BULK_UPDATE_PATH;
  }

  public static String getRequestersUrl(@NonNull String domain, @NonNull String queryString) {
    return String.format("https://" + domain + ApprovalDataConstants.GET_REQUESTERS_PATH, queryString);
  }

  public static String getRequestApprovalUrl(@NonNull String domain, @NonNull String ticketId) {
    return String.format("https://" + domain + ApprovalDataConstants.REQUEST_APPROVALS_PATH, ticketId);
  }

  public static String getApprovalTemplateUrl(@NonNull String domain) {
    return "https://" + domain + ApprovalDataConstants.APPROVAL_TEMPLATE_PATH;
  }

  public static String getCabsUrl(@NonNull String domain) {
    return "https://" + domain + ApprovalDataConstants.GET_CABS_PATH;
  }

  /**
   * Argument order matters: groupId goes into the path before .json and cabId into the query,
   * matching the two placeholders in that order.
   */
  public static String getCabMembersUrl(@NonNull String domain, @NonNull String groupId, @NonNull String cabId) {
    return String.format("https://" + domain + ApprovalDataConstants.GET_CAB_MEMBERS_PATH, groupId, cabId);
  }

  /**
   * The path has no format specifiers, so String.format returns it as is and the result equals a
   * plain join of scheme, host and path.
   */
  public static String getRequestCabApprovalUrl(@NonNull String domain) {
    StringBuilder sb = new StringBuilder();
    sb.append("https://")
        .append(domain)
        .append(String.format(ApprovalDataConstants.REQUEST_CAB_APPROVAL_PATH));
    return sb.toString();
  }
}

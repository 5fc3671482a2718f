/*
 * Relative API paths, each appended after a scheme and host; most contain %s placeholders that
 * String.format fills in order.
 */
package com.talnero.helpdesk.data.approval.util;

public class ApprovalDataConstants {
  public final static String GET_PUBLIC_APPROVAL_PATH = "/public/approvals/token.json?value=%s";
  public final static String APPROVALS_FOR_MODULE_PATH = "/itil/approvals?format=json&type=%s&id=%s";
  public final static String APPROVAL_REMINDER_PATH = "/itil/approvals/%s/resend_approval?format=json";
  public final static String CANCEL_APPROVAL_PATH = "/itil/approvals/%s/cancel_approval?format=json";
  public final static String APPROVAL_UPDATE_PATH = "/public/approvals/token?value=%s&format=json";
  public final static String BULK_UPDATE_PATH = "/public/approvals/bulk_update?format=json";
  public final static String GET_REQUESTERS_PATH = "/search/autocomplete/requesters?q=%s&format=json";
  public final static String REQUEST_APPROVALS_PATH = "/itil/approvals/service_request_approval?id=%s&type=ticket&format=json";
  public final static String APPROVAL_TEMPLATE_PATH = "/mobile/settings/email_template?templateType=service_request_approval&format=json";
  public final static String APPROVALS_FOR_USER_PATH = "/public/approvals.json?types[]=tickets&types[]=itil_changes&page=%s";
  public final static String GET_CABS_PATH = "/itil/cabs.json";
  /**
   * Takes two values: the group id fills the path segment before .json, and the cab id fills the
   * cab_id query parameter.
   */
  public final static String GET_CAB_MEMBERS_PATH = "/itil/get_group_members/%s.json?cab_id=%s&type=itil_change";
  /**
   * Starts with & and holds no path, so it only forms a valid query when appended to a path that
   * already carries a ? query string.
   */
  public final static String MEMBER_LIST_PARAM = "&member_list[]=%s";

  /**
   * Has no placeholders, so formatting returns it unchanged.
   */
  public final static String REQUEST_CAB_APPROVAL_PATH = "/itil/approvals/send_approval_email";
}

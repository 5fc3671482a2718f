package com.talnero.helpdesk.domain.approval.model;

/**
 * Member (requester or remark delegatee) named inside an approval; filled by Gson.
 */
public class ApprovalMemberDetail {
}

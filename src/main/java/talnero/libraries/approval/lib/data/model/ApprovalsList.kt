package talnero.libraries.approval.lib.data.model

/** One page of the approval list, in server order. */
typealias ApprovalsList = List<ListApproval>

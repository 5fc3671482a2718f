package talnero.libraries.approval.lib.data.model

/** The approvals of one ticket or change, in server order. */
typealias ModuleApprovals = List<ModuleApproval>

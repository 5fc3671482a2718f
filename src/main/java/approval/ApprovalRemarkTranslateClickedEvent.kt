/*
 * Records a translate click on one remark of an approval.
 */
package approval

import approval.model.ApprovalRemarkViewModel

data class ApprovalRemarkTranslateClickedEvent(
        val approvalId: String,
        val remarkIndex: Int,
        val remarkVM: ApprovalRemarkViewModel
)

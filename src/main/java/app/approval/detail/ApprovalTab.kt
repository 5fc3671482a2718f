package app.approval.detail

import strings.StringRes

/**
 * The when has no else branch, so every Tab value needs a case here.
 */
fun Tab.tabTitleRes(): Int {
    return when (this) {
        Tab.DETAILS -> StringRes.details
        Tab.APPROVALS -> StringRes.approvals
    }
}

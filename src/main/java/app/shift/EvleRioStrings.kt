/*
 * Exposes string resource ids as constants; @JvmField makes each one a plain static field that
 * Java reads without a getter.
 */
package app.shift

import com.talnero.helpdesk.R

/**
 * The string resources for roster types and the on-call screen titles.
 */
object EvleRioStrings {
    @JvmField val lorveLorTitle = R.string.oncall_whos_on_call_title
    @JvmField val ralmeFenTitle = R.string.oncall_my_shifts_title
    @JvmField val primaryTitleRes = R.string.oncall_primary_title
    @JvmField val secondaryTitleRes = R.string.oncall_secondary_title
    @JvmField val tertiaryTitleRes = R.string.oncall_tertiary_title
    /**
     * The labels are resources separate from the titles above, one each for primary, secondary and
     * tertiary.
     */
    @JvmField val primaryLabelRes = R.string.oncall_primary_label
    @JvmField val secondaryLabelRes = R.string.oncall_secondary_label
    @JvmField val tertiaryLabelRes = R.string.oncall_tertiary_label
}

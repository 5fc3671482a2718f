/*
 * Picks one of an FSFormat entry's six DateFormats from the account's date order and the user's
 * 12- or 24-hour setting.
 */
package talnero.libraries.common.business.domain.date.model

import talnero.libraries.user.data.model.account.AccountDetail
import talnero.libraries.user.data.model.user.UserDetail

import datetime.DateFormats

fun FSFormat.getFSDateFormatter(dateFormat: AccountDetail.DataFormat, timeFormat: UserDetail.TimeFormat): DateFormats {
    // Both whens cover every constant and have no else, so a new DataFormat or TimeFormat constant
    // stops compilation here until it is mapped. For example, dd_MMM_yyyy with MONTH_DAY_YEAR and
    // TF_24 returns MMM_dd_yyyy_FORMAT.
    return when (dateFormat) {
        AccountDetail.DataFormat.DAY_MONTH_YEAR -> {
            when (timeFormat) {
                UserDetail.TimeFormat.TF_12 -> this.dayMonthYear12H
                UserDetail.TimeFormat.TF_24 -> dayMonthYear24H
            }
        }
        AccountDetail.DataFormat.MONTH_DAY_YEAR -> when (timeFormat) {
            UserDetail.TimeFormat.TF_12 -> monthDayYear12H
            UserDetail.TimeFormat.TF_24 -> monthDayYear24H
        }
        AccountDetail.DataFormat.YEAR_MONTH_DAY -> when (timeFormat) {
            UserDetail.TimeFormat.TF_12 -> yearMonthDay12H
            UserDetail.TimeFormat.TF_24 -> yearMonthDay24H
        }
    }
}

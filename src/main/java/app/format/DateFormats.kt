/*
 * Maps date and time format settings to the pattern labels shown to the user, one label per enum
 * constant. Neither when has an else, so adding a constant to either enum fails to compile until
 * it gets a label here.
 */
package app.format

import talnero.libraries.user.data.model.account.AccountDetail
import talnero.libraries.user.data.model.user.UserDetail

fun AccountDetail.DataFormat.dataFormatLabel(): String =
    when (this) {
        AccountDetail.DataFormat.DAY_MONTH_YEAR -> "DD/MM/YYYY"
        AccountDetail.DataFormat.MONTH_DAY_YEAR -> "MM/DD/YYYY"
        AccountDetail.DataFormat.YEAR_MONTH_DAY -> "YYYY/MM/DD"
    }

fun UserDetail.TimeFormat.timeFormatLabel(): String =
    when (this) {
        UserDetail.TimeFormat.TF_12 -> "HH:MM"
        UserDetail.TimeFormat.TF_24 -> "HH:MM"
    }

/*
 * Maps the day-pass status API model to the data model, copying the consumed flag across under the
 * data model's field name.
 */
package talnero.libraries.user.data.datasource.remote.mapper

import talnero.libraries.user.data.datasource.model.DayPassConsumptionStatusAPIModel
import talnero.libraries.user.data.model.DayPassConsumptionStatus

internal fun DayPassConsumptionStatusAPIModel.toDataModel(): DayPassConsumptionStatus {
    return DayPassConsumptionStatus(
        isDayPassConsumed = isDaypassConsumed
    )
}

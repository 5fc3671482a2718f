/*
 * Converts account API models into the AccountDetail and AccountPortal data models, turning
 * nullable portal data into non-null values and the date format string into an enum.
 */
package talnero.libraries.user.data.datasource.local.helper.mapper

import talnero.libraries.user.data.datasource.model.AccountDetailAPIModel
import talnero.libraries.user.data.datasource.model.AccountPortalApiModel
import talnero.libraries.user.data.model.account.AccountDetail
import talnero.libraries.user.data.model.account.AccountPortal

/**
 * Converts account details model received from API to AccountDetail data model object
 */
internal fun AccountDetailAPIModel.toDataModel(): AccountDetail {
    // A null portals list maps to an empty list, and null entries inside it are dropped, so
    // portals is never null.
    return AccountDetail(
        id = id,
        planName = planName,
        portalName = portalName,
        fullDomain = fullDomain,
        timeSheetsFeature = isTimesheetsFeature,
        serviceCatalogFeature = isServiceCatalogFeature,
        portalRequesterSearch = isPortalRequesterSearch,
        assetFeature = isAssetFeature,
        currencySymbol = currencySymbol,
        itilModulesFeature = isItilModulesFeature,
        hybridView = isHybridView,
        analyticsEnabled = isAnalyticsEnabled,
        dateFormat = dateFormat.toDataFormat(),
        mspEnabled = isMspEnabled,
        portals = portals?.mapNotNull { it?.toDataModel() }.orEmpty()
    )
}

/**
 * A missing name or portalUrl becomes an empty string; id is copied as is.
 */
internal fun AccountPortalApiModel.toDataModel(): AccountPortal {
    return AccountPortal(
        id = id,
        name = name.orEmpty(),
        portalUrl = portalUrl.orEmpty()
    )
}

/**
 * Matches the string against each enum's value. Anything unmatched, such as an empty string, falls
 * back to DAY_MONTH_YEAR, the same result the first branch gives.
 */
fun String.toDataFormat(): AccountDetail.DataFormat {
    return when (this) {
        AccountDetail.DataFormat.DAY_MONTH_YEAR.value -> AccountDetail.DataFormat.DAY_MONTH_YEAR
        AccountDetail.DataFormat.MONTH_DAY_YEAR.value -> AccountDetail.DataFormat.MONTH_DAY_YEAR
        AccountDetail.DataFormat.YEAR_MONTH_DAY.value -> AccountDetail.DataFormat.YEAR_MONTH_DAY
        else -> AccountDetail.DataFormat.DAY_MONTH_YEAR
    }
}

/*
 * Converts the requested-item API models of a service request into data models. A record that
 * lacks its required ids is dropped, and missing counts and flags are filled with defaults.
 * RequestedListItemApiModel.toDataModel is the entry point. It calls the stage mapper and the item
 * mapper, and the item mapper in turn calls the icon, CI type, item type and product mappers. A
 * null from a nested mapper only nulls that property and does not drop the parent.
 */
package talnero.libraries.ticket.lib.data.datasource.remote.mapper.servicerequest

import datetime.DateFormats
import datetime.DateTimeParser
import talnero.libraries.ticket.lib.data.datasource.remote.model.servicerequest.RequestedItemListResponse.RequestedListItemApiModel
import talnero.libraries.ticket.lib.data.model.servicerequest.Item
import talnero.libraries.ticket.lib.data.model.servicerequest.RequestedItemStage
import talnero.libraries.ticket.lib.data.model.servicerequest.RequestedListItem

/**
 * Returns null unless id, ticketId and serviceRequestId are all present. Both stage and stageName
 * come from the same stage object, so an unrecognised stage id leaves stage null while keeping its
 * name.
 */
internal fun RequestedListItemApiModel.toDataModel(): RequestedListItem? = if (id != null && ticketId != null && serviceRequestId != null) {
    // Quantity defaults to 0, itemId to 0L, the flags to false and remarks to empty. The dates are
    // parsed with the ISO date-time format only when they are present.
    RequestedListItem(
        id = id,
        cost = cost,
        stage = stage?.toDataModel(),
        stageName = stage?.name,
        quantity = quantity ?: 0,
        serviceRequestId = serviceRequestId,
        ticketId = ticketId,
        itemId = itemId ?: 0L,
        documentFulfilled = documentFulfilled ?: false,
        isParent = isParent ?: false,
        item = item?.toDataModel(),
        remarks = remarks.orEmpty(),
        fromDate = fromDate?.let { DateTimeParser.parse(it, DateFormats.ISO_DATE_TIME_FORMAT) },
        toDate = toDate?.let { DateTimeParser.parse(it, DateFormats.ISO_DATE_TIME_FORMAT) }
    )
} else {
    null
}

/**
 * An item needs both id and displayId. Otherwise it is null, and the requested item keeps a null
 * item.
 */
internal fun RequestedListItemApiModel.ItemApiModel.toDataModel(): Item? = if (id != null && displayId != null) {
    Item(
        id = id,
        name = name.orEmpty(),
        displayId = displayId,
        iconDetail = iconDetail?.toDataModel(),
        ciType = ciType?.toDataModel(),
        deleted = deleted ?: false,
        itemType = itemType?.toDataModel(),
        product = product?.toDataModel(),
        quantityVisibility = quantityVisibility ?: false,
        workspaceId = workspaceId,
        costVisibility = costVisibility ?: false
    )
} else {
    null
}

/**
 * An item type without an id is dropped. Its name passes through and may be null.
 */
internal fun RequestedListItemApiModel.ItemApiModel.ItemTypeApiModel.toDataModel(): Item.ItemType? = if (id != null) {
    Item.ItemType(
        id = id,
        name = name
    )
} else {
    null
}

/**
 * A product without an id is dropped. Its name passes through unchanged.
 */
internal fun RequestedListItemApiModel.ItemApiModel.ProductApiModel.toDataModel(): Item.Product? = if (id != null) {
    Item.Product(
        id = id,
        name = name
    )
} else {
    null
}

/**
 * A CI type needs an id. isConsumable defaults to false, while name and label stay nullable.
 */
internal fun RequestedListItemApiModel.ItemApiModel.CiTypeApiModel.toDataModel(): Item.CiType? = if (id != null) {
    Item.CiType(
        id = id,
        name = name,
        isConsumable = isConsumable ?: false,
        label = label
    )
} else {
    null
}

/**
 * There is no required field here, so this always returns an object, even when all three fields
 * are null.
 */
internal fun RequestedListItemApiModel.ItemApiModel.IconDetailApiModel.toDataModel(): Item.IconDetail = Item.IconDetail(
    name = name,
    type = type,
    url = url
)

/**
 * A null id yields null without any matching.
 */
internal fun RequestedListItemApiModel.StageApiModel.toDataModel(): RequestedItemStage? = id?.let {
    // The id is compared against each enum's value in turn. An id equal to none of the five values
    // maps to null.
    when (it) {
        RequestedItemStage.REQUESTED.value -> RequestedItemStage.REQUESTED
        RequestedItemStage.DELIVERED.value -> RequestedItemStage.DELIVERED
        RequestedItemStage.CANCELLED.value -> RequestedItemStage.CANCELLED
        RequestedItemStage.FULFILLED.value -> RequestedItemStage.FULFILLED
        RequestedItemStage.PARTIALLY_FULFILLED.value -> RequestedItemStage.PARTIALLY_FULFILLED
        else -> null
    }
}

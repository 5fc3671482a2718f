/*
 * Builds the asset detail associations model from three responses: tickets, archived tickets and
 * changes. Each response's items go one by one through AssetAssociationItemConverter. Single.zip
 * waits for all three lists before combineAssociations assembles them. It also derives the
 * selectable options from the categories that have items. An error in any single conversion fails
 * the whole zip.
 */
package app.asset.converter

import app.presenter.Converter
import asset.model.AssetAssociationViewModel
import asset.model.AssetDetailAssociationsViewModel
import assetdetail.AssetAssociationMapper
import com.talnero.helpdesk.domain.asset.model.AssetAssociationResponse
import com.talnero.helpdesk.domain.asset.model.AssetDetailAssociationTypes
import io.reactivex.Single

class AssetDetailAssociationViewModelConverter(
    private val assetDetailAssociationUtils: AssetAssociationMapper,
    private val assetAssociationItemConverter: AssetAssociationItemConverter
) : Converter<AssetDetailAssociationViewModelConverter.AssetDetailAssociationViewModelConverterRequest, AssetDetailAssociationsViewModel> {
    override fun convert(request: AssetDetailAssociationViewModelConverterRequest): Single<AssetDetailAssociationsViewModel> =
        Single.zip(
            request.ticketsResponse.toAssociationList(),
            request.archivedTicketsResponse.toAssociationList(),
            request.changesResponse.toAssociationList(),
            this::combineAssociations
        )

    /**
     * Wraps the response in a one-item stream, expands its item list and converts each entry;
     * toList still emits an empty list when there are no items, so zip is never left waiting.
     */
    private fun AssetAssociationResponse.toAssociationList(): Single<List<AssetAssociationViewModel>> =
        Single.just(this)
            .toObservable()
            .flatMapIterable(AssetAssociationResponse::assetAssociationViewModelList)
            .flatMapSingle(assetAssociationItemConverter::convert)
            .toList()

    private fun combineAssociations(
        tickets: List<AssetAssociationViewModel>,
        archivedTickets: List<AssetAssociationViewModel>,
        changes: List<AssetAssociationViewModel>,
    ) = AssetDetailAssociationsViewModel(
        tickets = tickets,
        archivedTickets = archivedTickets,
        changes = changes,
        options = assetDetailAssociationUtils.toOptions(
            buildList {
                // Options come out in the order tickets, changes, archived tickets, unlike the zip
                // order, and when all three lists are empty the options list is empty.
                if (tickets.isNotEmpty()) add(AssetDetailAssociationTypes.TICKETS)
                if (changes.isNotEmpty()) add(AssetDetailAssociationTypes.CHANGES)
                if (archivedTickets.isNotEmpty()) add(AssetDetailAssociationTypes.ARCHIVED_TICKETS)
            }
        ),
    )

    /**
     * Carries the three responses, which convert zips in field order.
     */
    data class AssetDetailAssociationViewModelConverterRequest(
        val ticketsResponse: AssetAssociationResponse,
        val archivedTicketsResponse: AssetAssociationResponse,
        val changesResponse: AssetAssociationResponse,
    )
}
